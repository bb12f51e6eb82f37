/*
 * Looks up six required views in a source by resource id, casts each into the matching field of a
 * TakeMoneyRecordActivity, and returns an unbinder that later nulls those same six fields. bind
 * has to run before the activity touches any bound field, and the returned unbinder can be unbound
 * only once.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class TakeMoneyRecordActivity$$ViewBinder<T extends TakeMoneyRecordActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair resolves one id. The quoted text only names the field
   * in the exception Butter Knife throws when the view is absent or of the wrong type, so bind
   * never leaves a field silently null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and holds the target, although this binder registers no
    // listeners.
    RecordViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_record, "field 'titleRecord'");
    target.titleRecord = finder.castView(view, R.id.title_record, "field 'titleRecord'");
    view = finder.findRequiredView(source, R.id.lv_record, "field 'lvRecord'");
    target.lvRecord = finder.castView(view, R.id.lv_record, "field 'lvRecord'");
    view = finder.findRequiredView(source, R.id.ptrv_refresh, "field 'ptrvRefresh'");
    target.ptrvRefresh = finder.castView(view, R.id.ptrv_refresh, "field 'ptrvRefresh'");
    view = finder.findRequiredView(source, R.id.img_test, "field 'imgTest'");
    target.imgTest = finder.castView(view, R.id.img_test, "field 'imgTest'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest'");
    target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that releases further fields.
   */
  protected RecordViewUnbinder<T> createUnbinder(T target) {
    return new RecordViewUnbinder<T>(target);
  }

  protected static class RecordViewUnbinder<T extends TakeMoneyRecordActivity> implements Unbinder {
    private T target;

    protected RecordViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind fails fast
      // instead of writing to the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears exactly the six fields that bind assigned.
     */
    protected void releaseViews(T target) {
      target.titleRecord = null;
      target.lvRecord = null;
      target.ptrvRefresh = null;
      target.imgTest = null;
      target.tvTest = null;
      target.llNoData = null;
    }
  }
}
