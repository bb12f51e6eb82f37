/*
 * Binds ten views of GDCenterActivity by id into its fields. It also sends clicks on the back
 * image and the tx text to the activity's onViewClicked through debouncing listeners. The unbinder
 * keeps those two views so that unbind can detach their listeners before it nulls every field.
 * Each binding is meant to be unbound once; a second unbind throws.
 */
package com.calrezo.ui.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;

public class GDCenterActivity$$ViewBinder<T extends GDCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the loop below can store the clickable views in
    // it as they are found.
    GDCenterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This description names both the field and the click method, so an error for a missing id
    // says what each needs.
    view = finder.findRequiredView(source, R.id.dl_img_back, "field 'dlImgBack' and method 'onViewClicked'");
    target.dlImgBack = finder.<ImageView>castView(view, R.id.dl_img_back, "field 'dlImgBack'");
    // The raw view is kept on the unbinder itself, so unbind can still reach it to remove the
    // listener.
    unbinder.backView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before the first one
    // has been handled. One quick double tap therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onViewClicked can choose its action by the view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.dl_tv_title, "field 'dlTvTitle'");
    target.dlTvTitle = finder.<TextView>castView(view, R.id.dl_tv_title, "field 'dlTvTitle'");
    view = finder.findRequiredView(source, R.id.dl_tv_level, "field 'dlTvLevel'");
    target.dlTvLevel = finder.<TextView>castView(view, R.id.dl_tv_level, "field 'dlTvLevel'");
    view = finder.findRequiredView(source, R.id.dl_ll_type_gd, "field 'dlLlTypeGd'");
    target.dlLlTypeGd = finder.<LinearLayout>castView(view, R.id.dl_ll_type_gd, "field 'dlLlTypeGd'");
    view = finder.findRequiredView(source, R.id.dl_tv_type_name, "field 'dlTvTypeName'");
    target.dlTvTypeName = finder.<TextView>castView(view, R.id.dl_tv_type_name, "field 'dlTvTypeName'");
    view = finder.findRequiredView(source, R.id.dl_tv_price, "field 'dlTvPrice'");
    target.dlTvPrice = finder.<TextView>castView(view, R.id.dl_tv_price, "field 'dlTvPrice'");
    view = finder.findRequiredView(source, R.id.dl_tv_tx, "field 'dlTvTx' and method 'onViewClicked'");
    target.dlTvTx = finder.<TextView>castView(view, R.id.dl_tv_tx, "field 'dlTvTx'");
    // txView does for dl_tv_tx what backView does for the back image: it keeps the view for
    // listener removal in unbind.
    unbinder.txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.null_ll_data, "field 'nullLlData'");
    target.nullLlData = finder.<LinearLayout>castView(view, R.id.null_ll_data, "field 'nullLlData'");
    view = finder.findRequiredView(source, R.id.dl_list_ptrv_refresh, "field 'dlListPtrvRefresh'");
    target.dlListPtrvRefresh = finder.<PullToRefreshView>castView(view, R.id.dl_list_ptrv_refresh, "field 'dlListPtrvRefresh'");
    view = finder.findRequiredView(source, R.id.dl_lv, "field 'dlLv'");
    target.dlLv = finder.<ListView>castView(view, R.id.dl_lv, "field 'dlLv'");
    return unbinder;
  }

  protected GDCenterUnbinder<T> createUnbinder(T target) {
    return new GDCenterUnbinder<>(target);
  }

  protected static class GDCenterUnbinder<T extends GDCenterActivity> implements Unbinder {
    private T target;

    /**
     * Both view fields are package-private so the bind method in the outer class can fill them in.
     */
    View backView;

    View txView;

    protected GDCenterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The anonymous listener captures the activity. Clearing it means the back view stops
      // holding a reference to the activity.
      backView.setOnClickListener(null);
      target.dlImgBack = null;
      target.dlTvTitle = null;
      target.dlTvLevel = null;
      target.dlLlTypeGd = null;
      target.dlTvTypeName = null;
      target.dlTvPrice = null;
      // The same as for the back view, done before dlTvTx is nulled, so no listener outlives the
      // binding.
      txView.setOnClickListener(null);
      target.dlTvTx = null;
      target.nullLlData = null;
      target.dlListPtrvRefresh = null;
      target.dlLv = null;
    }
  }
}
