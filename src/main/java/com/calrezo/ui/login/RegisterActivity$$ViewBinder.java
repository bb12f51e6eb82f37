/*
 * Binds the views of a RegisterActivity to its fields and sends clicks on four of them to its
 * onViewClicked method. bind looks up each required view by id in the source and casts it into the
 * matching field. For the clickable views it also keeps the view in the returned unbinder and
 * attaches a debouncing listener. The unbinder later removes those listeners and nulls the fields,
 * and it can be used only once.
 */
package com.calrezo.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

/**
 * T is bounded to RegisterActivity so the binder can assign that activity's package-private fields
 * directly.
 */
public class RegisterActivity$$ViewBinder<T extends com.calrezo.ui.login.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // the view is bound.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not in the source, and the description string names the
    // field in that error. castView then casts the view to the field's declared type.
    target.registerTopTitle = finder.castView(finder.findRequiredView(source, R.id.register_top_title, "field 'registerTopTitle'"), R.id.register_top_title, "field 'registerTopTitle'");
    View view;
    // For clickable views the description names both the field and the method, so a missing view
    // reports both of them.
    view = finder.findRequiredView(source, R.id.top_img_back, "field 'topImgBack' and method 'onViewClicked'");
    target.topImgBack = finder.castView(view, R.id.top_img_back, "field 'topImgBack'");
    // The raw view is kept in the unbinder so clearFields can still remove its listener after the
    // target field has been nulled.
    unbinder.topImgBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_txt_login, "field 'topTxtLogin' and method 'onViewClicked'");
    target.topTxtLogin = finder.castView(view, R.id.top_txt_login, "field 'topTxtLogin'");
    unbinder.topTxtLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEditPhone = finder.castView(finder.findRequiredView(source, R.id.register_edit_phone, "field 'registerEditPhone'"), R.id.register_edit_phone, "field 'registerEditPhone'");
    target.registerEditWord = finder.castView(finder.findRequiredView(source, R.id.register_edit_word, "field 'registerEditWord'"), R.id.register_edit_word, "field 'registerEditWord'");
    view = finder.findRequiredView(source, R.id.register_txt_yzm, "field 'registerTxtYzm' and method 'onViewClicked'");
    target.registerTxtYzm = finder.castView(view, R.id.register_txt_yzm, "field 'registerTxtYzm'");
    unbinder.txtYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerEditName = finder.castView(finder.findRequiredView(source, R.id.register_edit_name, "field 'registerEditName'"), R.id.register_edit_name, "field 'registerEditName'");
    target.registerEditPassword = finder.castView(finder.findRequiredView(source, R.id.register_edit_password, "field 'registerEditPassword'"), R.id.register_edit_password, "field 'registerEditPassword'");
    target.registerEditPasswordTwo = finder.castView(finder.findRequiredView(source, R.id.register_edit_password_two, "field 'registerEditPasswordTwo'"), R.id.register_edit_password_two, "field 'registerEditPasswordTwo'");
    target.regiterTxtZxxy = finder.castView(finder.findRequiredView(source, R.id.regiter_txt_zxxy, "field 'regiterTxtZxxy'"), R.id.regiter_txt_zxxy, "field 'regiterTxtZxxy'");
    view = finder.findRequiredView(source, R.id.register_txt_zc, "field 'registerTxtZc' and method 'onViewClicked'");
    target.registerTxtZc = finder.castView(view, R.id.register_txt_zc, "field 'registerTxtZc'");
    unbinder.txtZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller must keep this unbinder in order to release the bindings later.
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own ViewUnbinder subclass.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views whose listeners must be removed on unbind.
   */
  protected static class ViewUnbinder<T extends com.calrezo.ui.login.RegisterActivity> implements Unbinder {
    /**
     * This field is not final: unbind sets it to null to mark the bindings as cleared.
     */
    private T target;

    View topImgBackView;

    View topTxtLoginView;

    View txtYzmView;

    View txtZcView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call to unbind throws, because target was set to null by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, while the target's fields are nulled in the
     * same pass.
     */
    protected void clearFields(T target) {
      target.registerTopTitle = null;
      topImgBackView.setOnClickListener(null);
      target.topImgBack = null;
      topTxtLoginView.setOnClickListener(null);
      target.topTxtLogin = null;
      target.registerEditPhone = null;
      target.registerEditWord = null;
      txtYzmView.setOnClickListener(null);
      target.registerTxtYzm = null;
      target.registerEditName = null;
      target.registerEditPassword = null;
      target.registerEditPasswordTwo = null;
      target.regiterTxtZxxy = null;
      txtZcView.setOnClickListener(null);
      target.registerTxtZc = null;
    }
  }
}
