/*
 * Shows the summary after a training session ends, from the arguments the training screen passes.
 * "type" picks the title, icon and layout, and "data" holds the last CurrentCard as JSON. initArgs
 * decodes the card, then initWidget sets up the layout for the type and fills it through
 * updateWidget; the close button finishes the host activity. Distance, calories, time and pace use
 * the same conversions as the live data screen, including its static pace helper.
 */
package com.melderel.com.band.frags.train;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.factory.persistence.Setting;
import com.melderel.factory_band.model.card.CurrentCard;
import com.melderel.util.util.GsonUtils;
import com.melderel.util.util.SpanUtils;
import com.melderel.util.util.TimeUtils;

import java.text.DecimalFormat;

public class BandTrainFinishFragment extends Fragment {

    @BindView(R.id.tv_dis)
    TextView tvDis;
    @BindView(R.id.tv_cal)
    TextView tvCal;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.lay_walk_run)
    TableLayout layWalkRun;
    @BindView(R.id.tv_cycle_time)
    TextView tvCycleTime;
    @BindView(R.id.lay_cycle)
    RelativeLayout layCycle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.imv_type)
    ImageView imvType;
    /**
     * Session kind, 0 if no bundle arrived; only 2, 3 and 4 change the header and layouts.
     */
    private int type;
    /**
     * Card decoded from the "data" argument; null when there is no bundle, and then no figures are
     * filled in.
     */
    private CurrentCard currentCard;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_train_finish;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Lets the layout draw under the status bar from Lollipop on; this runs before the bundle
        // check, so it applies even without arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            context.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 0);
        currentCard = GsonUtils.fromJson(bundle.getString("data"), CurrentCard.class);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // 2 = walking, 3 = running, 4 = cycling
        if (type == 2 || type == 3) {
            if (type == 2) {
                actionBar.setTitle(getString(R.string.walking));
                imvType.setImageResource(R.drawable.ic_report_walking);
            } else {
                actionBar.setTitle(getString(R.string.running));
                imvType.setImageResource(R.drawable.ic_report_paobu);
            }
            layWalkRun.setVisibility(View.VISIBLE);
            layCycle.setVisibility(View.GONE);
        } else if (type == 4) {
            actionBar.setTitle(getString(R.string.cycling));
            imvType.setImageResource(R.drawable.ic_report_qixing);
            layWalkRun.setVisibility(View.GONE);
            layCycle.setVisibility(View.VISIBLE);
        }

        // The views are filled after the layouts are chosen; both the walk/run and the cycling
        // views are written, whichever one is visible.
        if (currentCard != null) updateWidget(currentCard);
    }

    private void updateWidget(CurrentCard card) {
        // Only the hour and minute of the card's creation time are shown, after the "today" label.
        tvDate.setText(getString(R.string.today) + ":" + TimeUtils.millis2String(card.getCreateDate(), "HH:mm"));

        int disUnit = Setting.getW20DisUnit();
        // Distance in km, or in miles at 0.621 per km when the setting is not 0, with two decimals
        // and the unit label appended.
        SpanUtils.with(tvDis)
                .append(new DecimalFormat("0.00").format(
                        disUnit == 0 ? card.getValue1() / 1000f : card.getValue1() / 1000f * 0.621f))
                .append(getString(disUnit == 0 ? R.string.km : R.string.mi))
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.x35))
                .create();
        SpanUtils.with(tvCal)
                .append(new DecimalFormat("0.00").format(card.getValue3() / 10.f))
                .append(" " + getString(R.string.kcal) + " ")
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.x35))
                .create();
        // Same doubling of value2 into seconds as on the live screen; for example, value2 = 1845
        // gives 3690 s.
        long unitTime = (long) (card.getValue2() * 2);
        // Hours and minutes only, so 3690 s appears as 01:01.
        SpanUtils.with(tvTime)
                .append(String.format("%02d:%02d", unitTime / 60 / 60, unitTime / 60 % 60))
                .append(" " + getString(R.string.min) + " ")
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.x35))
                .create();

        // The pace as on the live screen; "3.25" shows as 3'25''.
        String rtSpeed = BandShowCurrentDataFragment.pace(card.getValue1(), unitTime, disUnit);
        // pace returns digits, a dot and two digits, so the split always yields both indices.
        tvSpeed.setText(rtSpeed.split("[.,]")[0] + "'" + rtSpeed.split("[.,]")[1] + "''");

        // The cycling layout gets the same hours:minutes text.
        SpanUtils.with(tvCycleTime)
                .append(String.format("%02d:%02d", unitTime / 60 / 60, unitTime / 60 % 60))
                .append(" " + getString(R.string.min) + " ")
                .setFontSize(getResources().getDimensionPixelSize(R.dimen.x35))
                .create();
    }

    @OnClick(R.id.imv_close)
    public void onCloseClicked() {
        // Closing ends the host activity.
        context.finish();
    }
}
