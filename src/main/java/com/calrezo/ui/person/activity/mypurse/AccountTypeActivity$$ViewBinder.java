/*
 * Binds the two views of AccountTypeActivity from a layout source and clears them again on
 * request. bind looks up each required view by id, casts it and stores it in the target's fields,
 * then returns an unbinder made at the start. That unbinder's unbind nulls the same two fields and
 * refuses any second call.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class AccountTypeActivity$$ViewBinder<T extends AccountTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups. A missing required view makes findRequiredView
    // throw, so no unbinder is returned.
    AccountTypeActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.titleAccountType = finder.castView(finder.findRequiredView(source, R.id.title_account_type, "field 'titleAccountType'"), R.id.title_account_type, "field 'titleAccountType'");
    target.lvSelectType = finder.castView(finder.findRequiredView(source, R.id.lv_select_type, "field 'lvSelectType'"), R.id.lv_select_type, "field 'lvSelectType'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder whose releaseFields also clears its own
   * fields.
   */
  protected AccountTypeActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new AccountTypeActivity$$ViewBinder.ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends AccountTypeActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a repeat call fails here instead of
      // touching fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.titleAccountType = null;
      target.lvSelectType = null;
    }
  }
}
