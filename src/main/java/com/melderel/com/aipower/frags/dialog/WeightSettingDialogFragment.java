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

/**
 * Bottom sheet with a sliding scale for weight. OK reports the selected value in kg.
 */
public class WeightSettingDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.view_weight)
    SlidingHorizontalScaleView viewWeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Holds the last value the scale reported. It is 0 until the scale reports one.
     */
    private double currentSelectValue;

    private OnEnterClickListener mListener;
    private String value;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_weight_setting_dialog;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setCancelable(false);
        viewWeight.setOnViewChangeListener(info -> {
            currentSelectValue = Double.valueOf(info);
            tvWeight.setText(Html.fromHtml(String.format(getString(R.string.weight_show), info)));
        });
        List<String> list = new ArrayList<>();
        // Entries step by 0.1 from 10.0 to 250.0 kg. The root is inflated once, so the scale is
        // filled once and not again on each resume.
        for (int i = 100; i <= 2500; i++) {
            list.add(String.valueOf(i / 10.0f));
        }
        viewWeight.initData(list);
        // The scale reports only moves, so a preset that matches an entry is taken as the value.
        if (!TextUtils.isEmpty(value) && list.contains(value)) {
            viewWeight.jump(value);
            currentSelectValue = Double.valueOf(value);
            tvWeight.setText(Html.fromHtml(String.format(getString(R.string.weight_show), value)));
        }
    }

    public WeightSettingDialogFragment setValue(String value) {
        this.value = value;
        return this;
    }

    public WeightSettingDialogFragment setOnSubmitClick(OnEnterClickListener listener) {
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
            mListener.onClick(currentSelectValue);
        }
        dismiss();
    }


    public interface OnEnterClickListener {
        void onClick(double weight);
    }
}
