/*
 * Connects a LampPaintFragment to its inflated view tree. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and hooks click listeners that forward to the
 * fragment's handler methods. unbind reverses this: it clears the fragment's view fields and
 * detaches every listener the constructor set. The binding keeps its own reference to each clicked
 * view so those listeners can be removed later, including the back button, which has no field on
 * the fragment. Construction must come before unbind, and unbind may run only once.
 */
package com.melderel.com.lamp.frags.function;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.lamp.R;

public class LampPaintFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private LampPaintFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view. The other ...ClickView fields do
   * the same for their views.
   */
  private View imvColor1ClickView;

  private View imvColor2ClickView;

  private View imvColor3ClickView;

  private View imvColor4ClickView;

  private View imvColor5ClickView;

  private View imvColor6ClickView;

  private View imvAdjustClickView;

  private View imvDeleteClickView;

  private View backClickView;

  /**
   * Every lookup is required: if an id is missing from source, Utils throws, and the description
   * string, for example "field 'imvColor1' and method 'onImvColor1Clicked'", names what could not
   * be bound. For a clickable widget, the one view found is used for the field cast, the stored
   * reference and the listener, so each id is searched once.
   */
  public LampPaintFragment_ViewBinding(final LampPaintFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imv_color1, "field 'imvColor1' and method 'onImvColor1Clicked'");
    target.imvColor1 = Utils.castView(view, R.id.imv_color1, "field 'imvColor1'", ImageView.class);
    imvColor1ClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been reset,
    // so a quick double tap calls onImvColor1Clicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_color2, "field 'imvColor2' and method 'onImvColor2Clicked'");
    target.imvColor2 = Utils.castView(view, R.id.imv_color2, "field 'imvColor2'", ImageView.class);
    imvColor2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_color3, "field 'imvColor3' and method 'onImvColor3Clicked'");
    target.imvColor3 = Utils.castView(view, R.id.imv_color3, "field 'imvColor3'", ImageView.class);
    imvColor3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_color4, "field 'imvColor4' and method 'onImvColor4Clicked'");
    target.imvColor4 = Utils.castView(view, R.id.imv_color4, "field 'imvColor4'", ImageView.class);
    imvColor4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_color5, "field 'imvColor5' and method 'onImvColor5Clicked'");
    target.imvColor5 = Utils.castView(view, R.id.imv_color5, "field 'imvColor5'", ImageView.class);
    imvColor5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_color6, "field 'imvColor6' and method 'onImvColor6Clicked'");
    target.imvColor6 = Utils.castView(view, R.id.imv_color6, "field 'imvColor6'", ImageView.class);
    imvColor6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvColor6Clicked();
      }
    });
    // layColors is only read into a field. It gets no listener, so it needs no ...ClickView entry.
    target.layColors = Utils.findRequiredViewAsType(source, R.id.lay_colors, "field 'layColors'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_adjust, "field 'imvAdjust' and method 'onImvAdjustClicked'");
    target.imvAdjust = Utils.castView(view, R.id.imv_adjust, "field 'imvAdjust'", ImageView.class);
    imvAdjustClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvAdjustClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_delete, "field 'imvDelete' and method 'onDeleteClicked'");
    target.imvDelete = Utils.castView(view, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
    imvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    // The six color frames are bound as fields only, with no click handling.
    target.layColor1 = Utils.findRequiredViewAsType(source, R.id.lay_color1, "field 'layColor1'", FrameLayout.class);
    target.layColor2 = Utils.findRequiredViewAsType(source, R.id.lay_color2, "field 'layColor2'", FrameLayout.class);
    target.layColor3 = Utils.findRequiredViewAsType(source, R.id.lay_color3, "field 'layColor3'", FrameLayout.class);
    target.layColor4 = Utils.findRequiredViewAsType(source, R.id.lay_color4, "field 'layColor4'", FrameLayout.class);
    target.layColor5 = Utils.findRequiredViewAsType(source, R.id.lay_color5, "field 'layColor5'", FrameLayout.class);
    target.layColor6 = Utils.findRequiredViewAsType(source, R.id.lay_color6, "field 'layColor6'", FrameLayout.class);
    // The back button is bound for its click only. The fragment has no field for it, so
    // backClickView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.imv_back, "method 'onBackClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the fragment's fields can still be
    // cleared after this binding has let go of it.
    LampPaintFragment target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment lives
    // on. Fragment code that reads these fields after unbind gets null.
    target.imvColor1 = null;
    target.imvColor2 = null;
    target.imvColor3 = null;
    target.imvColor4 = null;
    target.imvColor5 = null;
    target.imvColor6 = null;
    target.layColors = null;
    target.imvAdjust = null;
    target.imvDelete = null;
    target.layColor1 = null;
    target.layColor2 = null;
    target.layColor3 = null;
    target.layColor4 = null;
    target.layColor5 = null;
    target.layColor6 = null;

    // Removing each listener drops the anonymous class's reference to the fragment; only then is
    // the stored view cleared.
    imvColor1ClickView.setOnClickListener(null);
    imvColor1ClickView = null;
    imvColor2ClickView.setOnClickListener(null);
    imvColor2ClickView = null;
    imvColor3ClickView.setOnClickListener(null);
    imvColor3ClickView = null;
    imvColor4ClickView.setOnClickListener(null);
    imvColor4ClickView = null;
    imvColor5ClickView.setOnClickListener(null);
    imvColor5ClickView = null;
    imvColor6ClickView.setOnClickListener(null);
    imvColor6ClickView = null;
    imvAdjustClickView.setOnClickListener(null);
    imvAdjustClickView = null;
    imvDeleteClickView.setOnClickListener(null);
    imvDeleteClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
