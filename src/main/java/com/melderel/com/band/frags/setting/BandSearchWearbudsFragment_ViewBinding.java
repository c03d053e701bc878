/*
 * Connects the find button to onFindClicked and removes that listener on unbind; it binds no view
 * fields to the fragment.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * Routes taps on btn_find to onFindClicked.
 */
public class BandSearchWearbudsFragment_ViewBinding implements Unbinder {
  private BandSearchWearbudsFragment target;

  private View viewBtnFind;

  public BandSearchWearbudsFragment_ViewBinding(final BandSearchWearbudsFragment target, View source) {
    this.target = target;

    View view;
    // Only the method is named in the description, since no field is bound to this button; a
    // missing button throws.
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'onFindClicked'");
    viewBtnFind = view;
    // Debouncing ignores taps until its posted reset runs, so a double tap calls onFindClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandSearchWearbudsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBtnFind.setOnClickListener(null);
    viewBtnFind = null;
  }
}
