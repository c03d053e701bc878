/*
 * Shows the server's clock dials in a three-column grid and marks the one the band reports as
 * current. The presenter fills the grid through allClockDialGet and reports the band's dial
 * through currentClockDial. That method stores the position in current and rebinds every cell, and
 * each cell compares its own list index with current to set its selected state. A tap passes the
 * tapped cell's adapter position to the presenter and does not move the mark itself.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melderel.com.band.R;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.GlideApp;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.factory_band.model.api.BandClockDialRspModel;
import com.melderel.factory_band.presenter.setting.BandClockDialContract;
import com.melderel.factory_band.presenter.setting.BandClockDialPresenter;

import java.util.List;

/**
 * Clock dials from the server in a grid; the band's current dial is marked, and tapping one sends
 * its position to the band.
 */
public class BandChangeClockDialFragment extends PresenterFragment<BandClockDialContract.Presenter>
        implements BandClockDialContract.View {

    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;
    @BindView(R.id.view_empty)
    EmptyView viewEmpty;
    private RecyclerAdapter<BandClockDialRspModel> mAdapter;
    /**
     * Position of the band's dial in the list; -1 until the band has answered.
     */
    private int current = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_band_change_clock_dial;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        viewRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<BandClockDialRspModel>() {
            @Override
            protected ViewHolder<BandClockDialRspModel> onCreateViewHolder(View root, int viewType) {
                return new BandChangeClockDialFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, BandClockDialRspModel model) {
                return R.layout.item_band_clock_dial;
            }
        });
        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<BandClockDialRspModel>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, BandClockDialRspModel model) {
                // The band's answer marks the new dial.
                presenter.chooseClockDial(holder.getAdapterPosition());
            }
        });
        viewEmpty.bind(viewRecycler);
        setPlaceHolderView(viewEmpty);
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        presenter.start();
    }

    @Override
    protected BandClockDialContract.Presenter initPresenter() {
        return new BandClockDialPresenter(this);
    }

    @Override
    public void allClockDialGet(List<BandClockDialRspModel> list) {
        // A null or empty list empties the grid instead of keeping older dials; the empty view
        // then gets false, since the item count is 0.
        if (list == null || list.size() == 0)
            mAdapter.clear();
        else
            mAdapter.replace(list);
        viewEmpty.triggerOkOrEmpty(mAdapter.getItemCount() > 0);
    }

    @Override
    public void currentClockDial(int position) {
        current = position;
        // Every cell is rebound, not just two, because the position of the cell marked before is
        // not kept anywhere.
        mAdapter.notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerAdapter.ViewHolder<BandClockDialRspModel> {
        @BindView(R.id.imv_dial)
        ImageView imvDial;
        @BindView(R.id.tv_dial_name)
        TextView tvDialName;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BandClockDialRspModel model) {
            // Glide loads the preview picture from its URL and crops it from the centre to fill
            // the image view.
            GlideApp.with(context).load(model.getChartTableUrl()).centerCrop().into(imvDial);
            tvDialName.setText(model.getChartTableName());
            // indexOf finds the model by equals, so a cell is marked when the first equal item
            // sits at position current; while current is -1 no cell in the list matches, since a
            // listed model never has index -1.
            itemView.setSelected(mAdapter.getItems().indexOf(model) == current);
        }
    }
}
