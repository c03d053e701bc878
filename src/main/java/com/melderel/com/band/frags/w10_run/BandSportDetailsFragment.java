/*
 * The record id and the thumbnail flag are read from the arguments in initArgs, before the
 * presenter is made. initWidget shows or hides the image view, the presenter is asked for the
 * details once on the first resume, and notifySportDetails fills the texts when the answer
 * arrives. The picture is loaded only when the arguments said one exists.
 */
package com.melderel.com.band.frags.w10_run;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.app.GlideApp;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.model.api.SportWithGPSDetailsRspModel;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSDetailsContract;
import com.melderel.factory_band.presenter.sport.BandSportWithGPSDetailsPresenter;
import com.melderel.util.util.TimeUtils;

/**
 * One GPS sport record from the server: its route picture when it has one, then time, duration,
 * distance, calories and speed. Opened with the record's "id" and "haveThumbnail".
 */
public class BandSportDetailsFragment extends PresenterFragment<BandSportWithGPSDetailsContract.Presenter>
        implements BandSportWithGPSDetailsContract.View {

    @BindView(R.id.imv_thumbnail)
    ImageView imvThumbnail;
    @BindView(R.id.tv_history_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_history_duration)
    TextView tvDuration;
    @BindView(R.id.tv_history_distance)
    TextView tvDistance;
    @BindView(R.id.tv_history_calories)
    TextView tvCalories;
    @BindView(R.id.tv_history_speed)
    TextView tvSpeed;

    /**
     * Zero when there are no arguments or they hold no id; it is still sent to the presenter.
     */
    private int id;
    private boolean haveThumbnail;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_sport_details;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Without arguments the id stays 0 and the picture stays hidden.
        if (bundle == null)
            return;
        id = bundle.getInt("id", 0);
        haveThumbnail = bundle.getBoolean("haveThumbnail", false);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // GONE rather than INVISIBLE, so the image view leaves no empty space when there is no
        // picture.
        imvThumbnail.setVisibility(haveThumbnail ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The base class calls this only on the first resume, so coming back to the screen does
        // not fetch again.
        presenter.getSportDetails(id);
    }

    @Override
    protected BandSportWithGPSDetailsContract.Presenter initPresenter() {
        return new BandSportWithGPSDetailsPresenter(this);
    }

    /**
     * Calories and the average speed are printed as in the list: 1234 shows 123.4, and 57 shows
     * 05'07". Distance is in metres and shown in km.
     */
    @Override
    public void notifySportDetails(SportWithGPSDetailsRspModel model) {
        // A null answer leaves every view as the layout set it.
        if (model == null)
            return;
        // Without the flag the view is GONE, so nothing is loaded even if the record names a
        // picture.
        if (haveThumbnail)
            GlideApp.with(context).load(model.getSpThumbnail()).into(imvThumbnail);
        tvStartTime.setText(TimeUtils.millis2String(model.getSpStartTime(), "yyyy-MM-dd HH:mm"));
        // Whole seconds of the session; for example, 3725 s shows 01:02:05.
        long d = (model.getSpEndTime() - model.getSpStartTime()) / 1000;
        tvDuration.setText(String.format("%02d:%02d:%02d", d / 60 / 60, d / 60 % 60, d % 60));
        tvDistance.setText(String.format("%.2f", model.getSpTotalDis() / 1000f));
        tvCalories.setText(String.format("%d.%01d", model.getSpTotalCal() / 10, model.getSpTotalCal() % 10));
        // Unlike the list, the speed here is not derived from distance and time but taken from the
        // record's stored value.
        tvSpeed.setText(String.format("%02d'%02d\"", model.getSpAverageSpeed() / 10, model.getSpAverageSpeed() % 10));
    }
}
