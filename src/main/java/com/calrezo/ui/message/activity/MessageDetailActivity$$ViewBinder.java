/*
 * Finds the title widget and the two message text views of a MessageDetailActivity in a source,
 * stores them in its fields, and returns an unbinder that later nulls those three fields. The
 * unbinder keeps the target only until its single allowed unbind call.
 */
package com.calrezo.ui.message.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MessageDetailUnbinder<T> unbinder = createUnbinder(target);
    // A missing id makes findRequiredView fail, and the quoted field name identifies which binding
    // was absent.
    target.titleMessageDetail = finder.castView(finder.findRequiredView(source, R.id.title_message_detail, "field 'titleMessageDetail'"), R.id.title_message_detail, "field 'titleMessageDetail'");
    target.messageDetailTvTime = finder.castView(finder.findRequiredView(source, R.id.message_detail_tv_time, "field 'messageDetailTvTime'"), R.id.message_detail_tv_time, "field 'messageDetailTvTime'");
    target.messageDetailTvContent = finder.castView(finder.findRequiredView(source, R.id.message_detail_tv_content, "field 'messageDetailTvContent'"), R.id.message_detail_tv_content, "field 'messageDetailTvContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return a different unbinder without changing bind.
   */
  protected MessageDetailUnbinder<T> createUnbinder(T target) {
    return new MessageDetailUnbinder<>(target);
  }

  protected static class MessageDetailUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected MessageDetailUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after release, so any repeat call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the same three fields bind set.
     */
    protected void releaseViews(T target) {
      target.titleMessageDetail = null;
      target.messageDetailTvTime = null;
      target.messageDetailTvContent = null;
    }
  }
}
