/*
 * Finds seven views under a root view, assigns them to NewDashboard's fields, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so it must run after the content view is set. A second unbind throws instead of nulling
 * the fields again.
 */
package com.normenia.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;
import com.roughike.bottombar.BottomBar;

/**
 * ButterKnife binding for NewDashboard. Every view is required in student_dashboard.
 */
public class NewDashboard_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run and serves as the already-unbound marker.
   */
  private NewDashboard target;

  @UiThread
  public NewDashboard_ViewBinding(NewDashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDashboard_ViewBinding(NewDashboard target, View source) {
    this.target = target;

    // The quoted field text appears only in the exception thrown when an id is missing or belongs
    // to another view type.
    target.containerSecond = Utils.findRequiredViewAsType(source, R.id.container_second, "field 'containerSecond'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    target.cancel_btn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancel_btn'", CardView.class);
    target.ivFutIcon = Utils.findRequiredViewAsType(source, R.id.ivFutIcon, "field 'ivFutIcon'", ImageView.class);
    target.TitleTv = Utils.findRequiredViewAsType(source, R.id.TitleTv, "field 'TitleTv'", TextView.class);
    target.ivNavImage = Utils.findRequiredViewAsType(source, R.id.ivNavImage, "field 'ivNavImage'", ImageView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rlTopBar, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDashboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.containerSecond = null;
    target.bottomBar = null;
    target.cancel_btn = null;
    target.ivFutIcon = null;
    target.TitleTv = null;
    target.ivNavImage = null;
    target.rlTopBar = null;
  }
}
