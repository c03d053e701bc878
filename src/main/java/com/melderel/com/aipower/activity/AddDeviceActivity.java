/*
 * Screen for adding a device. It is reached by the ARouter path /app/add/device and shows a single
 * AddManuallyFragment in its container.
 */
package com.melderel.com.aipower.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderel.com.aipower.R;
import com.melderel.com.aipower.frags.device.add.AddManuallyFragment;
import com.melderel.com.common.app.Activity;

@Route(path = "/app/add/device")
public class AddDeviceActivity extends Activity{

    private Fragment mAddManuallyFragment;

    public static void show(){
        ARouter.getInstance()
                .build("/app/add/device")
                .navigation();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Returning early keeps a single AddManuallyFragment, because another add would place a
        // second copy over the restored one.
        mAddManuallyFragment = getSupportFragmentManager().findFragmentById(R.id.lay_container);
        if (mAddManuallyFragment != null) {
            return;
        }
        mAddManuallyFragment = new AddManuallyFragment();
        // The fragment is added only when lay_container does not already hold one restored from
        // saved state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_container, mAddManuallyFragment)
                .commit();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_device;
    }
}
