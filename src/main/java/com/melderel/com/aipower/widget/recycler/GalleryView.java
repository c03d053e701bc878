/*
 * Shows the device's images in a four-column grid and lets the user narrow it to one folder.
 * setup() stores the listener and starts a MediaStore cursor loader. LoaderCallback turns the rows
 * into Image objects and hands them to onImagesLoaded. That method keeps the full list in mImages,
 * pushes the filtered subset to the adapter through updateSource, and reports one cover per
 * folder. selectFolder changes mFolder and refilters the same list, so the loader does not run
 * again. A tapped cell sends its path to the listener.
 */
package com.melderel.com.aipower.widget.recycler;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.GlideApp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择网格：通过 Loader 从 MediaStore 读取图片，按所在文件夹分组，点击时回调图片路径
 */
public class GalleryView extends RecyclerView {
    /**
     * Identifies this loader inside the caller's LoaderManager; setup returns it so the caller can
     * refer to the same loader later.
     */
    private static final int LOADER_ID = 0x0100;
    /**
     * Images smaller than this many bytes are left out.
     */
    private static final int MIN_IMAGE_FILE_SIZE = 10 * 1024;

    /**
     * Holds only the rows currently shown; mImages below keeps every loaded image, and
     * updateSource copies the matching ones across.
     */
    private final RecyclerAdapter<Image> mAdapter;
    private final List<Image> mImages = new ArrayList<>();
    private final LoaderCallback mLoaderCallback = new LoaderCallback();
    /**
     * Null until setup() runs; both the click handler and the folder report skip their callback
     * while it is null.
     */
    private SelectedChangeListener mListener;
    /**
     * The folder shown; null shows every image.
     */
    private String mFolder;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(mAdapter = new RecyclerAdapter<Image>() {
            @Override
            protected RecyclerAdapter.ViewHolder<Image> onCreateViewHolder(View root, int viewType) {
                return new GalleryView.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, Image image) {
                // Every item returns the same item_gallery layout id as its view type, so all
                // cells share one holder type.
                return R.layout.item_gallery;
            }
        });
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<Image>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, Image image) {
                if (mListener != null)
                    mListener.onImageSelected(image.path);
            }
        });
    }

    /**
     * Starts (or reconnects to) the image loader. Folders are reported once the images are loaded.
     *
     * @return the loader id
     */
    public int setup(LoaderManager loaderManager, SelectedChangeListener listener) {
        // Set before initLoader, so that folders are reported for whatever result the loader
        // delivers.
        mListener = listener;
        // initLoader reuses a loader already registered under LOADER_ID and only calls
        // onCreateLoader when none exists; that is the "reconnect" case.
        loaderManager.initLoader(LOADER_ID, null, mLoaderCallback);
        return LOADER_ID;
    }

    /**
     * Shows only the images of this folder; the "all" entry, or an unknown name, shows every image.
     */
    public void selectFolder(String folder) {
        // Kept in a field so that a later reload, which goes through onImagesLoaded and
        // updateSource, applies the same filter again.
        mFolder = folder;
        updateSource();
    }

    private void updateSource() {
        List<Image> images = new ArrayList<>();
        for (Image image : mImages) {
            // Example: with mFolder "Camera" and images A(Camera), B(Download), only A is kept;
            // with the localized "all photos" label or null, both are kept.
            if (mFolder == null || mFolder.equals(getContext().getString(R.string.all_photos))
                    || mFolder.equals(image.folder))
                images.add(image);
        }
        // replace() keeps the old rows for an empty list, so that case clears instead.
        if (images.size() == 0)
            mAdapter.clear();
        else
            mAdapter.replace(images);
    }

    /**
     * Called from both onLoadFinished and onLoaderReset; it replaces rather than appends, so a
     * reload never duplicates images.
     */
    private void onImagesLoaded(List<Image> images) {
        mImages.clear();
        mImages.addAll(images);
        updateSource();
        if (mListener == null)
            return;
        // One entry per folder, in the order of the newest image first; its cover is that image.
        Map<String, String> covers = new LinkedHashMap<>();
        for (Image image : images) {
            if (!covers.containsKey(image.folder))
                covers.put(image.folder, image.path);
        }
        List<Map<String, String>> folders = new ArrayList<>();
        // The "all" entry is added only when images exist and uses the newest image overall as its
        // cover. Example: [A(Camera), B(Download), C(Camera)] gives all→A, Camera→A, Download→B.
        // An empty load reports an empty list.
        if (images.size() > 0) {
            Map<String, String> all = new HashMap<>();
            all.put("folder", getContext().getString(R.string.all_photos));
            all.put("photo", images.get(0).path);
            folders.add(all);
        }
        for (Map.Entry<String, String> entry : covers.entrySet()) {
            Map<String, String> folder = new HashMap<>();
            folder.put("folder", entry.getKey());
            folder.put("photo", entry.getValue());
            folders.add(folder);
        }
        // Runs on every load and on reset, so the listener should replace its folder list rather
        // than add to it.
        mListener.onFolderFind(folders);
    }

    private class LoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
        /**
         * onLoadFinished reads columns by their position in this array, index 1 for the file path
         * and 2 for the folder name, so reordering the array changes what it reads.
         */
        private final String[] IMAGE_PROJECTION = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };

        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
            // 按添加时间倒序，只取足够大的图片
            return new CursorLoader(getContext(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    MediaStore.Images.Media.SIZE + " > ?",
                    new String[]{String.valueOf(MIN_IMAGE_FILE_SIZE)},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            List<Image> images = new ArrayList<>();
            // A null cursor or one with no rows leaves the list empty; it is still passed on, so
            // the grid and folders clear.
            if (data != null && data.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
                // column, instead of returning -1.
                int indexPath = data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]);
                int indexFolder = data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]);
                // A do-while is used because moveToFirst already sits on the first row. A continue
                // inside it still evaluates moveToNext, so skipped rows advance the cursor.
                do {
                    String path = data.getString(indexPath);
                    // Rows whose file is gone are skipped.
                    if (TextUtils.isEmpty(path) || !new File(path).exists())
                        continue;
                    String folder = data.getString(indexFolder);
                    // A missing folder name becomes "", so folder grouping and equals in
                    // updateSource never see null.
                    images.add(new Image(path, folder == null ? "" : folder));
                } while (data.moveToNext());
            }
            onImagesLoaded(images);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            // On reset the grid is emptied and an empty folder list is reported.
            onImagesLoaded(new ArrayList<>());
        }
    }

    /**
     * One image: its file path and the name of its folder.
     */
    static class Image {
        /**
         * equals and hashCode use only path, so two Images with the same path but different
         * folders count as equal; path must be non-null, which the loader guarantees by skipping
         * empty paths.
         */
        String path;
        String folder;

        Image(String path, String folder) {
            this.path = path;
            this.folder = folder;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return path.equals(((Image) o).path);
        }

        @Override
        public int hashCode() {
            return path.hashCode();
        }
    }

    /**
     * Non-static so onBind can use the enclosing view's getContext(); imvImage is filled by
     * GalleryView$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<Image> {
        @BindView(R.id.imv_image)
        ImageView imvImage;

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Image image) {
            // centerCrop scales the image to cover the cell and crops the overflow, so cells keep
            // one size whatever the image's aspect ratio.
            GlideApp.with(getContext())
                    .load(image.path)
                    .centerCrop()
                    .into(imvImage);
        }
    }

    /**
     * Both callbacks run only after setup() has supplied a listener.
     */
    public interface SelectedChangeListener {
        /**
         * The path of the tapped image.
         */
        void onImageSelected(String path);

        /**
         * Every folder with images, each map holding "folder" (its name) and "photo" (a cover path).
         */
        void onFolderFind(List<Map<String, String>> list);
    }
}
