/*
 * Connects AddManuallyFragment to its layout by finding the recycler and the empty view by id and
 * casting them into the fragment's fields; a missing id fails at bind time. unbind nulls the
 * stored target first, then clears both fields, so calling it a second time throws.
 */
package com.melderel.com.aipower.frags.device.add;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.common.widget.EmptyView;

public class AddManuallyFragment_ViewBinding implements Unbinder {
    private AddManuallyFragment target;

    public AddManuallyFragment_ViewBinding(AddManuallyFragment target, View source) {
        this.target = target;

        target.recycleDevice = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'recycleDevice'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    }

    @Override
    public void unbind() {
        AddManuallyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleDevice = null;
        target.empty = null;
    }
}
