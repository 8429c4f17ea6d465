/*
 * Fills the sn, fn and an text views of an AttendanceViewHolder from a row view, and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.normenia.staff.staff_new.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

public class AttendenceAdapter$AttendanceViewHolder_ViewBinding implements Unbinder {
  private AttendenceAdapter.AttendanceViewHolder target;

  public AttendenceAdapter$AttendanceViewHolder_ViewBinding(
      AttendenceAdapter.AttendanceViewHolder target, View source) {
    this.target = target;

    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
    target.fn = Utils.findRequiredViewAsType(source, R.id.fn, "field 'fn'", TextView.class);
    target.an = Utils.findRequiredViewAsType(source, R.id.an, "field 'an'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendenceAdapter.AttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sn = null;
    target.fn = null;
    target.an = null;
  }
}
