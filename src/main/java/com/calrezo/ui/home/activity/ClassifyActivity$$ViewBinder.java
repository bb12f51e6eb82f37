/*
 * Connects ClassifyActivity's layout to the activity's fields. bind finds four required views by
 * id and casts each into its field. Clicks on the back image and on the search text go to the
 * activity's onViewClicked through debouncing listeners. Those two clickable views are kept on the
 * returned unbinder, so unbind can later take their listeners off and null every bound field. The
 * fields are only usable after bind has run, and each unbinder can unbind once.
 */
package com.calrezo.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.FlowLayout;

public class ClassifyActivity$$ViewBinder<T extends com.calrezo.ui.home.activity.ClassifyActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ClassifyActivity$$ViewBinder.ClassifyActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView reports a missing id as an error instead of returning null; the description
    // string only names the field and method in that error.
    view = finder.findRequiredView(source, R.id.classify_img_back, "field 'classifyImgBack' and method 'onViewClicked'");
    target.classifyImgBack = finder.castView(view, R.id.classify_img_back, "field 'classifyImgBack'");
    // The raw view is kept so clearFields can remove this listener after the activity field has
    // been cleared.
    unbinder.imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input box gets no listener, so the unbinder keeps no reference to it.
    target.classifyEtInput = finder.castView(finder.findRequiredView(source, R.id.classify_et_input, "field 'classifyEtInput'"), R.id.classify_et_input, "field 'classifyEtInput'");
    view = finder.findRequiredView(source, R.id.classify_tv_search, "field 'classifyTvSearch' and method 'onViewClicked'");
    target.classifyTvSearch = finder.castView(view, R.id.classify_tv_search, "field 'classifyTvSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flAllClassify = finder.castView(finder.findRequiredView(source, R.id.fl_all_classify, "field 'flAllClassify'"), R.id.fl_all_classify, "field 'flAllClassify'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder type.
   */
  protected ClassifyActivityUnbinder<T> createUnbinder(T target) {
    return new ClassifyActivityUnbinder<T>(target);
  }

  protected static class ClassifyActivityUnbinder<T extends com.calrezo.ui.home.activity.ClassifyActivity> implements Unbinder {
    View imgBackView;

    View searchView;

    private T activity;

    protected ClassifyActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity marks the bindings as released, so a second unbind throws instead of
      // clearing twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    /**
     * Each listener is detached through the retained view, then the matching activity field is
     * nulled, in the order the views were bound.
     */
    protected void clearFields(T activity) {
      imgBackView.setOnClickListener(null);
      activity.classifyImgBack = null;
      activity.classifyEtInput = null;
      searchView.setOnClickListener(null);
      activity.classifyTvSearch = null;
      activity.flAllClassify = null;
    }
  }
}
