/*
 * Connects GalleryFragment's annotated fields and click handlers to views found under a source
 * view, and undoes this in unbind. The constructor assigns mGalleryView and tvTitle. It also wires
 * the title, camera and cancel clicks to the fragment's handlers through debouncing listeners.
 */
package com.melderel.com.aipower.frags.media;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.widget.recycler.GalleryView;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  /**
   * Clicked views are kept in fields only so unbind can detach their listeners.
   */
  private View tvTitleView;

  private View imvCameraView;

  private View tvCancelView;

  public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
    this.target = target;

    View view;
    target.mGalleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'mGalleryView'", GalleryView.class);
    // tv_title is looked up once and used twice, as the tvTitle field and as the click target for
    // onTvTitleClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onTvTitleClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTitleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_camera, "method 'onImvCameraClicked'");
    imvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImvCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGalleryView = null;
    target.tvTitle = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    imvCameraView.setOnClickListener(null);
    imvCameraView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
