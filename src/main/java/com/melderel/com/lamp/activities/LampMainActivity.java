/*
 * Main lamp control screen that takes the device address from its arguments, hosts the function
 * pages through NavAnimHelper, and mirrors the lamp state from LampCurrentStatePresenter on a bulb
 * view and a color picker. User input leaves through the bulb switch and the picker, going either
 * to the current page or to the presenter, and state comes back through lampStateGet. For animated
 * scene types it builds a list of colors and replays it on the bulb. A Timer thread posts ticks to
 * a Handler, which steps through that list. The Timer, task and handler are replaced on each new
 * scene state and cancelled in onDestroy.
 */
package com.melderel.com.lamp.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.melderel.com.common.app.Application;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.dialog.TipsDialogFragment;
import com.melderel.com.common.dialog.WaitingDialog;
import com.melderel.com.common.widget.actionbar.ActionBarView;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.frags.function.ColorChange;
import com.melderel.com.lamp.frags.function.LampAdjustFragment;
import com.melderel.com.lamp.frags.function.LampColorFragment;
import com.melderel.com.lamp.frags.function.LampMenuFragment;
import com.melderel.com.lamp.frags.function.LampPaintFragment;
import com.melderel.com.lamp.frags.function.LampSceneFragment;
import com.melderel.com.lamp.frags.function.LampWhiteFragment;
import com.melderel.com.lamp.frags.function.PageReplace;
import com.melderel.com.lamp.frags.setting.LampSettingFragment;
import com.melderel.com.lamp.util.NavAnimHelper;
import com.melderel.com.lamp.widget.BulbView;
import com.melderel.com.lamp.widget.ColorPicker;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;
import com.melderel.util.util.LogUtils;
import com.melderel.util.util.ObjectUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 操作主页面
 */
