/*
 * Shows the user's bound devices in a RecyclerView whose adapter picks a lamp or band row from
 * each card's model. DevicePresenter fills the list through notifyStepUpdate: start() runs on the
 * first init, and update() on each later pass through initData. Taps route by model to the band or
 * lamp screen, and a long press asks before unbinding by MAC. Lamp rows send switch and brightness
 * changes straight to Lamp.dispatch with that row's MAC.
 */
package com.melderel.com.aipower.frags.device;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.AddDeviceActivity;
import com.melderel.com.band.activities.BandMainActivity;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.GlideApp;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.com.factory.model.card.DeviceCard;
import com.melderel.com.factory.presenter.device.DeviceContract;
import com.melderel.com.factory.presenter.device.DevicePresenter;
import com.melderel.com.lamp.Lamp;

import java.util.List;
import java.util.Objects;

/**
 * The "devices" tab: one card per bound device. A band card opens the band screen and a lamp card
 * the lamp screen; a lamp card also switches the lamp and sets its brightness. A long press
 * removes the device.
 */
public class DeviceFragment extends PresenterFragment<DeviceContract.Presenter> implements DeviceContract.View {

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.view_empty)
    EmptyView viewEmpty;

    /**
     * notifyStepUpdate() dereferences it, so it relies on initWidget() having run first.
     */
    private RecyclerAdapter<DeviceCard> mAdapter;
    /**
     * False until the first resume, which already loads through start().
     */
    private boolean started;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Creates mAdapter, which the listener below is set on.
        initRecycler();
        // Short and long presses on any row arrive here with that row's card.
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListener<DeviceCard>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, DeviceCard card) {
                showDevice(card);
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, DeviceCard card) {
                // Nothing is removed unless OK runs deleteBindDevice with the card's MAC; cancel
                // passes no action.
                new TipsDialogFragment()
                        .setTitle(getString(R.string.are_you_remove_this_device))
                        .setOnCancelClick(getString(R.string.cancel), null)
                        .setOnEnterClick(getString(R.string.ok), () -> presenter.deleteBindDevice(card.getDeviceMac()))
                        .show(getChildFragmentManager(), TipsDialogFragment.class.getName());
            }
        });
        // The empty view is tied to the list and then given to the base fragment as its
        // placeholder; triggerOkOrEmpty later switches between them.
        viewEmpty.bind(viewRecycler);
        setPlaceHolderView(viewEmpty);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    /**
     * Trace: the first pass sees started false and only sets it, leaving the load to start(). The
     * second and every later pass see true and call update().
     */
    @Override
    protected void initData() {
        super.initData();
        // Each return to the tab asks the server again and the band for its battery.
        if (started)
            presenter.update();
        started = true;
    }

    /**
     * The adapter is assigned to mAdapter inside the same expression, so initWidget can set its
     * listener right after.
     */
    private void initRecycler() {
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<DeviceCard>() {
            @Override
            protected ViewHolder<DeviceCard> onCreateViewHolder(View root, int viewType) {
                // The view type is the layout id, so it is compared with the lamp layout; every
                // other type gets a BandHolder.
                if (viewType == R.layout.item_device_lamp)
                    return new DeviceFragment.LampHolder(root);
                return new DeviceFragment.BandHolder(root);
            }

            // Objects.equals tolerates a null model, which then falls through to the band row; the
            // returned id must match the check in onCreateViewHolder.
            @Override
            protected int getItemViewType(int position, DeviceCard card) {
                // The layout id is the view type: lamps have their own row with switch and
                // brightness.
                return Objects.equals(card.getDeviceModel(), "T7S") ? R.layout.item_device_lamp : R.layout.item_device_band;
            }
        });
    }

    /**
     * Only W10 and W20 open the band screen and only T7S the lamp screen; tapping a card of any
     * other model does nothing. Each branch stores the device name in the application before
     * leaving.
     */
    private void showDevice(DeviceCard card) {
        if (Objects.equals(card.getDeviceModel(), "W10") || Objects.equals(card.getDeviceModel(), "W20")) {
            // The settings screens show this name.
            Application.getInstance().setCurrentDeviceName(card.getDeviceName());
            BandMainActivity.show(context, card.getDeviceMac(), card.getDeviceSn());
        } else if (Objects.equals(card.getDeviceModel(), "T7S")) {
            Application.getInstance().setCurrentDeviceName(card.getDeviceName());
            // The lamp screen is opened through ARouter by route path, not by class, with the MAC
            // as its "mac" extra.
            ARouter.getInstance()
                    .build("/lamp/main/activity")
                    .withString("mac", card.getDeviceMac())
                    .navigation(context);
        }
    }

    @OnClick(R.id.tv_add)
    public void onAddClicked() {
        AddDeviceActivity.show();
    }

    @Override
    protected DeviceContract.Presenter initPresenter() {
        return new DevicePresenter(this);
    }

    @Override
    public void notifyStepUpdate(List<DeviceCard> list) {
        // replace() keeps the old rows for an empty list, so the last removed device is cleared
        // here.
        if (list.size() == 0)
            mAdapter.clear();
        else
            mAdapter.replace(list);
        // True shows the list and false the empty view. Example: removing the only device yields
        // an empty list, so the rows are cleared and the empty view appears.
        viewEmpty.triggerOkOrEmpty(list.size() > 0);
    }

    /**
     * Band (and any other model): name, picture, connection and battery.
     */
    class BandHolder extends RecyclerAdapter.ViewHolder<DeviceCard> {
        @BindView(R.id.imv_device)
        ImageView imvDevice;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_state)
        TextView tvDeviceState;
        @BindView(R.id.tv_electricity)
        TextView tvElectricity;

        BandHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(DeviceCard card) {
            // Glide loads the card's image as a bitmap cropped to the view; a recycled row's new
            // request takes the place of the old one.
            GlideApp.with(context).asBitmap().centerCrop().load(card.getImage()).into(imvDevice);
            tvDeviceName.setText(card.getDeviceName());
            // The state line shows only when value1's mode is "connect"; otherwise it is hidden,
            // yet its text is still set.
            boolean band = "connect".equals(card.getValue1().getMode());
            tvDeviceState.setVisibility(band ? View.VISIBLE : View.GONE);
            // Only Boolean.TRUE counts as connected, so a null or non-boolean extra reads as not
            // connected.
            tvDeviceState.setText(Boolean.TRUE.equals(card.getValue1().getExtra()) ? R.string.device_connected : R.string.device_not_connected);
            // Battery shows only in "electricity" mode, with value3's extra put into the
            // device_electricity format. When the line is hidden, its old text stays but cannot be
            // seen.
            boolean electricity = "electricity".equals(card.getValue3().getMode());
            tvElectricity.setVisibility(electricity ? View.VISIBLE : View.GONE);
            if (electricity)
                tvElectricity.setText(getString(R.string.device_electricity, card.getValue3().getExtra()));
        }
    }

    /**
     * Lamp: name, picture, on-line state, switch and brightness.
     */
    class LampHolder extends RecyclerAdapter.ViewHolder<DeviceCard> {
        @BindView(R.id.imv_device)
        ImageView imvDevice;
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.tv_device_state)
        TextView tvDeviceState;
        @BindView(R.id.cb_switch)
        CompoundButton cbSwitch;
        @BindView(R.id.sb_brightness)
        SeekBar sbBrightness;

        LampHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(DeviceCard card) {
            GlideApp.with(context).asBitmap().centerCrop().load(card.getImage()).into(imvDevice);
            tvDeviceName.setText(card.getDeviceName());
            // Same rule as the band row: only Boolean.TRUE is on-line. An off-line lamp still
            // shows its state but has both controls disabled.
            boolean onLine = Boolean.TRUE.equals(card.getValue1().getExtra());
            tvDeviceState.setText(onLine ? R.string.device_online : R.string.device_offline);
            // The listeners are set after the state, so showing the state sends nothing.
            cbSwitch.setOnCheckedChangeListener(null);
            // Power state 1 means on; any other value shows off.
            cbSwitch.setChecked(card.getOutletPowerState() == 1);
            cbSwitch.setEnabled(onLine);
            // The lambda captures this card, so the command carries this row's MAC, and "open" is
            // the new checked state.
            cbSwitch.setOnCheckedChangeListener((button, checked) -> {
                Bundle bundle = new Bundle();
                bundle.putString("type", "changeOpen");
                bundle.putString("address", card.getDeviceMac());
                bundle.putBoolean("open", checked);
                Lamp.dispatch(bundle);
            });
            sbBrightness.setOnSeekBarChangeListener(null);
            // The level goes straight in as progress, and SeekBar clamps it to the bar's range.
            sbBrightness.setProgress(card.getBrightnessLevel());
            sbBrightness.setEnabled(onLine);
            sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Sent once, when the finger is lifted.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "changeLight");
                    bundle.putString("address", card.getDeviceMac());
                    bundle.putInt("light", seekBar.getProgress());
                    Lamp.dispatch(bundle);
                }
            });
        }
    }
}
