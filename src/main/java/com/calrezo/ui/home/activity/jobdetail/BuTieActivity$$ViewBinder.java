/*
 * Binds BuTieActivity's four view fields by looking up each resource id in the source and casting
 * it to the field's type. The returned unbinder holds the target and, on unbind, sets the same
 * four fields back to null. After that it drops its reference, so a second unbind throws.
 */
package com.calrezo.ui.home.activity.jobdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class BuTieActivity$$ViewBinder<T extends BuTieActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned after all fields are assigned.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    // findRequiredView requires the id to exist in the source; the description string names the
    // field in any failure.
    target.companyTopTitleButie = finder.castView(finder.findRequiredView(source, R.id.company_top_title_butie, "field 'companyTopTitleButie'"), R.id.company_top_title_butie, "field 'companyTopTitleButie'");
    target.butieTvInfo = finder.castView(finder.findRequiredView(source, R.id.butie_tv_info, "field 'butieTvInfo'"), R.id.butie_tv_info, "field 'butieTvInfo'");
    target.butieLv = finder.castView(finder.findRequiredView(source, R.id.butie_lv, "field 'butieLv'"), R.id.butie_lv, "field 'butieLv'");
    target.butieExLv = finder.castView(finder.findRequiredView(source, R.id.butie_ex_lv, "field 'butieExLv'"), R.id.butie_ex_lv, "field 'butieExLv'");
    return unbinder;
  }

  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  protected static class UnbinderImpl<T extends BuTieActivity> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks a binder that has already been unbound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.companyTopTitleButie = null;
      target.butieTvInfo = null;
      target.butieLv = null;
      target.butieExLv = null;
    }
  }
}
