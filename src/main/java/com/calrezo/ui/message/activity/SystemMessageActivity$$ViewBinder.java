/*
 * Binds the four view fields of SystemMessageActivity to views found by id in the given source,
 * and returns an unbinder that later nulls those same fields. bind fills each field through the
 * Finder, which fails when a required view is absent. createUnbinder supplies the Unbinder so that
 * a subclass can replace it.
 */
package com.calrezo.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only keeps the target at this point and does not touch the fields until
        // unbind runs.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.titleMessageList = finder.castView(finder.findRequiredView(source, R.id.title_message_list, "field 'titleMessageList'"), R.id.title_message_list, "field 'titleMessageList'");
        target.messageLvMessageList = finder.castView(finder.findRequiredView(source, R.id.message_lv_message_list, "field 'messageLvMessageList'"), R.id.message_lv_message_list, "field 'messageLvMessageList'");
        target.messageListPtrvRefresh = finder.castView(finder.findRequiredView(source, R.id.message_list_ptrv_refresh, "field 'messageListPtrvRefresh'"), R.id.message_list_ptrv_refresh, "field 'messageListPtrvRefresh'");
        target.llNoDataHdts = finder.castView(finder.findRequiredView(source, R.id.ll_no_data_hdts, "field 'llNoDataHdts'"), R.id.ll_no_data_hdts, "field 'llNoDataHdts'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends SystemMessageActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind may run only once, because the target is nulled after clearing and a second
            // call reaches this check and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, so that no field keeps a view after
         * unbinding.
         */
        protected void clearViews(T target) {
            target.titleMessageList = null;
            target.messageLvMessageList = null;
            target.messageListPtrvRefresh = null;
            target.llNoDataHdts = null;
        }
    }
}
