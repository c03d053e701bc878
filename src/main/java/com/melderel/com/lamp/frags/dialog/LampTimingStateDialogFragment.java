/*
 * A bottom sheet that lets the user choose one of two lamp states on a wheel and passes the chosen
 * label to the caller when OK is pressed. The wheel's rows come from states, and OK looks up
 * states by the wheel's current index, so both read the same array in the same order. Cancel and
 * OK both dismiss the sheet, and they are the only ways to close it.
 */
package com.melderel.com.lamp.frags.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.BottomSheetDialogFragment;
import com.melderel.com.lamp.R;
import com.melderel.pickerview.view.WheelView;
import com.melderel.util.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LampTimingStateDialogFragment extends BottomSheetDialogFragment {

   @BindView(R.id.wheel_state)
   WheelView wheelState;

   private String value;

   private OnEnterClickListener mListener;
   /**
    * The wheel index maps to this array: 0 is "Turn off", 1 is "Turn on".
    */
   final String[] states = {"Turn off", "Turn on"};

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_timing_state_dialog;
   }

   @Override
   protected void initWidget(View view) {
      super.initWidget(view);
      // Back presses and outside touches no longer close the sheet; only cancel or OK do.
      setCancelable(false);
      wheelState.setDatas(CollectionUtils.newArrayListNotNull(states));

   }

   @Override
   protected void initData() {
      super.initData();
      List<String> datas = new ArrayList<>();
      for(int i = 100; i <= 2500; i++) {
         datas.add(String.valueOf(i/10f));
      }

   }


   public LampTimingStateDialogFragment setValue(String value) {
      this.value = value;
      return this;
   }

   public LampTimingStateDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
      this.mListener = listener;
      return this;
   }

   @OnClick(R.id.tv_cancel)
   public void onTvCancelClicked() {
      dismiss();
   }

   @OnClick(R.id.tv_ok)
   public void onTvOkClicked() {
      if(mListener != null) {
         // Reads the label at the wheel's index, e.g. index 1 sends "Turn on".
         mListener.onClick(states[wheelState.getCurrentItem()]);
      }
      dismiss();
   }

   public interface OnEnterClickListener{
      void onClick(String value);
   }
}
