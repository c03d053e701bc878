/*
 * Shows a news card made of a "News" label and a vertical RecyclerView of rows, each with a title
 * and a fixed logo image. initWidget builds the list through initRecycler and then attaches a
 * click listener that only shows a toast. onFirstInit fills the adapter with two identical
 * strings.
 */
package com.melderel.com.aipower.frags.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.aipower.R;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.Fragment;
import com.melderel.com.common.app.GlideApp;
import com.melderel.util.util.CollectionUtils;
import com.melderel.util.util.ToastUtils;

public class NewsMainShowFragment extends Fragment {

    @BindView(R.id.tv_mode)
    TextView tvMode;

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    /**
     * Assigned inside initRecycler and null until then.
     */
    private RecyclerAdapter<String> mAdapter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvMode.setText("News");
        // Must come before setAdapterListener, because mAdapter is only assigned inside
        // initRecycler.
        initRecycler();
        mAdapter.setAdapterListener(
            new RecyclerAdapter.AdapterListenerImpl<String>() {
                @Override
                public void onItemClick(RecyclerAdapter.ViewHolder holder,
                    String s) {
                    // Every row click shows the same toast and does nothing else.
                    ToastUtils.showShort("叫你别点，手贱了把😒😒😒😒😒");
                }
            });
    }

    private void initRecycler() {
        // 布局管理器
        viewRecycler.setLayoutManager(new LinearLayoutManager(context));
        // 适配器
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<String>() {

            @Override
            protected RecyclerAdapter.ViewHolder<String> onCreateViewHolder(View root,
                int viewType) {
                return new NewsMainShowFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, String s) {
                return R.layout.item_main_news;
            }
        });

        viewRecycler.setBackgroundResource(R.drawable.shadow_white_bg);
        // The cast assumes the RecyclerView sits in a RelativeLayout; any other parent's layout
        // params would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewRecycler
            .getLayoutParams();

        // Margins are x45 left, x10 top, x45 right and x10 bottom, each converted to pixels;
        // setLayoutParams below applies them.
        layoutParams.setMargins(context.getResources()
            .getDimensionPixelSize(R.dimen.x45),
            context.getResources().getDimensionPixelSize(R.dimen.x10),
            context.getResources()
                .getDimensionPixelSize(R.dimen.x45),
            context.getResources()
                .getDimensionPixelSize(R.dimen.x10));
        viewRecycler.setLayoutParams(layoutParams);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        String[] test = new String[] { "占位", "占位" };
        // Replaces whatever the adapter held with a two-item list, so two rows appear with the
        // same title.
        mAdapter.replace(CollectionUtils.newArrayListNotNull(test));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_show;
    }

    @OnClick(R.id.tv_more)
    public void onMoreClicked() {
    }

    /**
     * Binds one string per row: the string becomes the title and the image is always the app logo.
     * The content view is not set here.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<String> {

        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.imv_new_first)
        ImageView newFirst;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String s) {
            title.setText(s);
            GlideApp.with(NewsMainShowFragment.this.context)
                .asBitmap()
                .centerCrop()
                .load(Integer.valueOf(R.drawable.pic_logo))
                .into(newFirst);
        }

    }
}
