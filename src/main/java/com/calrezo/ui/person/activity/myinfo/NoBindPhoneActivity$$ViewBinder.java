/*
 * Binds the views of NoBindPhoneActivity's layout into the activity's fields and wires their click
 * handlers. bind() looks up each required view by id, casts it and assigns it to the target. For
 * the three clickable views it also keeps the raw View in a BindingUnbinder, so unbind() can later
 * clear their listeners and null every bound field. unbind() works once per bind; a second call
 * throws.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class NoBindPhoneActivity$$ViewBinder<T extends NoBindPhoneActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first because the clickable views are stored on it as they are
        // found, and it is the value returned to the caller.
        BindingUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the inflated layout, so every view
        // listed here must exist in the activity's content view before bind runs.
        target.nobindTopTitle = finder.castView(finder.findRequiredView(source, R.id.nobind_top_title, "field 'nobindTopTitle'"), R.id.nobind_top_title, "field 'nobindTopTitle'");
        target.nobindTxtPhone = finder.castView(finder.findRequiredView(source, R.id.nobind_txt_phone, "field 'nobindTxtPhone'"), R.id.nobind_txt_phone, "field 'nobindTxtPhone'");
        unbinder.nobindTxtWordView = finder.findRequiredView(source, R.id.nobind_txt_word, "field 'nobindTxtWord' and method 'onViewClicked'");
        target.nobindTxtWord = finder.castView(unbinder.nobindTxtWordView, R.id.nobind_txt_word, "field 'nobindTxtWord'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession;
        // this one forwards to the View-taking onViewClicked, which switches on the view id.
        unbinder.nobindTxtWordView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.changeEditYzmImg = finder.castView(finder.findRequiredView(source, R.id.change_edit_yzm_img, "field 'changeEditYzmImg'"), R.id.change_edit_yzm_img, "field 'changeEditYzmImg'");
        unbinder.changeImgYzmView = finder.findRequiredView(source, R.id.change_img_yzm, "field 'changeImgYzm' and method 'onViewClicked'");
        target.changeImgYzm = finder.castView(unbinder.changeImgYzmView, R.id.change_img_yzm, "field 'changeImgYzm'");
        // This image is routed to the no-argument onViewClicked overload, unlike the other two
        // clickable views.
        unbinder.changeImgYzmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.nobindEditWord = finder.castView(finder.findRequiredView(source, R.id.nobind_edit_word, "field 'nobindEditWord'"), R.id.nobind_edit_word, "field 'nobindEditWord'");
        unbinder.nobindTxtNextView = finder.findRequiredView(source, R.id.nobind_txt_next, "field 'nobindTxtNext' and method 'onViewClicked'");
        target.nobindTxtNext = finder.castView(unbinder.nobindTxtNextView, R.id.nobind_txt_next, "field 'nobindTxtNext'");
        unbinder.nobindTxtNextView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a binder for a subclass can override it and return its own BindingUnbinder
     * carrying extra views.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new NoBindPhoneActivity$$ViewBinder.BindingUnbinder(target);
    }

    /**
     * Holds the target and the listener-bearing views between bind and unbind; the three View
     * fields are filled by bind() and are read again only in unbindFields.
     */
    protected static class BindingUnbinder<T extends NoBindPhoneActivity> implements Unbinder {
        View changeImgYzmView;
        View nobindTxtNextView;
        View nobindTxtWordView;
        private T target;

        protected BindingUnbinder(T activity) {
            this.target = activity;
        }

        /**
         * Clearing target after unbindFields is what makes a repeated unbind detectable: the
         * second call sees null and throws instead of touching the activity again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Removes the click listeners from the stored views and nulls each bound field on the
         * activity, so the views and the anonymous listeners stop referring to each other.
         */
        protected void unbindFields(T activity) {
            activity.nobindTopTitle = null;
            activity.nobindTxtPhone = null;
            this.nobindTxtWordView.setOnClickListener(null);
            activity.nobindTxtWord = null;
            activity.changeEditYzmImg = null;
            this.changeImgYzmView.setOnClickListener(null);
            activity.changeImgYzm = null;
            activity.nobindEditWord = null;
            this.nobindTxtNextView.setOnClickListener(null);
            activity.nobindTxtNext = null;
        }
    }
}
