/*
 * Runs when the binding is constructed with a BandWalkFragment and its root view. It sets the
 * fragment's action bar, session list and empty view, and sends taps on btn_start to
 * onStartClicked. unbind reverses this once.
 */
package com.melderel.com.band.frags.train.walk;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.com.common.widget.actionbar.ActionBarView;

/**
 * Binds the session list, its empty view and the start button. The running and cycling
 * screens extend BandWalkFragment and are bound through this class.
 */
public class BandWalkFragment_ViewBinding implements Unbinder {
  private BandWalkFragment target;

  private View viewBtnStart;

  public BandWalkFragment_ViewBinding(final BandWalkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. So any layout
    // bound here must hold all three views and btn_start.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBarView.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onStartClicked'");
    viewBtnStart = view;
    // The debouncing listener drops a tap that follows right after another, so a double tap starts
    // one session.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandWalkFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.viewRecycler = null;
    target.viewEmpty = null;

    // The button keeps its listener until it is removed here, and that listener calls into the
    // fragment.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
