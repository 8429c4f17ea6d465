/*
 * Binds the views of TakeAttendenceActivity's screen to its fields by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. The two-argument form searches any given root. Each lookup uses
 * findRequiredViewAsType, which throws when an id is absent or the view is not of the named type,
 * so the layout must contain every one of these ids. unbind nulls all 22 fields and may run only
 * once.
 */
package com.normenia.staff.staff_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

public class TakeAttendenceActivity_ViewBinding implements Unbinder {
  private TakeAttendenceActivity target;

  public TakeAttendenceActivity_ViewBinding(TakeAttendenceActivity target) {
    // The decor view is the window's top view, so the lookups cover the whole screen, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public TakeAttendenceActivity_ViewBinding(TakeAttendenceActivity target, View source) {
    this.target = target;

    target.recycle_take_attendance = Utils.findRequiredViewAsType(source, R.id.recycle_take_attendance, "field 'recycle_take_attendance'", RecyclerView.class);
    target.backIMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'backIMG'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarImg = Utils.findRequiredViewAsType(source, R.id.calendar_img, "field 'calendarImg'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvAcademicYear = Utils.findRequiredViewAsType(source, R.id.tv_academic_year, "field 'tvAcademicYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // spnMonth here and spnMonthend below are cast to TextView, so those layout ids must be
    // TextViews or subclasses of it.
    target.spnMonth = Utils.findRequiredViewAsType(source, R.id.spn_month, "field 'spnMonth'", TextView.class);
    target.layCal = Utils.findRequiredViewAsType(source, R.id.lay_cal, "field 'layCal'", LinearLayout.class);
    target.btnClass = Utils.findRequiredViewAsType(source, R.id.btn_class, "field 'btnClass'", LinearLayout.class);
    target.cvTopLayout = Utils.findRequiredViewAsType(source, R.id.cv_top_layout, "field 'cvTopLayout'", CardView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.save_img, "field 'saveImg'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", Spinner.class);
    target.spnMonthend = Utils.findRequiredViewAsType(source, R.id.spn_monthend, "field 'spnMonthend'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'textClass'", TextView.class);
    target.textSection = Utils.findRequiredViewAsType(source, R.id.text_section, "field 'textSection'", TextView.class);
    // The field swipeLayout comes from the id swipe_container, so field names and ids do not
    // always match, as with backIMG and back_IMG.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.saveLL = Utils.findRequiredViewAsType(source, R.id.save_LL, "field 'saveLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first means a second unbind call sees null
    // and throws IllegalStateException.
    TakeAttendenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any later access to them throws a
    // NullPointerException.
    target.recycle_take_attendance = null;
    target.backIMG = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.calendarImg = null;
    target.tvYear = null;
    target.tvAcademicYear = null;
    target.tvMonth = null;
    target.spnMonth = null;
    target.layCal = null;
    target.btnClass = null;
    target.cvTopLayout = null;
    target.save = null;
    target.saveImg = null;
    target.loading = null;
    target.spSubject = null;
    target.spnMonthend = null;
    target.tvEmpty = null;
    target.textClass = null;
    target.textSection = null;
    target.swipeLayout = null;
    target.saveLL = null;
  }
}
