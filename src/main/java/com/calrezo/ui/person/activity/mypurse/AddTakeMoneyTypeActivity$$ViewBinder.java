/*
 * Binds the activity's view fields and click handlers from a layout lookup, and returns an object
 * that later undoes that binding. bind looks up each view by id through the Finder and casts it
 * into the matching field on the target. For the six clickable views it also attaches a debouncing
 * listener that forwards to target.onClick, and it keeps the raw view in the unbinder. unbind may
 * run only once: it removes those listeners through the stored views and nulls every bound field.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class AddTakeMoneyTypeActivity$$ViewBinder<T extends AddTakeMoneyTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleAddTakeMoneyType = finder.castView(finder.findRequiredView(source, R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'"), R.id.title_add_take_money_type, "field 'titleAddTakeMoneyType'");
    target.tvAddType = finder.castView(finder.findRequiredView(source, R.id.tv_add_type, "field 'tvAddType'"), R.id.tv_add_type, "field 'tvAddType'");
    View view;
    // The same View object is cast into the target field and stored in the unbinder, so the field
    // and the listener owner are always one view.
    view = finder.findRequiredView(source, R.id.rl_add_type, "field 'rlAddType' and method 'onClick'");
    target.rlAddType = finder.castView(view, R.id.rl_add_type, "field 'rlAddType'");
    // The unbinder keeps its own reference because clearFields nulls the target field and still
    // needs the view to detach the listener.
    unbinder.rlAddTypeView = view;
    // Every clickable view forwards to the one target.onClick, which tells the sources apart by
    // view id, so adding a clickable view also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddName = finder.castView(finder.findRequiredView(source, R.id.et_add_name, "field 'etAddName'"), R.id.et_add_name, "field 'etAddName'");
    view = finder.findRequiredView(source, R.id.iv_name_clear, "field 'ivNameClear' and method 'onClick'");
    target.ivNameClear = finder.castView(view, R.id.iv_name_clear, "field 'ivNameClear'");
    unbinder.ivNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddAccount = finder.castView(finder.findRequiredView(source, R.id.et_add_account, "field 'etAddAccount'"), R.id.et_add_account, "field 'etAddAccount'");
    view = finder.findRequiredView(source, R.id.iv_account_clear, "field 'ivAccountClear' and method 'onClick'");
    target.ivAccountClear = finder.castView(view, R.id.iv_account_clear, "field 'ivAccountClear'");
    unbinder.ivAccountClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_common, "field 'btnCommon' and method 'onClick'");
    target.btnCommon = finder.castView(view, R.id.btn_common, "field 'btnCommon'");
    unbinder.btnCommonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'rlName'"), R.id.rl_name, "field 'rlName'");
    target.rlAccount = finder.castView(finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount'"), R.id.rl_account, "field 'rlAccount'");
    target.etBankName = finder.castView(finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'"), R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.iv_bank_name_clear, "field 'ivBankNameClear' and method 'onClick'");
    target.ivBankNameClear = finder.castView(view, R.id.iv_bank_name_clear, "field 'ivBankNameClear'");
    unbinder.ivBankNameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBankName = finder.castView(finder.findRequiredView(source, R.id.rl_bank_name, "field 'rlBankName'"), R.id.rl_bank_name, "field 'rlBankName'");
    target.tvKhh = finder.castView(finder.findRequiredView(source, R.id.tv_khh, "field 'tvKhh'"), R.id.tv_khh, "field 'tvKhh'");
    target.etBankAddr = finder.castView(finder.findRequiredView(source, R.id.et_bank_addr, "field 'etBankAddr'"), R.id.et_bank_addr, "field 'etBankAddr'");
    view = finder.findRequiredView(source, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear' and method 'onClick'");
    target.ivBankAddrClear = finder.castView(view, R.id.iv_bank_addr_clear, "field 'ivBankAddrClear'");
    unbinder.ivBankAddrClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBankAddr = finder.castView(finder.findRequiredView(source, R.id.rl_bank_addr, "field 'rlBankAddr'"), R.id.rl_bank_addr, "field 'rlBankAddr'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return a subclass of ActivityUnbinder that
   * clears more fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target and the six clickable views, which are the only views that need a listener
   * removed on unbind.
   */
  protected static class ActivityUnbinder<T extends AddTakeMoneyTypeActivity> implements Unbinder {
    private T activity;

    View rlAddTypeView;

    View ivNameClearView;

    View ivAccountClearView;

    View btnCommonView;

    View ivBankNameClearView;

    View ivBankAddrClearView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // activity is nulled after the first unbind, so a second call fails here rather than
      // clearing a target twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields runs before the reference is dropped because it needs the target to null its
      // fields.
      clearFields(activity);
      activity = null;
    }

    /**
     * Clears in the same order bind assigned. The listener removals use the views stored on this
     * object, not the target fields nulled beside them.
     */
    protected void clearFields(T target) {
      target.titleAddTakeMoneyType = null;
      target.tvAddType = null;
      rlAddTypeView.setOnClickListener(null);
      target.rlAddType = null;
      target.etAddName = null;
      ivNameClearView.setOnClickListener(null);
      target.ivNameClear = null;
      target.etAddAccount = null;
      ivAccountClearView.setOnClickListener(null);
      target.ivAccountClear = null;
      btnCommonView.setOnClickListener(null);
      target.btnCommon = null;
      target.rlName = null;
      target.rlAccount = null;
      target.etBankName = null;
      ivBankNameClearView.setOnClickListener(null);
      target.ivBankNameClear = null;
      target.rlBankName = null;
      target.tvKhh = null;
      target.etBankAddr = null;
      ivBankAddrClearView.setOnClickListener(null);
      target.ivBankAddrClear = null;
      target.rlBankAddr = null;
      target.tvName = null;
    }
  }
}
