/*
 * Fills the nine view fields of a MyCollectAdapter.ViewHolder by id from a source view, and clears
 * them again on unbind. bind looks up each view with findRequiredView, which fails with an error
 * naming the field when the id is absent, and then casts the view to the field's type. The
 * unbinder it returns keeps the target until unbind, which nulls each field and then drops the
 * target, so a second unbind throws.
 */
package com.calrezo.ui.person.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class MyCollectAdapter$ViewHolder$$ViewBinder<T extends com.calrezo.ui.person.adapter.MyCollectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // The field name is passed twice, once for the missing-view error and once for a failed cast.
    target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvSalary = finder.castView(finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
    target.ivCompanyBiaoshi = finder.castView(finder.findRequiredView(source, R.id.iv_company_biaoshi, "field 'ivCompanyBiaoshi'"), R.id.iv_company_biaoshi, "field 'ivCompanyBiaoshi'");
    target.tvCompanyAddress = finder.castView(finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'"), R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.ivAgeBiaoshi = finder.castView(finder.findRequiredView(source, R.id.iv_age_biaoshi, "field 'ivAgeBiaoshi'"), R.id.iv_age_biaoshi, "field 'ivAgeBiaoshi'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
    target.ivLabelGive = finder.castView(finder.findRequiredView(source, R.id.iv_label_give, "field 'ivLabelGive'"), R.id.iv_label_give, "field 'ivLabelGive'");
    target.rlMain = finder.castView(finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'"), R.id.rl_main, "field 'rlMain'");
    target.ivLabelHot = finder.castView(finder.findRequiredView(source, R.id.iv_label_hot, "field 'ivLabelHot'"), R.id.iv_label_hot, "field 'ivLabelHot'");
    return unbinder;
  }

  /**
   * As a separate overridable step, this lets a subclass binder return its own unbinder that
   * clears more fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends com.calrezo.ui.person.adapter.MyCollectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and a repeated call is rejected rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the holder
      // alive.
      target = null;
    }

    protected void clearFields(T target) {
      target.tvCompanyName = null;
      target.tvSalary = null;
      target.ivCompanyBiaoshi = null;
      target.tvCompanyAddress = null;
      target.ivAgeBiaoshi = null;
      target.tvAge = null;
      target.ivLabelGive = null;
      target.rlMain = null;
      target.ivLabelHot = null;
    }
  }
}
