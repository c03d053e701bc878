/*
 * Connects LampAddSuccessFragment to its layout: the constructor looks up edt_name and tv_sn into
 * the fragment's fields and routes btn_complete clicks to onViewClicked through a debouncing
 * listener. It keeps that button so unbind can detach its listener. unbind clears the fields and
 * the listener and may run only once; a second call throws IllegalStateException.
 */
package com.melderel.com.lamp.frags.wifi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampAddSuccessFragment_ViewBinding implements Unbinder {
  private LampAddSuccessFragment target;

  private View view2131427417;

  public LampAddSuccessFragment_ViewBinding(final LampAddSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // the layout or the view has another type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    view2131427417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LampAddSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.tvSn = null;

    view2131427417.setOnClickListener(null);
    view2131427417 = null;
  }
}
