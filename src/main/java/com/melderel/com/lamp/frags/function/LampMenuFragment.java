/*
 * Shows the lamp's mode menu: white, color and scene radio buttons that ask the host to swap
 * pages, plus a timing button that opens a separate screen. The presenter is started on first init
 * and reports the lamp state through lampStateGet. That callback checks the button for the current
 * control type and shows the three mode buttons only while the lamp is on. The host context must
 * implement PageReplace, since initArgs casts it to that type.
 */
package com.melderel.com.lamp.frags.function;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.R;
import com.melderel.com.lamp.frags.setting.LampTimingFragment;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;

public class LampMenuFragment extends PresenterFragment<LampCurrentStateContract.Presenter>
        implements LampCurrentStateContract.View {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_white)
    RadioButton rbWhite;
    @BindView(R.id.rb_color)
    RadioButton rbColor;
    @BindView(R.id.rb_scene)
    RadioButton rbScene;

    private PageReplace pageReplace;

    private int type;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        // Throws ClassCastException if the hosting context does not implement PageReplace; the
        // mode click handlers depend on this reference.
        pageReplace = (PageReplace) context;
    }

    /**
     * Shows or hides the three mode buttons together; hiding also asks the host to switch to the
     * menu page, which is skipped while no host reference is set.
     */
    private void notifyMenu(boolean ifShow) {
        rbWhite.setVisibility(ifShow? View.VISIBLE : View.GONE);
        rbColor.setVisibility(ifShow? View.VISIBLE : View.GONE);
        rbScene.setVisibility(ifShow? View.VISIBLE : View.GONE);
        if (!ifShow && pageReplace != null) pageReplace.replaceFragment(LampMainActivity.PAGE_MENU);
    }

    @Override
    protected void initWidget(View contentView) {
        super.initWidget(contentView);
        // The mode buttons start hidden until the first lamp state arrives.
        notifyMenu(false);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_menu;
    }

    @OnClick(R.id.rb_white)
    public void onRbWhiteClicked() {
        pageReplace.replaceFragment(LampMainActivity.PAGE_WHITE);
    }

    @OnClick(R.id.rb_color)
    public void onRbColorClicked() {
        pageReplace.replaceFragment(LampMainActivity.PAGE_COLOR);
    }

    @OnClick(R.id.rb_scene)
    public void onRbSceneClicked() {
        pageReplace.replaceFragment(LampMainActivity.PAGE_SCENE);
    }

    @OnClick(R.id.rb_timing)
    public void onRbTimingClicked() {
        // Timing opens its own screen through BaseActivity rather than swapping a page inside the
        // host.
        BaseActivity.show(context, LampTimingFragment.class);
    }

    @Override
    protected LampCurrentStateContract.Presenter initPresenter() {
        return new LampCurrentStatePresenter(this);
    }

    @Override
    public void lampStateGet(CurrentStateCard card) {
        type = card.getControlType();
        // Control type 1 checks color, 2 checks white, 11 clears every check, and any other value,
        // such as 5, checks scene.
        if (card.getControlType() == 1) {
            rbColor.setChecked(true);
        } else if (card.getControlType() == 2) {
            rbWhite.setChecked(true);
        } else if (card.getControlType() == 11){
            radioGroup.clearCheck();
        } else {
            rbScene.setChecked(true);
        }
        // Runs after the check, so an off lamp hides the buttons whichever one was checked.
        notifyMenu(card.isLampOpen());
    }
}
