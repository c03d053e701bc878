/*
 * Shows a dialog listing Wi-Fi networks from a scan and hands the network the user taps back to
 * the caller. initWidget builds the recycler and its adapter before starting the presenter and the
 * scan, so wifiGet, which replaces all rows with each list it receives, always has an adapter to
 * fill. A row tap reports the ScanResult to the optional listener and then dismisses; the close
 * icon only dismisses. Each row shows its SSID through the inner ViewHolder.
 */
package com.melderel.com.lamp.frags.dialog;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melderel.com.common.adapter.recycler_adapter.RecyclerAdapter;
import com.melderel.com.common.app.PresenterDialogFragment;
import com.melderel.com.common.tools.UiTool;
import com.melderel.com.lamp.R;
import com.melderel.factory_lamp.presenter.LampWifiScanContract;
import com.melderel.factory_lamp.presenter.LampWifiScanPresenter;

import java.util.List;

public class ChooseWifiListDialogFragment extends PresenterDialogFragment<LampWifiScanContract.Presenter>
      implements LampWifiScanContract.View{

   @BindView(R.id.view_recycler)
   RecyclerView viewRecycler;

   private OnItemSelectListener listener;

   private RecyclerAdapter<ScanResult> mAdapter;

   @Override
   protected int getContentLayoutId() {
      return R.layout.fragment_choose_wifi_list_dialog;
   }

   public ChooseWifiListDialogFragment setOnItemSelectListener(OnItemSelectListener listener) {
      this.listener = listener;
      return this;
   }

   @Override
   public void onStart() {
      super.onStart();
      // Sizes the window to 78% of screen width and 60% of screen height, truncated by the int
      // cast: a 1080 x 1920 screen gives 842 x 1152 pixels.
      getDialog().getWindow().setLayout((int)(UiTool.getScreenWidth(getActivity())*0.78),
            (int)(UiTool.getScreenHeight(getActivity())*0.6));
   }

   @Override
   protected void initWidget(View view) {
      super.initWidget(view);
      // Must come before the presenter calls and setAdapterListener, because mAdapter is only
      // assigned inside initRecycler.
      initRecycler();
      presenter.start();
      presenter.startScan();

      mAdapter.setAdapterListener(new RecyclerAdapter.AdapterListenerImpl<ScanResult>(){
         @Override
         public void onItemClick(RecyclerAdapter.ViewHolder holder, ScanResult data) {
            // The listener is optional; the dialog still dismisses after a tap when none was set.
            if(listener != null) {
               listener.itemSelect(data);
            }
            dismiss();
         }
      });
   }

   private void initRecycler() {
      viewRecycler.setLayoutManager(new LinearLayoutManager(context));
      // The adapter is assigned to mAdapter inside the call, so the field and the recycler share
      // one instance.
      viewRecycler.setAdapter(mAdapter = new RecyclerAdapter<ScanResult>(){

         @Override
         protected RecyclerAdapter.ViewHolder<ScanResult> onCreateViewHolder(View root, int viewType) {
            return new ChooseWifiListDialogFragment.ViewHolder(root);
         }

         @Override
         protected int getItemViewType(int position, ScanResult scanResult) {
            // Every row returns the same layout id, so the list has a single view type.
            return R.layout.item_choose_wifi;
         }
      });
   }

   @OnClick(R.id.imv_close)
   public void onCloseClicked() {
      dismiss();
   }

   @Override
   protected LampWifiScanContract.Presenter initPresenter() {
      return new LampWifiScanPresenter(this);
   }


   @Override
   public void currentConnectWifi(WifiInfo wifiInfo) {

   }

   @Override
   public void wifiGet(List<ScanResult> results) {
      // Swaps in the newest scan results as the rows.
      mAdapter.replace(results);
   }

   /**
    * Caller callback that receives the ScanResult picked in the list.
    */
   public interface OnItemSelectListener{
      void itemSelect(ScanResult result);
   }

   class ViewHolder extends RecyclerAdapter.ViewHolder<ScanResult>{

      @BindView(R.id.tv_ssid)
      TextView tvSsid;

      public ViewHolder(View itemView) {
         super(itemView);
      }

      @Override
      protected void onBind(ScanResult data) {
         tvSsid.setText(data.SSID);
      }
   }
}
