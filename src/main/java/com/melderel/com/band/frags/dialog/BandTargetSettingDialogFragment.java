/*
 * Shows a step-target picker whose wheel values 1 to 60 are displayed as 1000 to 60000, with the
 * wheel preset from the stored target. On enter, the chosen value times 1000 goes first to the
 * optional listener, then to the presenter's updateSportTarget, and the dialog closes. When the
 * presenter reports back through notifyUpdate, the card's sport target is written to Setting, so
 * the stored target follows what the presenter returns rather than the picker directly.
 */
package com.melderel.com.band.frags.dialog;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterDialogFragment;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.model.card.BandUserInfoCard;
import com.melderel.factory_band.presenter.setting.BandUpdateUserInfoContract;
import com.melderel.factory_band.presenter.setting.BandUpdateUserInfoPresenter;
import com.melderel.util.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BandTargetSettingDialogFragment extends PresenterDialogFragment<BandUpdateUserInfoContract.Presenter>
        implements BandUpdateUserInfoContract.View{

    @BindView(R.id.picker_number)
    NumberPicker pickerNumber;

    private OnEnterClickListener mListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_target_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        presenter.start();
        // Label i sits at index i-1, and with a min value of 1 the picker shows entry value-1, so
        // value 8 displays "8000".
        List<String> step = new ArrayList<>();
        for(int i=1;i<=60;i++){
            step.add(String.valueOf(i*1000));
        }
        String[] disPlayStep = CollectionUtils.newArray(step,String.class);
        pickerNumber.setDisplayedValues(disPlayStep);
        pickerNumber.setMinValue(1);
        // The upper bound is 60, so the largest value sent on enter is 60000.
        pickerNumber.setMaxValue(disPlayStep.length);
        // Integer division drops the remainder, so a stored 8500 presets the wheel to 8, shown as
        // "8000".
        pickerNumber.setValue(Setting.getStepTarget()/1000);
        // Keeps the picker's inner text field from taking focus, so the keyboard does not open and
        // the value is changed by scrolling the wheel.
        pickerNumber.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerNumber.setWrapSelectorWheel(false);
    }


    @OnClick(R.id.tv_dialog_cancel)
    public void onTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_enter)
    public void onTvDialogEnterClicked() {
        if(mListener!=null)
            mListener.onClick(pickerNumber.getValue()*1000);
        presenter.updateSportTarget(pickerNumber.getValue()*1000);
        dismiss();
    }

    public BandTargetSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener){
        this.mListener = listener;
        return this;
    }

    @Override
    protected BandUpdateUserInfoContract.Presenter initPresenter() {
        return new BandUpdateUserInfoPresenter(this);
    }

    @Override
    public void notifyUpdate(BandUserInfoCard userInfoCard) {
        Setting.setStepTarget(userInfoCard.getSportTarget());
    }


    public interface OnEnterClickListener{
        void onClick(int value);
    }
}
