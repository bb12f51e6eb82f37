/*
 * Connects ForgetYzmActivity's six view fields to their layout views and sends clicks on the two
 * tappable views to the activity's onViewClicked. bind looks each view up by id, casts it to the
 * field's type and stores it on the target. For the two clickable views it also keeps the view on
 * the unbinder, because unbind later nulls the target fields but still needs those views to detach
 * the click listeners. Each unbinder can clear its bindings only once.
 */
package com.calrezo.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class ForgetYzmActivity$$ViewBinder<T extends ForgetYzmActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it while
        // binding proceeds.
        ForgetYzmViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the source layout, and its error
        // message uses the quoted description, so every id here must exist in the activity's
        // content view.
        view = finder.findRequiredView(source, R.id.lend_title_top, "field 'lendTitleTop'");
        target.lendTitleTop = finder.castView(view, R.id.lend_title_top, "field 'lendTitleTop'");
        view = finder.findRequiredView(source, R.id.change_web_info, "field 'changeWebInfo'");
        target.changeWebInfo = finder.castView(view, R.id.change_web_info, "field 'changeWebInfo'");
        view = finder.findRequiredView(source, R.id.lend_txt_phone, "field 'lendTxtPhone'");
        target.lendTxtPhone = finder.castView(view, R.id.lend_txt_phone, "field 'lendTxtPhone'");
        view = finder.findRequiredView(source, R.id.lend_edit_word, "field 'lendEditWord'");
        target.lendEditWord = finder.castView(view, R.id.lend_edit_word, "field 'lendEditWord'");
        // The description names both the field and the click method, so an error for a missing
        // view reports both of its uses.
        view = finder.findRequiredView(source, R.id.lend_txt_yzm, "field 'lendTxtYzm' and method 'onViewClicked'");
        target.lendTxtYzm = finder.castView(view, R.id.lend_txt_yzm, "field 'lendTxtYzm'");
        unbinder.yzmView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap leads to one onViewClicked call rather than two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lend_txt_next, "field 'lendTxtNext' and method 'onViewClicked'");
        target.lendTxtNext = finder.castView(view, R.id.lend_txt_next, "field 'lendTxtNext'");
        unbinder.nextView = view;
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
    protected ForgetYzmViewUnbinder<T> createUnbinder(T target) {
        return new ForgetYzmViewUnbinder<>(target);
    }

    protected static class ForgetYzmViewUnbinder<T extends ForgetYzmActivity> implements Unbinder {
        private T activity;
        View yzmView;
        View nextView;

        protected ForgetYzmViewUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            // A null activity means this unbinder was already used, so a second unbind fails here
            // instead of touching cleared views.
            if (activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(activity);
            activity = null;
        }

        protected void unbindViews(T target) {
            target.lendTitleTop = null;
            target.changeWebInfo = null;
            target.lendTxtPhone = null;
            target.lendEditWord = null;
            // Listeners are detached through the views saved at bind time, because the matching
            // target fields are set to null.
            yzmView.setOnClickListener(null);
            target.lendTxtYzm = null;
            nextView.setOnClickListener(null);
            target.lendTxtNext = null;
        }
    }
}
