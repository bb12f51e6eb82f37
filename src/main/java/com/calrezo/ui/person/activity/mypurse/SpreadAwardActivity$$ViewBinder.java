/*
 * Wires the spread-award screen's fields to views in its layout and routes taps on the three tab
 * rows to the activity's onViewClicked. bind looks up each view by id, casts it to the field's
 * type and stores it on the target. For the three clickable rows it also keeps the view in the
 * unbinder. The returned unbinder later detaches those click listeners and nulls every field, so
 * bind must run after the layout is set and unbind at most once.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class SpreadAwardActivity$$ViewBinder<T extends SpreadAwardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable row can be recorded on it as it is
    // bound; createUnbinder is the hook a subclass can override to supply its own unbinder.
    SpreadAwardUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is missing from
    // the layout, and castView fails the same way when the view is not of the field's type, so a
    // layout change shows up here at bind time.
    target.titleSpreadAward = finder.castView(finder.findRequiredView(source, R.id.title_spread_award, "field 'titleSpreadAward'"), R.id.title_spread_award, "field 'titleSpreadAward'");
    target.tvGetReward = finder.castView(finder.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward'"), R.id.tv_get_reward, "field 'tvGetReward'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    // Fields declared as plain View need no cast, so the found view is stored directly.
    target.viewCount = finder.findRequiredView(source, R.id.view_count, "field 'viewCount'");
    // The description names both the field and the handler because this one view serves both.
    view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount' and method 'onViewClicked'");
    target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
    // Kept on the unbinder so that unbindViews can still remove the listener after the target's
    // field has been nulled.
    unbinder.llCountView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a quick double tap runs onViewClicked once; all three rows pass the row itself,
    // and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyRecommend = finder.castView(finder.findRequiredView(source, R.id.tv_my_recommend, "field 'tvMyRecommend'"), R.id.tv_my_recommend, "field 'tvMyRecommend'");
    target.viewMyRecommend = finder.findRequiredView(source, R.id.view_my_recommend, "field 'viewMyRecommend'");
    view = finder.findRequiredView(source, R.id.ll_my_recommend, "field 'llMyRecommend' and method 'onViewClicked'");
    target.llMyRecommend = finder.castView(view, R.id.ll_my_recommend, "field 'llMyRecommend'");
    unbinder.llMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRewardDetail = finder.castView(finder.findRequiredView(source, R.id.tv_reward_detail, "field 'tvRewardDetail'"), R.id.tv_reward_detail, "field 'tvRewardDetail'");
    target.viewRewardDetail = finder.findRequiredView(source, R.id.view_reward_detail, "field 'viewRewardDetail'");
    view = finder.findRequiredView(source, R.id.ll_reward_detail, "field 'llRewardDetail' and method 'onViewClicked'");
    target.llRewardDetail = finder.castView(view, R.id.ll_reward_detail, "field 'llRewardDetail'");
    unbinder.llRewardDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
    return unbinder;
  }

  protected SpreadAwardUnbinder<T> createUnbinder(T target) {
    return new SpreadAwardUnbinder<T>(target);
  }

  protected static class SpreadAwardUnbinder<T extends SpreadAwardActivity> implements Unbinder {
    private T target;

    View llCountView;

    View llMyRecommendView;

    View llRewardDetailView;

    protected SpreadAwardUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind throws instead
      // of running unbindViews again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target releases the activity and arms the check above for any later call.
      this.target = null;
    }

    /**
     * Clears each field in bind order and removes the listeners from the three recorded rows; it
     * reads the row views that bind stored, so it is only valid after bind has completed.
     */
    protected void unbindViews(T target) {
      target.titleSpreadAward = null;
      target.tvGetReward = null;
      target.tvCount = null;
      target.viewCount = null;
      llCountView.setOnClickListener(null);
      target.llCount = null;
      target.tvMyRecommend = null;
      target.viewMyRecommend = null;
      llMyRecommendView.setOnClickListener(null);
      target.llMyRecommend = null;
      target.tvRewardDetail = null;
      target.viewRewardDetail = null;
      llRewardDetailView.setOnClickListener(null);
      target.llRewardDetail = null;
      target.framelayout = null;
    }
  }
}
