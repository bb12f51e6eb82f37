/*
 * Copies the four views an EmploymentSubsidiesActivity declares into its fields, and returns an
 * Unbinder that clears them again. bind looks up each view by id in the given source, casts it to
 * the field's type and assigns it to the field. The fields have package access, so the binder sits
 * in the activity's package.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;

public class EmploymentSubsidiesActivity$$ViewBinder<T extends EmploymentSubsidiesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, through createUnbinder, which is protected and can
    // be overridden to return a subclass.
    SubsidiesUnbinder<T> unbinder = createUnbinder(target);
    // The description string is used only in the error raised when the id is missing from the
    // layout or the view has the wrong type.
    target.titleSubsidies = finder.castView(finder.<View>findRequiredView(source, R.id.title_subsidies, "field 'titleSubsidies'"), R.id.title_subsidies, "field 'titleSubsidies'");
    target.tvGetReward = finder.castView(finder.<View>findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward'"), R.id.tv_get_reward, "field 'tvGetReward'");
    target.lvSubsidies = finder.castView(finder.<View>findRequiredView(source, R.id.lv_subsidies, "field 'lvSubsidies'"), R.id.lv_subsidies, "field 'lvSubsidies'");
    target.ptrvRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.ptrv_refresh, "field 'ptrvRefresh'"), R.id.ptrv_refresh, "field 'ptrvRefresh'");
    return unbinder;
  }

  protected SubsidiesUnbinder<T> createUnbinder(T target) {
    return new SubsidiesUnbinder<T>(target);
  }

  protected static class SubsidiesUnbinder<T extends EmploymentSubsidiesActivity> implements Unbinder {
    private T target;

    protected SubsidiesUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: after the first call target is null, so the unbinder no longer refers
      // to the activity and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titleSubsidies = null;
      target.tvGetReward = null;
      target.lvSubsidies = null;
      target.ptrvRefresh = null;
    }
  }
}
