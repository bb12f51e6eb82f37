/*
 * Attaches the four views that MyCollectActivity's layout needs to its fields, and later clears
 * them again. bind looks up each id in the source as a required view, casts it to the field's type
 * and stores it on the target. It then returns an unbinder that holds that target, and calling
 * unbind on it nulls the same four fields.
 */
package com.calrezo.ui.person.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;

public class MyCollectActivity$$ViewBinder<T extends MyCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CollectActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field concerned, so a missing id or a wrong view type can be
    // traced back to it.
    view = finder.findRequiredView(source, R.id.lv_fragment, "field 'lvFragment'");
    target.lvFragment = finder.castView(view, R.id.lv_fragment, "field 'lvFragment'");
    view = finder.findRequiredView(source, R.id.yjmx_list_ptrv_refresh, "field 'yjmxListPtrvRefresh'");
    target.yjmxListPtrvRefresh = finder.castView(view, R.id.yjmx_list_ptrv_refresh, "field 'yjmxListPtrvRefresh'");
    view = finder.findRequiredView(source, R.id.title_collect, "field 'titleCollect'");
    target.titleCollect = finder.castView(view, R.id.title_collect, "field 'titleCollect'");
    view = finder.findRequiredView(source, R.id.null_ll_data, "field 'nullLlData'");
    target.nullLlData = finder.castView(view, R.id.null_ll_data, "field 'nullLlData'");
    return unbinder;
  }

  /**
   * The unbinder keeps the target, so only it can later clear the fields that bind sets here.
   */
  protected CollectActivityUnbinder<T> createUnbinder(T target) {
    return new CollectActivityUnbinder<T>(target);
  }

  protected static class CollectActivityUnbinder<T extends MyCollectActivity> implements Unbinder {
    private T target;

    protected CollectActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call on the same unbinder throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind filled, so the activity stops referencing those
     * views.
     */
    protected void unbindViews(T target) {
      target.lvFragment = null;
      target.yjmxListPtrvRefresh = null;
      target.titleCollect = null;
      target.nullLlData = null;
    }
  }
}
