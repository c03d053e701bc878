/*
 * Wires the two views of one device grid cell into the fields of AddManuallyFragment.ViewHolder,
 * and later clears them. The constructor finds each view by id under the given root and casts it,
 * failing at once if the layout lacks that id. unbind nulls the stored target before touching the
 * fields, so a second call throws instead of running twice.
 */
package com.melderel.com.aipower.frags.device.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class AddManuallyFragment$ViewHolder_ViewBinding implements Unbinder {
    private AddManuallyFragment.ViewHolder target;

    public AddManuallyFragment$ViewHolder_ViewBinding(AddManuallyFragment.ViewHolder target, View source) {
        this.target = target;

        target.imvDevice = Utils.findRequiredViewAsType(source, R.id.imv_device, "field 'imvDevice'", ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    }

    @Override
    public void unbind() {
        AddManuallyFragment.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvDevice = null;
        target.tvDeviceName = null;
    }
}
