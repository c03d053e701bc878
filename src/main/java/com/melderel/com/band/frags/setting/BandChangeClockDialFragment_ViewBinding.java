/*
 * Finds the dial grid and its empty view in the fragment's layout and stores them in the
 * fragment's fields, clearing both on unbind.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.EmptyView;

/**
 * Binds the dial grid and its empty view.
 */
public class BandChangeClockDialFragment_ViewBinding implements Unbinder {
  private BandChangeClockDialFragment target;

  public BandChangeClockDialFragment_ViewBinding(BandChangeClockDialFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, with the quoted field name in the message.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  public void unbind() {
    BandChangeClockDialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind throw.
    this.target = null;

    target.viewRecycler = null;
    target.viewEmpty = null;
  }
}
