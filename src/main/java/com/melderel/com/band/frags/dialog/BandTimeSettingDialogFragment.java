/*
 * Lets the user pick an hour and a minute, with both wheels preset to the current time and shown
 * as two digits. Enter hands the choice to the optional listener as zero-padded strings and then
 * dismisses, and cancel dismisses without calling the listener. Nothing is stored here, and the
 * listener is read only when enter is clicked.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.DialogFragment;
import com.melderel.util.util.TimeUtils;

public class BandTimeSettingDialogFragment extends DialogFragment {
    @BindView(R.id.picker_hour)
    NumberPicker pickerHour;

    @BindView(R.id.picker_minute)
    NumberPicker pickerMinute;

    OnEnterClickListener mListener;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        pickerHour.setMinValue(0);
        pickerHour.setFormatter(new TimeFormatter());
        pickerHour.setMaxValue(23);
        // Formats now as 24-hour "HH" and parses it, so at 14:05 the hour wheel starts on 14.
        pickerHour.setValue(Integer.valueOf(TimeUtils.millis2String(TimeUtils.getNowMills(),"HH")));
        // Wrapping lets the wheel roll from 23 back to 0, as the minute wheel does from 59.
        pickerHour.setWrapSelectorWheel(true);
        pickerHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        pickerMinute.setMinValue(0);
        pickerMinute.setMaxValue(59);
        pickerMinute.setFormatter(new TimeFormatter());
        pickerMinute.setValue(Integer.valueOf(TimeUtils.millis2String(TimeUtils.getNowMills(),"mm")));
        pickerMinute.setWrapSelectorWheel(true);
        pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_time_setting_dialog;
    }



    @OnClick(R.id.tv_dialog_cancel)
    public void onTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_enter)
    public void onTvDialogEnterClicked() {
        if(mListener!=null){
            int hour = pickerHour.getValue();
            int minute = pickerMinute.getValue();
            // Pads single digits the same way TimeFormatter does, so hour 7 and minute 5 reach the
            // listener as "07" and "05".
            mListener.onClick(hour<10?"0"+String.valueOf(hour):String.valueOf(hour),minute<10?"0"+String.valueOf(minute):String.valueOf(minute));
        }
        dismiss();
    }

    public BandTimeSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener){
        this.mListener = listener;
        return this;
    }

    class TimeFormatter implements NumberPicker.Formatter {
        /**
         * Lookup for 0 to 9, while values of 10 and above go through String.valueOf.
         */
        final String[] time = new String[]{"00","01","02","03","04","05","06","07","08","09"};

        @Override
        public String format(int value) {
            if(value<10)
            return time[value];
            else
                return String.valueOf(value);
        }

        }

    public interface OnEnterClickListener{
        void onClick(String hour,String minute);
    }

}
