/*
 * Binds StaffHomeFrag's progress bar and module list: the constructor looks up both required views
 * in the given root and assigns them to the fragment's fields, and unbind clears them.
 */
package com.normenia.staff.staff_new;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.payu.payuui.R;

public class StaffHomeFrag_ViewBinding implements Unbinder {
  private StaffHomeFrag target;

  @UiThread
  public StaffHomeFrag_ViewBinding(StaffHomeFrag target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.rvModules = Utils.findRequiredViewAsType(source, com.davinder.bdpssamanafs.R.id.rvModules, "field 'rvModules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffHomeFrag target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.rvModules = null;
  }
}
