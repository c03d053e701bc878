/*
 * Shows a confirmation dialog with a title and a message, and either a cancel/confirm pair or a
 * single confirm button. It calls the optional listeners before it closes. Labels, text, listeners
 * and the single-button mode are stored by chained setters and applied when initWidget builds the
 * view, so they must be set before showing. In onStart the dialog is made non-cancelable and sized
 * relative to the screen, which leaves the buttons as the only way to close it.
 */
package com.melderel.com.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melderel.com.common.R;
import com.melderel.com.common.app.DialogFragment;
import com.melderel.com.common.tools.UiTool;

public class TipsDialogFragment extends DialogFragment implements View.OnClickListener {

    private String title = "Be careful";
    private String cancel;
    private String enter;
    private OnCancelClickListener mCancelListener;
    private OnEnterClickListener mEnterListener;
    private String content;
    private boolean showOnly = false;

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(false);
        int screenWidth = UiTool.getScreenWidth(getActivity());
        // Width is 72% of the screen, truncated to whole pixels: a 1080 px wide screen gives 777
        // px. Height follows the content.
        getDialog().getWindow().setLayout((int) (0.72 * screenWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Defaults are filled in only when no label was set, so names given through
        // setOnCancelClick or setOnEnterClick are kept.
        if (null == cancel) {
            cancel = getString(R.string.cancel);
        }
        if (null == enter) {
            enter = getString(R.string.ok);
        }

        createWidget(root);
    }

    private void createWidget(View root) {
        //完成关联初始化
        TextView tv_dialog_title = root.findViewById(R.id.tv_dialog_title);
        TextView tv_dialog_content = root.findViewById(R.id.tv_dialog_content);
        TextView tv_dialog_cancel = root.findViewById(R.id.tv_dialog_cancel);
        TextView tv_dialog_enter = root.findViewById(R.id.tv_dialog_enter);
        TextView tv_dialog_only_enter = root.findViewById(R.id.tv_dialog_only_enter);
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_enter.setOnClickListener(this);
        tv_dialog_only_enter.setOnClickListener(this);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);
        tv_dialog_cancel.setText(cancel);
        tv_dialog_enter.setText(enter);
        tv_dialog_only_enter.setText(enter);

        // Single-button mode hides the pair and shows a separate confirm view that carries the
        // same label and triggers the same enter listener.
        if (showOnly) {
            tv_dialog_only_enter.setVisibility(View.VISIBLE);
            tv_dialog_enter.setVisibility(View.GONE);
            tv_dialog_cancel.setVisibility(View.GONE);
        } else {
            tv_dialog_only_enter.setVisibility(View.GONE);
            tv_dialog_enter.setVisibility(View.VISIBLE);
            tv_dialog_cancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_tips_dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            // The listener runs before dismiss, while the dialog is still attached.
            if (mCancelListener != null) {
                mCancelListener.onClick();
            }
            //取消
            dismiss();
        }

        if (v.getId() == R.id.tv_dialog_enter) {
            //确定
            if (mEnterListener != null) {
                mEnterListener.onClick();
            }
            dismiss();
        }

        // The single confirm button behaves exactly like the paired one, so callers need only one
        // enter listener for both layouts.
        if (v.getId() == R.id.tv_dialog_only_enter) {
            //确定
            if (mEnterListener != null) {
                mEnterListener.onClick();
            }
            dismiss();
        }
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    public interface OnEnterClickListener {
        void onClick();
    }

    public TipsDialogFragment setOnCancelClick(String btname, OnCancelClickListener mListener) {
        // A null or empty name keeps the current label, which is the cancel string resource by
        // default. The listener is still replaced, so passing null for it removes the previous
        // one.
        if (!TextUtils.isEmpty(btname)) {
            this.cancel = btname;
        }
        this.mCancelListener = mListener;

        return this;
    }

    public TipsDialogFragment setOnEnterClick(String btname, OnEnterClickListener mlistener) {
        if (!TextUtils.isEmpty(btname)) {
            this.enter = btname;
        }
        this.mEnterListener = mlistener;
        return this;
    }

    public TipsDialogFragment setTitle(String title) {
        this.title = title;

        return this;
    }

    public TipsDialogFragment setContent(String content) {
        this.content = content;

        return this;
    }

    public TipsDialogFragment setOnlyEnter(boolean flag) {
        showOnly = flag;

        return this;
    }
}
