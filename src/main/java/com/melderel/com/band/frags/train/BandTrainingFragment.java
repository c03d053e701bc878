/*
 * Runs a training session. It hosts a BandShowCurrentDataFragment child for the live figures and
 * toggles pause and resume through the presenter. Touching the finish button starts the
 * CircleProgressView animation, and lifting or cancelling stops it. When the animation reports its
 * end, the child's last card and the type go as JSON to BandTrainFinishFragment, and this activity
 * finishes. onDestroy stops the presenter's training whichever way the screen closes.
 */
package com.melderel.com.band.frags.train;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.CircleProgressView;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.factory_band.presenter.train.BandTrainContract;
import com.melderel.factory_band.presenter.train.BandTrainPresenter;
import com.melderel.util.util.GsonUtils;

public class BandTrainingFragment extends PresenterFragment<BandTrainContract.Presenter>
        implements BandTrainContract.View {

    @BindView(R.id.imv_play_pause)
    ImageView imvPlayPause;
    @BindView(R.id.tv_play_pause)
    TextView tvPlayPause;
    @BindView(R.id.lay_finish)
    FrameLayout layFinish;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.view_cycle)
    CircleProgressView viewCycle;
    /**
     * True while running; the screen starts as running because the countdown screen has already
     * called startTrain.
     */
    private boolean isTraining = true;
    /**
     * Session kind from the "type" argument; it is also sent to the finish screen and passed to
     * startTrain on resume.
     */
    private int type = 0;
    /**
     * Child showing the live data; its last card is what the finish screen receives.
     */
    private BandShowCurrentDataFragment fragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_training;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            context.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (bundle == null) {
            return;
        }
        type = bundle.getInt("type", 0);
    }

    @Override
    protected BandTrainContract.Presenter initPresenter() {
        return new BandTrainPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The child receives the same arguments, so both fragments read the same "type".
        // A child restored after recreation is kept instead of adding a second one.
        fragment = (BandShowCurrentDataFragment) getChildFragmentManager().findFragmentById(R.id.lay_container);
        if (fragment == null) {
            fragment = new BandShowCurrentDataFragment();
            fragment.setArguments(getArguments());
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.lay_container, fragment)
                    .commit();
        }

        // 2 = walking, 3 = running, anything else = cycling
        if (type == 2) {
            actionBar.setTitle(getString(R.string.walking));
        } else if (type == 3) {
            actionBar.setTitle(getString(R.string.running));
        } else {
            actionBar.setTitle(getString(R.string.cycling));
        }

        viewCycle.setOnAnimEndListener(new CircleProgressView.OnAnimEndListener() {
            @Override
            public void animEnd() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("data", GsonUtils.toJson(fragment.getCurrentCard()));
                BandBaseActivity.show(context, BandTrainFinishFragment.class, bundle, true);
                // Finishing the activity destroys this fragment, and its onDestroy then stops the
                // training.
                context.finish();
            }

            @Override
            public void viewUpdate() {
            }
        });

    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    @OnClick(R.id.lay_play_pause_bt)
    public void onLayPlayPauseClicked() {
        // Pausing reveals layFinish and resuming hides it again; isTraining tracks which of the
        // two the next click does.
        if (isTraining) {
            presenter.pauseTrain();
            tvPlayPause.setText(getString(R.string.resume));
            imvPlayPause.setImageResource(R.drawable.ic_resume);
            layFinish.setVisibility(View.VISIBLE);
            isTraining = false;
        } else {
            // Resuming reuses startTrain with the stored type.
            presenter.startTrain(type);
            tvPlayPause.setText(getString(R.string.pause));
            imvPlayPause.setImageResource(R.drawable.ic_pause);
            layFinish.setVisibility(View.GONE);
            isTraining = true;
        }
    }

    @OnTouch(R.id.lay_finish_bt)
    public void onFinishTouched(MotionEvent ev) {
        // Only down, up and cancel are handled; moves and other actions leave the animation as it
        // is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                viewCycle.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                viewCycle.stop();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops training on every destruction, including after animEnd and when the activity is
        // closed in other ways.
        presenter.stopTrain();
        super.onDestroy();
    }
}
