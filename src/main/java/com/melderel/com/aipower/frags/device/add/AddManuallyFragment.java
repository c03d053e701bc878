/*
 * Shows the device models that can be added as a two-column grid and opens a setup screen for the
 * one tapped. The presenter from initPresenter is started once in onFirstInit and reports back
 * through allDeviceGet, which toggles the empty placeholder and replaces the adapter's items.
 * initWidget must run initRecycler before it attaches the click listener, because mAdapter is only
 * assigned there. Each tap packs the model code and guide page URL into a Bundle and routes by
 * model code to a band or lamp setup fragment.
 */
package com.melderel.com.aipower.frags.device.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melderel.com.aipower.R;
import com.melderel.com.band.frags.bind.BandDeviceInitializeFragment;
import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.BaseActivity;
import com.melderel.com.common.app.GlideApp;
import com.melderel.com.common.app.PresenterFragment;
import com.melderel.com.common.widget.EmptyView;
import com.melderel.com.factory.model.api.device.AllDeviceRspModel;
import com.melderel.com.factory.presenter.device.GetAllDeviceContract;
import com.melderel.com.factory.presenter.device.GetAllDevicePresenter;
import com.melderel.com.lamp.frags.wifi.LampDeviceInitializeFragment;

import java.util.List;
import java.util.Objects;

public class AddManuallyFragment extends PresenterFragment<GetAllDeviceContract.Presenter>
        implements GetAllDeviceContract.View {

    @BindView(R.id.empty)
    EmptyView empty;
    @BindView(R.id.view_recycler)
    RecyclerView recycleDevice;

    /**
     * Assigned inside initRecycler and shared by the click wiring in initWidget and the data
     * refresh in allDeviceGet.
     */
    private RecyclerAdapter<AllDeviceRspModel> mAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_add_manually;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        initRecycler();

        mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<AllDeviceRspModel>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AllDeviceRspModel demo) {
                Bundle bundle = new Bundle();
                bundle.putString("deviceModel", demo.getDeviceModel());
                bundle.putString("guide", demo.getGuidePageUrl());

                // Only W10 and W20 go to band setup and only T7S to lamp setup; any other model
                // code, including null, matches neither branch and the tap does nothing.
                // Objects.equals keeps a null model code from throwing.
                if (Objects.equals(demo.getDeviceModel(), "W10") || Objects.equals(demo.getDeviceModel(), "W20"))
                    BaseActivity.show(context, BandDeviceInitializeFragment.class, bundle);
                else if (Objects.equals(demo.getDeviceModel(), "T7S"))
                    BaseActivity.show(context, LampDeviceInitializeFragment.class, bundle);
            }
        });


        // Links the placeholder to the list before any data arrives, so the later triggerOkOrEmpty
        // call in allDeviceGet has both views to switch between.
        empty.bind(recycleDevice);
        setPlaceHolderView(empty);

    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Runs on first init only, so the device list is requested once; the result comes back
        // later through allDeviceGet.
        presenter.start();
    }

    private void initRecycler() {
        // Two cells per row; the adapter is stored in mAdapter within the same expression that
        // attaches it.
        recycleDevice.setLayoutManager(new GridLayoutManager(context, 2));
        recycleDevice.setAdapter(mAdapter = new RecyclerAdapter<AllDeviceRspModel>() {

            @Override
            protected ViewHolder<AllDeviceRspModel> onCreateViewHolder(View root, int viewType) {
                return new AddManuallyFragment.ViewHolder(root);
            }

            @Override
            protected int getItemViewType(int position, AllDeviceRspModel allDeviceGetRspModel) {
                // Every item returns the same layout id as its view type, so all cells are built
                // from item_device and handed to the ViewHolder below.
                return R.layout.item_device;
            }
        });
    }

    @Override
    protected GetAllDeviceContract.Presenter initPresenter() {
        return new GetAllDevicePresenter(this);
    }

    @Override
    public void allDeviceGet(List<AllDeviceRspModel> allDeviceRspModelList) {
        // A non-empty list shows the content and an empty one shows the placeholder; the adapter's
        // items are then replaced wholesale with the new list.
        empty.triggerOkOrEmpty(allDeviceRspModelList.size() > 0);
        mAdapter.replace(allDeviceRspModelList);
    }

    /**
     * An inner class rather than a static one, so onBind can reach the fragment's context for
     * image loading.
     */
    class ViewHolder extends RecyclerAdapter.ViewHolder<AllDeviceRspModel> {
        @BindView(R.id.tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.imv_device)
        ImageView imvDevice;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(AllDeviceRspModel allDeviceGetRspModel) {
            // Loads the model image as a bitmap cropped to fill the cell; the label uses
            // getModelName, not the model code used for routing taps.
            GlideApp.with(context)
                    .asBitmap()
                    .centerCrop()
                    .load(allDeviceGetRspModel.getModelImage())
                    .into(imvDevice);
            tvDeviceName.setText(allDeviceGetRspModel.getModelName());
        }
    }
}
