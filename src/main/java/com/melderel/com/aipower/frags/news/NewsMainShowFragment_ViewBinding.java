/*
 * Assigns NewsMainShowFragment's tvMode and viewRecycler from views under the source view, and
 * routes tv_more clicks to onMoreClicked through a debouncing listener. unbind nulls those fields,
 * removes the click listener and clears target, so a second call throws IllegalStateException.
 */
package com.melderel.com.aipower.frags.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class NewsMainShowFragment_ViewBinding implements Unbinder {
  private NewsMainShowFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvMoreView;

  public NewsMainShowFragment_ViewBinding(final NewsMainShowFragment target, View source) {
    this.target = target;

    View view;
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    // Only the click handler is bound here; the fragment has no field for tv_more.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsMainShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMode = null;
    target.viewRecycler = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
