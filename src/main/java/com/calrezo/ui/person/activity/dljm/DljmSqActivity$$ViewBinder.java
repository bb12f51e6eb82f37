/*
 * Binds the views of the agent-application screen onto the activity's fields and connects the
 * agree view's clicks to the activity's onViewClicked(). The unbinder returned by bind holds the
 * agree view so that unbind can later remove its click listener and clear every bound field. bind
 * must run before unbind, and unbind can run only once per unbinder.
 */
package com.calrezo.ui.person.activity.dljm;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class DljmSqActivity$$ViewBinder<T extends DljmSqActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DljmSqViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.dljmTopTitle = finder.castView(finder.findRequiredView(source, R.id.dljm_top_title, "field 'dljmTopTitle'"), R.id.dljm_top_title, "field 'dljmTopTitle'");
    target.dljmTvName = finder.castView(finder.findRequiredView(source, R.id.dljm_tv_name, "field 'dljmTvName'"), R.id.dljm_tv_name, "field 'dljmTvName'");
    target.dljmTvPhone = finder.castView(finder.findRequiredView(source, R.id.dljm_tv_phone, "field 'dljmTvPhone'"), R.id.dljm_tv_phone, "field 'dljmTvPhone'");
    target.dljmTvAdress = finder.castView(finder.findRequiredView(source, R.id.dljm_tv_adress, "field 'dljmTvAdress'"), R.id.dljm_tv_adress, "field 'dljmTvAdress'");
    // The agree view is looked up once and reused for the field, the listener and the unbinder, so
    // all three refer to the same view object.
    view = finder.findRequiredView(source, R.id.dljm_tv_agree, "field 'dljmTvAgree' and method 'onViewClicked'");
    target.dljmTvAgree = finder.castView(view, R.id.dljm_tv_agree, "field 'dljmTvAgree'");
    // Kept on the unbinder because unbindViews needs this exact view to detach the listener after
    // the target's field has been cleared.
    unbinder.agreeView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so one quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected DljmSqViewUnbinder<T> createUnbinder(T target) {
    return new DljmSqViewUnbinder<T>(target);
  }

  protected static class DljmSqViewUnbinder<T extends DljmSqActivity> implements Unbinder {
    private T target;

    View agreeView;

    protected DljmSqViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.dljmTopTitle = null;
      target.dljmTvName = null;
      target.dljmTvPhone = null;
      target.dljmTvAdress = null;
      // Relies on bind having stored agreeView; the listener is removed here so the view no longer
      // holds the activity through the anonymous class.
      agreeView.setOnClickListener(null);
      target.dljmTvAgree = null;
    }
  }
}
