/*
 * Binds a badge row's rank, chapter and subject text views to the holder's fields and nulls them
 * on unbind; calling unbind twice throws.
 */
package com.normenia.student.students_new.students_adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davinder.bdpssamanafs.R;

public class ChampionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChampionsAdapter.ViewHolder target;

  public ChampionsAdapter$ViewHolder_ViewBinding(ChampionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws, naming the field, when the binding is
    // built.
    target.rollTv = Utils.findRequiredViewAsType(source, R.id.roll_tv, "field 'rollTv'", TextView.class);
    target.chapterTv = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTv'", TextView.class);
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subjectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChampionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rollTv = null;
    target.chapterTv = null;
    target.subjectTv = null;
  }
}
