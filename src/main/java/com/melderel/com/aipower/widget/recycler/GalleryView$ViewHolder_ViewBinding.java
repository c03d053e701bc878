/*
 * Connects a gallery cell's row view to its holder: the constructor looks up imv_image and stores
 * it in the holder's imvImage field. unbind() later clears that field. Each binding object can be
 * unbound only once.
 */
package com.melderel.com.aipower.widget.recycler;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

/**
 * Fills the holder's image field from an item_gallery row.
 */
public class GalleryView$ViewHolder_ViewBinding implements Unbinder {
  private GalleryView.ViewHolder target;

  public GalleryView$ViewHolder_ViewBinding(GalleryView.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row has no imv_image view or that view is not an
    // ImageView, so a wrong item layout fails at holder creation rather than at first bind.
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.imv_image, "field 'imvImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryView.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second unbind reaches this throw instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvImage = null;
  }
}
