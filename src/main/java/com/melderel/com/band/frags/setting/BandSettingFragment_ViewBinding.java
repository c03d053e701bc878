/*
 * Ties BandSettingFragment's four view fields and five click handlers to views in its layout. Each
 * clickable view is kept in its own field so unbind can later detach its listener. The remove
 * button is both a field and a click target, so it is found once and then cast. unbind nulls the
 * fragment's fields, clears every listener, and throws on a second call because target is cleared
 * first.
 */
package com.melderel.com.band.frags.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melderel.com.band.R;

public class BandSettingFragment_ViewBinding implements Unbinder {
  private BandSettingFragment target;

  /**
   * Holds the remove button only for unbind. The fragment keeps its own typed reference in
   * btRemoveDevice.
   */
  private View viewBtRemoveDevice;

  /**
   * This row and the three view fields below it back click handlers only; the fragment has no
   * fields for them.
   */
  private View viewLayOtherInfo;

  private View viewLayName;

  private View viewLaySoftwareUpdate;

  private View viewLayClockDial;

  public BandSettingFragment_ViewBinding(final BandSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field or method if the id is
    // missing, so the layout must contain all nine ids used here.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove_device, "field 'btRemoveDevice' and method 'onRemoveDeviceClicked'");
    target.btRemoveDevice = Utils.castView(view, R.id.bt_remove_device, "field 'btRemoveDevice'", Button.class);
    viewBtRemoveDevice = view;
    // Debouncing filters rapid repeat clicks, so a quick double tap opens the removal dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveDeviceClicked();
      }
    });
    target.tvSoftwareUpdate = Utils.findRequiredViewAsType(source, R.id.tv_software_update, "field 'tvSoftwareUpdate'", TextView.class);
    // Looked up only for its click, with no fragment field, so the lookup's description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.lay_other_info, "method 'onOtherInfoClicked'");
    viewLayOtherInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtherInfoClicked();
      }
    });
    // Rename row; its handler opens the name dialog.
    view = Utils.findRequiredView(source, R.id.lay_name, "method 'onLayNameClicked'");
    viewLayName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_software_update, "method 'onUpdateClicked'");
    viewLaySoftwareUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateClicked();
      }
    });
    // Clock-dial row; as with the rows above, the view is stored only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.lay_clock_dial, "method 'onClockDialClicked'");
    viewLayClockDial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClockDialClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above and throw, instead of
    // running the clears twice.
    this.target = null;

    target.viewRecycler = null;
    target.tvDeviceName = null;
    target.btRemoveDevice = null;
    target.tvSoftwareUpdate = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // fragment through their anonymous listeners.
    viewBtRemoveDevice.setOnClickListener(null);
    viewBtRemoveDevice = null;
    viewLayOtherInfo.setOnClickListener(null);
    viewLayOtherInfo = null;
    viewLayName.setOnClickListener(null);
    viewLayName = null;
    viewLaySoftwareUpdate.setOnClickListener(null);
    viewLaySoftwareUpdate = null;
    viewLayClockDial.setOnClickListener(null);
    viewLayClockDial = null;
  }
}
