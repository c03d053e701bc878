/*
 * Controls the lamp's white light. Two seek bars set color temperature and brightness, and
 * releasing either one sends both current values through the presenter. On first display, it
 * requests the state and waits up to six seconds on a latch that lampStateGet releases. If a
 * report arrives and the control type is not 2, it sends changeTemperature(null, null). Each state
 * report updates both bars and the percentage label, but only while the fragment is visible. An
 * unreachable-device error opens a dialog whose only button finishes the host activity.
 */
package com.melderel.com.lamp.frags.function;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;
import com.melderel.util.util.ThreadUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LampWhiteFragment extends PresenterFragment<LampCurrentStateContract.Presenter> implements
    LampCurrentStateContract.View {

  @BindView(R.id.sb_color_temperature)
  SeekBar sbColorTemperature;

  @BindView(R.id.sb_brightness)
  SeekBar sbBrightness;

  @BindView(R.id.tv_percent)
  TextView tvPercent;

  private PageReplace pageReplace;

  private CountDownLatch latch;

  private Integer currentType;

  /**
   * Shared by both seek bars. Only the end of a drag sends a command, so one drag sends a single
   * changeTemperature call with both bars' values, not one call per step.
   */
  private SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      presenter.changeTemperature(sbColorTemperature.getProgress(), sbBrightness.getProgress());
      if (context instanceof PresenterActivity) {
        ((PresenterActivity) context).showLoading();
      }
    }
  };

  @Override
  protected void initArgs(Bundle bundle) {
    super.initArgs(bundle);
    // The host must implement PageReplace, or this cast throws ClassCastException.
    pageReplace = (PageReplace) context;
  }

  @Override
  protected void initWidget(View root) {
    super.initWidget(root);
    sbColorTemperature.setOnSeekBarChangeListener(listener);
    sbBrightness.setOnSeekBarChangeListener(listener);
  }

  @Override
  protected void onFirstInit() {
    super.onFirstInit();
    presenter.start();
  }

  @Override
  protected void initData() {
    super.initData();
    // lampStateGet is the callback that releases the latch created below.
    presenter.update();
    // Wait for the first state report, then switch to white light unless it is already active
    final CountDownLatch waitLatch = new CountDownLatch(1);
    latch = waitLatch;
    ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

      @Override
      public Boolean doInBackground() throws Throwable {
        return waitLatch.await(6L, TimeUnit.SECONDS);
      }

      @Override
      public void onSuccess(Boolean result) {
        // False means no report came within 6 seconds, and nothing is sent.
        if (!result) {
          return;
        }
        // For example, a report of type 5 leads to changeTemperature(null, null), while type 2
        // leaves the lamp as reported.
        if (currentType != null && currentType == 2) {
          return;
        }
        presenter.changeTemperature(null, null);
        if (context instanceof PresenterActivity) {
          ((PresenterActivity) context).showLoading();
        }
      }
    });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_lamp_white;
  }

  @OnClick(R.id.imv_back)
  public void onBackClicked() {
    pageReplace.replaceFragment(LampMainActivity.PAGE_MENU);
  }

  @Override
  protected LampCurrentStateContract.Presenter initPresenter() {
    return new LampCurrentStatePresenter(this);
  }

  @Override
  public void showError(int str) {
    super.showError(str);
    // Only the unreachable-device error gets the dialog. Other errors get just the base handling.
    if (str == R.string.rsp_error_smart_home_device_is_unreachable) {
      new TipsDialogFragment().setTitle("Lamp off line").setContent("Device is offline")
          .setOnlyEnter(true).setOnEnterClick("Exit", () -> {
        context.finish();
      }).show(getChildFragmentManager(), "TAG");
    }
  }

  @Override
  public void lampStateGet(CurrentStateCard card) {
    currentType = card.getControlType();
    CountDownLatch latch = this.latch;
    if (latch != null) {
      latch.countDown();
    }
    // The type and latch are updated before this check, so a hidden fragment still releases the
    // wait; only the widget updates are skipped.
    if (!isVisible()) {
      return;
    }
    sbColorTemperature.setProgress(card.getColorTemperature());
    sbBrightness.setProgress(card.getColorTemperatureLight());
    // The label shows the brightness value with a percent sign; for example, 40 becomes "40%".
    tvPercent.setText("" + card.getColorTemperatureLight() + "%");
  }


}
