/*
 * Binds the seven views of KeFuActivity by id into its fields and returns an unbinder that nulls
 * them again. No listeners are attached here, so unbinding only clears fields. A second unbind
 * throws.
 */
package com.calrezo.ui.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

import de.hdodenhof.circleimageview.CircleImageView;

public class KeFuActivity$$ViewBinder<T extends KeFuActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that unbind later clears exactly these fields.
    KeFuUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.kefu_top_title, "field 'kefuTopTitle'");
    target.kefuTopTitle = finder.<TitleWidget>castView(view, R.id.kefu_top_title, "field 'kefuTopTitle'");
    view = finder.findRequiredView(source, R.id.kefu_spmiv_head, "field 'kefuSpmivHead'");
    // The head view is cast to CircleImageView from the circleimageview library, so the layout
    // must declare that type under this id.
    target.kefuSpmivHead = finder.<CircleImageView>castView(view, R.id.kefu_spmiv_head, "field 'kefuSpmivHead'");
    view = finder.findRequiredView(source, R.id.kefu_img_er, "field 'kefuImgEr'");
    target.kefuImgEr = finder.<ImageView>castView(view, R.id.kefu_img_er, "field 'kefuImgEr'");
    view = finder.findRequiredView(source, R.id.kefu_tv_tip, "field 'kefuTvTip'");
    target.kefuTvTip = finder.<TextView>castView(view, R.id.kefu_tv_tip, "field 'kefuTvTip'");
    view = finder.findRequiredView(source, R.id.kefu_tv_phone, "field 'kefuTvPhone'");
    target.kefuTvPhone = finder.<TextView>castView(view, R.id.kefu_tv_phone, "field 'kefuTvPhone'");
    view = finder.findRequiredView(source, R.id.kefu_tv_name, "field 'kefuTvName'");
    target.kefuTvName = finder.<TextView>castView(view, R.id.kefu_tv_name, "field 'kefuTvName'");
    view = finder.findRequiredView(source, R.id.kefu_ll_phone, "field 'kefuLlPhone'");
    target.kefuLlPhone = finder.<LinearLayout>castView(view, R.id.kefu_ll_phone, "field 'kefuLlPhone'");
    return unbinder;
  }

  protected KeFuUnbinder<T> createUnbinder(T target) {
    return new KeFuUnbinder<>(target);
  }

  /**
   * The unbinder holds the target only until unbind runs, and unbind clears that reference.
   */
  protected static class KeFuUnbinder<T extends KeFuActivity> implements Unbinder {
    private T target;

    protected KeFuUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null the bindings are already gone, so this rejects a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each bound field is set back to null, with nothing else to release.
     */
    protected void unbindViews(T target) {
      target.kefuTopTitle = null;
      target.kefuSpmivHead = null;
      target.kefuImgEr = null;
      target.kefuTvTip = null;
      target.kefuTvPhone = null;
      target.kefuTvName = null;
      target.kefuLlPhone = null;
    }
  }
}
