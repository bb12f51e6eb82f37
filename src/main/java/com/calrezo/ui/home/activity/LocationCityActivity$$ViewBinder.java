/*
 * Connects the annotated view fields of LocationCityActivity to the views in its layout, and later
 * undoes that. bind looks up each required view by id and casts it into its field. It also gives
 * the location text and the clear icon debounced click listeners, and both of those forward to
 * onViewClicked. Those two views are kept on the returned InnerUnbinder, so unbind can detach
 * their listeners before it nulls every field. bind must run after the layout is set, and unbind
 * works only once.
 */
package com.calrezo.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class LocationCityActivity$$ViewBinder<T extends LocationCityActivity>
    implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted description names
   * the field in that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.titleLocationCity = finder.castView(finder.findRequiredView(source, R.id.title_location_city, "field 'titleLocationCity'"), R.id.title_location_city, "field 'titleLocationCity'");
    target.lvCity = finder.castView(finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'"), R.id.lv_city, "field 'lvCity'");
    // The found view both fills the field and gets the listener, so it is looked up once and held
    // in view.
    view = finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = finder.castView(view, R.id.tv_location_city, "field 'tvLocationCity'");
    // Kept on the unbinder because unbind nulls the activity's field but still needs the view to
    // remove its listener.
    unbinder.tvLocationCityView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
    unbinder.ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCitySearch = finder.castView(finder.findRequiredView(source, R.id.et_city_search, "field 'etCitySearch'"), R.id.et_city_search, "field 'etCitySearch'");
    target.llShowCity = finder.castView(finder.findRequiredView(source, R.id.ll_show_city, "field 'llShowCity'"), R.id.ll_show_city, "field 'llShowCity'");
    target.lvCitySearch = finder.castView(finder.findRequiredView(source, R.id.lv_city_search, "field 'lvCitySearch'"), R.id.lv_city_search, "field 'lvCitySearch'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LocationCityActivity> implements Unbinder {
    private T target;

    View tvLocationCityView;

    View ivClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, because the target's fields are nulled in the
     * same pass.
     */
    protected void unbind(T target) {
      target.titleLocationCity = null;
      target.lvCity = null;
      tvLocationCityView.setOnClickListener(null);
      target.tvLocationCity = null;
      ivClearView.setOnClickListener(null);
      target.ivClear = null;
      target.etCitySearch = null;
      target.llShowCity = null;
      target.lvCitySearch = null;
    }
  }
}
