/*
 * Binds the fragment's progress bar and module list from the root view it is given, and clears
 * both in unbind. A missing id or wrong view class throws during binding, and a second unbind
 * throws IllegalStateException.
 */
package com.normenia.student.students_new.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

/**
 * ButterKnife binding for StudentHomeFrag. Both views are required in student_home.
 */
public class StudentHomeFrag_ViewBinding implements Unbinder {
  private StudentHomeFrag target;

  @UiThread
  public StudentHomeFrag_ViewBinding(StudentHomeFrag target, View source) {
    this.target = target;

    // The progress bar id comes from com.payu.payuui's R class, not the app's R, so the view in
    // the layout must carry that id.
    target.loading = Utils.findRequiredViewAsType(source, com.payu.payuui.R.id.loading, "field 'loading'", ProgressBar.class);
    target.rvModules = Utils.findRequiredViewAsType(source, R.id.rvModules, "field 'rvModules'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the binding as cleared and drops its reference to the fragment.
    this.target = null;

    target.loading = null;
    target.rvModules = null;
  }
}
