/*
 * Counts down before a training session. If the host is a BandBaseActivity whose band is not
 * connected, it shows a toast and finishes without starting. Otherwise it calls startTrain on the
 * presenter and ticks the on-screen number once per second. It then opens the training screen with
 * the same arguments and finishes its own activity.
 */
package com.melderel.com.band.frags.train;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.factory_band.presenter.train.BandTrainContract;
import com.melderel.factory_band.presenter.train.BandTrainPresenter;
import com.melderel.util.util.ToastUtils;

/**
 * 训练开始倒计时
 */
public class BandTrainingCountDownFragment extends PresenterFragment<BandTrainContract.Presenter>
        implements BandTrainContract.View {

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    private int type;
    /**
     * Seconds left; each tick decrements it.
     */
    private int time = 3;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Tick trace: after 1 s the count goes from 3 to 2 and shows "2", after 2 s it shows
            // "1", and the third tick sees 1 and switches screens instead of showing 0.
            if (time == 1) {
                // Passing getArguments on keeps "type" for the training screen.
                BandBaseActivity.show(context, BandTrainingFragment.class, getArguments(), true);
                context.finish();
                return;
            }
            time--;
            tvCountDown.setText("" + time);
            handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_training_count_down;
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
    protected void onFirstInit() {
        super.onFirstInit();
        // The check applies only when the host is a BandBaseActivity; any other host goes straight
        // to startTrain.
        if (getActivity() instanceof BandBaseActivity && !((BandBaseActivity) getActivity()).connectState.isConnect()) {
            ToastUtils.showShort(getString(R.string.please_reconnect_the_band_to_your_device_and_retry));
            context.finish();
            return;
        }
        presenter.startTrain(type);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Removes a pending tick so the runnable neither touches the views nor opens the next
        // screen after the fragment is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected BandTrainContract.Presenter initPresenter() {
        return new BandTrainPresenter(this);
    }
}
