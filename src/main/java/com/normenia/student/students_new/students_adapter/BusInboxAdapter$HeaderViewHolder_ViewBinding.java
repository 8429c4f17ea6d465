/*
 * Connects a bus inbox header holder's six view fields to the views in the header layout, and
 * releases them again. The constructor looks up each view by id under the given root, checks its
 * type and stores it in the holder. unbind clears the same fields and may run only once per
 * binding.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

public class BusInboxAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as released.
   */
  private BusInboxAdapter.HeaderViewHolder target;

  public BusInboxAdapter$HeaderViewHolder_ViewBinding(BusInboxAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has another type, and the
    // quoted field name goes into the error, so a layout missing any of these ids fails at
    // construction.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tvEta, "field 'tvEta'", TextView.class);
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.ivDriver, "field 'ivDriver'", ImageView.class);
    target.ivSchoolBus = Utils.findRequiredViewAsType(source, R.id.ivSchoolBus, "field 'ivSchoolBus'", ImageView.class);
    target.rlBusDriver = Utils.findRequiredViewAsType(source, R.id.rl_bus_driver, "field 'rlBusDriver'", RelativeLayout.class);
    target.rlSchoolBus = Utils.findRequiredViewAsType(source, R.id.rl_school_bus, "field 'rlSchoolBus'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BusInboxAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.tvEta = null;
    target.ivDriver = null;
    target.ivSchoolBus = null;
    target.rlBusDriver = null;
    target.rlSchoolBus = null;
  }
}
