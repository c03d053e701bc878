/*
 * Dialog that asks for a first name and passes it to a listener on confirm. Empty input shows a
 * toast and keeps the dialog open; otherwise the listener, if set, is called and the dialog
 * closes.
 */
package com.melderel.com.aipower.frags.dialog;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.DialogFragment;
import com.melderel.com.common.widget.edittext.EditTextWithRightImg;
import com.melderel.util.util.ToastUtils;

public class NameSettingDialogFragment extends DialogFragment {

    @BindView(R.id.edt_first)
    EditTextWithRightImg edtFirst;

    OnEnterClickListener mListener;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_name_setting_dialog;
    }

    @OnClick(R.id.tv_dialog_cancel)
    public void onTvDialogCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_dialog_enter)
    public void onTvDialogEnterClicked() {
        // TextUtils.isEmpty treats null and zero-length text as empty; text of only spaces passes.
        if (TextUtils.isEmpty(edtFirst.getText())) {
            ToastUtils.showShort(R.string.error_first_name_is_empty);
            return;
        }
        if (mListener != null) {
            // Only the first name is collected; lastName is always passed as an empty string.
            mListener.onClick(edtFirst.getText().toString(), "");
        }
        dismiss();
    }

    public NameSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnEnterClickListener {
        void onClick(String firstName, String lastName);
    }
}
