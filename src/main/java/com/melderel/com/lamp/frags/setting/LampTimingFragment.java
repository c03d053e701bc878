/*
 * Shows the lamp's timers in a list and lets the user add, edit, delete and switch them. The
 * presenter built in initPresenter is started in initData and hands rows back through
 * timingListGet, which toggles the empty view and replaces the adapter's rows. A row click opens
 * the add page with that row as JSON, a long click asks before deleting, and each row's checkbox
 * sends its new state to the presenter.
 */
package com.melderel.com.lamp.frags.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.widget.TimingEmptyView;
import com.melderel.factory_lamp.model.api.LampTimingRspModel;
import com.melderel.factory_lamp.presenter.timing.LampTimingContract;
import com.melderel.factory_lamp.presenter.timing.LampTimingPresenter;
import com.melderel.util.util.GsonUtils;
import com.melderel.util.util.ObjectUtils;
import com.melderel.util.util.ToastUtils;

import java.util.List;

public class LampTimingFragment extends PresenterFragment<LampTimingContract.Presenter> implements LampTimingContract.View {

    @BindView(R.id.action_bar)
    ActionBarView actionBarView;

    @BindView(R.id.lay_recycler)
    RecyclerView recycler;

    @BindView(R.id.empty)
    TimingEmptyView mEmptyView;

    /**
     * Created in initRecycler; the click handlers and timingListGet all go through it.
     */
    private RecyclerAdapter<LampTimingRspModel> mAdapter;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_timing;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Has to come first, because it assigns mAdapter, which setAdapterListener below uses
        // right away.
        initRecycler();
        actionBarView.setOnActionBarIconClickListener(new ActionBarView.OnActionBarIconClickListenerImpl() {
            @Override
            public void onRightIconClick() {
                // Adding stops at four timings: with four rows the toast shows and the add page
                // doesn't open. Here the add page opens with no bundle, while a row click below
                // passes the row under "timing".
                if (mAdapter.getItemCount() == 4) {
                    ToastUtils.showShort("The added timing has reached the maximum value");
                    return;
                }
                BaseActivity.show(context, LampAddTimingFragment.class);
            }
        });
        // The empty view is tied to the list and set as the placeholder whose state timingListGet
        // later switches.
        mEmptyView.bind(recycler);
        setPlaceHolderView(mEmptyView);
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<LampTimingRspModel>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, LampTimingRspModel timingRspModel) {
                final Bundle bundle = new Bundle();
                // The whole row model goes across as JSON under the key "timing", not just its
                // number.
                bundle.putString("timing", GsonUtils.toJson(timingRspModel));
                BaseActivity.show(context, LampAddTimingFragment.class, bundle);
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, LampTimingRspModel timingRspModel) {
                new TipsDialogFragment()
                        .setTitle("Delete timing")
                        .setContent("Are you sure you want to delete this timing?")
                        .setOnEnterClick(null, () -> {
                            // Only the dialog's confirm runs the delete, which names the timing by
                            // its number.
                            presenter.deleteTiming(timingRspModel.getTimingNumber());
                        })
                        .show(getChildFragmentManager(), "tag");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter's answer comes back in timingListGet, which uses the adapter and
        // placeholder set up in initWidget.
        presenter.start();
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(mAdapter = new RecyclerAdapter<LampTimingRspModel>() {
            @Override
            protected ViewHolder<LampTimingRspModel> onCreateViewHolder(View root, int viewType) {
                return new LampTimingFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, LampTimingRspModel timingRspModel) {
                // Every row gets the same view type, the item layout's resource id, so one
                // ViewHolder class covers all rows.
                return R.layout.item_lamp_timing;
            }
        });
    }

    @Override
    protected LampTimingContract.Presenter initPresenter() {
        // The presenter gets this fragment as its view so it can call timingListGet.
        return new LampTimingPresenter(this);
    }

    @Override
    public void timingListGet(List<LampTimingRspModel> list) {
        // list must not be null. The placeholder is set first, with content for a non-empty list
        // and the empty view for an empty one, and then the adapter's rows are replaced with the
        // list.
        mPlaceHolderView.triggerOkOrEmpty(list.size() > 0);
        mAdapter.replace(list);
    }

    /**
     * Inner rather than static, so onBind can reach the fragment's presenter when the checkbox
     * changes.
     */
    public class ViewHolder extends RecyclerAdapter.ViewHolder<LampTimingRspModel> {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_switch)
        TextView tvSwitch;

        @BindView(R.id.tv_period)
        TextView tvPeriod;

        @BindView(R.id.cb_switch)
        CheckBox cbSwitch;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(LampTimingRspModel timingRspModel) {
            // Hour and minute are zero-padded to two digits, e.g. 7 and 5 give "07:05".
            tvTime.setText(String.format("%02d", timingRspModel.getTimingHour()) + ":" + String.format("%02d",
                    timingRspModel.getTimingMin()));
            // 开定时
            final String[] cycles = timingRspModel.getTimingCycle().split("");
            // Element 7 of the split cycle string picks the on/off label. Elements 0 to 6 are the
            // weekdays, Monday first.
            if (ObjectUtils.equals(cycles[7], "1")) {
                tvSwitch.setText("Turn on");
            } else {
                tvSwitch.setText("Turn off");
            }
            // The cycle string needs at least eight characters, or the index 7 read above throws.
            // E.g. "10100001" gives "Turn on" and "Mon Wed ", each day keeping its trailing space,
            // while "00000000" gives "Turn off" and "Only once".
            final StringBuilder sb = new StringBuilder();
            if (ObjectUtils.equals(cycles[0], "1")) {
                sb.append("Mon ");
            }
            if (ObjectUtils.equals(cycles[1], "1")) {
                sb.append("Tue ");
            }
            if (ObjectUtils.equals(cycles[2], "1")) {
                sb.append("Wed ");
            }
            if (ObjectUtils.equals(cycles[3], "1")) {
                sb.append("Thu ");
            }
            if (ObjectUtils.equals(cycles[4], "1")) {
                sb.append("Fri ");
            }
            if (ObjectUtils.equals(cycles[5], "1")) {
                sb.append("Sat ");
            }
            if (ObjectUtils.equals(cycles[6], "1")) {
                sb.append("Sun ");
            }
            // With no weekday set the timing runs a single time.
            if (sb.length() == 0) {
                sb.append("Only once");
            }
            tvPeriod.setText(sb.toString());

            // The checkbox is ticked only when the outlet value is exactly 1. The listener of the
            // row this holder showed before goes first, so that ticking doesn't switch that row.
            cbSwitch.setOnCheckedChangeListener(null);
            cbSwitch.setChecked(timingRspModel.getTimingOutlet() == 1 ? true : false);

            // Set after setChecked, so showing the stored state doesn't call changeSwitch; only a
            // user toggle sends this row's model and the new state.
            cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                presenter.changeSwitch(timingRspModel, isChecked);
            });
        }
    }
}
