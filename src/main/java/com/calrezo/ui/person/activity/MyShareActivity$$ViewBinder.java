/*
 * Connects MyShareActivity's three image views to its fields and routes clicks on the back and
 * share views to onViewClicked. bind stores each view on the target, keeps the two clickable views
 * in the unbinder and returns it. unbind later removes those click listeners and nulls all three
 * fields.
 */
package com.calrezo.ui.person.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class MyShareActivity$$ViewBinder<T extends MyShareActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShareActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.share_img_share, "field 'shareImgShare'");
    target.shareImgShare = finder.castView(view, R.id.share_img_share, "field 'shareImgShare'");
    view = finder.findRequiredView(source, R.id.myshare_back, "field 'myshareBack' and method 'onViewClicked'");
    target.myshareBack = finder.castView(view, R.id.myshare_back, "field 'myshareBack'");
    // The view is stored so that unbindViews can remove its listener without reading the target's
    // field.
    unbinder.backButtonView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeats, before the
    // view is forwarded to onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myshare_share, "field 'myshareShare' and method 'onViewClicked'");
    target.myshareShare = finder.castView(view, R.id.myshare_share, "field 'myshareShare'");
    unbinder.shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ShareActivityUnbinder<T> createUnbinder(T target) {
    return new ShareActivityUnbinder<T>(target);
  }

  protected static class ShareActivityUnbinder<T extends MyShareActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View shareButtonView;

    protected ShareActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind nulls target, any further call throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.shareImgShare = null;
      // Each listener is removed through the view stored during bind, before the matching field on
      // the target is cleared.
      backButtonView.setOnClickListener(null);
      target.myshareBack = null;
      shareButtonView.setOnClickListener(null);
      target.myshareShare = null;
    }
  }
}
