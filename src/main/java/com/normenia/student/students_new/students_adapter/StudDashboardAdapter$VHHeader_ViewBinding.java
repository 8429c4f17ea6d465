/*
 * Connects each view field of the dashboard header holder to its view in the header layout, and
 * can later drop those links. The constructor does every lookup against one root view and stores
 * each result straight into the holder's package-visible fields. unbind then nulls the same
 * fields. The two calls are paired: construction comes first, and unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.davinder.bdpssamanafs.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class StudDashboardAdapter$VHHeader_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private StudDashboardAdapter.VHHeader target;

  /**
   * Every lookup is required. If source lacks an id, or the view there has another class, Utils
   * throws with a message that carries the quoted field name. A layout change that drops one of
   * these ids therefore fails here, when the holder is built, rather than later when the field is
   * used.
   */
  public StudDashboardAdapter$VHHeader_ViewBinding(StudDashboardAdapter.VHHeader target,
      View source) {
    this.target = target;

    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.mDemoSlider, "field 'mDemoSlider'", SliderLayout.class);
    target.ivStuImage = Utils.findRequiredViewAsType(source, R.id.ivStuImage, "field 'ivStuImage'", ImageView.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    target.ivRefreshImage = Utils.findRequiredViewAsType(source, R.id.ivRefreshImage, "field 'ivRefreshImage'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tvStudentClass, "field 'tvStudentClass'", TextView.class);
    target.llStudentLayout = Utils.findRequiredViewAsType(source, R.id.llStudentLayout, "field 'llStudentLayout'", LinearLayout.class);
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'flipView'", EasyFlipView.class);
    target.llBackFlip = Utils.findRequiredViewAsType(source, R.id.llBackFlip, "field 'llBackFlip'", LinearLayout.class);
    target.llFrontFlip = Utils.findRequiredViewAsType(source, R.id.llFrontFlip, "field 'llFrontFlip'", LinearLayout.class);
    target.homeBack = Utils.findRequiredViewAsType(source, R.id.home_back, "field 'homeBack'", RelativeLayout.class);
    target.llBackCountLayout = Utils.findRequiredViewAsType(source, R.id.llBackCountLayout, "field 'llBackCountLayout'", LinearLayout.class);
    target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tvCenter1, "field 'tvCenter1'", TextView.class);
    target.llMainCard = Utils.findRequiredViewAsType(source, R.id.llMainCard, "field 'llMainCard'", LinearLayout.class);
    target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tvCenter2, "field 'tvCenter2'", TextView.class);
    target.tvCenter3 = Utils.findRequiredViewAsType(source, R.id.tvCenter3, "field 'tvCenter3'", TextView.class);
    target.tvTopLeft1 = Utils.findRequiredViewAsType(source, R.id.tvTopLeft1, "field 'tvTopLeft1'", TextView.class);
    target.tvTopLeft2 = Utils.findRequiredViewAsType(source, R.id.tvTopLeft2, "field 'tvTopLeft2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it before nulling the views, so a second call sees
    // null and throws IllegalStateException instead of clearing twice.
    StudDashboardAdapter.VHHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference, so the holder no longer keeps the header's views reachable after
    // unbinding.
    target.mDemoSlider = null;
    target.ivStuImage = null;
    target.tvCurrentDate = null;
    target.ivRefreshImage = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
    target.llStudentLayout = null;
    target.flipView = null;
    target.llBackFlip = null;
    target.llFrontFlip = null;
    target.homeBack = null;
    target.llBackCountLayout = null;
    target.tvCenter1 = null;
    target.llMainCard = null;
    target.tvCenter2 = null;
    target.tvCenter3 = null;
    target.tvTopLeft1 = null;
    target.tvTopLeft2 = null;
  }
}
