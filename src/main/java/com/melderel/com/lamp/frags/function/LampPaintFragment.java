/*
 * Edits the color list of a lamp scene as six swatch slots, each a ColorModel holding a view and
 * an optional scene attribute. lampStateGet rebuilds the slots from the lamp's reported attributes
 * and selects the first. Clicking a swatch selects it or fills the next empty slot, newColor
 * recolors the selected slot, and delete removes the slot and shifts later ones up. Leaving
 * through adjust or back sends the filled slots to the presenter as a new scene and waits in the
 * background for the next lamp state before swapping pages. The host context must implement both
 * PageReplace and ColorChange.
 */
package com.melderel.com.lamp.frags.function;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.app.PresenterActivity;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.lamp.activities.LampMainActivity;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.model.api.LampSceneModel;
import com.melderel.factory_lamp.model.card.CurrentStateCard;
import com.melderel.factory_lamp.presenter.LampCurrentStateContract;
import com.melderel.factory_lamp.presenter.LampCurrentStatePresenter;
import com.melderel.util.util.ThreadUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class LampPaintFragment extends PresenterFragment<LampCurrentStateContract.Presenter>
        implements LampCurrentStateContract.View, ColorChange {
    @BindView(R.id.imv_adjust)
    ImageView imvAdjust;
    @BindView(R.id.imv_delete)
    ImageView imvDelete;
    @BindView(R.id.lay_color1)
    FrameLayout layColor1;
    @BindView(R.id.lay_color2)
    FrameLayout layColor2;
    @BindView(R.id.lay_color3)
    FrameLayout layColor3;
    @BindView(R.id.lay_color4)
    FrameLayout layColor4;
    @BindView(R.id.lay_color5)
    FrameLayout layColor5;
    @BindView(R.id.lay_color6)
    FrameLayout layColor6;
    @BindView(R.id.lay_colors)
    LinearLayout layColors;
    @BindView(R.id.imv_color1)
    ImageView imvColor1;
    @BindView(R.id.imv_color2)
    ImageView imvColor2;
    @BindView(R.id.imv_color3)
    ImageView imvColor3;
    @BindView(R.id.imv_color4)
    ImageView imvColor4;
    @BindView(R.id.imv_color5)
    ImageView imvColor5;
    @BindView(R.id.imv_color6)
    ImageView imvColor6;

    private PageReplace pageReplace;
    private ColorChange colorChange;
    /**
     * Holds six slots in display order once lampStateGet has run; a slot with a null bean is
     * empty.
     */
    private List<ColorModel> modelList = new LinkedList<>();
    /**
     * The six swatch views in fixed slot order; models are bound to them by position.
     */
    private List<ImageView> viewList = new LinkedList<>();

    /**
     * Index of the selected slot, or -1 when none is selected, in which case newColor and delete
     * do nothing.
     */
    private int currentSelect = 0;
    /**
     * ARGB color used for new slots; the opaque white default has hue 0, so a slot added before
     * any color is picked is drawn as pure red.
     */
    private int currentColor = 0xffffffff;
    /**
     * Control type from the last lamp state, sent back with each new scene.
     */
    private int type;

    /**
     * waitLate sets this latch before a background task waits on it, and lampStateGet releases it
     * when the lamp reports back.
     */
    private CountDownLatch latch;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        pageReplace = (PageReplace) context;
        // Both casts throw ClassCastException unless the host context implements the interface.
        colorChange = (ColorChange) context;
    }

    @Override
    protected void initWidget(View contentView) {
        super.initWidget(contentView);
        viewList.add(imvColor1);
        viewList.add(imvColor2);
        viewList.add(imvColor3);
        viewList.add(imvColor4);
        viewList.add(imvColor5);
        viewList.add(imvColor6);
        // modelList is still empty here, so this call only hides the delete icon until the first
        // state arrives.
        updateView();
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests a fresh state and shows loading; the latch is cleared so that this reply finds
        // no pending page switch to release.
        presenter.update();
        latch = null;
        if (context instanceof PresenterActivity) {
            ((PresenterActivity)context).showLoading();
        }
    }

    private void updateView() {
        int lastDefaultIndex = 0;
        for (ColorModel model : modelList) {
            ImageView colorView = model.getImageView();
            if (model.getBean() == null) {
                // An empty slot shows the add icon when it is the next one to fill, and the plain
                // frame otherwise.
                colorView.setImageResource(R.color.trans);
                colorView.setImageTintList(null);
                if (model.isShowAdd()) {
                    colorView.setBackgroundResource(R.drawable.ic_yanse_add);
                } else {
                    colorView.setBackgroundResource(R.drawable.ic_yanse_wu);
                }
            } else {
                lastDefaultIndex++;
                colorView.setImageResource(R.drawable.circle_white_bg);
                // Only the hue is drawn, at full saturation and value; for example, hue 120
                // renders pure green.
                colorView.setImageTintList(ColorStateList.valueOf(Color.HSVToColor(
                        new float[]{model.getBean().getShHue(), 1, 1}
                )));
                if (model.isSelect()) {
                    colorView.setBackgroundResource(R.drawable.ic_yanse_sel);
                } else {
                    colorView.setBackgroundResource(R.drawable.ic_yanse_wu);
                }
            }
        }
        // Delete is offered only while three or more slots are filled.
        if (lastDefaultIndex <= 2) {
            imvDelete.setVisibility(View.GONE);
        } else {
            imvDelete.setVisibility(View.VISIBLE);
        }
    }

    private void changeSelect(int index) {
        // Empty slots without the add marker ignore clicks. The add slot is filled with the
        // current color's hue at full saturation and brightness, while a filled slot pushes its
        // hue to the host as the new current color.
        if (modelList.get(index).getBean() == null) {
            if (!modelList.get(index).isShowAdd()) return;
            LampSceneModel.SceneAttrListBean bean = new LampSceneModel.SceneAttrListBean();
            float[] hsv = new float[3];
            Color.colorToHSV(currentColor, hsv);
            bean.setShHue((int) hsv[0]);
            bean.setShSaturation(100);
            bean.setBrightnessLevel(100);
            modelList.get(index).setBean(bean);
        } else {
            currentColor = Color.HSVToColor(new float[]{modelList.get(index).getBean().getShHue(), 1, 1});
            colorChange.newColor(currentColor);
        }
        for (ColorModel model : modelList) {
            model.setSelect(false);
        }
        currentSelect = index;
        modelList.get(currentSelect).setSelect(true);
        // The guard keeps index+1 within the six slots; marking the next empty slot lets the user
        // add a color after the selected one.
        if (currentSelect < 5) {
            if (modelList.get(currentSelect+1).getBean() == null) {
                modelList.get(currentSelect+1).setShowAdd(true);
            }
        }
        updateView();
    }

    private void deleteCurrent() {
        if (currentSelect == -1) return;
        // Removing shifts later slots down by one, and a fresh empty slot is appended to keep six,
        // marked add only when the new fifth slot is filled. Example: with A, B, C and D filled
        // and B selected, the list becomes A, C, D, add, empty, empty, and C is selected.
        modelList.remove(currentSelect);
        ColorModel model = new ColorModel();
        model.setShowAdd(modelList.get(4).getBean() != null);
        model.setSelect(false);
        modelList.add(model);
        // The slot that moved into the selected position becomes selected if it is filled;
        // otherwise nothing stays selected.
        if (modelList.get(currentSelect).getBean() != null) {
            modelList.get(currentSelect).setSelect(true);
            currentColor = Color.HSVToColor(new float[]{modelList.get(currentSelect).getBean().getShHue(), 1, 1});
            colorChange.newColor(currentColor);
        } else {
            currentSelect = -1;
        }
        // Models moved position, so each one is rebound to the view at its new index.
        for (int i = 0; i < 6; i++) {
            modelList.get(i).setImageView(viewList.get(i));
        }
        updateView();
    }

    private void changeColor(int index, int color) {
        if (index == -1) return;
        // Replaces the slot's attribute with one that keeps only the color's hue, truncated to a
        // whole degree, with saturation and brightness at 100; the slot's selection and add flags
        // are left unchanged.
        LampSceneModel.SceneAttrListBean bean = new LampSceneModel.SceneAttrListBean();
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        bean.setShHue((int) hsv[0]);
        bean.setShSaturation(100);
        bean.setBrightnessLevel(100);
        modelList.get(index).setBean(bean);
        updateView();
    }

    private void updateLamp() {
        // Filled slots are sent in display order, and empty ones are skipped.
        List<LampSceneModel.SceneAttrListBean> attrBeans = new ArrayList<>();
        for (ColorModel model : modelList) {
            if (model.getBean() != null) {
                attrBeans.add(model.getBean());
            }
        }
        presenter.newScene(type, null, attrBeans);
        if (context instanceof PresenterActivity) {
            ((PresenterActivity)context).showLoading();
        }
    }

    private void showOrHideWidget(int controlType) {
        // Types 9 and 10 show only the first slot, 7 and 8 show all six, and other types leave
        // visibility as it was. In lampStateGet, updateView runs after this and sets the delete
        // icon again from the filled count.
        if (controlType == 9 || controlType == 10) {
            layColor2.setVisibility(View.GONE);
            layColor3.setVisibility(View.GONE);
            layColor4.setVisibility(View.GONE);
            layColor5.setVisibility(View.GONE);
            layColor6.setVisibility(View.GONE);
            imvDelete.setVisibility(View.GONE);
        } else if (controlType == 8 || controlType == 7) {
            layColor2.setVisibility(View.VISIBLE);
            layColor3.setVisibility(View.VISIBLE);
            layColor4.setVisibility(View.VISIBLE);
            layColor5.setVisibility(View.VISIBLE);
            layColor6.setVisibility(View.VISIBLE);
            imvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lamp_paint;
    }

    @Override
    public void newColor(int color) {
        currentColor = color;
        // Recolors the selected slot; the call does nothing when no slot is selected.
        changeColor(currentSelect, currentColor);
    }

    @OnClick(R.id.imv_adjust)
    public void onImvAdjustClicked() {
        // The new scene is sent before waiting, so the page switches only after the lamp reports
        // its state back.
        updateLamp();
        waitLate(LampMainActivity.PAGE_ADJUST);
    }

    @OnClick(R.id.lay_back)
    public void onBackClicked() {
        updateLamp();
        waitLate(LampMainActivity.PAGE_SCENE);
    }

    // Switches page only if the lamp state comes back within 6 seconds.
    private void waitLate(int fragmentId) {
        // Each call creates a fresh latch and points the field at it, so an earlier wait that is
        // still pending is never released and times out without switching.
        final CountDownLatch waitLatch = new CountDownLatch(1);
        latch = waitLatch;
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // await returns false after six seconds without a countdown, and onSuccess then
                // leaves the page as it is.
                return waitLatch.await(6, TimeUnit.SECONDS);
            }

            @Override
            public void onSuccess(Boolean result) {
                if (result) pageReplace.replaceFragment(fragmentId);
            }
        });
    }

    @OnClick(R.id.imv_color1)
    public void onImvColor1Clicked() {
        changeSelect(0);
    }

    @OnClick(R.id.imv_color2)
    public void onImvColor2Clicked() {
        changeSelect(1);
    }

    @OnClick(R.id.imv_color3)
    public void onImvColor3Clicked() {
        changeSelect(2);
    }
    @OnClick(R.id.imv_color4)
    public void onImvColor4Clicked() {
        changeSelect(3);
    }
    @OnClick(R.id.imv_color5)
    public void onImvColor5Clicked() {
        changeSelect(4);
    }
    @OnClick(R.id.imv_color6)
    public void onImvColor6Clicked() {
        changeSelect(5);
    }

    @OnClick(R.id.imv_delete)
    public void onDeleteClicked() {
        deleteCurrent();
    }

    @Override
    protected LampCurrentStateContract.Presenter initPresenter() {
        return new LampCurrentStatePresenter(this);
    }

    @Override
    public void showError(int errorCode) {
        super.showError(errorCode);
        // On an error, a visible page falls back to the scene page.
        if (isVisible()) pageReplace.replaceFragment(LampMainActivity.PAGE_SCENE);
    }

    @Override
    public void lampStateGet(CurrentStateCard card) {
        // A state without a scene attribute list sends the user back to the scene page.
        if (card.getSceneAttrList() == null) {
            pageReplace.replaceFragment(LampMainActivity.PAGE_SCENE);
            return;
        }
        type = card.getControlType();
        showOrHideWidget(type);
        modelList.clear();
        // Reported attributes fill the slots from the start; more than six would run past viewList
        // and throw.
        if (card.getSceneAttrList().size() > 0) {
            for (int i = 0; i < card.getSceneAttrList().size(); i++) {
                ColorModel model = new ColorModel();
                model.setImageView(viewList.get(i));
                model.setBean(card.getSceneAttrList().get(i));
                if (i == 0) model.setSelect(true);
                else model.setSelect(false);
                model.setShowAdd(false);
                modelList.add(model);
            }
        }
        // The remaining slots are empty, and only the first of them shows the add marker. Example:
        // three attributes give filled slots 0 to 2, an add slot at 3, and plain empty slots at 4
        // and 5.
        if (card.getSceneAttrList().size() < 6) {
            for (int i = card.getSceneAttrList().size(); i < 6; i++) {
                ColorModel model = new ColorModel();
                model.setImageView(viewList.get(i));
                if (i == 0) model.setSelect(true);
                else model.setSelect(false);
                if (i == card.getSceneAttrList().size()) model.setShowAdd(true);
                modelList.add(model);
            }
        }
        updateView();
        // Selecting slot 0 pushes its hue to the host, or fills the slot from currentColor when
        // the lamp reported no attributes.
        changeSelect(0);
        // Releases the wait started by waitLate, if there is one, so that its page switch can go
        // ahead.
        CountDownLatch latch = this.latch;
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the models, which hold references to the swatch views.
        modelList.clear();
        super.onDestroy();
    }

    /**
     * One swatch slot: its view, the scene attribute (null when the slot is empty), whether it is
     * selected, and whether it is the slot that offers to add a color.
     */
    class ColorModel {
        private ImageView imageView;
        private LampSceneModel.SceneAttrListBean bean;
        private boolean isSelect;
        private boolean showAdd;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public LampSceneModel.SceneAttrListBean getBean() {
            return bean;
        }

        public void setBean(LampSceneModel.SceneAttrListBean bean) {
            this.bean = bean;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isShowAdd() {
            return showAdd;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
        }
    }
}
