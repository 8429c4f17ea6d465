/*
 * Fills an inbox row holder's image, message, category and date fields from the row's view tree,
 * and nulls them again on unbind; each binding can be unbound once.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

public class BusInboxAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means this binding has already been released.
   */
  private BusInboxAdapter.ItemViewHolder target;

  public BusInboxAdapter$ItemViewHolder_ViewBinding(BusInboxAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the field if source lacks the id or the view is not
    // of the requested type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BusInboxAdapter.ItemViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvMessage = null;
    target.tvCategory = null;
    target.tvDateTime = null;
  }
}
