/*
 * Binds the title, password field and confirm button of ForgetEndActivity to its fields, and
 * clears them again on unbind. bind finds and casts each view by id, then returns an unbinder
 * holding the activity. unbind nulls all three fields once, and throws if called again.
 */
package com.calrezo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class ForgetEndActivity$$ViewBinder<T extends ForgetEndActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ForgetEndUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description reported if the view is missing or of the wrong
    // type.
    view = finder.findRequiredView(source, R.id.xgpw_totp_title, "field 'xgpwTotpTitle'");
    target.xgpwTotpTitle = finder.castView(view, R.id.xgpw_totp_title, "field 'xgpwTotpTitle'");
    view = finder.findRequiredView(source, R.id.xgpw_edit_word, "field 'xgpwEditWord'");
    target.xgpwEditWord = finder.castView(view, R.id.xgpw_edit_word, "field 'xgpwEditWord'");
    view = finder.findRequiredView(source, R.id.xgpw_txt_argee, "field 'xgpwTxtArgee'");
    target.xgpwTxtArgee = finder.castView(view, R.id.xgpw_txt_argee, "field 'xgpwTxtArgee'");
    return unbinder;
  }

  protected ForgetEndUnbinder<T> createUnbinder(T target) {
    return new ForgetEndUnbinder<T>(target);
  }

  protected static class ForgetEndUnbinder<T extends ForgetEndActivity> implements Unbinder {
    private T target;

    protected ForgetEndUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must list every field that bind assigns, or that field keeps its view after unbinding.
     */
    protected void clearViews(T target) {
      target.xgpwTotpTitle = null;
      target.xgpwEditWord = null;
      target.xgpwTxtArgee = null;
    }
  }
}
