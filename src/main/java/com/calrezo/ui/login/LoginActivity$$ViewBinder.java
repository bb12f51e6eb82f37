/*
 * Binds LoginActivity's ten view fields to the layout and sends clicks from five of them to the
 * activity's single onViewClicked. Each view is found by id, cast to the type of the field it
 * fills and assigned to the target. The five clickable views are also kept on the unbinder,
 * because unbindViews nulls the target fields and still needs those views to remove their
 * listeners. An unbinder clears its bindings once, and a second unbind throws.
 */
package com.calrezo.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        LoginViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.login_title_top, "field 'loginTitleTop'");
        // A required view missing from the layout makes findRequiredView throw, with the quoted
        // description in the message.
        target.loginTitleTop = finder.castView(view, R.id.login_title_top, "field 'loginTitleTop'");
        view = finder.findRequiredView(source, R.id.img_gohome, "field 'imgGohome' and method 'onViewClicked'");
        target.imgGohome = finder.castView(view, R.id.img_gohome, "field 'imgGohome'");
        unbinder.imgGohomeView = view;
        // All five listeners forward to the same onViewClicked, which tells the source views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_txt_name, "field 'loginTxtName'");
        // castView casts to the field's declared type, which is ImageView for loginTxtName, so the
        // view with this id must be an ImageView.
        target.loginTxtName = finder.castView(view, R.id.login_txt_name, "field 'loginTxtName'");
        view = finder.findRequiredView(source, R.id.login_edit_name, "field 'loginEditName'");
        target.loginEditName = finder.castView(view, R.id.login_edit_name, "field 'loginEditName'");
        view = finder.findRequiredView(source, R.id.login_txt_password, "field 'loginTxtPassword'");
        target.loginTxtPassword = finder.castView(view, R.id.login_txt_password, "field 'loginTxtPassword'");
        view = finder.findRequiredView(source, R.id.login_edit_password, "field 'loginEditPassword'");
        target.loginEditPassword = finder.castView(view, R.id.login_edit_password, "field 'loginEditPassword'");
        view = finder.findRequiredView(source, R.id.login_ckbox_isseven, "field 'loginCkboxIsseven' and method 'onViewClicked'");
        target.loginCkboxIsseven = finder.castView(view, R.id.login_ckbox_isseven, "field 'loginCkboxIsseven'");
        unbinder.isSevenCheckView = view;
        // CheckBox toggles its checked state in performClick before the click listener runs, so
        // onViewClicked sees the new state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_txt_forget, "field 'loginTxtForget' and method 'onViewClicked'");
        target.loginTxtForget = finder.castView(view, R.id.login_txt_forget, "field 'loginTxtForget'");
        unbinder.forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
        target.loginTvLogin = finder.castView(view, R.id.login_tv_login, "field 'loginTvLogin'");
        unbinder.loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_txt_zc, "field 'loginTxtZc' and method 'onViewClicked'");
        target.loginTxtZc = finder.castView(view, R.id.login_txt_zc, "field 'loginTxtZc'");
        unbinder.registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * This method can be overridden so a subclass binder can return an unbinder that clears extra
     * bindings.
     */
    protected LoginViewUnbinder<T> createUnbinder(T target) {
        return new LoginViewUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable views needed to undo the bindings; the views stay
     * reachable here after the target fields are cleared.
     */
    protected static class LoginViewUnbinder<T extends LoginActivity> implements Unbinder {
        private T activity;
        View imgGohomeView;
        View isSevenCheckView;
        View forgetView;
        View loginButtonView;
        View registerView;

        protected LoginViewUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A null activity means unbind already ran, so a repeat call fails here before any
            // view is touched.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(activity);
            activity = null;
        }

        protected void unbindViews(T target) {
            target.loginTitleTop = null;
            // Each listener is removed just before its field is nulled, in the same order bind set
            // them up.
            imgGohomeView.setOnClickListener(null);
            target.imgGohome = null;
            target.loginTxtName = null;
            target.loginEditName = null;
            target.loginTxtPassword = null;
            target.loginEditPassword = null;
            isSevenCheckView.setOnClickListener(null);
            target.loginCkboxIsseven = null;
            forgetView.setOnClickListener(null);
            target.loginTxtForget = null;
            loginButtonView.setOnClickListener(null);
            target.loginTvLogin = null;
            registerView.setOnClickListener(null);
            target.loginTxtZc = null;
        }
    }
}
