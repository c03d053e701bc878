package com.melderel.com.band.frags.heart;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.helper.NavHelper;
import com.melderel.factory_band.model.api.W20HeartHistoryRspModel;
import com.melderel.factory_band.presenter.heart.BandHeartHistoryContract;
import com.melderel.factory_band.presenter.heart.BandHeartHistoryPresenter;
import com.melderel.util.util.TimeUtils;

import java.util.List;

/**
 * Heart-rate history: the latest measured rate on top, then day, week and month charts, each a
 * BandHeartHistoryDateFragment chosen with the radio buttons.
 */
public class BandHeartHistoryFragment extends PresenterFragment<BandHeartHistoryContract.Presenter>
        implements BandHeartHistoryContract.View, NavHelper.OnTabChangeListener<Integer> {

    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_heart_time)
    TextView tvHeartTime;
    @BindView(R.id.lay_date)
    RadioGroup radioDate;
    private NavHelper<Integer> navHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_heart_history;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        navHelper = new NavHelper<>(getChildFragmentManager(), R.id.lay_container, this);
        // The extra on each tab is the string id that BandHeartHistoryDateFragment compares
        // against.
        navHelper.add(R.id.radio_day, new NavHelper.Tab<>(BandHeartHistoryDateFragment.class, R.string.day))
                .add(R.id.radio_week, new NavHelper.Tab<>(BandHeartHistoryDateFragment.class, R.string.week))
                .add(R.id.radio_month, new NavHelper.Tab<>(BandHeartHistoryDateFragment.class, R.string.month));
        radioDate.setOnCheckedChangeListener((group, checkedId) -> navHelper.performMenuClick(checkedId));
        // The listener is set first, so this check() call opens the day tab.
        radioDate.check(R.id.radio_day);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Loads the measured history from the server, then asks the band for its newer records.
        presenter.start();
    }

    @Override
    protected BandHeartHistoryContract.Presenter initPresenter() {
        return new BandHeartHistoryPresenter(this);
    }

    @Override
    public void onDataGet(List<W20HeartHistoryRspModel> rspModelList) {
        // The first entry is the newest; an empty history keeps the placeholder text.
        if (rspModelList == null || rspModelList.size() == 0)
            return;
        W20HeartHistoryRspModel latest = rspModelList.get(0);
        tvHeartRate.setText(String.valueOf(latest.getHrValue()));
        tvHeartTime.setText(TimeUtils.millis2String(latest.getTimeIndex(), "MM-dd HH:mm"));
    }

    @Override
    public void onTabChange(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        Bundle bundle = new Bundle();
        bundle.putInt("date", newTab.getExtra());
        newTab.getFragment().setArguments(bundle);
    }
}
