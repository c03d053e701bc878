/*
 * Bottom sheet where the user slides a horizontal scale to pick a height and gets it back as a
 * double on OK. The scale reports each change as a string, which is parsed into currentSelectValue
 * and shown in tvTall; initData fills the scale and, if setValue supplied a non-empty string,
 * jumps to it. Back and outside touches do not cancel it.
 */
package com.melderel.com.aipower.frags.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.app.BottomSheetDialogFragment;
import com.melderel.com.common.widget.SlidingHorizontalScaleView;

import java.util.ArrayList;
import java.util.List;

public class TallSettingDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.view_tall)
    SlidingHorizontalScaleView viewTall;
    @BindView(R.id.tv_tall)
    TextView tvTall;

    /**
     * Set only by the scale's change listener; 0.0 until that listener first fires.
     */
    private double currentSelectValue;

    private OnEnterClickListener mListener;
    private String value;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_tall_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setCancelable(false);
        viewTall.setOnViewChangeListener(info -> {
            // Parses the reported string, e.g. "175.5" to 175.5; a non-numeric string throws
            // NumberFormatException. The same string is formatted into tall_show and rendered as
            // HTML.
            currentSelectValue = Double.valueOf(info);
            tvTall.setText(Html.fromHtml(String.format(getString(R.string.tall_show), info)));
        });
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list = new ArrayList<>();
        // Values 10.0 to 250.0 in steps of 0.1: i = 100 gives "10.0" and i = 1755 gives "175.5".
        for (int i = 100; i <= 2500; i++) {
            list.add(String.valueOf(i / 10.0f));
        }
        viewTall.initData(list);
        // Jumps only for a non-empty preset; otherwise the scale stays where initData leaves it.
        if (!TextUtils.isEmpty(value)) {
            viewTall.jump(value);
        }
    }

    public TallSettingDialogFragment setValue(String value) {
        this.value = value;
        return this;
    }

    public TallSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onTvOkClicked() {
        if (mListener != null) {
            // Sends the last value the scale reported, not a value read from the scale now.
            mListener.onClick(currentSelectValue);
        }
        dismiss();
    }


    public interface OnEnterClickListener {
        void onClick(double height);
    }
}
