/*
 * Shows and sets the lamp's scene. Each radio button sends a numbered scene through the presenter
 * and saves it per device address, and state reports from the presenter check the matching button.
 * On first display, initData asks for the current state and starts a background wait of up to six
 * seconds on a one-count latch, which lampStateGet releases on a report. If a report arrives in
 * time and shows no type above 2, the saved scene for this device is sent again. The paint button
 * is shown only while the reported control type is above 6, and it opens the paint page.
 */
package com.melderel.com.lamp.frags.function;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.MultiLineRadioGroup;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.persistence.Setting;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;
import com.melderel.util.util.ThreadUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LampSceneFragment extends PresenterFragment<LampCurrentStateContract.Presenter> implements
    LampCurrentStateContract.View {

  @BindView(R.id.radio_group)
  MultiLineRadioGroup radioGroup;

  @BindView(R.id.imv_paint)
  ImageView imvPaint;

  @BindView(R.id.rb_night)
  RadioButton rbNight;

  @BindView(R.id.rb_read)
  RadioButton rbRead;

  @BindView(R.id.rb_romance)
  RadioButton rbRomance;

  @BindView(R.id.rb_rest)
  RadioButton rbRest;

  @BindView(R.id.rb_color_run)
  RadioButton rbColorRun;

  @BindView(R.id.rb_aurora)
  RadioButton rbAurora;

  @BindView(R.id.rb_breath)
  RadioButton rbBreath;

  @BindView(R.id.rb_flash)
  RadioButton rbFlash;

  /**
   * Host activity, cast in initArgs. The context must implement PageReplace, or the cast throws
   * ClassCastException.
   */
  private PageReplace pageReplace;

  /**
   * Latch of the current initData wait. lampStateGet counts it down, and a later initData replaces
   * it with a fresh one.
   */
  private CountDownLatch latch;

  /**
   * Last control type reported by lampStateGet; null until the first report.
   */
  private Integer currentType;


  @Override
  protected void initArgs(Bundle bundle) {
    super.initArgs(bundle);
    pageReplace = (PageReplace) context;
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
    // Wait for the first state report, then restore the saved scene unless one is already running
    final CountDownLatch waitLatch = new CountDownLatch(1);
    latch = waitLatch;
    // The wait runs through ThreadUtils' single-thread executor, so the await does not block the
    // caller.
    ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

      @Override
      public Boolean doInBackground() throws Throwable {
        // Returns false if no report arrives within 6 seconds, and onSuccess then leaves the lamp
        // as it is.
        return waitLatch.await(6L, TimeUnit.SECONDS);
      }

      @Override
      public void onSuccess(Boolean result) {
        if (!result) {
          return;
        }
        // Control types 1 and 2 still get the saved scene applied. Any higher type is left running.
        if (currentType != null && currentType > 2) {
          return;
        }
        // Example: a report of type 2 with a saved value of 4 sends newScene(4) and stores 4
        // again.
        changeType(Setting.getLampSceneType(Factory.app().getAddress()));
      }
    });
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_lamp_scene;
  }

  @OnClick(R.id.imv_back)
  public void onBackClicked() {
    pageReplace.replaceFragment(LampMainActivity.PAGE_MENU);
  }

  @OnClick(R.id.imv_paint)
  public void onImvPaintClicked() {
    pageReplace.replaceFragment(LampMainActivity.PAGE_PAINT);
  }

  @Override
  protected LampCurrentStateContract.Presenter initPresenter() {
    return new LampCurrentStatePresenter(this);
  }

  @Override
  public void lampStateGet(CurrentStateCard card) {
    // Stored before counting down, so the check in initData reads the type from this report once
    // the await returns.
    currentType = card.getControlType();
    CountDownLatch latch = this.latch;
    if (latch != null) {
      latch.countDown();
    }
    // Types 1 and 2 clear the selection, types 3 to 10 each check one button, and any other value
    // leaves the group unchanged.
    switch (card.getControlType()) {

      case 1:
      case 2: {
        radioGroup.clearCheck();
        break;
      }
      case 3: {
        radioGroup.check(R.id.rb_night);
        break;
      }
      case 4: {
        radioGroup.check(R.id.rb_read);
        break;
      }
      case 5: {
        radioGroup.check(R.id.rb_romance);
        break;
      }
      case 6: {
        radioGroup.check(R.id.rb_rest);
        break;
      }
      case 7: {
        radioGroup.check(R.id.rb_color_run);
        break;
      }
      case 8: {
        radioGroup.check(R.id.rb_aurora);
        break;
      }
      case 9: {
        radioGroup.check(R.id.rb_breath);
        break;
      }
      case 10: {
        radioGroup.check(R.id.rb_flash);
        break;
      }
      default: {
        break;
      }
    }
    // For example, type 7 or 10 shows the paint button, while 6 or any lower value hides it.
    if (card.getControlType() > 6) {
      imvPaint.setVisibility(View.VISIBLE);
    } else {
      imvPaint.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.rb_night, R.id.rb_read, R.id.rb_romance, R.id.rb_rest, R.id.rb_color_run,
            R.id.rb_aurora, R.id.rb_breath, R.id.rb_flash})
  public void onViewClicked(View view) {
    // The buttons map to types 1 through 8 in the order listed. An id not listed does nothing.
    switch (view.getId()) {
      case R.id.rb_night: {
        changeType(1);
        break;
      }
      case R.id.rb_read: {
        changeType(2);
        break;
      }
      case R.id.rb_romance: {
        changeType(3);
        break;
      }
      case R.id.rb_rest: {
        changeType(4);
        break;
      }
      case R.id.rb_color_run: {
        changeType(5);
        break;
      }
      case R.id.rb_aurora: {
        changeType(6);
        break;
      }
      case R.id.rb_breath: {
        changeType(7);
        break;
      }
      case R.id.rb_flash: {
        changeType(8);
        break;
      }
    }
  }

  /**
   * Sends the scene, stores it under the current device address so initData can restore it, and
   * shows the host's loading indicator when the host is a PresenterActivity. Any other host gets
   * no indicator.
   */
  private void changeType(int type) {
    presenter.newScene(type);
    Setting.setLampSceneType(Factory.app().getAddress(), type);
    if (context instanceof PresenterActivity) {
      ((PresenterActivity) context).showLoading();
    }
  }


}
