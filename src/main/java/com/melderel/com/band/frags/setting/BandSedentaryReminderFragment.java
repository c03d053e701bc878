/*
 * Shows and edits the band's sedentary reminder through the presenter. start asks for the setting,
 * and each answer arrives in notifySedentary. That method keeps the model and refreshes the
 * switch, the interval text and the visibility of the settings block. The switch and the interval
 * dialog both edit that same model object and pass it whole to updateSedentary, so neither does
 * anything before the first answer.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.SelectValueDialogFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.factory_band.model.api.SedentaryModel;
import com.melderel.factory_band.presenter.setting.BandSedentaryContract;
import com.melderel.factory_band.presenter.setting.BandSedentaryPresenter;

/**
 * Sedentary reminder: on or off and the reminding interval in minutes. The band's setting is read
 * first; each change is sent back in full and the band's answer is shown again.
 */
public class BandSedentaryReminderFragment extends PresenterFragment<BandSedentaryContract.Presenter>
        implements BandSedentaryContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.cb_turn_on_reminder)
    CheckBox cbTurnOnReminder;
    @BindView(R.id.tv_reminding_interval)
    TextView tvRemindingInterval;
    @BindView(R.id.lay_content)
    LinearLayout layContent;

    /**
     * Interval and hours used when the reminder is switched on from off, where the band holds 0.
     */
    private static final int DEFAULT_CYCLE = 60, DEFAULT_START_HOUR = 9, DEFAULT_END_HOUR = 18;

    /**
     * The band's last setting; null until it has answered.
     */
    private SedentaryModel model;
    /**
     * Set during notifySedentary so that the checkbox update there is not taken as a user change
     * and sent back.
     */
    private boolean showing;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sedentary_reminder;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        actionBar.setTitle(getString(R.string.sedentary_reminder));
        // Stays hidden until an answer arrives with the switch on.
        layContent.setVisibility(View.GONE);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected BandSedentaryContract.Presenter initPresenter() {
        return new BandSedentaryPresenter(this);
    }

    @Override
    public void notifySedentary(SedentaryModel sedentaryModel) {
        // The held object is the one that is later edited and sent, not a copy.
        model = sedentaryModel;
        showing = true;
        cbTurnOnReminder.setChecked(model.isSedentarySwitch());
        showing = false;
        layContent.setVisibility(model.isSedentarySwitch() ? View.VISIBLE : View.GONE);
        tvRemindingInterval.setText(getString(R.string.sedentary_interval_value, model.getSedentaryCycle()));
    }

    @OnCheckedChanged(R.id.cb_turn_on_reminder)
    public void onReminderChecked(boolean isChecked) {
        if (showing || model == null)
            return;
        model.setSedentarySwitch(isChecked);
        // Switching on a band that holds cycle 0, start 0 and end 0 sends cycle 60 with hours 9 to
        // 18; a band that already holds 45 with hours 8 to 20 keeps those values.
        if (isChecked && model.getSedentaryCycle() == 0)
            model.setSedentaryCycle(DEFAULT_CYCLE);
        if (isChecked && model.getStartTimeHour() == model.getEndTimeHour()) {
            model.setStartTimeHour(DEFAULT_START_HOUR);
            model.setEndTimeHour(DEFAULT_END_HOUR);
        }
        // The checkbox already shows the new state; notifySedentary will set it again to whatever
        // the band answers.
        presenter.updateSedentary(model);
    }

    @OnClick(R.id.lay_reminding_interval)
    public void onLayRemindingIntervalClicked() {
        if (model == null)
            return;
        // The picker offers 30 to 180 minutes.
        new SelectValueDialogFragment()
                .setTitle(getString(R.string.sedentary_interval))
                .setMinValue(30)
                .setMaxValue(180)
                .setOnSubmitClick(value -> {
                    // The held model changes before the band answers, so a later switch toggle
                    // also sends this cycle.
                    model.setSedentaryCycle(value);
                    presenter.updateSedentary(model);
                })
                .show(getChildFragmentManager(), SelectValueDialogFragment.class.getName());
    }
}
