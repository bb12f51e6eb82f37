/*
 * Looks up each of the eight views in a withdrawal-record row by resource id, casts it to the type
 * of the matching ViewHolder field and stores it there. It returns an unbinder that later nulls
 * those same fields. bind must run before any holder field is read, and the unbinder may be used
 * once.
 */
package com.calrezo.ui.person.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class TakeMoneyRecordAdapter$ViewHolder$$ViewBinder<T extends TakeMoneyRecordAdapter.ViewHolder>
	implements ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws with the quoted field description when the id is
   * missing from the row layout, so the layout must hold all eight ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TakeMoneyRecordUnbinder<T> unbinder = createUnbinder(target);
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.tvState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
    target.tvTxType = finder.castView(finder.findRequiredView(source, R.id.tv_tx_type, "field 'tvTxType'"), R.id.tv_tx_type, "field 'tvTxType'");
    target.tvTxAccount = finder.castView(finder.findRequiredView(source, R.id.tv_tx_account, "field 'tvTxAccount'"), R.id.tv_tx_account, "field 'tvTxAccount'");
    target.tvTxDetail = finder.castView(finder.findRequiredView(source, R.id.tv_tx_detail, "field 'tvTxDetail'"), R.id.tv_tx_detail, "field 'tvTxDetail'");
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.llReason = finder.castView(finder.findRequiredView(source, R.id.ll_reason, "field 'llReason'"), R.id.ll_reason, "field 'llReason'");
    target.tvTxTime = finder.castView(finder.findRequiredView(source, R.id.tv_tx_time, "field 'tvTxTime'"), R.id.tv_tx_time, "field 'tvTxTime'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can hand back an unbinder that also clears its own extra fields.
   */
  protected TakeMoneyRecordUnbinder<T> createUnbinder(T target) {
    return new TakeMoneyRecordUnbinder<>(target);
  }

  protected static class TakeMoneyRecordUnbinder<T extends TakeMoneyRecordAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected TakeMoneyRecordUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a second unbind throw instead of silently clearing
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so that the holder no longer keeps the row views
     * reachable.
     */
    protected void unbindViews(T target) {
      target.tvMoney = null;
      target.tvState = null;
      target.tvTxType = null;
      target.tvTxAccount = null;
      target.tvTxDetail = null;
      target.tvReason = null;
      target.llReason = null;
      target.tvTxTime = null;
    }
  }
}
