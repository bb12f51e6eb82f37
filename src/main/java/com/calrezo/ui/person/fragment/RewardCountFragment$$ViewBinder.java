/*
 * Binds the pie chart view by resource id into the fragment's field, and returns an unbinder that
 * nulls it again. Unbinding works once; a second call throws.
 */
package com.calrezo.ui.person.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.PieChart;
import com.calrezo.R;

public class RewardCountFragment$$ViewBinder<T extends RewardCountFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    RewardCountFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when R.id.mPieChart is missing from the inflated layout.
    target.mPieChart = finder.castView(finder.findRequiredView(source, R.id.mPieChart, "field 'mPieChart'"), R.id.mPieChart, "field 'mPieChart'");
    return unbinder;
  }

  protected RewardCountFragmentUnbinder<T> createUnbinder(T target) {
    return new RewardCountFragmentUnbinder<>(target);
  }

  protected static class RewardCountFragmentUnbinder<T extends RewardCountFragment> implements Unbinder {
    private T target;

    protected RewardCountFragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after clearing, so a repeated unbind throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mPieChart = null;
    }
  }
}
