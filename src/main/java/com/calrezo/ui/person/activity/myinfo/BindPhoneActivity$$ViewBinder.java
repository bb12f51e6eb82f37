/*
 * Binds the views of the change-phone screen onto the activity's fields and connects both the
 * send-code view and the next view to one onViewClicked(View) handler. The clicked view is passed
 * through, so the handler tells the two actions apart by view id. The returned unbinder keeps both
 * clickable views so that unbind can detach their listeners and clear every bound field. bind must
 * run before unbind, and unbind works once only.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindPhoneViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view that is missing from the layout makes the lookup throw, with the quoted
    // field name in its message.
    target.bindTitleTop = finder.castView(finder.findRequiredView(source, R.id.bind_title_top, "field 'bindTitleTop'"), R.id.bind_title_top, "field 'bindTitleTop'");
    target.changeWebInfo = finder.castView(finder.findRequiredView(source, R.id.change_web_info, "field 'changeWebInfo'"), R.id.change_web_info, "field 'changeWebInfo'");
    target.bindTxtPhone = finder.castView(finder.findRequiredView(source, R.id.bind_txt_phone, "field 'bindTxtPhone'"), R.id.bind_txt_phone, "field 'bindTxtPhone'");
    target.bindEditWord = finder.castView(finder.findRequiredView(source, R.id.bind_edit_word, "field 'bindEditWord'"), R.id.bind_edit_word, "field 'bindEditWord'");
    // Looked up once and used for the field, the listener and the unbinder alike.
    view = finder.findRequiredView(source, R.id.bind_txt_yzm, "field 'bindTxtYzm' and method 'onViewClicked'");
    target.bindTxtYzm = finder.castView(view, R.id.bind_txt_yzm, "field 'bindTxtYzm'");
    unbinder.yzmView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so the code request
    // is not sent twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because the target handler chooses its action from the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The same local variable is reused for the next view; the send-code view is already saved in
    // the unbinder, so reassigning it here loses nothing.
    view = finder.findRequiredView(source, R.id.bind_txt_next, "field 'bindTxtNext' and method 'onViewClicked'");
    target.bindTxtNext = finder.castView(view, R.id.bind_txt_next, "field 'bindTxtNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes to the same handler as the send-code view, where the id switch sends it to the
        // code-checking branch.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected BindPhoneViewUnbinder<T> createUnbinder(T target) {
    return new BindPhoneViewUnbinder<T>(target);
  }

  protected static class BindPhoneViewUnbinder<T extends BindPhoneActivity> implements Unbinder {
    private T target;

    View yzmView;

    View nextView;

    protected BindPhoneViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.bindTitleTop = null;
      target.changeWebInfo = null;
      target.bindTxtPhone = null;
      target.bindEditWord = null;
      // Each listener is removed from the view saved during bind before the matching field is
      // cleared.
      yzmView.setOnClickListener(null);
      target.bindTxtYzm = null;
      nextView.setOnClickListener(null);
      target.bindTxtNext = null;
    }
  }
}
