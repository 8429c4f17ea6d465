/*
 * Looks up the views of the assignment and subjective student-list screen in a view tree and
 * stores each into the matching field of the activity, then nulls them all on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. The two-argument one accepts any root. The binding holds the activity until unbind, which
 * throws if called a second time.
 */
package com.normenia.OnlineClassVideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * ButterKnife binding for AssignmentAndSubjectiveStudentListActivity. Every view is required in
 * activity_assignment_and_subjective_student_list.
 */
public class AssignmentAndSubjectiveStudentListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; non-null from construction until unbind, and used by unbind to detect a
   * second call.
   */
  private AssignmentAndSubjectiveStudentListActivity target;

  @UiThread
  public AssignmentAndSubjectiveStudentListActivity_ViewBinding(AssignmentAndSubjectiveStudentListActivity target) {
    // Searches the whole window through its decor view; views not yet inflated make the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignmentAndSubjectiveStudentListActivity_ViewBinding(AssignmentAndSubjectiveStudentListActivity target, View source) {
    this.target = target;

    target.tvTotalLable = Utils.findRequiredViewAsType(source, R.id.tvTotalLable, "field 'tvTotalLable'", TextView.class);
    target.tvTotalLable2 = Utils.findRequiredViewAsType(source, R.id.tvTotalLable2, "field 'tvTotalLable2'", TextView.class);
    // Several fields differ from their ids (tvToolbarTitle from tv_toolbar_title, backIMG from
    // back_IMG, collapsingToolbar, mainContent); the text passed names the Java field, so a
    // failure message points at the field rather than at the id.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.backIMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'backIMG'", ImageView.class);
    // A missing or differently typed view fails here with an exception naming the field, rather
    // than later as a null or a wrong cast in the activity.
    target.StudentListRecyclerView = Utils.findRequiredViewAsType(source, R.id.StudentListRecyclerView, "field 'StudentListRecyclerView'", RecyclerView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  /**
   * Overrides must call this version, as CallSuper demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssignmentAndSubjectiveStudentListActivity target = this.target;
    // Guards against a second unbind: the target is null once the first call has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releases the binding's hold on the activity before clearing its fields through the local
    // copy.
    this.target = null;

    // After this, the activity's view fields read as null, so activity code that still touches
    // them must allow for it.
    target.tvTotalLable = null;
    target.tvTotalLable2 = null;
    target.tvToolbarTitle = null;
    target.loading = null;
    target.backIMG = null;
    target.StudentListRecyclerView = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.appbar = null;
    target.mainContent = null;
  }
}
