/*
 * Binds the two views of AboutWeActivity by id into its fields and returns an unbinder that nulls
 * them again. bind has to run after the layout is set so the ids can be found. unbind may run only
 * once per binding.
 */
package com.calrezo.ui.person.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class AboutWeActivity$$ViewBinder<T extends AboutWeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, so a later unbind can clear the same
    // fields set below.
    AboutWeUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error message that Butter Knife raises when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.about_top_title, "field 'aboutTopTitle'");
    target.aboutTopTitle = finder.<TitleWidget>castView(view, R.id.about_top_title, "field 'aboutTopTitle'");
    view = finder.findRequiredView(source, R.id.about_web, "field 'aboutWeb'");
    target.aboutWeb = finder.<WebView>castView(view, R.id.about_web, "field 'aboutWeb'");
    return unbinder;
  }

  protected AboutWeUnbinder<T> createUnbinder(T target) {
    return new AboutWeUnbinder<>(target);
  }

  protected static class AboutWeUnbinder<T extends AboutWeActivity> implements Unbinder {
    private T target;

    protected AboutWeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null once it is done, so this check turns a second unbind into an
      // exception instead of a silent repeat.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * This is protected and separate from unbind, so a subclass can clear extra fields and still
     * keep the single-use guard.
     */
    protected void unbindViews(T target) {
      target.aboutTopTitle = null;
      target.aboutWeb = null;
    }
  }
}
