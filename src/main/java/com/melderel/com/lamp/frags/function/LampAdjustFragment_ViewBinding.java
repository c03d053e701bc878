/*
 * Binds the adjust fragment's three seek bars and three percent labels by id and routes clicks on
 * the back icon to onBackClicked; unbind nulls those six fields and detaches the click listener.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampAdjustFragment_ViewBinding implements Unbinder {
   private LampAdjustFragment target;

   private View imvBackView;

   public LampAdjustFragment_ViewBinding(final LampAdjustFragment target, View source) {
      this.target = target;

      View view;
      // Each lookup throws if its id is missing from the layout or the view has the wrong type,
      // and the quoted field name goes into that error message. So the fragment's listener setup
      // in initWidget can rely on all six fields being set.
      target.sbSaturation = Utils.findRequiredViewAsType(source, R.id.sb_saturation, "field 'sbSaturation'", SeekBar.class);
      target.sbLight = Utils.findRequiredViewAsType(source, R.id.sb_light, "field 'sbLight'", SeekBar.class);
      target.sbSpeed = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'sbSpeed'", SeekBar.class);
      target.tvSaturationPercent = Utils.findRequiredViewAsType(source, R.id.tv_saturation_percent, "field 'tvSaturationPercent'", TextView.class);
      target.tvLightPercent = Utils.findRequiredViewAsType(source, R.id.tv_light_percent, "field 'tvLightPercent'", TextView.class);
      target.tvSpeedPercent = Utils.findRequiredViewAsType(source, R.id.tv_speed_percent, "field 'tvSpeedPercent'", TextView.class);
      view = Utils.findRequiredView(source, R.id.imv_back, "method 'onBackClicked'");
      imvBackView = view;
      // The debouncing listener drops repeat clicks until it re-enables, so a fast double tap on
      // back asks for the page switch once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onBackClicked();
         }
      });
   }

   @Override
   public void unbind() {
      LampAdjustFragment target = this.target;
      // The first unbind nulls target, so any later call throws instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.sbSaturation = null;
      target.sbLight = null;
      target.sbSpeed = null;
      target.tvSaturationPercent = null;
      target.tvLightPercent = null;
      target.tvSpeedPercent = null;

      // Detaching the click listener keeps the back view from holding on to the fragment after
      // unbind.
      imvBackView.setOnClickListener(null);
      imvBackView = null;
   }
}
