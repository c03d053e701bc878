package com.melderel.com.band.frags.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melderel.com.band.R;
import com.melderel.com.band.frags.dialog.BandTimeSettingDialogFragment;
import com.melderel.com.common.Common;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.factory_band.model.card.AlarmCard;
import com.melderel.factory_band.presenter.setting.BandAlarmContract;
import com.melderel.factory_band.presenter.setting.BandAlarmPresenter;
import com.melderel.factory_band.presenter.setting.BandAlarmUpdateContract;
import com.melderel.factory_band.presenter.setting.BandAlarmUpdatePresenter;

/**
 * The band's alarms (argument "type" 0) or drink reminders (type 1): its slots as the server keeps
 * them (read from the band while the server has none), each with its time and days. Tapping a time
 * picks a new one and tapping a day switches it; the change goes to the server, and from there to
 * the band. The days are the slot's period on the band: bit 0 Monday … bit 6 Sunday, none is off.
 */
public class BandAlarmFragment extends PresenterFragment<BandAlarmContract.Presenter>
        implements BandAlarmContract.View {

    private RecyclerAdapter<AlarmCard> mAdapter;
    private int type;
    private BandAlarmUpdateContract.Presenter updatePresenter;

    /**
     * The arguments that open this screen on alarms (0) or drink reminders (1).
     */
    public static Bundle args(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * The period of a row's day boxes, Monday first: Monday and Friday give 0b10001.
     */
    public static int days(ViewGroup boxes) {
        int period = 0;
        for (int i = 0; i < 7; i++) {
            if (((CheckBox) boxes.getChildAt(i)).isChecked())
                period |= 1 << i;
        }
        return period;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_alarm;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        type = bundle.getInt("type");
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        ((ActionBarView) root.findViewById(R.id.action_bar)).setTitle(getString(type == Common.Constance.ALARM_CLOCK ? R.string.band_alarms : R.string.band_drink_reminders));
        RecyclerView viewRecycler = root.findViewById(R.id.view_recycler);
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<AlarmCard>() {
            @Override
            protected ViewHolder<AlarmCard> onCreateViewHolder(View root, int viewType) {
                return new BandAlarmFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, AlarmCard card) {
                return R.layout.item_band_alarm;
            }
        });
        new BandAlarmUpdatePresenter(new Updates());
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected BandAlarmContract.Presenter initPresenter() {
        return new BandAlarmPresenter(this, type);
    }

    @Override
    public RecyclerAdapter<AlarmCard> getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void onAdapterDataChanged() {
    }

    /**
     * Sends the slot with a new time and days; the list shows it once the server has it.
     */
    private void change(AlarmCard card, int hour, int min, int period) {
        AlarmCard changed = new AlarmCard();
        changed.setAlarmPosition(card.getAlarmPosition());
        changed.setClockGroup(card.getClockGroup());
        changed.setClockHour(hour);
        changed.setClockMin(min);
        changed.setClockPeriod(period);
        updatePresenter.updateAlarm(changed, type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        updatePresenter.destroy();
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<AlarmCard> {
        private final TextView tvTime;
        private final ViewGroup layDays;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            layDays = itemView.findViewById(R.id.lay_days);
            tvTime.setOnClickListener(v -> new BandTimeSettingDialogFragment()
                    .setOnSubmitClick((hour, minute) -> change(mData, Integer.parseInt(hour), Integer.parseInt(minute), mData.getClockPeriod()))
                    .show(getChildFragmentManager(), BandTimeSettingDialogFragment.class.getName()));
            for (int i = 0; i < 7; i++) {
                layDays.getChildAt(i).setOnClickListener(v -> change(mData, mData.getClockHour(), mData.getClockMin(), days(layDays)));
            }
        }

        @Override
        protected void onBind(AlarmCard card) {
            tvTime.setText(String.format("%02d:%02d", card.getClockHour(), card.getClockMin()));
            for (int i = 0; i < 7; i++) {
                ((CheckBox) layDays.getChildAt(i)).setChecked((card.getClockPeriod() >> i & 1) == 1);
            }
        }
    }

    /**
     * The update presenter's view: a failure is shown; a success comes back as the list reloaded.
     */
    private class Updates implements BandAlarmUpdateContract.View {
        @Override
        public void updateSuccess() {
        }

        @Override
        public void updateFail(int msgId) {
            showError(msgId);
        }

        @Override
        public void showError(int strRes) {
            BandAlarmFragment.this.showError(strRes);
        }

        @Override
        public void showError(String info) {
            BandAlarmFragment.this.showError(info);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void setPresenter(BandAlarmUpdateContract.Presenter presenter) {
            updatePresenter = presenter;
        }
    }
}
