/*
 * Fills FeesDetailsActivity's view fields from the fees details layout and clears them again. Each
 * field is set with Utils.findRequiredViewAsType, which throws if the id is absent or the view is
 * not of the class given, so a layout mismatch fails at bind time rather than later. One
 * constructor searches the activity's decor view and the other any root view passed in. unbind
 * nulls every field the constructor set and may run only once per binding object.
 */
package com.normenia.student.students_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

/**
 * ButterKnife binding for FeesDetailsActivity. Every view is required in activity_fees_details.
 */
public class FeesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private FeesDetailsActivity target;

  @UiThread
  public FeesDetailsActivity_ViewBinding(FeesDetailsActivity target) {
    // The decor view is the window's root, so every view added by setContentView lies under it.
    // This must run after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeesDetailsActivity_ViewBinding(FeesDetailsActivity target, View source) {
    // Kept so that unbind clears the same activity that was bound.
    this.target = target;

    // The quoted string only names the field in the exception thrown when this id is missing or
    // has the wrong view class.
    target.txt_total_insta_charge = Utils.findRequiredViewAsType(source, R.id.txt_total_insta_charge, "field 'txt_total_insta_charge'", TextView.class);
    target.componentsTotalTv = Utils.findRequiredViewAsType(source, R.id.componentsTotal_tv, "field 'componentsTotalTv'", TextView.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rlTotal, "field 'rlTotal'", RelativeLayout.class);
    target.pendingAmountTv = Utils.findRequiredViewAsType(source, R.id.pendingAmount_tv, "field 'pendingAmountTv'", TextView.class);
    target.tvStatusLable = Utils.findRequiredViewAsType(source, R.id.tvStatusLable, "field 'tvStatusLable'", TextView.class);
    // vLine is bound as a plain View with no cast, so any view type with this id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.rlFromCal = Utils.findRequiredViewAsType(source, R.id.rlFromCal, "field 'rlFromCal'", RelativeLayout.class);
    target.ivFromCal = Utils.findRequiredViewAsType(source, R.id.ivFromCal, "field 'ivFromCal'", ImageView.class);
    target.llCal = Utils.findRequiredViewAsType(source, R.id.llCal, "field 'llCal'", LinearLayout.class);
    target.rlToCal = Utils.findRequiredViewAsType(source, R.id.rlToCal, "field 'rlToCal'", RelativeLayout.class);
    target.ivToCal = Utils.findRequiredViewAsType(source, R.id.ivToCal, "field 'ivToCal'", ImageView.class);
    target.ivFromArrow = Utils.findRequiredViewAsType(source, R.id.ivFromArrow, "field 'ivFromArrow'", ImageView.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.llArrow, "field 'llArrow'", LinearLayout.class);
    // paymentRV and feesDetailRV are two separate RecyclerViews; the activity decides which
    // adapter goes into each.
    target.paymentRV = Utils.findRequiredViewAsType(source, R.id.payment_RV, "field 'paymentRV'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", TextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", TextView.class);
    target.feesDetailRV = Utils.findRequiredViewAsType(source, R.id.feesDetail_RV, "field 'feesDetailRV'", RecyclerView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    target.finalPayTv = Utils.findRequiredViewAsType(source, R.id.finalPay_tv, "field 'finalPayTv'", TextView.class);
    target.fineTv = Utils.findRequiredViewAsType(source, R.id.fine_tv, "field 'fineTv'", TextView.class);
    target.waiverTv = Utils.findRequiredViewAsType(source, R.id.waiver_tv, "field 'waiverTv'", TextView.class);
    target.lessTv = Utils.findRequiredViewAsType(source, R.id.less_tv, "field 'lessTv'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.Policy_LL = Utils.findRequiredViewAsType(source, R.id.Policy_LL, "field 'Policy_LL'", LinearLayout.class);
    target.tv_terms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tv_terms'", TextView.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // This is the androidx.appcompat Toolbar; a platform Toolbar with this id would fail the type
    // check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollVw = Utils.findRequiredViewAsType(source, R.id.scroll_vw, "field 'scrollVw'", ScrollView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.detailsLayout, "field 'detailsLayout'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvFeesName = Utils.findRequiredViewAsType(source, R.id.tvFeesName, "field 'tvFeesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been nulled.
    FeesDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing, so a double unbind shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer holds on to the activity.
    this.target = null;

    // After unbind, any use of these fields throws NullPointerException, and the views are no
    // longer reachable through the activity. Every field bound in the constructor has a matching
    // line here, so a new binding needs both lines.
    target.txt_total_insta_charge = null;
    target.componentsTotalTv = null;
    target.rlTotal = null;
    target.pendingAmountTv = null;
    target.tvStatusLable = null;
    target.vLine = null;
    target.rlFromCal = null;
    target.ivFromCal = null;
    target.llCal = null;
    target.rlToCal = null;
    target.ivToCal = null;
    target.ivFromArrow = null;
    target.llArrow = null;
    target.paymentRV = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.tvFromDate = null;
    target.tvToDate = null;
    target.feesDetailRV = null;
    target.rlHeader = null;
    target.finalPayTv = null;
    target.fineTv = null;
    target.waiverTv = null;
    target.lessTv = null;
    target.tvPay = null;
    target.Policy_LL = null;
    target.tv_terms = null;
    target.tv_privacy = null;
    target.loading = null;
    target.toolbar = null;
    target.scrollVw = null;
    target.detailsLayout = null;
    target.tvAmount = null;
    target.tvFeesName = null;
  }
}
