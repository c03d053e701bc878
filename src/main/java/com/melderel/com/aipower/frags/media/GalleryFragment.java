/*
 * Shows a bottom-sheet picker of device images and reports the chosen path through an
 * OnSelectedListener. initData hands this fragment's LoaderManager and the fragment itself to the
 * GalleryView, which then calls back onFolderFind with folder rows and onImageSelected with a
 * picked path. Each folder row is a map whose "folder" key names the folder and whose "photo" key
 * holds a preview image. Tapping the title lists these rows in a dialog and switches the gallery
 * to the chosen folder. The listener is set before the sheet is shown and is used once, either
 * here or by the camera screen.
 */
package com.melderel.com.aipower.frags.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.aipower.activity.TakePhotoActivity;
import com.melderel.com.aipower.widget.recycler.GalleryView;
import com.melderel.com.common.app.BottomSheetDialogFragment;
import com.melderel.com.common.app.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定义一个底部的弹出窗口，然后使用recvclerview来展示图片
 */
public class GalleryFragment extends BottomSheetDialogFragment implements
    GalleryView.SelectedChangeListener {

    private BottomSheetBehavior behavior;

    @BindView(R.id.galleryView)
    GalleryView mGalleryView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private List<Map<String, String>> folderList = new ArrayList<>();

    /**
     * Receives the picked path and is cleared after one delivery, so a later pick reports nothing.
     */
    private OnSelectedListener mListener;

    @Override
    protected void initData() {
        super.initData();
        // Runs after super.initData so the bound GalleryView exists; from here on it drives
        // onImageSelected and onFolderFind.
        mGalleryView.setup(LoaderManager.getInstance(this), this);
    }

    @OnClick(R.id.tv_title)
    public void onTvTitleClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        MySimpleAdapter simpleAdapter = new MySimpleAdapter(this.getContext(),
            folderList);
        // Index i matches the adapter position, so the same map supplies both the title text and
        // the folder name passed to the gallery.
        builder.setAdapter(simpleAdapter, (di, i) -> {
            tvTitle.setText(folderList.get(i).get("folder"));
            mGalleryView.selectFolder(folderList.get(i).get("folder"));
        });
        builder.show();
    }

    @OnClick(R.id.imv_camera)
    public void onImvCameraClicked() {
        // The sheet is closed first, and the listener is then handed to the camera screen, which
        // reports its own photo in place of a gallery pick.
        dismiss();
        TakePhotoActivity.show(getActivity(), mListener);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onImageSelected(String path) {
        // An empty path is ignored and leaves the sheet open.
        if (!path.equals("")) {
            dismiss();
            if (mListener != null) {
                mListener.onSelectedImage(path);
                mListener = null;
            }
        }
    }

    @Override
    public void onFolderFind(List<Map<String, String>> list) {
        // Only a delivery that arrives while folderList is empty is kept. If the first list has 3
        // folders, the list size becomes 3 and a second call is dropped, so repeated calls never
        // append the same folders twice.
        if (folderList.size() <= 0) {
            folderList.addAll(list);
        }
    }

    public interface OnSelectedListener {
        void onSelectedImage(final String path);
    }

    /**
     * Returns this so the call can be chained onto construction before the sheet is shown.
     */
    public GalleryFragment setListener(OnSelectedListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_gallery;
    }

    /**
     * Renders folder rows for the title dialog. The null from/to arrays leave SimpleAdapter's own
     * binding unused, so getView does all the work.
     */
    class MySimpleAdapter extends SimpleAdapter {

        /**
         * The same list object the fragment passed in, which is folderList.
         */
        private List<? extends Map<String, ?>> data;

        public MySimpleAdapter(Context context,
            List<? extends Map<String, ?>> data) {
            super(context, data, R.layout.item_choose_folder, null, null);
            this.data = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            convertView = getLayoutInflater()
                .inflate(R.layout.item_choose_folder, null);
            ImageView imageView = (ImageView) convertView
                .findViewById(R.id.imv_photo);
            TextView folderNameView = (TextView) convertView
                .findViewById(R.id.tv_folder);

            // Loads the row's "photo" value as a center-cropped bitmap into the thumbnail.
            GlideApp.with(GalleryFragment.this.context)
                .asBitmap()
                .centerCrop()
                .load(data.get(position).get("photo"))
                .into(imageView);

            folderNameView
                .setText(data.get(position).get("folder").toString());

            return convertView;
        }

    }
}
