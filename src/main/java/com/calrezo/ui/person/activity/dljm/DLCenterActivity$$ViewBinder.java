/*
 * Connects the agent center screen's layout to the activity: bind looks up every required view by
 * id, stores it in the activity's matching field, and sets debounced click listeners on the back
 * image and the dl_tv_tx text, both forwarding to onViewClicked with the clicked view. The
 * returned unbinder keeps those two clickable views so it can later remove their listeners and
 * null every bound field.
 */
package com.calrezo.ui.person.activity.dljm;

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

public class DLCenterActivity$$ViewBinder<T extends DLCenterActivity> implements ViewBinder<T> {
  /**
   * Order follows the layout ids only; each findRequiredView fails at bind time if its id is
   * missing, and the description string names the field for that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    DLCenterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dl_img_back, "field 'dlImgBack' and method 'onViewClicked'");
    target.dlImgBack = finder.castView(view, R.id.dl_img_back, "field 'dlImgBack'");
    // The view is kept in the unbinder because unbind must remove this listener after the field on
    // the target has been cleared.
    unbinder.dlImgBackView = view;
    // The anonymous listener captures target, so it holds a reference to the activity until unbind
    // replaces it with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dlTvTitle = finder.castView(finder.findRequiredView(source, R.id.dl_tv_title, "field 'dlTvTitle'"), R.id.dl_tv_title, "field 'dlTvTitle'");
    target.dlTvLevel = finder.castView(finder.findRequiredView(source, R.id.dl_tv_level, "field 'dlTvLevel'"), R.id.dl_tv_level, "field 'dlTvLevel'");
    target.dlLlTypeGd = finder.castView(finder.findRequiredView(source, R.id.dl_ll_type_gd, "field 'dlLlTypeGd'"), R.id.dl_ll_type_gd, "field 'dlLlTypeGd'");
    target.dlTvTypeName = finder.castView(finder.findRequiredView(source, R.id.dl_tv_type_name, "field 'dlTvTypeName'"), R.id.dl_tv_type_name, "field 'dlTvTypeName'");
    target.dlTvPrice = finder.castView(finder.findRequiredView(source, R.id.dl_tv_price, "field 'dlTvPrice'"), R.id.dl_tv_price, "field 'dlTvPrice'");
    view = finder.findRequiredView(source, R.id.dl_tv_tx, "field 'dlTvTx' and method 'onViewClicked'");
    target.dlTvTx = finder.castView(view, R.id.dl_tv_tx, "field 'dlTvTx'");
    unbinder.dlTvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nullLlData = finder.castView(finder.findRequiredView(source, R.id.null_ll_data, "field 'nullLlData'"), R.id.null_ll_data, "field 'nullLlData'");
    target.dlListPtrvRefresh = finder.castView(finder.findRequiredView(source, R.id.dl_list_ptrv_refresh, "field 'dlListPtrvRefresh'"), R.id.dl_list_ptrv_refresh, "field 'dlListPtrvRefresh'");
    target.dlLv = finder.castView(finder.findRequiredView(source, R.id.dl_lv, "field 'dlLv'"), R.id.dl_lv, "field 'dlLv'");
    return unbinder;
  }

  /**
   * Protected so a subclass of the binder can return its own unbinder type.
   */
  protected DLCenterUnbinder<T> createUnbinder(T target) {
    return new DLCenterUnbinder<>(target);
  }

  /**
   * Holds the target only between bind and the first unbind; a null target marks the bindings as
   * already cleared.
   */
  protected static class DLCenterUnbinder<T extends DLCenterActivity> implements Unbinder {
    private T target;

    View dlImgBackView;

    View dlTvTxView;

    protected DLCenterUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the guard and the reset of target always run around the overridable unbind(T); a
     * second call throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, because each listener captured the target
     * and would otherwise keep the activity reachable through its view.
     */
    protected void unbind(final T target) {
      dlImgBackView.setOnClickListener(null);
      target.dlImgBack = null;
      target.dlTvTitle = null;
      target.dlTvLevel = null;
      target.dlLlTypeGd = null;
      target.dlTvTypeName = null;
      target.dlTvPrice = null;
      dlTvTxView.setOnClickListener(null);
      target.dlTvTx = null;
      target.nullLlData = null;
      target.dlListPtrvRefresh = null;
      target.dlLv = null;
    }
  }
}
