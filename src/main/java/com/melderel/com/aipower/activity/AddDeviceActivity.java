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
        mAddManuallyFragment = new AddManuallyFragment();
        // The fragment is added on every initWidget call, on top of whatever lay_container already
        // holds.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lay_container, mAddManuallyFragment)
                .commit();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_device;
    }
}
