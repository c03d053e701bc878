/*
 * Fills the news row holder's title, content and newFirst fields from views under the row's root,
 * and nulls them again in unbind. A second unbind throws because the first one clears target.
 */
package com.melderel.com.aipower.frags.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melderel.com.aipower.R;

public class NewsMainShowFragment$ViewHolder_ViewBinding implements Unbinder {
  private NewsMainShowFragment.ViewHolder target;

  public NewsMainShowFragment$ViewHolder_ViewBinding(NewsMainShowFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain tv_title, tv_content and
    // imv_new_first.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.newFirst = Utils.findRequiredViewAsType(source, R.id.imv_new_first, "field 'newFirst'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsMainShowFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.newFirst = null;
  }
}
