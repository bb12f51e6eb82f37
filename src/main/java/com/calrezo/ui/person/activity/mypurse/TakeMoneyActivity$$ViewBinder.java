/*
 * Binds the withdraw screen's title, label, method row, amount field and submit button to their
 * layout views, and sends taps on the method row and on the button to the activity's single
 * onClick. The two clickable views are recorded on the unbinder so that unbind can remove their
 * listeners while nulling the fields. unbind works once, and a second call throws.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.TitleWidget;

public class TakeMoneyActivity$$ViewBinder<T extends TakeMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    TakeMoneyUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleTakeMoney = finder.castView(finder.findRequiredView(source, R.id.title_take_money, "field 'titleTakeMoney'"), R.id.title_take_money, "field 'titleTakeMoney'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // This view is both stored as rlChooseType and given the click listener, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.rl_choose_type, "field 'rlChooseType' and method 'onClick'");
    target.rlChooseType = finder.castView(view, R.id.rl_choose_type, "field 'rlChooseType'");
    // Recorded so that its listener can be removed on unbind, after the target field is gone.
    unbinder.rlChooseTypeView = view;
    // Both listeners debounce rapid repeat taps and forward the view itself; onClick tells the
    // method row and the button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTakeMoneyNumber = finder.castView(finder.findRequiredView(source, R.id.et_take_money_number, "field 'etTakeMoneyNumber'"), R.id.et_take_money_number, "field 'etTakeMoneyNumber'");
    view = finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onClick'");
    target.btnTakeMoney = finder.castView(view, R.id.btn_take_money, "field 'btnTakeMoney'");
    unbinder.btnTakeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook for a subclass to supply its own unbinder.
   */
  protected TakeMoneyUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyUnbinder<T>(target);
  }

  protected static class TakeMoneyUnbinder<T extends TakeMoneyActivity> implements Unbinder {
    private T target;

    View rlChooseTypeView;

    View btnTakeMoneyView;

    protected TakeMoneyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are removed through the views saved by bind, since the matching target fields are
     * nulled alongside them.
     */
    protected void unbindViews(T target) {
      target.titleTakeMoney = null;
      target.tvTitle = null;
      rlChooseTypeView.setOnClickListener(null);
      target.rlChooseType = null;
      target.etTakeMoneyNumber = null;
      btnTakeMoneyView.setOnClickListener(null);
      target.btnTakeMoney = null;
    }
  }
}
