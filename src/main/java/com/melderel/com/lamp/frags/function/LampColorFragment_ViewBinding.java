/*
 * Binds the color fragment's two seek bars and two percent labels by id and routes clicks on the
 * back icon to onBackClicked; unbind nulls those fields and detaches the click listener.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampColorFragment_ViewBinding implements Unbinder {
   private LampColorFragment target;

   private View imvBackView;

   public LampColorFragment_ViewBinding(final LampColorFragment target, View source) {
      this.target = target;

      View view;
      // Each lookup throws if the id is missing or the view has the wrong type, so initWidget can
      // attach listeners without null checks.
      target.sbSaturation = Utils.findRequiredViewAsType(source, R.id.sb_saturation, "field 'sbSaturation'", SeekBar.class);
      target.tvSaturationPercent = Utils.findRequiredViewAsType(source, R.id.tv_saturation_percent, "field 'tvSaturationPercent'", TextView.class);
      target.sbLight = Utils.findRequiredViewAsType(source, R.id.sb_light, "field 'sbLight'", SeekBar.class);
      target.tvLightPercent = Utils.findRequiredViewAsType(source, R.id.tv_light_percent, "field 'tvLightPercent'", TextView.class);
      view = Utils.findRequiredView(source, R.id.imv_back, "method 'onBackClicked'");
      imvBackView = view;
      // The debouncing listener drops repeat clicks until it re-enables, so a double tap on back
      // switches pages once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBackClicked();
         }
      });
   }

   @Override
   public void unbind() {
      LampColorFragment target = this.target;
      // target is nulled by the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.sbSaturation = null;
      target.tvSaturationPercent = null;
      target.sbLight = null;
      target.tvLightPercent = null;

      // Detaching the listener stops the back view from keeping the fragment reachable after
      // unbind.
      imvBackView.setOnClickListener(null);
      imvBackView = null;
   }
}
