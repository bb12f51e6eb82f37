/*
 * Binds the recommend fragment's list view and pull-to-refresh container by resource id, and
 * returns an unbinder that nulls both fields again. Unbinding works once; a second call throws.
 */
package com.calrezo.ui.person.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;

public class MyRecommendFragment$$ViewBinder<T extends MyRecommendFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is absent from the inflated layout, so both ids must
   * exist in it.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    MyRecommendFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.lvRecommend = finder.castView(finder.findRequiredView(source, R.id.lv_recommend, "field 'lvRecommend'"), R.id.lv_recommend, "field 'lvRecommend'");
    target.ptrvRefresh = finder.castView(finder.findRequiredView(source, R.id.ptrv_refresh, "field 'ptrvRefresh'"), R.id.ptrv_refresh, "field 'ptrvRefresh'");
    return unbinder;
  }

  protected MyRecommendFragmentUnbinder<T> createUnbinder(T target) {
    return new MyRecommendFragmentUnbinder<>(target);
  }

  protected static class MyRecommendFragmentUnbinder<T extends MyRecommendFragment> implements Unbinder {
    private T target;

    protected MyRecommendFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears the same two fields bind set, releasing the fragment's hold on those views.
     */
    protected void unbindViews(T target) {
      target.lvRecommend = null;
      target.ptrvRefresh = null;
    }
  }
}
