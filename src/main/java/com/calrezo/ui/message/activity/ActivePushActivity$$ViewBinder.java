/*
 * Looks up the four required views of an ActivePushActivity in a source and assigns them to that
 * activity's fields, then returns an unbinder that can clear them again. bind fills the fields
 * through the Finder, and the returned ActivePushUnbinder holds the target until unbind nulls the
 * same four fields, which it does only once.
 */
package com.calrezo.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class ActivePushActivity$$ViewBinder<T extends ActivePushActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ActivePushUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that failure message; castView then converts the view to the field's declared type.
    target.titleMessageListAct = finder.castView(finder.findRequiredView(source, R.id.title_message_list_act, "field 'titleMessageListAct'"), R.id.title_message_list_act, "field 'titleMessageListAct'");
    target.messageLvMessageListAct = finder.castView(finder.findRequiredView(source, R.id.message_lv_message_list_act, "field 'messageLvMessageListAct'"), R.id.message_lv_message_list_act, "field 'messageLvMessageListAct'");
    target.messageListPtrvRefreshAct = finder.castView(finder.findRequiredView(source, R.id.message_list_ptrv_refresh_act, "field 'messageListPtrvRefreshAct'"), R.id.message_list_ptrv_refresh_act, "field 'messageListPtrvRefreshAct'");
    target.llNoDataAct = finder.castView(finder.findRequiredView(source, R.id.ll_no_data_act, "field 'llNoDataAct'"), R.id.ll_no_data_act, "field 'llNoDataAct'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type while bind stays
   * unchanged.
   */
  protected ActivePushUnbinder<T> createUnbinder(T target) {
    return new ActivePushUnbinder<>(target);
  }

  protected static class ActivePushUnbinder<T extends ActivePushActivity> implements Unbinder {
    private T target;

    protected ActivePushUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first release, so a second call reaches the throw instead of
     * touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the four fields bind assigned, dropping the activity's references to those
     * views.
     */
    protected void releaseViews(T target) {
      target.titleMessageListAct = null;
      target.messageLvMessageListAct = null;
      target.messageListPtrvRefreshAct = null;
      target.llNoDataAct = null;
    }
  }
}
