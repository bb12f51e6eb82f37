/*
 * Binds the views of UpPictureActivity's layout to its fields and sends clicks on the three image
 * views and the commit view to its onViewClicked. bind must run after the content view is set. It
 * fills the target's fields and keeps each clickable view in the returned unbinder, which later
 * detaches those listeners and nulls the same fields. The title view gets no listener, so the
 * unbinder keeps no reference to it.
 */
package com.calrezo.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class UpPictureActivity$$ViewBinder<T extends UpPictureActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted description if the id is absent from source, so all five
   * views must exist in the layout.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.jendTopTitle = finder.castView(finder.findRequiredView(source, R.id.jend_top_title, "field 'jendTopTitle'"), R.id.jend_top_title, "field 'jendTopTitle'");
    View view1;
    view1 = finder.findRequiredView(source, R.id.jend_img_one, "field 'jendImgOne' and method 'onViewClicked'");
    target.jendImgOne = finder.castView(view1, R.id.jend_img_one, "field 'jendImgOne'");
    unbinder.jendImgOneView = view1;
    // The debouncing listener ignores a click that arrives while another click is being handled,
    // so a fast double tap is handled once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2;
    view2 = finder.findRequiredView(source, R.id.jend_img_two, "field 'jendImgTwo' and method 'onViewClicked'");
    target.jendImgTwo = finder.castView(view2, R.id.jend_img_two, "field 'jendImgTwo'");
    unbinder.jendImgTwoView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3;
    view3 = finder.findRequiredView(source, R.id.jend_img_three, "field 'jendImgThree' and method 'onViewClicked'");
    target.jendImgThree = finder.castView(view3, R.id.jend_img_three, "field 'jendImgThree'");
    unbinder.jendImgThreeView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4;
    view4 = finder.findRequiredView(source, R.id.jend_tv_commit, "field 'jendTvCommit' and method 'onViewClicked'");
    target.jendTvCommit = finder.castView(view4, R.id.jend_tv_commit, "field 'jendTvCommit'");
    unbinder.jendTvCommitView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views, so listeners can be removed from the views
   * themselves even after the target's fields are nulled.
   */
  protected static class ViewUnbinder<T extends UpPictureActivity> implements Unbinder {
    private T target;

    View jendImgOneView;

    View jendImgTwoView;

    View jendImgThreeView;

    View jendTvCommitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.jendTopTitle = null;
      jendImgOneView.setOnClickListener(null);
      target.jendImgOne = null;
      jendImgTwoView.setOnClickListener(null);
      target.jendImgTwo = null;
      jendImgThreeView.setOnClickListener(null);
      target.jendImgThree = null;
      jendTvCommitView.setOnClickListener(null);
      target.jendTvCommit = null;
    }
  }
}
