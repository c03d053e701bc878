package com.melderel.com.common.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melderel.com.common.widget.convention.PlaceHolderView;

/**
 * 所有Fragment基类
 */
public abstract class Fragment extends androidx.fragment.app.Fragment {
    protected View mRoot;
    protected Unbinder mRootUnBinder;
    protected Activity context;
    protected PlaceHolderView mPlaceHolderView;
    private boolean mIsFirstInitData = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be this package's Activity, otherwise the cast throws; onDetach clears the
        // reference again.
        this.context = (Activity) context;
        initArgs(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated and bound once, then reused when the view is recreated (for example
        // after a detach and attach); it is taken out of its old parent first.
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else {
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in Activity: onFirstInit once on the first resume, then initData on every resume. In a
        // pager that resumes only the current page, a page loads when it is first shown.
        if (mIsFirstInitData) {
            mIsFirstInitData = false;
            onFirstInit();
        }
        initData();
    }

    protected void initArgs(Bundle bundle) {

    }

    protected void initWidget(View root) {
        mRootUnBinder = ButterKnife.bind(this, root);
    }

    protected void onFirstInit() {

    }

    protected void initData() {

    }

    protected abstract int getContentLayoutId();

    /**
     * 返回键触发时调用
     *
     * @return true 代表已处理返回逻辑，Activity不用自己finish
     */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * 设置占位布局；PresenterFragment 的 showError/showLoading 会交给它显示
     */
    public void setPlaceHolderView(PlaceHolderView placeHolderView) {
        this.mPlaceHolderView = placeHolderView;
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }
}
