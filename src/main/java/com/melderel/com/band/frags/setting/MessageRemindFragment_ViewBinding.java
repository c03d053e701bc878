/*
 * Binds a MessageRemindFragment to its layout. For each of six checkbox ids it looks the view up,
 * casts it into the fragment's CheckBox field and keeps it in a private field. It also attaches a
 * debounced click listener that calls onViewClicked with the clicked view. unbind reverses this
 * once: it nulls the fragment's fields, detaches each listener and drops the references, and a
 * second call throws.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

/**
 * 消息提醒设置界面
 */
public class MessageRemindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; whether it is null is the only record of whether
   * bindings were cleared.
   */
  private MessageRemindFragment target;

  /**
   * The same view objects assigned to the fragment's fields, kept here because unbind nulls the
   * fragment's copies before it detaches the listeners.
   */
  private View cbCallRemindView;
  private View cbMessageRemindView;
  private View cbFacebookView;
  private View cbInstagramView;
  private View cbWhatUpView;
  private View cbWeChatView;

  public MessageRemindFragment_ViewBinding(final MessageRemindFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; castView then throws if the view is not a CheckBox,
    // so a mismatched layout fails at bind time.
    view = Utils
        .findRequiredView(source, R.id.cb_call_remind, "field 'cbCallRemind' and method 'onViewClicked'");
    target.cbCallRemind = Utils.castView(view, R.id.cb_call_remind, "field 'cbCallRemind'",
        CheckBox.class);
    cbCallRemindView = view;
    // Passes p0, the clicked view, through unchanged. All six boxes share one handler, which does
    // not use it and saves the state of every box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_message_remind,
        "field 'cbMessageRemind' and method 'onViewClicked'");
    target.cbMessageRemind = Utils
        .castView(view, R.id.cb_message_remind, "field 'cbMessageRemind'", CheckBox.class);
    cbMessageRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.cb_facebook, "field 'cbFacebook' and method 'onViewClicked'");
    target.cbFacebook = Utils.castView(view, R.id.cb_facebook, "field 'cbFacebook'", CheckBox.class);
    cbFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_instagram,
        "field 'cbInstagram' and method 'onViewClicked'");
    target.cbInstagram = Utils
        .castView(view, R.id.cb_instagram, "field 'cbInstagram'", CheckBox.class);
    cbInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.cb_what_up, "field 'cbWhatUp' and method 'onViewClicked'");
    target.cbWhatUp = Utils.castView(view, R.id.cb_what_up, "field 'cbWhatUp'", CheckBox.class);
    cbWhatUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.cb_we_chat, "field 'cbWeChat' and method 'onViewClicked'");
    target.cbWeChat = Utils.castView(view, R.id.cb_we_chat, "field 'cbWeChat'", CheckBox.class);
    cbWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageRemindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the exception above instead of touching
    // already-nulled view fields.
    this.target = null;

    target.cbCallRemind = null;
    target.cbMessageRemind = null;
    target.cbFacebook = null;
    target.cbInstagram = null;
    target.cbWhatUp = null;
    target.cbWeChat = null;

    // Removing the listeners stops later clicks from calling into a fragment whose view fields are
    // now null.
    cbCallRemindView.setOnClickListener(null);
    cbCallRemindView = null;
    cbMessageRemindView.setOnClickListener(null);
    cbMessageRemindView = null;
    cbFacebookView.setOnClickListener(null);
    cbFacebookView = null;
    cbInstagramView.setOnClickListener(null);
    cbInstagramView = null;
    cbWhatUpView.setOnClickListener(null);
    cbWhatUpView = null;
    cbWeChatView.setOnClickListener(null);
    cbWeChatView = null;
  }
}
