/*
 * Screen for setting the saturation and brightness of the lamp's color. The hue comes from a
 * "color" argument or from the lamp state given to lampStateGet. lampStateGet turns the hue into a
 * color at full saturation and value. Releasing either bar sends that color with both bar values
 * through changeColor, but only once a color is known. initData asks for the state, then waits on
 * a single-thread background task for up to six seconds until lampStateGet counts down a latch. If
 * the state arrives in time and the control type isn't 1, it sends changeColor with all nulls. A
 * device-unreachable error shows a dialog that closes the activity.
 */
package com.melderel.com.lamp.frags.function;

import android.graphics.Color;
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

public class LampColorFragment extends PresenterFragment<LampCurrentStateContract.Presenter>
      implements LampCurrentStateContract.View {

   @BindView(R.id.sb_saturation)
   SeekBar sbSaturation;
   @BindView(R.id.tv_saturation_percent)
   TextView tvSaturationPercent;
   @BindView(R.id.sb_light)
   SeekBar sbLight;
   @BindView(R.id.tv_light_percent)
   TextView tvLightPercent;

   private PageReplace pageReplace;

   /**
    * 0 means no color is known yet, and bar releases send nothing. A color from HSVToColor is
    * never 0 because its alpha is always 255.
    */
   private int color = 0;

   /**
    * Replaced on each initData; lampStateGet counts down whichever latch is current.
    */
   private CountDownLatch latch;

   /**
    * Null until the first lamp state arrives, which the type check in the waiting task allows for.
    */
   private Integer currentType;

   private SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
         // Skips the request until a color exists from the argument or from lampStateGet.
         if(color!=0) {
            presenter.changeColor(color, sbSaturation.getProgress(), sbLight.getProgress());
            if(context instanceof PresenterActivity){
               ((PresenterActivity) context).showLoading();
            }
         }
      }
   };


   @Override
   protected void initArgs(Bundle bundle) {
      super.initArgs(bundle);
      pageReplace = (PageReplace)context;
      if(bundle!=null) {
         // getInt returns 0 when the key is absent, leaving the fragment with no color.
         color = bundle.getInt("color");
      }
   }

   @Override
   protected void initWidget(View root) {
      super.initWidget(root);
      sbSaturation.setOnSeekBarChangeListener(listener);
      sbLight.setOnSeekBarChangeListener(listener);
   }

   @Override
   protected void onFirstInit() {
      super.onFirstInit();
      presenter.start();
   }

   @Override
   protected void initData() {
      super.initData();
      presenter.update();
      // Wait up to 6 seconds for the lamp state before requesting a color change.
      final CountDownLatch waitLatch = new CountDownLatch(1);
      // The task waits on its own local latch, so an earlier task isn't rewired if initData runs
      // again and replaces the field.
      latch = waitLatch;
      ThreadUtils.SimpleTask<Boolean> task = new ThreadUtils.SimpleTask<Boolean>() {
         @Override
         public Boolean doInBackground() throws Throwable {
            // await returns false when six seconds pass without a countdown, and onSuccess then
            // does nothing.
            return waitLatch.await(6, TimeUnit.SECONDS);
         }

         @Override
         public void onSuccess(Boolean result) {
            if(!result)return;
            // Control type 1 skips the all-null request.
            if(currentType != null && currentType == 1)return;

            presenter.changeColor(null, null, null);
            if(context instanceof PresenterActivity){
               ((PresenterActivity) context).showLoading();
            }
         }
      };
      ThreadUtils.executeBySingle(task);
   }

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_lamp_color;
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
   public void showError(int code) {
      super.showError(code);
      // Error codes are string resource ids, so this compares against the unreachable-device
      // message id.
      if(code == R.string.rsp_error_smart_home_device_is_unreachable) {
         new TipsDialogFragment().setTitle("Lamp off line").setContent("Device is offline").setOnlyEnter(true)
               .setOnEnterClick("Exit", () -> {
                  context.finish();
               }).show(getChildFragmentManager(), "TAG");
      }
   }

   @Override
   public void lampStateGet(CurrentStateCard currentStateCard) {
      currentType = currentStateCard.getControlType();
      // Counted down before the visibility check, so the waiting task is released even when the
      // fragment isn't visible.
      if(latch != null) {
         latch.countDown();
      }
      if(!isVisible())return;
      // Value and saturation are fixed at 1, so only the hue varies: hue 120 gives 0xFF00FF00.
      color = Color.HSVToColor(new float[]{currentStateCard.getHue(), 1, 1});
      sbSaturation.setProgress(currentStateCard.getSaturation());
      tvSaturationPercent.setText(currentStateCard.getSaturation()+"%");

      sbLight.setProgress(currentStateCard.getLight());
      tvLightPercent.setText(currentStateCard.getLight()+"%");
   }
}
