/*
 * Connects the job detail activity's view fields to views found by id in the given source, and
 * sends clicks on eight of those views to the activity's one click handler. bind looks up each
 * view as required and casts it into the matching target field. For each clickable view it also
 * keeps the raw view on the unbinder, so the listener can be removed later. The returned unbinder
 * holds the target until unbind, which detaches those listeners and nulls every bound field; a
 * second unbind throws.
 */
package com.calrezo.ui.home.activity.jobdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

/**
 * Generic over T so that a subclass of the activity can be bound by the same code. Each bind call
 * returns a fresh unbinder tied to that one target.
 */
public class JobDetailActivity$$ViewBinder<T extends com.calrezo.ui.home.activity.jobdetail.JobDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    JobDetailActivity$$ViewBinder.JobDetailUnbinder<T> unbinder = createUnbinder(target);
    // Scratch holder for the views that need both a field and a listener. The plain fields are
    // looked up and cast inline.
    View view;
    // findRequiredView fails with the given description if source has no view with this id.
    // castView then casts to the field's declared type, so a layout whose view type differs from
    // the field fails here at bind time rather than on first use.
    target.detailTopTitle = finder.castView(finder.findRequiredView(source, R.id.detail_top_title, "field 'detailTopTitle'"), R.id.detail_top_title, "field 'detailTopTitle'");
    target.detailImgTop = finder.castView(finder.findRequiredView(source, R.id.detail_img_top, "field 'detailImgTop'"), R.id.detail_img_top, "field 'detailImgTop'");
    target.detailTvJobName = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_name, "field 'detailTvJobName'"), R.id.detail_tv_job_name, "field 'detailTvJobName'");
    target.detailTvJobTime = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_time, "field 'detailTvJobTime'"), R.id.detail_tv_job_time, "field 'detailTvJobTime'");
    target.detailTvJobMoney = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_money, "field 'detailTvJobMoney'"), R.id.detail_tv_job_money, "field 'detailTvJobMoney'");
    target.detailTvJobSex = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_sex, "field 'detailTvJobSex'"), R.id.detail_tv_job_sex, "field 'detailTvJobSex'");
    target.detailTvJobYear = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_year, "field 'detailTvJobYear'"), R.id.detail_tv_job_year, "field 'detailTvJobYear'");
    target.detailTvJobAdress = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_adress, "field 'detailTvJobAdress'"), R.id.detail_tv_job_adress, "field 'detailTvJobAdress'");
    target.detailTvJobFar = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_far, "field 'detailTvJobFar'"), R.id.detail_tv_job_far, "field 'detailTvJobFar'");
    // The description names both the field and the method, so an error for a missing view reports
    // both of its uses.
    view = finder.findRequiredView(source, R.id.detail_ll_job_butie, "field 'detailLlJobButie' and method 'onViewClicked'");
    target.detailLlJobButie = finder.castView(view, R.id.detail_ll_job_butie, "field 'detailLlJobButie'");
    // Stored on the unbinder because clearFields must still reach this view to remove its
    // listener.
    unbinder.jobButieView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target method. The activity tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.detailTvJobSexMoney = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_sex_money, "field 'detailTvJobSexMoney'"), R.id.detail_tv_job_sex_money, "field 'detailTvJobSexMoney'");
    target.detailTvJobTip = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_tip, "field 'detailTvJobTip'"), R.id.detail_tv_job_tip, "field 'detailTvJobTip'");
    target.detailTvJobDjs = finder.castView(finder.findRequiredView(source, R.id.detail_tv_job_djs, "field 'detailTvJobDjs'"), R.id.detail_tv_job_djs, "field 'detailTvJobDjs'");
    target.detailTvCompanyName = finder.castView(finder.findRequiredView(source, R.id.detail_tv_company_name, "field 'detailTvCompanyName'"), R.id.detail_tv_company_name, "field 'detailTvCompanyName'");
    view = finder.findRequiredView(source, R.id.detail_ll_company, "field 'detailLlCompany' and method 'onViewClicked'");
    target.detailLlCompany = finder.castView(view, R.id.detail_ll_company, "field 'detailLlCompany'");
    unbinder.companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTvCollect = finder.castView(finder.findRequiredView(source, R.id.detail_tv_collect, "field 'detailTvCollect'"), R.id.detail_tv_collect, "field 'detailTvCollect'");
    view = finder.findRequiredView(source, R.id.detail_ll_collect, "field 'detailLlCollect' and method 'onViewClicked'");
    target.detailLlCollect = finder.castView(view, R.id.detail_ll_collect, "field 'detailLlCollect'");
    unbinder.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tv_friend, "field 'detailTvFriend' and method 'onViewClicked'");
    target.detailTvFriend = finder.castView(view, R.id.detail_tv_friend, "field 'detailTvFriend'");
    unbinder.friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tv_join, "field 'detailTvJoin' and method 'onViewClicked'");
    target.detailTvJoin = finder.castView(view, R.id.detail_tv_join, "field 'detailTvJoin'");
    unbinder.joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tx_defult, "field 'detailTxDefult' and method 'onViewClicked'");
    target.detailTxDefult = finder.castView(view, R.id.detail_tx_defult, "field 'detailTxDefult'");
    unbinder.defaultTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tx_two, "field 'detailTxTwo' and method 'onViewClicked'");
    target.detailTxTwo = finder.castView(view, R.id.detail_tx_two, "field 'detailTxTwo'");
    unbinder.twoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_tx_three, "field 'detailTxThree' and method 'onViewClicked'");
    target.detailTxThree = finder.castView(view, R.id.detail_tx_three, "field 'detailTxThree'");
    unbinder.threeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fields get no click handling, so nothing for them is kept on the unbinder.
    target.detailFragment = finder.castView(finder.findRequiredView(source, R.id.detail_fragment, "field 'detailFragment'"), R.id.detail_fragment, "field 'detailFragment'");
    target.detailTvFldy = finder.castView(finder.findRequiredView(source, R.id.detail_tv_fldy, "field 'detailTvFldy'"), R.id.detail_tv_fldy, "field 'detailTvFldy'");
    target.detailTvSsap = finder.castView(finder.findRequiredView(source, R.id.detail_tv_ssap, "field 'detailTvSsap'"), R.id.detail_tv_ssap, "field 'detailTvSsap'");
    target.detailTvCondition = finder.castView(finder.findRequiredView(source, R.id.detail_tv_condition, "field 'detailTvCondition'"), R.id.detail_tv_condition, "field 'detailTvCondition'");
    target.detailTvWorkspce = finder.castView(finder.findRequiredView(source, R.id.detail_tv_workspce, "field 'detailTvWorkspce'"), R.id.detail_tv_workspce, "field 'detailTvWorkspce'");
    target.detailLlFldy = finder.castView(finder.findRequiredView(source, R.id.detail_ll_fldy, "field 'detailLlFldy'"), R.id.detail_ll_fldy, "field 'detailLlFldy'");
    target.detailImgCollect = finder.castView(finder.findRequiredView(source, R.id.detail_img_collect, "field 'detailImgCollect'"), R.id.detail_img_collect, "field 'detailImgCollect'");
    target.detailTxtBmrs = finder.castView(finder.findRequiredView(source, R.id.detail_txt_bmrs, "field 'detailTxtBmrs'"), R.id.detail_txt_bmrs, "field 'detailTxtBmrs'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own unbinder type, for example one
   * that clears extra fields.
   */
  protected JobDetailActivity$$ViewBinder.JobDetailUnbinder<T> createUnbinder(T target) {
    return new JobDetailActivity$$ViewBinder.JobDetailUnbinder<T>(target);
  }

  /**
   * Holds what unbind needs to undo a single bind call: the target and the eight views that had
   * listeners attached.
   */
  protected static class JobDetailUnbinder<T extends com.calrezo.ui.home.activity.jobdetail.JobDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards, which marks the bindings as
     * already cleared.
     */
    private T target;

    /**
     * This field and the seven after it hold the clickable views. They are kept apart from the
     * target because clearFields nulls the target's fields while it still needs these views.
     */
    View jobButieView;

    View companyView;

    View collectView;

    View friendView;

    View joinView;

    View defaultTabView;

    View twoTabView;

    View threeTabView;

    protected JobDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The guard turns a repeated unbind into an immediate error instead of a second pass over
      // fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target reference ends this unbinder's hold on the activity and arms the guard
      // above.
      this.target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view before the matching
     * target field is nulled. A subclass overriding this should call it to keep that behaviour.
     */
    protected void clearFields(T target) {
      target.detailTopTitle = null;
      target.detailImgTop = null;
      target.detailTvJobName = null;
      target.detailTvJobTime = null;
      target.detailTvJobMoney = null;
      target.detailTvJobSex = null;
      target.detailTvJobYear = null;
      target.detailTvJobAdress = null;
      target.detailTvJobFar = null;
      jobButieView.setOnClickListener(null);
      target.detailLlJobButie = null;
      target.detailTvJobSexMoney = null;
      target.detailTvJobTip = null;
      target.detailTvJobDjs = null;
      target.detailTvCompanyName = null;
      companyView.setOnClickListener(null);
      target.detailLlCompany = null;
      target.detailTvCollect = null;
      collectView.setOnClickListener(null);
      target.detailLlCollect = null;
      friendView.setOnClickListener(null);
      target.detailTvFriend = null;
      joinView.setOnClickListener(null);
      target.detailTvJoin = null;
      defaultTabView.setOnClickListener(null);
      target.detailTxDefult = null;
      twoTabView.setOnClickListener(null);
      target.detailTxTwo = null;
      threeTabView.setOnClickListener(null);
      target.detailTxThree = null;
      target.detailFragment = null;
      target.detailTvFldy = null;
      target.detailTvSsap = null;
      target.detailTvCondition = null;
      target.detailTvWorkspce = null;
      target.detailLlFldy = null;
      target.detailImgCollect = null;
      target.detailTxtBmrs = null;
    }
  }
}
