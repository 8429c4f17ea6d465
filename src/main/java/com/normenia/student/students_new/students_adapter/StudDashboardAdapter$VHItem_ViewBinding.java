/*
 * Fills the view fields of a dashboard module card holder from the item layout, and can later
 * clear them. All lookups run in the constructor against the card's root view. unbind may follow
 * at most once, since it clears target and throws if target is already cleared.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public class StudDashboardAdapter$VHItem_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind to mark the bindings as cleared.
   */
  private StudDashboardAdapter.VHItem target;

  /**
   * Each required lookup throws, naming the quoted field, when source lacks the id or holds a view
   * of another class. The card layout must therefore keep all fourteen ids looked up below.
   */
  public StudDashboardAdapter$VHItem_ViewBinding(StudDashboardAdapter.VHItem target, View source) {
    this.target = target;

    target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.ivBackImage, "field 'ivBackImage'", ImageView.class);
    target.ivModuleImage = Utils.findRequiredViewAsType(source, R.id.ivModuleImage, "field 'ivModuleImage'", ImageView.class);
    target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
    target.llMainCard = Utils.findRequiredViewAsType(source, R.id.llMainCard, "field 'llMainCard'", LinearLayout.class);
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'flipView'", EasyFlipView.class);
    target.llBackFlip = Utils.findRequiredViewAsType(source, R.id.llBackFlip, "field 'llBackFlip'", LinearLayout.class);
    target.llFrontFlip = Utils.findRequiredViewAsType(source, R.id.llFrontFlip, "field 'llFrontFlip'", LinearLayout.class);
    target.homeBack = Utils.findRequiredViewAsType(source, R.id.home_back, "field 'homeBack'", RelativeLayout.class);
    target.llBackCountLayout = Utils.findRequiredViewAsType(source, R.id.llBackCountLayout, "field 'llBackCountLayout'", LinearLayout.class);
    target.tvCenter1 = Utils.findRequiredViewAsType(source, R.id.tvCenter1, "field 'tvCenter1'", TextView.class);
    target.tvCenter2 = Utils.findRequiredViewAsType(source, R.id.tvCenter2, "field 'tvCenter2'", TextView.class);
    target.tvCenter3 = Utils.findRequiredViewAsType(source, R.id.tvCenter3, "field 'tvCenter3'", TextView.class);
    target.tvTopLeft1 = Utils.findRequiredViewAsType(source, R.id.tvTopLeft1, "field 'tvTopLeft1'", TextView.class);
    target.tvTopLeft2 = Utils.findRequiredViewAsType(source, R.id.tvTopLeft2, "field 'tvTopLeft2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Same one-shot guard as the header binding: target is cleared first, and a repeated call
    // throws.
    StudDashboardAdapter.VHItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the constructor stored, so a recycled card no longer holds its layout.
    target.ivBackImage = null;
    target.ivModuleImage = null;
    target.tvModuleName = null;
    target.llMainCard = null;
    target.flipView = null;
    target.llBackFlip = null;
    target.llFrontFlip = null;
    target.homeBack = null;
    target.llBackCountLayout = null;
    target.tvCenter1 = null;
    target.tvCenter2 = null;
    target.tvCenter3 = null;
    target.tvTopLeft1 = null;
    target.tvTopLeft2 = null;
  }
}
