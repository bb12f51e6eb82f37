/*
 * Binds the title widget, list view and empty-data layout of a RedPackageActivity from a source
 * into its fields and returns an unbinder that nulls them again. Each view is required, so bind
 * fails on any absent id, and the unbinder refuses a second unbind.
 */
package com.calrezo.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class RedPackageActivity$$ViewBinder<T extends RedPackageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    RedPackageUnbinder<T> unbinder = createUnbinder(target);
    target.redboxTopItemMain = finder.castView(finder.findRequiredView(source, R.id.redbox_top_item_main, "field 'redboxTopItemMain'"), R.id.redbox_top_item_main, "field 'redboxTopItemMain'");
    target.redboxLvMessageList = finder.castView(finder.findRequiredView(source, R.id.redbox_lv_message_list, "field 'redboxLvMessageList'"), R.id.redbox_lv_message_list, "field 'redboxLvMessageList'");
    target.nullLlData = finder.castView(finder.findRequiredView(source, R.id.null_ll_data, "field 'nullLlData'"), R.id.null_ll_data, "field 'nullLlData'");
    return unbinder;
  }

  /**
   * Protected factory, so subclasses can supply their own unbinder.
   */
  protected RedPackageUnbinder<T> createUnbinder(T target) {
    return new RedPackageUnbinder<>(target);
  }

  protected static class RedPackageUnbinder<T extends RedPackageActivity> implements Unbinder {
    private T target;

    protected RedPackageUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind target is null, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the three fields bind set, dropping the activity's references to those views.
     */
    protected void releaseViews(T target) {
      target.redboxTopItemMain = null;
      target.redboxLvMessageList = null;
      target.nullLlData = null;
    }
  }
}
