/*
 * Screen for adjusting the saturation, brightness and speed of the lamp's current scene with three
 * seek bars. The presenter reports lamp state to lampStateGet, which caches the control type and
 * scene attribute list and fills the bars and percent labels from them. When the user releases any
 * bar, the shared listener writes the bar values into each cached attribute and sends them with
 * the speed through newScene. The hosting context must implement PageReplace, which the back icon
 * uses to switch pages.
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
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;

import java.util.List;

public class LampAdjustFragment extends PresenterFragment<LampCurrentStateContract.Presenter>
      implements LampCurrentStateContract.View {

   @BindView(R.id.sb_saturation)
   SeekBar sbSaturation;
   @BindView(R.id.sb_light)
   SeekBar sbLight;
   @BindView(R.id.sb_speed)
   SeekBar sbSpeed;
   @BindView(R.id.tv_saturation_percent)
   TextView tvSaturationPercent;
   @BindView(R.id.tv_light_percent)
   TextView tvLightPercent;
   @BindView(R.id.tv_speed_percent)
   TextView tvSpeedPercent;

   private PageReplace pageReplace;

   /**
    * Null until the first lamp state arrives; while null, releasing a bar sends nothing.
    * lampStateGet fills it and the bar listener changes it in place.
    */
   private List<LampSceneModel.SceneAttrListBean> beanList;

   /**
    * Control type from the last lamp state, passed back unchanged in newScene.
    */
   private int type;

   private SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      // Acts only when a drag ends, not on each progress step, so one drag sends one request. All
      // three bars share this listener, so releasing any one sends all three values.
      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
         if(beanList == null)return;
         for(LampSceneModel.SceneAttrListBean bean : beanList){
            // Every attribute in the list gets the same brightness and saturation, replacing any
            // per-attribute values.
            bean.setBrightnessLevel(sbLight.getProgress());
            bean.setShSaturation(sbSaturation.getProgress());
         }
         presenter.newScene(type, sbSpeed.getProgress(), beanList);
         // The loading indicator is shown only when the host is a PresenterActivity; other hosts
         // still send the request.
         if(context instanceof PresenterActivity){
            ((PresenterActivity) context).showLoading();
         }
      }
   };


   @Override
   protected void initArgs(Bundle bundle) {
      super.initArgs(bundle);
      // The cast throws ClassCastException if the host does not implement PageReplace.
      pageReplace = (PageReplace)context;
   }

   @Override
   protected void initWidget(View root) {
      super.initWidget(root);
      sbSaturation.setOnSeekBarChangeListener(listener);
      sbLight.setOnSeekBarChangeListener(listener);
      sbSpeed.setOnSeekBarChangeListener(listener);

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
   }

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_lamp_adjust;
   }

   @OnClick(R.id.imv_back)
   public void onBackClicked() {
      pageReplace.replaceFragment(LampMainActivity.PAGE_SCENE);


   }

   @Override
   protected LampCurrentStateContract.Presenter initPresenter() {
      return new LampCurrentStatePresenter(this);
   }

   @Override
   public void lampStateGet(CurrentStateCard currentStateCard) {
      type = currentStateCard.getControlType();
      beanList = currentStateCard.getSceneAttrList();
      // type and beanList are stored before this check, so a later bar release still sends them.
      // An empty list or a speed of -1 leaves the bars and labels as they were.
      if(beanList == null || beanList.isEmpty() || currentStateCard.getSceneSpeed() == -1)return;
      // Bars and labels show only the first attribute's values.
      sbSaturation.setProgress(beanList.get(0).getShSaturation());
      tvSaturationPercent.setText(beanList.get(0).getShSaturation()+"%");
      sbLight.setProgress(beanList.get(0).getBrightnessLevel());
      tvLightPercent.setText(beanList.get(0).getBrightnessLevel()+"%");
      // Speed is shown inverted: a scene speed of 30 puts the bar at 70 and the label at "70%".
      sbSpeed.setProgress(100-currentStateCard.getSceneSpeed());
      tvSpeedPercent.setText(100-currentStateCard.getSceneSpeed()+"%");
   }
}
