/*
 * Shows the live figures of a training session inside the training screen. The "type" argument
 * picks the walking, running or cycling icon and layout, and onFirstInit starts a
 * CurrentDataPresenter. Each notifyUpdate call takes the first card of type 11 and writes
 * distance, pace, calories and elapsed time into the bound views. The last card shown is kept so
 * the parent screen can read it through getCurrentCard when the session ends. pace is a static
 * helper that the finish screen also calls.
 */
package com.melderel.com.band.frags.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.model.card.CurrentCard;
import com.melderel.factory_band.presenter.current.CurrentDataContract;
import com.melderel.factory_band.presenter.current.CurrentDataPresenter;
import com.melderel.util.util.CollectionUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BandShowCurrentDataFragment extends PresenterFragment<CurrentDataContract.Presenter>
        implements CurrentDataContract.View {

    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.lay_walk_run)
    RelativeLayout layWalkRun;
    @BindView(R.id.tv_cycle_min)
    TextView tvCycleMin;
    @BindView(R.id.lay_cycle)
    RelativeLayout layCycle;
    @BindView(R.id.imv_ico)
    ImageView imvIco;
    /**
     * Last card written by notifyUpdate; null until the first update that contains a type-11 card.
     */
    private CurrentCard currentCard;
    @BindView(R.id.tv_dis_km)
    TextView tvDisKm;
    /**
     * Session kind from the "type" argument, 0 when the bundle is null or has no such key;
     * initWidget maps it to a layout.
     */
    private int type;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_show_current_data;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 0);
    }

    @Override
    protected CurrentDataContract.Presenter initPresenter() {
        return new CurrentDataPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // 2 = walking, 3 = running, anything else = cycling
        if (type == 2 || type == 3) {
            if (type == 2) {
                imvIco.setImageResource(R.drawable.ic_report_walking);
            } else {
                imvIco.setImageResource(R.drawable.ic_report_paobu);
            }
            layWalkRun.setVisibility(View.VISIBLE);
            layCycle.setVisibility(View.GONE);
        } else {
            imvIco.setImageResource(R.drawable.ic_report_qixing);
            layWalkRun.setVisibility(View.GONE);
            layCycle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    /*
     * 获取当前卡片对象
     * #param []
     * #return com.melderel.factory_band.model.card.CurrentCard
     */
    public CurrentCard getCurrentCard() {
        return currentCard;
    }

    /**
     * The pace, the time per kilometre (disUnit 0) or mile, as minutes and seconds split by a dot,
     * such as "3.25". A zero duration or distance gives "0.00".
     */
    static String pace(float metres, long seconds, int disUnit) {
        // Kilometres for unit 0, otherwise miles at 0.621 per km; for example 1000 m gives 1.0 km
        // or 0.621 mi.
        double distance = disUnit == 0 ? metres / 1000d : metres / 1000d * 0.621d;
        // Seconds per unit, rounded, with a guard against dividing by zero. For example, 1000 m in
        // 205 s at unit 0 gives 205, formatted as "3.25"; the same at unit 1 gives 205 / 0.621 ≈
        // 330, or "5.30".
        long pace = seconds <= 0 || distance <= 0 ? 0 : Math.round(seconds / distance);
        // The part after the dot is zero-padded to two digits, and pace is never negative, so
        // callers can split on the dot.
        return String.format("%d.%02d", pace / 60, pace % 60);
    }

    @Override
    public void notifyUpdate(List<CurrentCard> cards) {
        // Keeps only cards of type 11, in their order; only the first of them is shown.
        cards = new ArrayList<>(CollectionUtils.select(cards,
                r -> (r.getType() == 11)));

        // An update with no such card leaves the screen and currentCard as they were.
        if (cards.size() == 0) return;
        CurrentCard card = cards.get(0);
        // value2 doubled is treated as elapsed seconds by every time and pace field below; for
        // example, value2 = 1845 gives 3690 s, shown as 01:01:30.
        long unitTime = (long) (card.getValue2() * 2);

        currentCard = card;
        tvCycleMin.setText(String.format("%02d:%02d:%02d",
                unitTime / 60 / 60,
                unitTime / 60 % 60,
                unitTime % 60));

        currentCard = card;
        // The unit setting is read on every update, so a change takes effect at the next card; 0
        // means kilometres, anything else miles.
        int disUnit = Setting.getW20DisUnit();
        tvDistance.setText(new DecimalFormat("0.00")
                .format(disUnit == 0 ? card.getValue1() / 1000f : card.getValue1() / 1000f * 0.621f));
        tvDisKm.setText(getString(disUnit == 0 ? R.string.km : R.string.mi));

        String rtSpeed = pace(card.getValue1(), unitTime, disUnit);
        // Minutes and seconds are split on the dot. For example, "3.25" is shown as 3'25''.
        tvSpeed.setText(rtSpeed.split("[.,]")[0] + "'" + rtSpeed.split("[.,]")[1] + "''");
        // value3 is divided by 10 and shown with two decimals, so 1234 becomes 123.40.
        tvCal.setText(new DecimalFormat("0.00")
                .format(card.getValue3() / 10.f));
        // Same hh:mm:ss text as the cycling field, so whichever layout initWidget left visible
        // shows the elapsed time.
        tvMin.setText(String.format("%02d:%02d:%02d",
                unitTime / 60 / 60,
                unitTime / 60 % 60,
                unitTime % 60));

    }
}
