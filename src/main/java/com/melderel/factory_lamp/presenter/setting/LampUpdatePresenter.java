/*
 * Drives a firmware update for the lamp at the app's current address. start loads version info;
 * once startUpdate's request returns, a Timer posts a message to a Handler every two seconds, and
 * each message queries LampHelper for progress, which is forwarded to the view. Polling stops
 * through cancel on an "updated" state, on a LAMP_UPDATE_FAIL event, or on destroy. The presenter
 * stays registered on EventBus from construction until destroy.
 */
package com.melderel.factory_lamp.presenter.setting;

import android.os.Handler;
import android.os.Message;

import com.melderel.com.common.Common;
import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.DataSource;
import com.melderel.com.factory.model.MessageEvent;
import com.melderel.com.factory.presenter.BasePresenter;
import com.melderel.factory_lamp.R;
import com.melderel.factory_lamp.data.LampHelper;
import com.melderel.factory_lamp.model.api.LampUpdateRspModel;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import net.qiujuer.genius.kit.handler.Run;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampUpdatePresenter
        extends BasePresenter<LampUpdateContract.View>
        implements LampUpdateContract.Presenter
{
    /**
     * Created along with the presenter, so the Handler binds to the looper of the constructing
     * thread and handleMessage runs there.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * The timer and its task form the polling state; both are set together in startUpdate and
     * nulled together in cancel.
     */
    private MyTimerTask myTimerTask;
    private Timer mTimer;

    public LampUpdatePresenter(LampUpdateContract.View view)
    {
        super(view);
        // Pairs with the unregister in destroy; messageGet receives events only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void start()
    {
        super.start();
        LampHelper.getUpdateInfo(Factory.app().getAddress(), new DataSource.Callback<LampUpdateRspModel>()
        {
            @Override
            public void onDataNotAvailable(int strRes)
            {
                LampUpdateContract.View view = getView();
                if (view == null)
                {
                    return;
                }

                Run.onUiAsync(() -> view.showError(strRes));
            }

            @Override
            public void onDataLoaded(LampUpdateRspModel model)
            {
                LampUpdateContract.View view = getView();
                if (view == null)
                {
                    return;
                }

                Run.onUiAsync(() -> view.versionInfo(model));
            }
        });
    }

    @Override
    public void startUpdate()
    {
        LampHelper.startUpdate(Factory.app().getAddress(), result -> {
            LampUpdateContract.View view = getView();
            if (view == null)
            {
                return;
            }

            Run.onUiAsync(view::updateStart);
            // 如果数据请求到开始升级，就可是延时获取升级进度
            cancel();
            myTimerTask = new MyTimerTask(mHandler);
            Timer timer = new Timer();
            mTimer = timer;
            final long DELAY = 0;
            final long PERIOD = 2 * 1000;
            // With no delay and a 2000 ms period, the first progress query fires at once and later
            // ones at 2 s, 4 s, and so on.
            timer.schedule(myTimerTask, DELAY, PERIOD);
        });
    }

    /**
     * Fields are nulled after cancelling, so later calls, such as the one in destroy after a
     * finished update, do nothing.
     */
    private void cancel()
    {
        if (myTimerTask != null)
        {
            myTimerTask.cancel();
            myTimerTask = null;
        }
        if (mTimer != null)
        {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Runs on an EventBus background thread; other message ids are ignored, and polling stops even
     * when the view is already gone.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void messageGet(MessageEvent event)
    {
        if (event.getMessageId() == Common.MessageID.LAMP_UPDATE_FAIL)
        {
            cancel();

            LampUpdateContract.View view = getView();
            if (view == null)
            {
                return;
            }

            Run.onUiAsync(() -> view.showError(R.string.rsp_error_update_smart_home_device_firmware_fail));
        }
    }

    @Override
    public void destroy()
    {
        cancel();
        EventBus.getDefault().unregister(this);
        super.destroy();
    }

    /**
     * Static, so it holds no implicit reference to the presenter and reaches it only through the
     * weak reference.
     */
    private static class MyHandler extends Handler
    {
        final WeakReference<LampUpdatePresenter> presenter;

        MyHandler(LampUpdatePresenter presenter)
        {
            this.presenter = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // 通过handler获取升级进度
            LampHelper.getUpdateProgress(Factory.app().getAddress(), model -> {
                LampUpdateContract.View view = presenter.get().getView();
                if (view == null)
                {
                    return;
                }

                // Any state other than "updated" counts as in progress, with getFileProp passed to
                // the view as the progress value.
                if (Objects.equals(model.getProcessState(), "updated"))
                {
                    presenter.get().cancel();
                    Run.onUiAsync(view::updateFinish);
                }
                else
                {
                    Run.onUiAsync(() -> view.updateProgress(model.getFileProp()));
                }
            });
        }
    }

    class MyTimerTask extends TimerTask
    {
        final Handler handler;

        MyTimerTask(Handler handler)
        {
            this.handler = handler;
        }

        @Override
        public void run()
        {
            // The message carries no data; each one only triggers a single progress query in
            // handleMessage.
            Message message = handler.obtainMessage();
            handler.sendMessage(message);
        }
    }
}
