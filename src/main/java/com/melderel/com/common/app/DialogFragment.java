/*
 * Base centered dialog fragment that inflates a subclass layout once, binds it with ButterKnife
 * and reuses the root on later view creation. It gives the window a transparent background and
 * sets its width to 72% of the screen in onStart. show defers the real show by 100 ms on the main
 * thread and tries again while fragment state is saved. onAttach keeps the host Activity and
 * passes the arguments to initArgs, and onResume calls initData on every resume.
 */
package com.melderel.com.common.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melderel.com.common.tools.UiTool;
import com.melderel.util.util.ThreadUtils;

import java.util.Objects;

/**
 * 弹窗基类
 */
public abstract class DialogFragment extends androidx.fragment.app.DialogFragment {
    protected View mRoot;
    protected Unbinder mRootUnBinder;
    protected Activity context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
        initArgs(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            Window window = getDialog().getWindow();
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else {
            // A reused root may still be attached to its previous container and must be detached
            // before it can be returned again.
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 重写show方法，延迟到主线程执行
     *
     * @param manager FragmentManager
     * @param tag     本地tag;
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (isStateSaved()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        Handler handler;
        // On the main thread myLooper is the main looper, so both branches post to the main
        // thread.
        if (!ThreadUtils.isMainThread()) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.myLooper());
        }
        // After 100 ms the real show runs if state is not saved; otherwise show is called again,
        // which posts another try 100 ms later.
        handler.postDelayed(() -> {
            if (!isStateSaved()) {
                super.show(manager, tag);
            } else {
                show(manager, tag);
            }
        }, 100);

    }

    protected void initWidget(View root) {
        mRootUnBinder = ButterKnife.bind(this, root);
    }

    protected void initArgs(@Nullable Bundle arguments) {

    }

    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a 1080-pixel-wide screen gives 1080 × 0.72 = 777.6, which is truncated to 777
        // pixels, and the height wraps the content.
        getDialog().getWindow().setLayout((int) (UiTool.getScreenWidth(getActivity()) * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected boolean onBackPressed() {
        return false;
    }


    protected abstract int getContentLayoutId();

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }
}
