/*
 * Runs the step that links a connected lamp to the user's account. onFirstInit asks
 * LampCheckBindPresenter to check the deviceId passed in by LampConnectFragment and starts a dot
 * animation under the status text. The presenter answers through the View callbacks. Success
 * enables the next button and moves the parent to the add-success page with the returned string.
 * Failure shows a dialog whose only button finishes the activity. A retryable failure offers a
 * choice between closing and presenter.reTry. The animation repeats until onDestroy removes it.
 */
package com.melderel.com.lamp.frags.wifi;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.Common;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.presenter.LampCheckBindContract;
import com.melderel.factory_lamp.presenter.LampCheckBindPresenter;

import org.greenrobot.eventbus.EventBus;

public class LampConnectedAndBindFragment extends PresenterFragment<LampCheckBindContract.Presenter> implements LampCheckBindContract.View {
    @BindView(R.id.btn_next)
    ButtonWithLoading btnNext;
    private PageReplace pageReplace;
    private String deviceId;
    /**
     * new Handler() binds to the looper of the thread that constructs the fragment, so the
     * runnable's text updates run on that thread.
     */
    private Handler handler = new Handler();
    String[] loading = {
            " .",
            " . .",
            " . . .",
            " . . . .",
            " . . . . .",
            " . . . . . .",
    };
    int index = 0;

    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        pageReplace = (PageReplace) getParentFragment();
        if (bundle != null) {
            deviceId = bundle.getString("deviceId", "");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_connected_and_bind;
    }

    @OnClick(R.id.btn_next)
    public void onNextClicked() {
        // Moves to the success page without an extra, unlike bindSuccess, which passes the
        // presenter's message along.
        pageReplace.replaceFragment(LampConnectFragment.FRAG_ADD_SUCCESS);
    }


    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.check(deviceId);
        handler.postDelayed(runnable, 500);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Cycles through the six suffixes: index 0 to 5 appends one to six dots. On the
            // seventh tick index is 6, so it resets to 0 and the text drops back to one dot.
            if (index >= loading.length) {
                index = 0;
            }
            tvContent.setText(getString(R.string.linking_the_device_to_your_account) + loading[index]);
            index++;
            // Reposting itself keeps the animation going every 500 ms; only removeCallbacks in
            // onDestroy stops it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected LampCheckBindContract.Presenter initPresenter() {
        return new LampCheckBindPresenter(this);
    }

    @Override
    public void bindFail() {
        new TipsDialogFragment().setTitle("Linking failed")
                .setOnlyEnter(true)
                .setOnEnterClick(getString(R.string.cancel), () -> {
                    context.finish();
                })
                .show(getChildFragmentManager(), "tag");
    }

    @Override
    public void jumpMainPage() {
        //发送事件跳转至首页
        EventBus.getDefault().post(new MessageEvent(Common.MessageID.SHOW_HOME,null));
    }

    @Override
    public void bindNeedRetry() {
        new TipsDialogFragment()
                .setTitle("Request failed")
                .setOnCancelClick("Close", () -> {
                    context.finish();
                })
                .setOnEnterClick("Try again", () -> {
                    presenter.reTry();
                })
                .show(getChildFragmentManager(), "TAG");
    }

    @Override
    public void bindSuccess(String msg) {
        btnNext.setEnabled(true);
        pageReplace.replaceFragment(LampConnectFragment.FRAG_ADD_SUCCESS, msg);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable here stops further setText calls on this fragment's view
        // once it is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
