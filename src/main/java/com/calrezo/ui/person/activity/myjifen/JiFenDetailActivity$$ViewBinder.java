/*
 * Binds the four view fields of JiFenDetailActivity by id and returns an Unbinder that clears them
 * again. bind looks up each view in source through the Finder, casts it and assigns it to the
 * target's field. createUnbinder supplies the Unbinder, and an InnerUnbinder keeps the target only
 * until its first unbind.
 */
package com.calrezo.ui.person.activity.myjifen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class JiFenDetailActivity$$ViewBinder<T extends JiFenDetailActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails for any of the four ids missing from source, so the activity's layout
     * must contain all of them before bind is called.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title_jifen_detail, "field 'titleJifenDetail'");
        target.titleJifenDetail = finder.castView(view, R.id.title_jifen_detail, "field 'titleJifenDetail'");
        view = finder.findRequiredView(source, R.id.lv_jifen_detail, "field 'lvJifenDetail'");
        target.lvJifenDetail = finder.castView(view, R.id.lv_jifen_detail, "field 'lvJifenDetail'");
        view = finder.findRequiredView(source, R.id.ptrv_jifen_refresh, "field 'ptrvJifenRefresh'");
        target.ptrvJifenRefresh = finder.castView(view, R.id.ptrv_jifen_refresh, "field 'ptrvJifenRefresh'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JiFenDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call ends up here and
            // throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields that bind assigned, so the activity stops holding the views.
         */
        protected void unbind(T target) {
            target.titleJifenDetail = null;
            target.lvJifenDetail = null;
            target.ptrvJifenRefresh = null;
            target.llNoData = null;
        }
    }
}
