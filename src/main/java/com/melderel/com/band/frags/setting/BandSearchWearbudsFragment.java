package com.melderel.com.band.frags.setting;

import butterknife.OnClick;

import com.melderel.com.band.R;
import com.melderel.com.band.activities.BandBaseActivity;
import com.melderel.com.common.app.Fragment;
import com.melderel.factory_band.data.helper.device.ZhiFeiHelper;
import com.melderel.util.util.ToastUtils;

/**
 * Find my band: each tap makes the connected band ring and vibrate.
 */
public class BandSearchWearbudsFragment extends Fragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_search_wearbuds;
    }

    @OnClick(R.id.btn_find)
    public void onFindClicked() {
        // The command needs a connected band; the check only applies inside BandBaseActivity.
        if (getActivity() instanceof BandBaseActivity && !((BandBaseActivity) getActivity()).connectState.isConnect()) {
            ToastUtils.showShort(getString(R.string.please_reconnect_the_band_to_your_device_and_retry));
            return;
        }
        ZhiFeiHelper.findMyBand();
    }
}
