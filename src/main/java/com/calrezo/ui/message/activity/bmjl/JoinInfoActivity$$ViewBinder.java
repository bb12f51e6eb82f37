/*
 * Connects the screen's views to JoinInfoActivity's fields and sends clicks on the search icon and
 * the five status tabs to its onViewClicked. bind looks up each required view by resource id,
 * casts it to the field's type and assigns it. For the six clickable views it also saves the view
 * in the returned InnerUnbinder, so that unbind can later remove their click listeners and then
 * set every bound field back to null.
 */
package com.calrezo.ui.message.activity.bmjl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class JoinInfoActivity$$ViewBinder<T extends JoinInfoActivity> implements ViewBinder<T> {
  /**
   * Assigns the fields in layout-id order. Clickable views are kept in the local variable view so
   * that one lookup serves the field, the unbinder slot and the listener.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first because each clickable view is stored in it as soon as that
    // view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description only labels the failure when no view with this id exists in source;
    // findRequiredView does not return null for a missing view.
    target.etSearchText = finder.castView(finder.findRequiredView(source, R.id.et_search_text, "field 'etSearchText'"), R.id.et_search_text, "field 'etSearchText'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    // The unbinder's slots are numbered separately from the activity's fields. Slot view1 holds
    // the search icon, and view2 to view6 hold ll_form1 to ll_form5, not the target's view1 to
    // view5.
    unbinder.view1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes the
    // clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'tv1'"), R.id.tv1, "field 'tv1'");
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(source, R.id.ll_form1, "field 'llForm1' and method 'onViewClicked'");
    target.llForm1 = finder.castView(view, R.id.ll_form1, "field 'llForm1'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'tv2'"), R.id.tv2, "field 'tv2'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.ll_form2, "field 'llForm2' and method 'onViewClicked'");
    target.llForm2 = finder.castView(view, R.id.ll_form2, "field 'llForm2'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'tv3'"), R.id.tv3, "field 'tv3'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.ll_form3, "field 'llForm3' and method 'onViewClicked'");
    target.llForm3 = finder.castView(view, R.id.ll_form3, "field 'llForm3'");
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv4 = finder.castView(finder.findRequiredView(source, R.id.tv4, "field 'tv4'"), R.id.tv4, "field 'tv4'");
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.ll_form4, "field 'llForm4' and method 'onViewClicked'");
    target.llForm4 = finder.castView(view, R.id.ll_form4, "field 'llForm4'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tv5 = finder.castView(finder.findRequiredView(source, R.id.tv5, "field 'tv5'"), R.id.tv5, "field 'tv5'");
    target.view5 = finder.findRequiredView(source, R.id.view5, "field 'view5'");
    view = finder.findRequiredView(source, R.id.ll_form5, "field 'llForm5' and method 'onViewClicked'");
    target.llForm5 = finder.castView(view, R.id.ll_form5, "field 'llForm5'");
    unbinder.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // The list, refresh container, text and empty-state panel have no click handler, so no
    // unbinder slot is kept for them.
    target.lvForm = finder.castView(finder.findRequiredView(source, R.id.lv_form, "field 'lvForm'"), R.id.lv_form, "field 'lvForm'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llytNoHaveBill = finder.castView(finder.findRequiredView(source, R.id.llyt_no_have_bill, "field 'llytNoHaveBill'"), R.id.llyt_no_have_bill, "field 'llytNoHaveBill'");
    target.bmjlTopTitle = finder.castView(finder.findRequiredView(source, R.id.bmjl_top_title, "field 'bmjlTopTitle'"), R.id.bmjl_top_title, "field 'bmjlTopTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the six clicked views between bind and unbind. A null target marks the
   * bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends JoinInfoActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    View view6;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind fails here rather than touching views that have already been
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // The target is cleared only after clearViews has finished, so a failure part way through
      // leaves it set.
      target = null;
    }

    /**
     * Each listener is removed through the view saved in its slot, so bind must have filled all
     * six slots before this runs. The target's field is then set to null.
     */
    protected void clearViews(T target) {
      target.etSearchText = null;
      view1.setOnClickListener(null);
      target.ivSearch = null;
      target.tv1 = null;
      target.view1 = null;
      view2.setOnClickListener(null);
      target.llForm1 = null;
      target.tv2 = null;
      target.view2 = null;
      view3.setOnClickListener(null);
      target.llForm2 = null;
      target.tv3 = null;
      target.view3 = null;
      view4.setOnClickListener(null);
      target.llForm3 = null;
      target.tv4 = null;
      target.view4 = null;
      view5.setOnClickListener(null);
      target.llForm4 = null;
      target.tv5 = null;
      target.view5 = null;
      view6.setOnClickListener(null);
      target.llForm5 = null;
      target.lvForm = null;
      target.refresh = null;
      target.tvDesc = null;
      target.llytNoHaveBill = null;
      target.bmjlTopTitle = null;
    }
  }
}
