/*
 * Connects JobListActivity's layout to its fields. bind finds nine required views by id and stores
 * each in the matching activity field. Clicks on the four tab views (all jobs, hot sort, salary,
 * city) go to onViewClicked through debouncing listeners. The returned unbinder keeps those four
 * views, so unbind can remove their listeners and null every bound field. It rejects a second
 * unbind.
 */
package com.calrezo.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;

public class JobListActivity$$ViewBinder<T extends com.calrezo.ui.home.activity.JobListActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    JobListActivity$$ViewBinder.JobListActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Title, list, refresh container, description and empty-state views are bound without
    // listeners, so the unbinder keeps no reference to them.
    target.titleJobList = finder.castView(finder.findRequiredView(source, R.id.title_job_list, "field 'titleJobList'"), R.id.title_job_list, "field 'titleJobList'");
    view = finder.findRequiredView(source, R.id.tv_all_job, "field 'tvAllJob' and method 'onViewClicked'");
    target.tvAllJob = finder.castView(view, R.id.tv_all_job, "field 'tvAllJob'");
    // Kept so clearFields can detach this listener; the same pattern repeats for the other three
    // tabs.
    unbinder.tvAllJobView = view;
    // The debouncing base class shares one enabled flag across these listeners, so a second quick
    // tap on any tab is ignored until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot_sort, "field 'tvHotSort' and method 'onViewClicked'");
    target.tvHotSort = finder.castView(view, R.id.tv_hot_sort, "field 'tvHotSort'");
    unbinder.tvHotSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary' and method 'onViewClicked'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    unbinder.tvSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    unbinder.tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvForm = finder.castView(finder.findRequiredView(source, R.id.lv_form, "field 'lvForm'"), R.id.lv_form, "field 'lvForm'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llytNoHaveBill = finder.castView(finder.findRequiredView(source, R.id.llyt_no_have_bill, "field 'llytNoHaveBill'"), R.id.llyt_no_have_bill, "field 'llytNoHaveBill'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder type.
   */
  protected JobListActivityUnbinder<T> createUnbinder(T target) {
    return new JobListActivityUnbinder<T>(target);
  }

  protected static class JobListActivityUnbinder<T extends com.calrezo.ui.home.activity.JobListActivity> implements Unbinder {
    View tvAllJobView;

    View tvHotSortView;

    View tvSalaryView;

    View tvCityView;

    private T activity;

    protected JobListActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity marks the bindings as released, so calling unbind twice throws instead of
      // clearing again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    /**
     * Listeners come off the four tab views through the retained references, and every field set
     * in bind is nulled, in bind order.
     */
    protected void clearFields(T activity) {
      activity.titleJobList = null;
      tvAllJobView.setOnClickListener(null);
      activity.tvAllJob = null;
      tvHotSortView.setOnClickListener(null);
      activity.tvHotSort = null;
      tvSalaryView.setOnClickListener(null);
      activity.tvSalary = null;
      tvCityView.setOnClickListener(null);
      activity.tvCity = null;
      activity.lvForm = null;
      activity.refresh = null;
      activity.tvDesc = null;
      activity.llytNoHaveBill = null;
    }
  }
}
