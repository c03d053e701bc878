package com.melderel.com.aipower;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melderel.com.band.Band;
import com.melderel.com.common.app.Application;
import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.Lamp;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        // The base class onCreate runs before Factory, the Band and Lamp modules and the router
        // are set up.
        super.onCreate();
        Factory.setup();
        Band.init(this);
        Lamp.init(this);
        ARouter.init(this);
    }
}
