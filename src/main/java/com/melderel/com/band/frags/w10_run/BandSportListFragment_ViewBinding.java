/*
 * Binds the fragment's list and empty-state views by looking each id up in the fragment's root
 * view. unbind() nulls both fields and drops the fragment, and throws IllegalStateException if
 * bindings were already cleared.
 */
package com.melderel.com.band.frags.w10_run;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.EmptyView;

public class BandSportListFragment_ViewBinding implements Unbinder {
  private BandSportListFragment target;

  public BandSportListFragment_ViewBinding(BandSportListFragment target, View source) {
    this.target = target;

    // This fails if the layout lacks the id or the view has another type.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    BandSportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;
    target.viewEmpty = null;
  }
}
