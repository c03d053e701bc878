/*
 * Fills the timer list page's action bar, list and empty view from its root view and clears them
 * again in unbind; a missing id or a view of another type makes the constructor throw.
 */
package com.melderel.com.lamp.frags.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.TimingEmptyView;

public class LampTimingFragment_ViewBinding implements Unbinder {
  private LampTimingFragment target;

  @UiThread
  public LampTimingFragment_ViewBinding(LampTimingFragment target, View source) {
    this.target = target;

    target.actionBarView = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBarView'", ActionBarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.lay_recycler, "field 'recycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TimingEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LampTimingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so calling unbind twice throws rather than clearing
    // twice.
    this.target = null;

    target.actionBarView = null;
    target.recycler = null;
    target.mEmptyView = null;
  }
}