public class LampMainActivity extends PresenterActivity<LampCurrentStateContract.Presenter>
        implements LampCurrentStateContract.View, NavAnimHelper.OnTabChangeListener<String>,
        PageReplace, ColorChange {

    /**
     * Page keys used with NavAnimHelper.add and performMenuClick, and passed in by pages through
     * replaceFragment.
     */
    public static final int PAGE_MENU = 0;
    public static final int PAGE_WHITE = 1;
    public static final int PAGE_COLOR = 2;
    public static final int PAGE_SCENE = 3;
    public static final int PAGE_TIMING = 4;
    public static final int PAGE_ADJUST = 5;
    public static final int PAGE_PAINT = 6;

    @BindView(R.id.lay_test)
    FrameLayout layTest;
    @BindView(R.id.view_bulb)
    BulbView viewBulb;
    @BindView(R.id.picker)
    ColorPicker picker;
    @BindView(R.id.action_bar)
    ActionBarView actionBar;
    @BindView(R.id.view_anim)
    LottieAnimationView viewAnim;

    private NavAnimHelper<String> navAnimHelper;

    private WaitingDialog waitingDialog;

    /**
     * Last color read from the picker at the end of lampStateGet, handed to the color page in
     * onTabChange.
     */
    private int color;

    /**
     * Saturation and light from the last color-mode state card, kept so picker selections can be
     * sent together with them.
     */
    private int saturation = 0;
    private int light = 0;

    /**
     * Tick period in milliseconds for the scene animation timer; a scene speed of -1 keeps
     * whatever value was set before.
     */
    private int speed = 1000;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_lamp_main;
    }

    @Override
    protected boolean getArgs(Bundle bundle) {
        // Without a mac the method returns false and no address is set; otherwise the mac becomes
        // the app-wide address, which onDestroy clears.
        String mac = bundle.getString("mac");
        if (TextUtils.isEmpty(mac)) {
            LogUtils.e("no mac", new NullPointerException("必传参数mac没有"));
            return false;
        }
        Application.getInstance().setAddress(mac);
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        waitingDialog = new WaitingDialog(this);
        // Pages are swapped inside lay_test, and tab changes are reported back to onTabChange.
        navAnimHelper = new NavAnimHelper<>(getSupportFragmentManager(), R.id.lay_test, layTest, this);
        navAnimHelper.add(PAGE_MENU, new NavAnimHelper.Tab<>(LampMenuFragment.class, ""))
                .add(PAGE_WHITE, new NavAnimHelper.Tab<>(LampWhiteFragment.class, ""))
                .add(PAGE_COLOR, new NavAnimHelper.Tab<>(LampColorFragment.class, ""))
                .add(PAGE_SCENE, new NavAnimHelper.Tab<>(LampSceneFragment.class, ""))
                .add(PAGE_ADJUST, new NavAnimHelper.Tab<>(LampAdjustFragment.class, ""))
                .add(PAGE_PAINT, new NavAnimHelper.Tab<>(LampPaintFragment.class, ""));

        actionBar.setOnActionBarIconClickListener(new ActionBarView.OnActionBarIconClickListenerImpl() {
            @Override
            public boolean onLeftIconClick() {
                LampMainActivity.this.finish();
                return true;
            }

            @Override
            public void onRightIconClick() {
                BaseActivity.show(LampMainActivity.this, LampSettingFragment.class);
            }
        });

        // Toggling the bulb view sends the new on/off state straight to the presenter.
        viewBulb.setSwitchListener(isOpen -> presenter.changeSwitch(isOpen));

        picker.setOnColorSelectedListener(newColor -> {
            // Pages that implement ColorChange take the picked color themselves; on other pages it
            // goes to the presenter with the cached saturation and light.
            if (navAnimHelper.getCurrentTab().getFragment() instanceof ColorChange) {
                ((ColorChange) navAnimHelper.getCurrentTab().getFragment()).newColor(newColor);
            } else {
                presenter.changeColor(newColor, saturation, light);
            }
        });
        picker.setOnColorChangedListener(newColor -> {
            // Live changes only preview on the bulb while the color page is shown.
            if (navAnimHelper.getCurrentTab().getClx() != LampColorFragment.class){
                return;
            }
            viewBulb.setColor(newColor);
        });
        viewAnim.setImageAssetsFolder("images/");
    }

    @Override
    protected void initWindows() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Lets content draw behind the status bar on API 21 and above.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // The presenter starts before the menu page is shown on first init.
        presenter.start();
        navAnimHelper.performMenuClick(PAGE_MENU);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        waitingDialog.show();
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        waitingDialog.dismiss();

        // Only the unreachable-device error opens a dialog; its single Exit button finishes the
        // activity.
        if (str == R.string.rsp_error_smart_home_device_is_unreachable) {
            TipsDialogFragment fragment = new TipsDialogFragment();
            fragment.setTitle("Lamp off line").setContent("Device is offline").setOnlyEnter(true).setOnEnterClick("Exit", this::finish).show(getSupportFragmentManager(), "TAG");
        }
    }

    @OnClick(R.id.lay_main)
    public void onPageMainClicked() {
        navAnimHelper.performMenuClick(PAGE_MENU);
    }

    @Override
    public void onTabChange(NavAnimHelper.Tab<String> newTab, NavAnimHelper.Tab<String> oldTab) {
        if (newTab.getClx() == LampColorFragment.class || newTab.getClx() == LampPaintFragment.class) {
            picker.setVisibility(View.VISIBLE);
        } else {
            picker.setVisibility(View.GONE);
        }
        // Saves the current color into the color fragment's arguments as it is shown, so the
        // fragment can restore it.
        if (newTab.getClx() == LampColorFragment.class) {
            Bundle bundle = new Bundle();
            bundle.putInt("color", color);
            newTab.getFragment().setArguments(bundle);
        }
    }

    @Override
    public void replaceFragment(int type) {
        navAnimHelper.performMenuClick(type);
    }

    @Override
    public void replaceFragment(int type, String colors) {
        navAnimHelper.performMenuClick(type, colors);
    }

    @Override
    public void newColor(int color) {
        // Pushes a color coming from a page into the picker.
        picker.setColor(color);
    }

    @Override
    protected LampCurrentStateContract.Presenter initPresenter() {
        return new LampCurrentStatePresenter(this);
    }

    private void typeColor(CurrentStateCard card) {
        saturation = card.getSaturation();
        light = card.getLight();
        // Hue is passed as is, while saturation and light are divided by 100 to fit HSV's 0 to 1
        // range; saturation 50 and light 80 give 0.5 and 0.8.
        float[] mHsv = new float[]{card.getHue(), saturation / 100.0f, light / 100.0f};
        picker.setColor(mHsv);
        viewBulb.setColor(Color.HSVToColor(mHsv));
    }

    private void typeTemperature(CurrentStateCard card) {

        // Light scales the HSV value, and the temperature raises green and blue over a fixed red
        // of 255; temperature 20000 and light 80 give g = 22 + 210 = 232, b = 100 + 55 = 155 and
        // value 0.8.
        float v = card.getColorTemperatureLight() / 100f;
        int g = (int) (card.getColorTemperature() / 40000f * 45) + 210;
        int b = (int) (card.getColorTemperature() / 40000f * 200) + 55;

        float[] mHsv = new float[3];
        // Only hue and saturation of that RGB are kept, so the temperature light sets the
        // brightness.
        Color.RGBToHSV(255, g, b, mHsv);
        int color = Color.HSVToColor(new float[]{mHsv[0], mHsv[1], v});
        viewBulb.setColor(color);
    }

    private void typeColorRun(CurrentStateCard card) {
        if (ObjectUtils.isEmpty(card.getSceneAttrList())) {
            return;
        }
        // Any running animation task is cancelled before a new one is built.
        if (myTimerTask != null) {
            myTimerTask.cancel();
            myTimerTask = null;
        }

        if (card.getSceneAttrList().isEmpty()) {
            return;
        }

        List<Integer> list = new ArrayList<>();
        for (LampSceneModel.SceneAttrListBean sceneAttrList : card.getSceneAttrList()) {
            // Each scene hue becomes one full-saturation, full-value frame, so the bulb jumps from
            // hue to hue.
            int colorStart = Color.HSVToColor(new float[]{sceneAttrList.getShHue(), 1f, 1});
            list.add(colorStart);
        }
        mHandler = new MyHandler(this, list);
        myTimerTask = new MyTimerTask(mHandler);

        // Replacing the Timer also stops any task left on the old one.
        replaceTimer();
        if (card.getSceneSpeed() != -1) {
            // Scene speed 10 gives (80 + 25) * 2 = 210 ms per frame.
            speed = ((card.getSceneSpeed() * 8) + 25) * 2;
        }
        mTimer.schedule(myTimerTask, 0, speed);
    }

    private void typeAurora(CurrentStateCard card) {
        if (ObjectUtils.isEmpty(card.getSceneAttrList())) {
            return;
        }
        if (myTimerTask != null) {
            myTimerTask.cancel();
            myTimerTask = null;
        }

        if (card.getSceneAttrList().isEmpty()) {
            return;
        }

        List<Integer> list = new ArrayList<>();
        // Each hue fades into the next over 100 frames, and the last wraps back to the first, so
        // three hues give 300 frames.
        for (int i = 0; i < card.getSceneAttrList().size(); i++) {
            int colorStart = Color.HSVToColor(new float[]{card.getSceneAttrList().get(i).getShHue(), 1f, 1});
            int colorEnd = Color.HSVToColor(new float[]{card.getSceneAttrList().get((i + 1) >= card.getSceneAttrList().size() ? 0 : (i + 1)).getShHue(), 1f, 1});
            for (int j = 0; j < 100; j++) {
                int color = getCurrentColor(j / 100f, colorStart, colorEnd);
                list.add(color);
            }
        }
        mHandler = new MyHandler(this, list);
        myTimerTask = new MyTimerTask(mHandler);

        replaceTimer();
        if (card.getSceneSpeed() != -1) {
            // Integer division: scene speed 10 gives (3 + 1) * 2 = 8 ms per frame, each frame
            // being one of 100 blend steps.
            speed = ((card.getSceneSpeed() / 3) + 1) * 2;
        }
        mTimer.schedule(myTimerTask, 0, speed);
    }

    private void typePulsing(CurrentStateCard card) {
        if (myTimerTask != null) {
            myTimerTask.cancel();
            myTimerTask = null;
        }

        if (card.getSceneAttrList().isEmpty()) {
            return;
        }

        List<Integer> list = new ArrayList<>();
        // Only the first scene hue is used.
        int colorStart = Color.HSVToColor(new float[]{card.getSceneAttrList().get(0).getShHue(), 1f, 1});
        // Fades from the hue to black in 100 steps and back in another 100, making a 200-frame
        // loop.
        for (int j = 0; j < 100; j++) {
            int color = getCurrentColor(j / 100f, colorStart, Color.BLACK);
            list.add(color);
        }
        for (int j = 0; j < 100; j++) {
            int color = getCurrentColor(j / 100f, Color.BLACK, colorStart);
            list.add(color);
        }

        mHandler = new MyHandler(this, list);
        myTimerTask = new MyTimerTask(mHandler);

        replaceTimer();
        if (card.getSceneSpeed() != -1) {
            speed = ((card.getSceneSpeed() / 3) + 1) * 2;
        }
        mTimer.schedule(myTimerTask, 0, speed);
    }

    private void typeFlashing(CurrentStateCard card) {
        if (myTimerTask != null) {
            myTimerTask.cancel();
            myTimerTask = null;
        }

        if (card.getSceneAttrList().isEmpty()) {
            return;
        }

        List<Integer> list = new ArrayList<>();
        // Two frames alternate: the first scene hue and black.
        int colorStart = Color.HSVToColor(new float[]{card.getSceneAttrList().get(0).getShHue(), 1f, 1});
        list.add(colorStart);
        list.add(Color.BLACK);

        mHandler = new MyHandler(this, list);
        myTimerTask = new MyTimerTask(mHandler);

        replaceTimer();
        if (card.getSceneSpeed() != -1) {
            speed = ((card.getSceneSpeed() * 8) + 25) * 2;
        }
        mTimer.schedule(myTimerTask, 0, speed);
    }

    /**
     * Blends each ARGB channel linearly and truncates to int; red 200 to 0 at fraction 0.25 gives
     * 200 + 0.25 * -200 = 150. Callers stop at fraction 0.99, so the end color appears only as the
     * next segment's start. All inputs here are opaque, so alpha stays 255.
     */
    private int getCurrentColor(float fraction, int startColor, int endColor) {
        int redCurrent;
        int blueCurrent;
        int greenCurrent;
        int alphaCurrent;

        int redStart = Color.red(startColor);
        int blueStart = Color.blue(startColor);
        int greenStart = Color.green(startColor);
        int alphaStart = Color.alpha(startColor);

        int redEnd = Color.red(endColor);
        int blueEnd = Color.blue(endColor);
        int greenEnd = Color.green(endColor);
        int alphaEnd = Color.alpha(endColor);

        int redDifference = redEnd - redStart;
        int blueDifference = blueEnd - blueStart;
        int greenDifference = greenEnd - greenStart;
        int alphaDifference = alphaEnd - alphaStart;

        redCurrent = (int) (redStart + fraction * redDifference);
        blueCurrent = (int) (blueStart + fraction * blueDifference);
        greenCurrent = (int) (greenStart + fraction * greenDifference);
        alphaCurrent = (int) (alphaStart + fraction * alphaDifference);

        return Color.argb(alphaCurrent, redCurrent, greenCurrent, blueCurrent);
    }

    @Override
    public void lampStateGet(CurrentStateCard card) {
        // Control types 7 to 10 start a looping scene animation; any other type cancels the
        // current task.
        if (card.getControlType() == 7) {
            typeColorRun(card);
        } else if (card.getControlType() == 8) {
            typeAurora(card);
        } else if (card.getControlType() == 9) {
            typePulsing(card);
        } else if (card.getControlType() == 10) {
            typeFlashing(card);
        } else {
            // Only the task is cancelled here; the Timer itself lives until the next replaceTimer
            // or onDestroy.
            if (myTimerTask != null) {
                myTimerTask.cancel();
                myTimerTask = null;
            }
        }

        // The Lottie overlay plays only for type 8 while the lamp is on; every other state stops
        // and hides it.
        if (card.getControlType() == 8){
            if (card.isLampOpen()) {
                viewAnim.setVisibility(View.VISIBLE);
                if (!viewAnim.isAnimating()) {
                    viewAnim.playAnimation();
                }
            } else {
                if (viewAnim.isAnimating()) {
                    viewAnim.cancelAnimation();
                }
                viewAnim.setVisibility(View.GONE);
            }
        }else{
            if (viewAnim.isAnimating()) {
                viewAnim.cancelAnimation();
            }
            viewAnim.setVisibility(View.GONE);
        }

        // Static types then color the bulb: 1 and 5 from hue, saturation and light, and 2, 3, 4
        // and 6 from color temperature.
        if (card.getControlType() == 1 || card.getControlType() == 5) {
            typeColor(card);
        } else if (card.getControlType() == 2 || card.getControlType() == 3 || card.getControlType() == 4 || card.getControlType() == 6) {
            typeTemperature(card);
        }
        // Read after typeColor may have moved the picker, so the color page later gets the latest
        // color.
        color = picker.getColor();
        viewBulb.setLampSwitch(card.isLampOpen());
        waitingDialog.dismiss();
    }

    private MyHandler   mHandler;
    private MyTimerTask myTimerTask;
    private Timer mTimer;

    private void replaceTimer() {
        // A cancelled Timer cannot schedule again, so a fresh one is created each time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
    }

    /**
     * Runs on the Timer thread and only posts an empty message, leaving the view update to the
     * handler's thread.
     */
    class MyTimerTask extends TimerTask {
        final Handler handler;
        MyTimerTask(Handler handler) { this.handler = handler; }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Built with the default Handler constructor, so it handles messages on the looper of the
     * thread that created it. It holds the activity only weakly, so a running timer does not keep
     * the activity alive.
     */
    private static class MyHandler extends Handler {
        final    WeakReference<LampMainActivity> mainActivityWeakReference;
        final    List<Integer> colors;
        int index = 0;

        MyHandler(LampMainActivity mainActivity, List<Integer> colors) {
            mainActivityWeakReference = new WeakReference<>(mainActivity);
            this.colors = colors;
        }

        @Override
        public void handleMessage(Message msg) {
            // Wraps to the first frame after the last, so the animation loops.
            if (index >= colors.size()) {
                index = 0;
            }
            LampMainActivity mainActivity = mainActivityWeakReference.get();
            // The activity may already be gone while the timer still runs
            if (mainActivity == null) {
                return;
            }
            mainActivity.viewBulb.setColor(colors.get(index));
            index++;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer also drops the animation task scheduled on it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Clears the app-wide address set in getArgs.
        Application.getInstance().setAddress(null);
        super.onDestroy();
    }
}
