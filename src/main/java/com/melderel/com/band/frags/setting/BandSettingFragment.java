/*
 * Shows the band's settings screen: the current device name, a unit-settings child fragment, a
 * list of setting rows that each open a page, and actions to rename, update, change the clock dial
 * or remove the device. initData fills mAdapter, which initWidget creates, and initData can be
 * rerun to rebuild the rows and the name from stored values, as the rename dialog does. The
 * presenter reports back through deleteSuccess, which closes the host activity with a result, and
 * through newVersion, which shows a version label. Rows are SettingModel values drawn by the inner
 * ViewHolder.
 */
package com.melderel.com.band.frags.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.band.activities.BandUpdateActivity;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.InputDialogFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.presenter.setting.BandSettingContract;
import com.melderel.factory_band.presenter.setting.BandSettingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BandSettingFragment extends PresenterFragment<BandSettingContract.Presenter>
implements BandSettingContract.View{
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    /**
     * Assigned in initRecycler, so it stays null until initWidget has run, and initData depends on
     * it.
     */
    private RecyclerAdapter<SettingModel> mAdapter;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.bt_remove_device)
    Button btRemoveDevice;
    @BindView(R.id.tv_software_update)
    TextView tvSoftwareUpdate;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_setting;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Hosts the unit settings in lay_unit as a child fragment, unless one was restored there.
        if (getChildFragmentManager().findFragmentById(R.id.lay_unit) == null)
            getChildFragmentManager().beginTransaction().add(R.id.lay_unit,new BandUnitSettingFragment()).commit();
        // Must come before setAdapterListener, because mAdapter is only created inside
        // initRecycler.
        initRecycler();

        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<SettingModel>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SettingModel model) {
               // Rows with a null clx do nothing on click. Every row built in initData has a
               // class, so each opens its page with the row's bundle, which is null for rows made
               // with the four-argument constructor.
               if (model.getClx()!=null)
               BandBaseActivity.show(context,model.getClx(),model.getBundle());
            }
        });

        // The presenter is started every time initWidget runs.
        presenter.start();
    }

    private void initRecycler() {
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerAdapter<SettingModel>() {
            @Override
            protected ViewHolder<SettingModel> onCreateViewHolder(View root, int viewType) {
                return new BandSettingFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, SettingModel settingModel) {
                return R.layout.item_band_setting;
            }
        };
        viewRecycler.setAdapter(mAdapter);
    }
    @Override
    protected void initData() {
        super.initData();
        // Reads the name from the shared Application state rather than from the presenter, so a
        // name stored through setCurrentDeviceName shows up on the next initData.
        tvDeviceName.setText(Application.getInstance().getCurrentDeviceName());
        List<SettingModel> settingModels = new ArrayList<>();
        // The stored integer goal is turned into text by appending an empty string, so a goal of
        // 8000 shows as "8000" in the row's value text.
        SettingModel stepGoal = new SettingModel(getString(R.string.step_goal), R.drawable.ic_setting_mubiao,
                BandTargetFragment.class, Setting.getStepTarget()+"");
        SettingModel heartRate = new SettingModel(getString(R.string.heart_rate_alert), R.drawable.ic_setting_xin,
        BandHRWarningFragment.class, Setting.getHrWarning());
        SettingModel sedReminder = new SettingModel(getString(R.string.sedentary_reminder), R.drawable.ic_setting_zuo,
                BandSedentaryReminderFragment.class, Setting.getSedentary());
        // The alarms and drink-reminder rows open the same fragment class and differ only in the
        // bundle, args(0) versus args(1), which that fragment receives as its arguments.
        SettingModel alarms = new SettingModel(getString(R.string.band_alarms), R.drawable.ic_setting_naozhong,
                BandAlarmFragment.class, "", BandAlarmFragment.args(0));
        SettingModel drinkReminders = new SettingModel(getString(R.string.band_drink_reminders), R.drawable.ic_setting_heshui,
                BandAlarmFragment.class, "", BandAlarmFragment.args(1));
        SettingModel msgRemind = new SettingModel(getString(R.string.on_wrist_notifications), R.drawable.ic_setting_shouji,
               MessageRemindFragment.class,"");
        SettingModel findBuds = new SettingModel(getString(R.string.find_my_wearbuds), R.drawable.ic_setting_sousuo,
                BandSearchWearbudsFragment.class,"");
        settingModels.add(stepGoal);
        settingModels.add(heartRate);
        settingModels.add(sedReminder);
        settingModels.add(alarms);
        settingModels.add(drinkReminders);
        settingModels.add(msgRemind);
        settingModels.add(findBuds);
        // Swaps in the whole list, so rerunning initData rebuilds all seven rows from the current
        // stored settings instead of appending to them.
        mAdapter.replace(settingModels);
    }


    @OnClick(R.id.bt_remove_device)
    public void onRemoveDeviceClicked() {
        new TipsDialogFragment()
                .setTitle(getString(R.string.are_you_remove_this_device))
                .setContent(getString(R.string.all_the_data_on_your_band_will_be_erased_once_you_remove_it_from_your_account_))
                .setOnEnterClick(getString(R.string.ok), () -> {
                    // Sends the delete request for the address held in Application; the outcome
                    // comes back later through deleteSuccess.
                    presenter.deleteDevice( Application.getInstance().getAddress());
                    // The button is disabled as soon as the request is sent, before any result
                    // arrives, so a second delete cannot be started from this screen meanwhile.
                    btRemoveDevice.setEnabled(false);
                }).setOnCancelClick(getString(R.string.cancel),null)
                .show(getChildFragmentManager(), TipsDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_other_info)
    public void onOtherInfoClicked() {
        // Opens the other-info page with no argument bundle.
        BandBaseActivity.show(context,BandOtherInfoFragment.class);
    }

    @Override
    protected BandSettingContract.Presenter initPresenter() {
        return new BandSettingPresenter(this);
    }

    @Override
    public void deleteSuccess() {
        // The caller of the host activity receives RESULT_OK with a boolean extra "deleteDevice"
        // set to true, which is how it learns the device was removed.
        Intent intent = new Intent();
        intent.putExtra("deleteDevice",true);
        context.setResult(Activity.RESULT_OK,intent);
        // context is the host activity here, since it has setResult and finish called on it.
        context.finish();
    }

    @Override
    public void newVersion(String mew) {
        // Prefixes the reported version, so "1.2.3" shows as "V 1.2.3".
        tvSoftwareUpdate.setText("V "+mew);
    }

    @OnClick(R.id.lay_name)
    public void onLayNameClicked() {
        new InputDialogFragment()
                .setTitle(getString(R.string.device_name))
                .setContent(Application.getInstance().getCurrentDeviceName())
                .setOnSubmitClick(getString(R.string.ok),content->{
                    // Sends the new name to the presenter and, in the same step, stores it locally
                    // without waiting for a result.
                    presenter.updateDeviceName(content);
                    Application.getInstance().setCurrentDeviceName(content);
                    // Reruns initData so the name label shows the stored name; as a side effect it
                    // also rebuilds every setting row.
                    initData();
                })
                .show(getChildFragmentManager(), InputDialogFragment.class.getName());
    }

    @OnClick(R.id.lay_software_update)
    public void onUpdateClicked() {
        // Opens the update activity directly rather than through BandBaseActivity.show, as the
        // other pages are opened.
        startActivity(new Intent(context, BandUpdateActivity.class));
    }

    @OnClick(R.id.lay_clock_dial)
    public void onClockDialClicked() {
        BandBaseActivity.show(context,BandChangeClockDialFragment.class);
    }

    /**
     * One row: title, icon resource, the fragment class opened on click, value text and an
     * optional bundle, the fragment's arguments.
     */
    class SettingModel{
        /**
         * Leaves bundle null, so the page opened by this row gets no arguments.
         */
        public SettingModel(String title, int icoRes, Class clx, String value) {
            this.title = title;
            this.icoRes = icoRes;
            this.clx = clx;
            this.value = value;
            this.bundle = null;
        }
        public SettingModel(String title, int icoRes, Class clx, String value,Bundle bundle) {
            this.title = title;
            this.icoRes = icoRes;
            this.clx = clx;
            this.bundle = bundle;
            this.value = value;
        }

        private Bundle bundle;
        private String title;
        private int icoRes;
        private Class clx;
        private String value;

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIcoRes() {
            return icoRes;
        }

        public void setIcoRes(int icoRes) {
            this.icoRes = icoRes;
        }

        public Class getClx() {
            return clx;
        }

        public void setClx(Class clx) {
            this.clx = clx;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Equality covers all five fields, including the bundle.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SettingModel bean = (SettingModel) o;
            return  icoRes == bean.icoRes &&
                    Objects.equals(title, bean.title) &&
                    Objects.equals(clx, bean.clx) &&
                    Objects.equals(value, bean.value) &&
                    Objects.equals(bundle, bean.bundle) ;
        }

        @Override
        public int hashCode() {
            // Hashes only title and clx, a subset of the fields equals compares, so any two equal
            // models still hash alike.
            return Objects.hash(title, clx);
        }
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<SettingModel>{
        public ViewHolder(View itemView) {
            super(itemView);
        }
        @BindView(R.id.imv_type_ico)
        ImageView typeIco;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @Override
        protected void onBind(SettingModel settingModel) {
            // Reads icoRes directly; the enclosing class can reach the private field of its inner
            // class.
            typeIco.setImageResource(settingModel.icoRes);
            title.setText(settingModel.getTitle());
            // Rows built with an empty value show blank value text.
            tvValue.setText(settingModel.getValue());
        }
    }
}
