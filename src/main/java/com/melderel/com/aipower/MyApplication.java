package com.melderel.com.aipower;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderel.com.band.Band;
import com.melderel.com.common.app.Application;
import com.melderel.com.factory.Factory;
import com.melderel.com.lamp.Lamp;

import java.lang.reflect.Method;

public class MyApplication extends Application {
    /**
     * The generated route classes: the router's own and those of the app, band and lamp modules.
     */
    private static final String[] ROUTE_CLASSES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Interceptors$$app",
            "ARouter$$Root$$band", "ARouter$$Providers$$band",
            "ARouter$$Root$$lamp", "ARouter$$Providers$$lamp"};

    @Override
    public void onCreate() {
        // The base class onCreate runs before Factory, the Band and Lamp modules and the router
        // are set up.
        super.onCreate();
        Factory.setup();
        Band.init(this);
        Lamp.init(this);
        ARouter.init(this);
        registerRoutesIfNotFound();
    }

    /**
     * ARouter finds the route classes by scanning the APK's dex files, unless its build plugin has
     * registered them. Where neither happened (no dex to scan) its interceptor service is missing;
     * then the classes go through the plugin's register path and the router's after-init step runs
     * again.
     */
    private static void registerRoutesIfNotFound() {
        if (ARouter.getInstance().navigation(InterceptorService.class) != null)
            return;
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + name);
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
