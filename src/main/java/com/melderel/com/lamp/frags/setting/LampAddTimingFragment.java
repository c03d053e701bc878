/*
 * Creates or edits a lamp timer. initArgs parses an existing timer from the "timing" argument as
 * JSON. initWidget fills the hour and minute wheels and, only if that timer was parsed, copies it
 * into the wheels, the weekday boxes and the state label. When the action bar's right icon is
 * tapped, addTiming packs these widgets into an eight-character cycle mask with hour, minute and
 * time zone, and hands it to the presenter; addSuccess then closes the screen.
 */
package com.melderel.com.lamp.frags.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.frags.dialog.LampTimingStateDialogFragment;
import com.melderel.factory_lamp.model.api.LampAddTimingModel;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;
import com.melderel.factory_lamp.presenter.timing.LampAddTimingContract;
import com.melderel.factory_lamp.presenter.timing.LampAddTimingPresenter;
import com.melderel.pickerview.view.WheelView;
import com.melderel.util.util.GsonUtils;
import com.melderel.util.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class LampAddTimingFragment extends PresenterFragment<LampAddTimingContract.Presenter> implements LampAddTimingContract.View {

  @BindView(R.id.action_bar) ActionBarView actionBar;
  @BindView(R.id.cb_sat) CheckBox cbSat;
  @BindView(R.id.cb_sun) CheckBox cbSun;
  @BindView(R.id.cb_mon) CheckBox cbMon;
  @BindView(R.id.cb_tue) CheckBox cbTue;
  @BindView(R.id.cb_wed) CheckBox cbWed;
  @BindView(R.id.cb_thu) CheckBox cbThu;
  @BindView(R.id.cb_fri) CheckBox cbFri;
  @BindView(R.id.tv_state) TextView tvState;
  @BindView(R.id.picker_hour) WheelView pickerHour;
  @BindView(R.id.picker_minute) WheelView pickerMinute;

  /**
   * The timer being edited. It is null for a new timer, and addTiming copies its timing number
   * into the request only when it is set.
   */
  private LampTimingRspModel model;

  public LampAddTimingFragment() {
    super();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_lamp_add_timing;
  }


  @Override
  protected void initArgs(Bundle bundle) {
    super.initArgs(bundle);
    // With no arguments the model stays null, so the widgets keep their defaults and no timing
    // number is sent.
    if(bundle == null) return;
    model = GsonUtils.fromJson(bundle.getString("timing") , LampTimingRspModel.class);
  }

  @Override
  protected void initWidget(View root) {
    super.initWidget(root);

    actionBar.setOnActionBarIconClickListener(new ActionBarView.OnActionBarIconClickListenerImpl() {
      @Override
      public void onRightIconClick() {
        addTiming();
      }
    });

    // Hours 0 to 23 are written as two digits, for example 7 becomes "07". Each item's index
    // equals its hour, which lets setCurrentItem and getCurrentItem use raw hour values.
    List<String> hourList = new ArrayList<>();
    for (int i = 0; i < 24; i++) {
      hourList.add(String.format("%02d" , i));
    }
    pickerHour.setDatas(hourList);
    // Minutes 0 to 59 follow the same rule: the index equals the minute.
    List<String> minuteList = new ArrayList<>();
    for (int i = 0; i < 60; i++) {
      minuteList.add(String.format("%02d" , i));
    }
    pickerMinute.setDatas(minuteList);
    if(model != null) notifyWidget();
  }

  /**
   * Needs a non-null model and a cycle of at least eight characters, or the reads below go out of
   * bounds.
   */
  private void notifyWidget(){
    pickerHour.setCurrentItem(model.getTimingHour());
    pickerMinute.setCurrentItem(model.getTimingMin());
    // The cycle is read one character per element: Monday to Sunday, then the on/off flag.
    String[] items = model.getTimingCycle().split("");
    // Sunday is read from index 6 because the mask starts at Monday. For example, "10100011"
    // checks Monday, Wednesday and Sunday and sets the label to "Turn on".
    cbSun.setChecked(Objects.equals(items[6] , "1"));
    cbMon.setChecked(Objects.equals(items[0] , "1"));
    cbTue.setChecked(Objects.equals(items[1] , "1"));
    cbWed.setChecked(Objects.equals(items[2] , "1"));
    cbThu.setChecked(Objects.equals(items[3] , "1"));
    cbFri.setChecked(Objects.equals(items[4] , "1"));
    cbSat.setChecked(Objects.equals(items[5] , "1"));
    // The label text also serves as the on/off flag, since addTiming compares it with "Turn on".
    tvState.setText(ObjectUtils.equals(items[7], "1") ? "Turn on" : "Turn off");
  }

  public void addTiming() {
    // The mask is built in the same order notifyWidget reads it. Monday and Friday checked with
    // the label "Turn on" gives "10001001".
    String mask = new StringBuilder()
        .append(cbMon.isChecked() ? "1" : "0")
        .append(cbTue.isChecked() ? "1" : "0")
        .append(cbWed.isChecked() ? "1" : "0")
        .append(cbThu.isChecked() ? "1" : "0")
        .append(cbFri.isChecked() ? "1" : "0")
        .append(cbSat.isChecked() ? "1" : "0")
        .append(cbSun.isChecked() ? "1" : "0")
        .append(Objects.equals(tvState.getText().toString(), "Turn on") ? "1" : "0")
        .toString();
    // This local model shadows the field, so the field is reached as this.model.
    LampAddTimingModel model = new LampAddTimingModel();
    model.setDeviceMac(Factory.app().getAddress());
    model.setTimingCycle(mask);
    model.setTimingHour(pickerHour.getCurrentItem());
    model.setTimingMin(pickerMinute.getCurrentItem());
    // The outlet is always set to 1.
    model.setTimingOutlet(1);
    if(this.model != null) model.setTimingNumber(this.model.getTimingNumber());
    // Sign is written separately, so the hour part is formatted without it
    model.setTimeZone("UTC" + (TimeZone.getDefault().getRawOffset() > 0 ? "+" : "-") + String.format("%02d" , Math.abs(TimeZone.getDefault().getRawOffset()/1000/60/60)));
    presenter.addTiming(model);
  }

  /**
   * Whatever string the dialog submits becomes the label text, and addTiming later compares that
   * text with "Turn on".
   */
  @OnClick(R.id.lay_state)
  public void onLayStateClicked() {
    new LampTimingStateDialogFragment()
        .setOnSubmitClick(s -> tvState.setText(s))
        .show(getChildFragmentManager(), "tag");
  }

  @Override
  protected LampAddTimingContract.Presenter initPresenter() {
    return new LampAddTimingPresenter(this);
  }


  @Override
  public void addSuccess() {
    // Closes the host activity once the presenter reports the timer was added.
    context.finish();
  }

}
