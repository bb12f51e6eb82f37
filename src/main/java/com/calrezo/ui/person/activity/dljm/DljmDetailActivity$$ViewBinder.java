/*
 * Connects the application detail screen's layout to the activity: bind stores each required view
 * in its matching field and gives the dldetail_tv_agree text a debounced click listener that calls
 * the activity's no-argument onViewClicked. The returned unbinder keeps that one clickable view so
 * it can remove its listener and null every bound field.
 */
package com.calrezo.ui.person.activity.dljm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class DljmDetailActivity$$ViewBinder<T extends DljmDetailActivity> implements ViewBinder<T> {
  /**
   * Views are looked up in field order; findRequiredView fails at bind time if an id is missing,
   * and its description string names the field in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    DljmDetailUnbinder<T> unbinder = createUnbinder(target);
    target.djdetailTopTitle = finder.castView(finder.findRequiredView(source, R.id.djdetail_top_title, "field 'djdetailTopTitle'"), R.id.djdetail_top_title, "field 'djdetailTopTitle'");
    target.dldetailTvName = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_name, "field 'dldetailTvName'"), R.id.dldetail_tv_name, "field 'dldetailTvName'");
    target.dldetailTvPhone = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_phone, "field 'dldetailTvPhone'"), R.id.dldetail_tv_phone, "field 'dldetailTvPhone'");
    target.dldetailTvAdree = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_adree, "field 'dldetailTvAdree'"), R.id.dldetail_tv_adree, "field 'dldetailTvAdree'");
    target.dldetailTvTime = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_time, "field 'dldetailTvTime'"), R.id.dldetail_tv_time, "field 'dldetailTvTime'");
    target.dldetailTvState = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_state, "field 'dldetailTvState'"), R.id.dldetail_tv_state, "field 'dldetailTvState'");
    target.dldetailTvYy = finder.castView(finder.findRequiredView(source, R.id.dldetail_tv_yy, "field 'dldetailTvYy'"), R.id.dldetail_tv_yy, "field 'dldetailTvYy'");
    View view;
    view = finder.findRequiredView(source, R.id.dldetail_tv_agree, "field 'dldetailTvAgree' and method 'onViewClicked'");
    target.dldetailTvAgree = finder.castView(view, R.id.dldetail_tv_agree, "field 'dldetailTvAgree'");
    // Stored so unbind can clear this listener; it is the only view here that gets one.
    unbinder.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The click handler takes no view, because only one view forwards to it.
        target.onViewClicked();
      }
    });
    target.dldetailLlYy = finder.castView(finder.findRequiredView(source, R.id.dldetail_ll_yy, "field 'dldetailLlYy'"), R.id.dldetail_ll_yy, "field 'dldetailLlYy'");
    return unbinder;
  }

  /**
   * Protected so a subclass of the binder can supply a different unbinder.
   */
  protected DljmDetailUnbinder<T> createUnbinder(T target) {
    return new DljmDetailUnbinder<>(target);
  }

  /**
   * target is non-null only between bind and the first unbind.
   */
  protected static class DljmDetailUnbinder<T extends DljmDetailActivity> implements Unbinder {
    private T target;

    View agreeView;

    protected DljmDetailUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null guard and the reset always wrap the overridable unbind(T); a second call
     * throws instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.djdetailTopTitle = null;
      target.dldetailTvName = null;
      target.dldetailTvPhone = null;
      target.dldetailTvAdree = null;
      target.dldetailTvTime = null;
      target.dldetailTvState = null;
      target.dldetailTvYy = null;
      // The listener captured the target, so removing it stops the view from keeping the activity
      // reachable.
      agreeView.setOnClickListener(null);
      target.dldetailTvAgree = null;
      target.dldetailLlYy = null;
    }
  }
}
