package com.melderel.com.band.frags.setting;

import android.widget.TextView;

import butterknife.BindView;

import com.melderel.com.band.Band;
import com.melderel.com.band.R;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.model.db.BindDeviceInfo;

/**
 * Device info of the current band: its type, MAC address and serial number.
 */
public class BandOtherInfoFragment extends Fragment {

    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_mac_address)
    TextView tvMacAddress;
    @BindView(R.id.tv_sn)
    TextView tvSn;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_other_info;
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The model the band is bound as (W20 or W10).
        BindDeviceInfo device = Band.getBoundDevice();
        tvDeviceType.setText(device == null ? null : device.getDeviceModel());
        tvMacAddress.setText(Factory.app().getAddress());
        // The serial number comes from the device list when the band screen was opened.
        tvSn.setText(Band.getDeviceSN());
    }
}
