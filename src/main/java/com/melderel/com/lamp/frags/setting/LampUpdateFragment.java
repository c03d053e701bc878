/*
 * Shows the lamp's current and latest firmware versions and runs an update. onFirstInit starts the
 * presenter behind a waiting dialog, and versionInfo fills the version texts and reveals the
 * submit button only when the current version is older. A submit click asks the presenter to
 * update. After that, updateStart reveals the progress area and updateProgress moves the bar. The
 * flow ends in updateFinish, or in showError on a firmware failure, each with a dialog that closes
 * the host.
 */
package com.melderel.com.lamp.frags.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.dialog.WaitingDialog;
import com.melderel.com.common.widget.button.ButtonWithLoading;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.api.LampUpdateRspModel;
import com.melderel.factory_lamp.presenter.setting.LampUpdateContract;
import com.melderel.factory_lamp.presenter.setting.LampUpdatePresenter;

public class LampUpdateFragment extends PresenterFragment<LampUpdateContract.Presenter> implements LampUpdateContract.View {

    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;

    @BindView(R.id.btn_submit)
    ButtonWithLoading btnSubmit;

    @BindView(R.id.pb_download)
    ProgressBar pbDownload;

    @BindView(R.id.lay_progress)
    FrameLayout layProgress;

    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Built in initWidget and shown in onFirstInit, so it has to exist before onFirstInit runs.
     */
    private WaitingDialog waitingDialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_update;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        waitingDialog = new WaitingDialog(context);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
        // The waiting dialog is dismissed in versionInfo, or in showError if an error arrives.
        waitingDialog.show();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {
        presenter.startUpdate();
    }

    @Override
    protected LampUpdateContract.Presenter initPresenter() {
        return new LampUpdatePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void versionInfo(LampUpdateRspModel model) {
        waitingDialog.dismiss();
        tvCurrentVersion.setText(model.getCurrentVer());
        tvNewVersion.setText(model.getLastVer());
        tvUpdateContent.setText(model.getVerContent());

        // Versions are compared number by number after removing every "v", e.g. "v1.2" is newer
        // than "v1.1.5". Any other character makes Integer.valueOf throw NumberFormatException.
        final String[] replaceCV = model.getCurrentVer().replace("v", "").split("\\.");
        final String[] replaceLV = model.getLastVer().replace("v", "").split("\\.");

        // Parts are compared left to right until one differs, and a missing part counts as 0.
        // "v1.2" against "v1.10" compares 2 with 10 and gives -1, while "v1.2" against "v1.2.0"
        // stays 0.
        int compare = 0;
        for (int i = 0; compare == 0 && i < Math.max(replaceCV.length, replaceLV.length); i++) {
            compare = Integer.compare(i < replaceCV.length ? Integer.valueOf(replaceCV[i]) : 0,
                    i < replaceLV.length ? Integer.valueOf(replaceLV[i]) : 0);
        }

        // Only a strictly newer latest version reveals the button; this method never hides it.
        if (compare < 0) {
            btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateStart() {
        // Reveals the bar and label that updateProgress then fills.
        layProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateFinish() {
        new TipsDialogFragment()
                .setTitle("Updated")
                .setContent("Your device will reboot automatically")
                .setOnEnterClick(null, () -> {
                    // The dialog has only a confirm button, which closes the host through
                    // context.finish().
                    context.finish();
                })
                .setOnlyEnter(true)
                .show(getChildFragmentManager(), "tag");
    }

    @Override
    public void showError(int resId) {
        // Dismissed first in both branches, so an error during the version load doesn't leave the
        // waiting dialog up.
        waitingDialog.dismiss();
        // Only the firmware-update failure gets a dialog; other errors show as on any page.
        if (R.string.rsp_error_update_smart_home_device_firmware_fail == resId) {
            new TipsDialogFragment()
                    .setTitle("Updating failed")
                    .setContent("Please try again later")
                    .setOnlyEnter(true)
                    .setOnEnterClick(null, () -> {
                        context.finish();
                    })
                    .show(getChildFragmentManager(), "tag");
        } else {
            super.showError(resId);
        }
    }

    @Override
    public void updateProgress(int progress) {
        // Below 100 the bar and label follow the value, e.g. 42 gives "Downloading 42%"; at 100 or
        // more the bar is pinned at 100 and the label switches to "Updating".
        if (progress < 100) {
            pbDownload.setProgress(progress);
            tvProgress.setText("Downloading " + progress + "%");
        } else {
            pbDownload.setProgress(100);
            tvProgress.setText("Updating");
        }
    }
}
