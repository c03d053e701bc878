/*
 * Shows six checkboxes, for calls, messages and four chat apps, whose combined on/off state is
 * stored as one integer through Setting. On setup it checks whether this app's notification
 * listener is enabled in secure settings. If it is not, it disables all boxes and offers a dialog
 * that opens the system notification-access screen. It then restores the boxes from the stored
 * value. Any box click rebuilds and saves the whole value from all six boxes.
 */
package com.melderel.com.band.frags.setting;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.util.util.ConvertUtils;
import com.melderel.util.util.ToastUtils;

/**
 * 消息提醒设置界面
 */
public class MessageRemindFragment extends Fragment {

  @BindView(R.id.cb_call_remind)
  CheckBox cbCallRemind;
  @BindView(R.id.cb_message_remind)
  CheckBox cbMessageRemind;
  @BindView(R.id.cb_facebook)
  CheckBox cbFacebook;
  @BindView(R.id.cb_instagram)
  CheckBox cbInstagram;
  @BindView(R.id.cb_what_up)
  CheckBox cbWhatUp;
  @BindView(R.id.cb_we_chat)
  CheckBox cbWeChat;

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_message_remind;
  }

  /**
   * Builds a six-character 0/1 string with call reminders first and cbWeChat last. For example,
   * only calls and cbWeChat checked gives "100001", which binary2Int turns into the stored value.
   */
  private void saveRemind() {
    int i = ConvertUtils.binary2Int(
        (cbCallRemind.isChecked() ? "1" : "0") +
            (cbMessageRemind.isChecked() ? "1" : "0") +
            (cbFacebook.isChecked() ? "1" : "0") +
            (cbInstagram.isChecked() ? "1" : "0") +
            (cbWhatUp.isChecked() ? "1" : "0") +
            (cbWeChat.isChecked() ? "1" : "0")
    );
    Setting.setMessageRemind(i);
  }

  @Override
  protected void initWidget(View root) {
    super.initWidget(root);
    boolean isNotificationListenersEnabled = isNotificationListenersEnabled();
    changeSwitch(isNotificationListenersEnabled);
    // The dialog appears on every setup while access is off; choosing deny just dismisses it.
    if (!isNotificationListenersEnabled) {
      new TipsDialogFragment()
          .setTitle(getString(R.string.let_this_app_always_run_in_the_background))
          .setContent(
              getString(
                  R.string.allowing_this_app_always_run_in_the_background_ensures_timely_on_wrist_notifications_and_may_reduce_battery_life_))
          .setOnEnterClick(getString(R.string.allow), this::gotoNotificationAccessSetting)
          .setOnCancelClick(getString(R.string.deny), null)
          .show(getChildFragmentManager(), "tag");
    }
    // Integer.valueOf reads the binary digits as a decimal number so that %06d can left-pad it to
    // six places. A string like "11" becomes "000011", lining its digits up with cbWhatUp and
    // cbWeChat.
    String s = String.format("%06d", Integer.valueOf(ConvertUtils.int2Binary(Setting.getMessageRemind())));
    cbCallRemind.setChecked(s.charAt(0) == '1');
    cbMessageRemind.setChecked(s.charAt(1) == '1');
    cbFacebook.setChecked(s.charAt(2) == '1');
    cbInstagram.setChecked(s.charAt(3) == '1');
    cbWhatUp.setChecked(s.charAt(4) == '1');
    cbWeChat.setChecked(s.charAt(5) == '1');

  }

  @Override
  protected void initData() {
    super.initData();
    // Re-runs the access check so the boxes follow the current system setting, not only the one
    // seen in initWidget.
    changeSwitch(isNotificationListenersEnabled());
  }

  private void changeSwitch(boolean b) {
    cbCallRemind.setEnabled(b);
    cbMessageRemind.setEnabled(b);
    cbFacebook.setEnabled(b);
    cbInstagram.setEnabled(b);
    cbWhatUp.setEnabled(b);
    cbWeChat.setEnabled(b);
  }

  private boolean isNotificationListenersEnabled() {
    final String pkgName = Application.getInstance().getPackageName();
    // The value is a colon-separated list of flattened component names; null or empty means no
    // listener is enabled, and the method returns false.
    final String flat = Settings.Secure.getString(context.getContentResolver(),
        "enabled_notification_listeners");
    if (!TextUtils.isEmpty(flat)) {
      final String[] names = flat.split(":");
      for (int i = 0; i < names.length; i++) {
        // Entries that don't parse yield null and are skipped. A match on the package alone is
        // enough, whichever listener class the entry names.
        final ComponentName cn = ComponentName.unflattenFromString(names[i]);
        if (cn != null) {
          if (TextUtils.equals(pkgName, cn.getPackageName())) {
            return true;
          }
        }
      }
    }
    return false;
  }

  private boolean gotoNotificationAccessSetting() {
    try {
      Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {//普通情况下找不到的时候需要再特殊处理找一次
      try {
        // When the standard action has no handler, this targets the settings app's
        // notification-access activity directly and asks it to show that fragment.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ComponentName cn = new ComponentName("com.android.settings",
            "com.android.settings.Settings$NotificationAccessSettingsActivity");
        intent.setComponent(cn);
        intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
        startActivity(intent);
        return true;
      } catch (Exception e1) {
        e1.printStackTrace();
        ToastUtils.showShort("对不起，您的手机暂不支持");
      }
      // Reached only when both attempts failed; the method then returns false.
      e.printStackTrace();
    }
    return false;
  }

  @OnClick({R.id.cb_call_remind, R.id.cb_message_remind, R.id.cb_facebook, R.id.cb_instagram, R.id.cb_what_up, R.id.cb_we_chat})
  public void onViewClicked(View view) {
    // The click listener runs after the CheckBox has toggled itself, so isChecked already reflects
    // the new state when the whole value is saved.
    saveRemind();
  }
}
