/*
 * Binds the four views of BmjlDetailActivity by resource ID and returns an unbinder that sets them
 * back to null. bind looks up each required view in source, casts it to its field type and assigns
 * it, then returns the ViewUnbinder made by createUnbinder. unbind works once: it nulls the
 * fields, then drops its target, so a second call throws IllegalStateException.
 */
package com.calrezo.ui.message.activity.bmjl;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class BmjlDetailActivity$$ViewBinder<T extends BmjlDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup, so a subclass overriding createUnbinder can supply
    // its own clearViews.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the ID is absent from source, naming the quoted field in its
    // message; castView then adapts the view to the field's declared type.
    target.bmjlDetailTopTitle = finder.castView(finder.findRequiredView(source, R.id.bmjl_detail_top_title, "field 'bmjlDetailTopTitle'"), R.id.bmjl_detail_top_title, "field 'bmjlDetailTopTitle'");
    target.imageOne = finder.castView(finder.findRequiredView(source, R.id.image_one, "field 'imageOne'"), R.id.image_one, "field 'imageOne'");
    target.imageTwo = finder.castView(finder.findRequiredView(source, R.id.image_two, "field 'imageTwo'"), R.id.image_two, "field 'imageTwo'");
    target.imageThree = finder.castView(finder.findRequiredView(source, R.id.image_three, "field 'imageThree'"), R.id.image_three, "field 'imageThree'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends BmjlDetailActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Clearing the reference lets the activity be garbage-collected and marks this unbinder as
      // used.
      target = null;
    }

    protected void clearViews(T target) {
      target.bmjlDetailTopTitle = null;
      target.imageOne = null;
      target.imageTwo = null;
      target.imageThree = null;
    }
  }
}
