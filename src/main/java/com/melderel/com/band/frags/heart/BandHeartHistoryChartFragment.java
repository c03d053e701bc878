package com.melderel.com.band.frags.heart;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.widget.HeartChartView;
import com.melderel.com.band.widget.HeartHistoryChartView;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.card.HeartCard;
import com.melderel.factory_band.presenter.heart.BandDayHeartPresenter;
import com.melderel.factory_band.presenter.heart.BandHeartContract;
import com.melderel.factory_band.presenter.heart.BandMonthHeartPresenter;
import com.melderel.factory_band.presenter.heart.BandWeekHeartPresenter;
import com.melderel.util.util.TimeUtils;

import java.util.List;

/**
 * One page of heart-rate history. The shape of the date string picks the chart and the presenter:
 * a comma means a week, two dash parts a month, and three a day. A day is drawn as a line of the
 * measured rates, a week or month as minutes per heart-rate zone.
 */
public class BandHeartHistoryChartFragment extends PresenterFragment<BandHeartContract.Presenter>
        implements BandHeartContract.View {

    private String date;

    /**
     * A HeartChartView in the day layout, a HeartHistoryChartView in the week/month layout.
     */
    @BindView(R.id.chart_heart)
    View chartHeart;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Without arguments the page shows today.
        if (bundle == null)
            date = TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd");
        else
            date = bundle.getString("date", TimeUtils.millis2String(TimeUtils.getNowMills(), "yy-MM-dd"));
    }

    private boolean isDay() {
        return !date.contains(",") && date.split("-").length == 3;
    }

    @Override
    protected int getContentLayoutId() {
        return isDay() ? R.layout.fragment_band_heart_day_chart : R.layout.fragment_band_heart_week_month_chart;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registers this page with the parent pager so its height can follow the selected page.
        if (getParentFragment() instanceof BandHeartHistoryDateFragment)
            ((BandHeartHistoryDateFragment) getParentFragment()).pagerContainer.setViewPosition(
                    root, getArguments().getInt("position", 0));
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected BandHeartContract.Presenter initPresenter() {
        if (date.contains(","))
            return new BandWeekHeartPresenter(this, date);
        if (isDay())
            return new BandDayHeartPresenter(this, date);
        return new BandMonthHeartPresenter(this, date);
    }

    @Override
    public void notifyHeartUpdate(List<HeartCard> cardList) {
        // Updates that arrive while the page is not shown are dropped.
        if (!isVisible())
            return;
        if (isDay())
            ((HeartChartView) chartHeart).setDataFromCard(cardList);
        else
            ((HeartHistoryChartView) chartHeart).setData(cardList);
    }
}
