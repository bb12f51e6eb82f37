/*
 * Binds the title, the add button and the swipe list of a TakeMoneyTypeActivity, and routes the
 * button's clicks to target.onClick through a debouncing listener. The returned unbinder keeps the
 * button view, so unbind can detach its listener as well as null the three fields.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class TakeMoneyTypeActivity$$ViewBinder<T extends TakeMoneyTypeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    TypeViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_take_money_type, "field 'titleTakeMoneyType'");
    target.titleTakeMoneyType = finder.castView(view, R.id.title_take_money_type, "field 'titleTakeMoneyType'");
    view = finder.findRequiredView(source, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType' and method 'onClick'");
    target.btnAddTakeMoneyType = finder.castView(view, R.id.btn_add_take_money_type, "field 'btnAddTakeMoneyType'");
    // The view is kept on the unbinder because the target's field is nulled during release, while
    // the listener still has to be removed from the view itself.
    unbinder.addTypeButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_tx_type, "field 'lvTxType'");
    target.lvTxType = finder.castView(view, R.id.lv_tx_type, "field 'lvTxType'");
    return unbinder;
  }

  protected TypeViewUnbinder<T> createUnbinder(T target) {
    return new TypeViewUnbinder<T>(target);
  }

  protected static class TypeViewUnbinder<T extends TakeMoneyTypeActivity> implements Unbinder {
    private T target;

    View addTypeButtonView;

    protected TypeViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      target.titleTakeMoneyType = null;
      // The listener is cleared so that the view no longer calls into the released activity.
      addTypeButtonView.setOnClickListener(null);
      target.btnAddTakeMoneyType = null;
      target.lvTxType = null;
    }
  }
}
