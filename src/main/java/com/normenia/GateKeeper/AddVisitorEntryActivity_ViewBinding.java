/*
 * Looks up each view of the visitor-entry screen in a view tree, stores it into the matching field
 * of the activity, and clears those fields again on unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any root it is given. Both are marked
 * to run on the UI thread. The binding holds the activity until unbind, and unbind may run only
 * once. Between binding and unbinding every listed field of the activity is non-null, and after
 * unbinding each one is null.
 */
package com.normenia.GateKeeper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

/**
 * ButterKnife binding for AddVisitorEntryActivity. Every view is required in
 * activity_add_visitor_entry.
 */
public class AddVisitorEntryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, so it also records
   * whether the binding is still live.
   */
  private AddVisitorEntryActivity target;

  @UiThread
  public AddVisitorEntryActivity_ViewBinding(AddVisitorEntryActivity target) {
    // The decor view is the root of the whole window, so every view inflated by setContentView can
    // be found under it; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVisitorEntryActivity_ViewBinding(AddVisitorEntryActivity target, View source) {
    // The target is stored before the lookups; if any lookup throws, the constructor fails and no
    // binding object is returned.
    this.target = target;

    // Each lookup passes the field's name as text so that a view missing from the tree, or of
    // another class than the one given, fails at once with an exception naming the field; the
    // order of the lookups does not change the result.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.EdtName = Utils.findRequiredViewAsType(source, R.id.EdtName, "field 'EdtName'", EditText.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    target.EdtMobile = Utils.findRequiredViewAsType(source, R.id.EdtMobile, "field 'EdtMobile'", EditText.class);
    target.back_IMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'back_IMG'", ImageView.class);
    target.IdRG = Utils.findRequiredViewAsType(source, R.id.IdRG, "field 'IdRG'", RadioGroup.class);
    target.ImageUpload = Utils.findRequiredViewAsType(source, R.id.ImageUpload, "field 'ImageUpload'", Button.class);
    target.ImageUploadProof = Utils.findRequiredViewAsType(source, R.id.ImageUploadProof, "field 'ImageUploadProof'", Button.class);
    target.YesRB = Utils.findRequiredViewAsType(source, R.id.YesRB, "field 'YesRB'", RadioButton.class);
    target.NoRB = Utils.findRequiredViewAsType(source, R.id.NoRB, "field 'NoRB'", RadioButton.class);
    target.PurposeSpinner = Utils.findRequiredViewAsType(source, R.id.PurposeSpinner, "field 'PurposeSpinner'", Spinner.class);
    target.StudentSpinner = Utils.findRequiredViewAsType(source, R.id.StudentSpinner, "field 'StudentSpinner'", Spinner.class);
    target.SecSpinner = Utils.findRequiredViewAsType(source, R.id.SecSpinner, "field 'SecSpinner'", Spinner.class);
    target.StandardSpinner = Utils.findRequiredViewAsType(source, R.id.StandardSpinner, "field 'StandardSpinner'", Spinner.class);
    target.DatetV = Utils.findRequiredViewAsType(source, R.id.DatetV, "field 'DatetV'", TextView.class);
    target.TimeTv = Utils.findRequiredViewAsType(source, R.id.TimeTv, "field 'TimeTv'", TextView.class);
    target.selected_IMG = Utils.findRequiredViewAsType(source, R.id.selected_IMG, "field 'selected_IMG'", ImageView.class);
    target.StudentLL = Utils.findRequiredViewAsType(source, R.id.StudentLL, "field 'StudentLL'", LinearLayout.class);
    target.ParentLL = Utils.findRequiredViewAsType(source, R.id.ParentLL, "field 'ParentLL'", LinearLayout.class);
    target.StaffSpinner = Utils.findRequiredViewAsType(source, R.id.StaffSpinner, "field 'StaffSpinner'", Spinner.class);
    target.AddEntryBtn = Utils.findRequiredViewAsType(source, R.id.AddEntryBtn, "field 'AddEntryBtn'", Button.class);
    target.visitorImage = Utils.findRequiredViewAsType(source, R.id.visitorImage, "field 'visitorImage'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ProgressBar.class);
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddVisitorEntryActivity target = this.target;
    // A second call finds the target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binding's own reference first releases the activity; the local copy still
    // reaches its fields for the clearing below.
    this.target = null;

    // Nulling every view field lets the old views be collected; after this any activity code that
    // reads one of these fields gets null.
    target.tv_toolbar_title = null;
    target.EdtName = null;
    target.edt_address = null;
    target.EdtMobile = null;
    target.back_IMG = null;
    target.IdRG = null;
    target.ImageUpload = null;
    target.ImageUploadProof = null;
    target.YesRB = null;
    target.NoRB = null;
    target.PurposeSpinner = null;
    target.StudentSpinner = null;
    target.SecSpinner = null;
    target.StandardSpinner = null;
    target.DatetV = null;
    target.TimeTv = null;
    target.selected_IMG = null;
    target.StudentLL = null;
    target.ParentLL = null;
    target.StaffSpinner = null;
    target.AddEntryBtn = null;
    target.visitorImage = null;
    target.loader = null;
  }
}
