/*
 * Attaches a calendar event row's event text and circular date view to the holder's fields, and
 * clears them on unbind, which is allowed once.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normenia.global.CircularTextView;
import com.davinder.bdpssamanafs.R;

public class CalenderEventsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalenderEventsAdapter.ViewHolder target;

  public CalenderEventsAdapter$ViewHolder_ViewBinding(CalenderEventsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEvents = Utils.findRequiredViewAsType(source, R.id.tv_events, "field 'tvEvents'", TextView.class);
    // The date view must be a CircularTextView; a plain TextView with this id fails the type check
    // and throws.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", CircularTextView.class);
  }

  @Override
  public void unbind() {
    CalenderEventsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvents = null;
    target.tvDate = null;
  }
}
