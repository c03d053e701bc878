/*
 * Bottom sheet that lets the user pick a birth date on three wheels and hands year, month and day
 * to a listener on OK. The year, month and day fields hold the current choice; each wheel's
 * selection listener updates its field, and a change of year or month rebuilds the day list
 * through updateDays so it matches that month's length. setValue must be called before the view is
 * built to preselect a year; only the year wheel is positioned from its field. Back and outside
 * touches do not cancel it.
 */
package com.melderel.com.aipower.frags.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.BottomSheetDialogFragment;
import com.melderel.pickerview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BirthdaySettingDialogFragment extends BottomSheetDialogFragment {

    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    /**
     * Defaults until a wheel moves: year 1960, month 1, day 1. month is 1-based, as shown on the
     * wheel.
     */
    private int year = 1960;
    private int month = 1;
    private int day = 1;


    @BindView(R.id.wheel_year)
    WheelView pickerYear;
    @BindView(R.id.wheel_month)
    WheelView pickerMonth;
    @BindView(R.id.wheel_day)
    WheelView pickerDay;

    private Calendar calendar = Calendar.getInstance();

    private OnEnterClickListener mListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_birthday_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setCancelable(false);

        // Years run from 1900 up to and including the current year of the shared calendar at build
        // time.
        for (int i = 1900; i <= calendar.get(Calendar.YEAR); i++) {
            years.add(String.valueOf(i));
        }
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
        pickerYear.setDatas(years);
        pickerYear.setCurrentItem(years.indexOf(String.valueOf(year)));
        pickerYear.setOnItemSelectedListener(index -> {
            year = Integer.parseInt(years.get(index));
            updateDays();
        });
        pickerMonth.setDatas(months);
        pickerMonth.setOnItemSelectedListener(index -> {
            month = Integer.parseInt(months.get(index));
            updateDays();
        });
        // Fills the day wheel for the initial year and month before its listener is attached.
        updateDays();
        pickerDay.setOnItemSelectedListener(index -> day = Integer.parseInt(days.get(index)));
    }

    private void updateDays() {
        // Day is reset to 1 before year and month are set so a large day cannot roll the calendar
        // into the next month; a day of 31 set with February would otherwise land in March.
        // getActualMaximum then gives 28 or 29 for February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int i = 1; i <= maxDay; i++) {
            days.add(String.valueOf(i));
        }
        pickerDay.setDatas(days);
        // Clamps a day that no longer exists: day 31 with the month changed to 4 gives 30 entries,
        // so the wheel moves to index 29 and day becomes 30.
        if (day > days.size()) {
            pickerDay.setCurrentItem(days.size() - 1);
            day = days.size();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvDialogEnterClicked() {
        if (mListener != null) {
            // month is passed 1-based, not as Calendar's 0-based month.
            mListener.onClick(year, month , day);
        }
        dismiss();
    }

    public BirthdaySettingDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public BirthdaySettingDialogFragment setValue(int y) {
        this.year = y;
        return this;
    }


    public interface OnEnterClickListener {
        void onClick(int year, int month, int day);
    }
}
