/*
 * Binds CompanyActivity's six view fields by finding each resource id in the source and casting it
 * to the field's type. It returns an unbinder that keeps the target until unbind nulls those same
 * fields. The unbinder then drops its reference, so unbinding twice throws IllegalStateException.
 */
package com.calrezo.ui.home.activity.jobdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class CompanyActivity$$ViewBinder<T extends CompanyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so the returned object refers to the same target whose fields are
    // filled.
    UnbinderImpl<T> unbinder = createUnbinder(target);
    // Each lookup goes through findRequiredView, so every one of these ids must be present in the
    // bound layout. The quoted field name is used in the failure message.
    target.companyImgTeam = finder.castView(finder.findRequiredView(source, R.id.company_img_team, "field 'companyImgTeam'"), R.id.company_img_team, "field 'companyImgTeam'");
    target.companyTvName = finder.castView(finder.findRequiredView(source, R.id.company_tv_name, "field 'companyTvName'"), R.id.company_tv_name, "field 'companyTvName'");
    target.companyTvJinfo = finder.castView(finder.findRequiredView(source, R.id.company_tv_jinfo, "field 'companyTvJinfo'"), R.id.company_tv_jinfo, "field 'companyTvJinfo'");
    target.companyTvAdress = finder.castView(finder.findRequiredView(source, R.id.company_tv_adress, "field 'companyTvAdress'"), R.id.company_tv_adress, "field 'companyTvAdress'");
    target.companyTopTitle = finder.castView(finder.findRequiredView(source, R.id.company_top_title, "field 'companyTopTitle'"), R.id.company_top_title, "field 'companyTopTitle'");
    target.companyRichInfo = finder.castView(finder.findRequiredView(source, R.id.company_rich_info, "field 'companyRichInfo'"), R.id.company_rich_info, "field 'companyRichInfo'");
    return unbinder;
  }

  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  protected static class UnbinderImpl<T extends CompanyActivity> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after release, so this check detects a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity no longer holds its views.
     */
    protected void releaseViews(T target) {
      target.companyImgTeam = null;
      target.companyTvName = null;
      target.companyTvJinfo = null;
      target.companyTvAdress = null;
      target.companyTopTitle = null;
      target.companyRichInfo = null;
    }
  }
}
