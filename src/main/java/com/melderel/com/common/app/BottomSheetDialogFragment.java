/*
 * Base bottom sheet dialog fragment that inflates a subclass layout once, binds it with
 * ButterKnife and reuses it. It styles the dialog with TransparentBottomSheetStyle and lets
 * setCancelable lock the sheet open. onAttach keeps the host Activity and passes the arguments to
 * initArgs, and onResume calls initData on every resume. onStart hooks the sheet's behavior so
 * that hiding it dismisses the fragment, and so that drags snap the sheet back to expanded when
 * cancelling is off.
 */
package com.melderel.com.common.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melderel.com.common.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 底部弹出框
 */
public abstract class BottomSheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    protected View mRoot;
    protected Unbinder mRootUnBinder;
    protected Activity context;
    private boolean canTouchDown = true;
    protected BottomSheetBehavior behavior;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast needs the host to be this package's Activity; any other host throws
        // ClassCastException.
        this.context = (Activity) context;
        initArgs(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else {
            // A reused root may still be attached to its previous container, and a View that has a
            // parent cannot be added again, so it is removed first.
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Before attach or after detach there is no Activity, so the library's default dialog is
        // used.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(context,R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // design_bottom_sheet is the library's sheet container, and its BottomSheetBehavior
        // controls the sheet's state.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Swiping the sheet down to hidden dismisses the fragment, so no invisible
                    // dialog is left behind.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                    if (!canTouchDown && newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * 重写show方法
     *
     * @param manager FragmentManager
     * @param tag     本地tag;
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // If state is already saved, the fragment is first removed with a commit that tolerates
        // state loss, and only then is show called.
        if (isStateSaved()) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        super.show(manager, tag);
    }

    protected void initWidget(View root) {
        mRootUnBinder = ButterKnife.bind(this, root);
    }

    protected void initArgs(Bundle arguments) {

    }

    protected void initData() {

    }

    protected abstract int getContentLayoutId();

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Only records the flag; the sheet callback in onStart reads it to turn drags back into
        // the expanded state.
        canTouchDown = cancelable;
    }
}
