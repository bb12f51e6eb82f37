/*
 * Wires a MyPurseActivity to its layout. bind finds thirteen views by id, casts each to its
 * field's type and assigns it to the activity's package-access field. For four of those views it
 * also installs a click listener that forwards to the activity's onViewClicked. The returned
 * PurseUnbinder keeps those four views, so unbind can remove their listeners and then null every
 * bound field. unbind works once, and a second call throws.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;

public class MyPurseActivity$$ViewBinder<T extends MyPurseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any listener is set, so each clickable view can be recorded in it
    // as soon as it is found.
    PurseUnbinder<T> unbinder = createUnbinder(target);
    target.titlePurse = finder.castView(finder.<View>findRequiredView(source, R.id.title_purse, "field 'titlePurse'"), R.id.title_purse, "field 'titlePurse'");
    target.tvYue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_yue, "field 'tvYue'"), R.id.tv_yue, "field 'tvYue'");
    target.tvAccountMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_account_money, "field 'tvAccountMoney'"), R.id.tv_account_money, "field 'tvAccountMoney'");
    View view;
    // The raw View is kept in a local because the same object is cast for the field, stored in the
    // unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.tv_take_money, "field 'tvTakeMoney' and method 'onViewClicked'");
    target.tvTakeMoney = finder.castView(view, R.id.tv_take_money, "field 'tvTakeMoney'");
    unbinder.takeMoneyView = view;
    // DebouncingOnClickListener is Butter Knife's filter for rapid repeated clicks. doClick hands
    // the clicked view to onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbindViews removes the listener.
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.llZje = finder.castView(finder.<View>findRequiredView(source, R.id.ll_zje, "field 'llZje'"), R.id.ll_zje, "field 'llZje'");
    target.tvYjTakeMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_yj_take_money, "field 'tvYjTakeMoney'"), R.id.tv_yj_take_money, "field 'tvYjTakeMoney'");
    target.llYtx = finder.castView(finder.<View>findRequiredView(source, R.id.ll_ytx, "field 'llYtx'"), R.id.ll_ytx, "field 'llYtx'");
    view = finder.findRequiredView(source, R.id.tv_hb, "field 'tvHb' and method 'onViewClicked'");
    target.tvHb = finder.castView(view, R.id.tv_hb, "field 'tvHb'");
    unbinder.hbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tgjl, "field 'tvTgjl' and method 'onViewClicked'");
    target.tvTgjl = finder.castView(view, R.id.tv_tgjl, "field 'tvTgjl'");
    unbinder.tgjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jybt, "field 'tvJybt' and method 'onViewClicked'");
    target.tvJybt = finder.castView(view, R.id.tv_jybt, "field 'tvJybt'");
    unbinder.jybtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lvMoneyDetail = finder.castView(finder.<View>findRequiredView(source, R.id.lv_money_detail, "field 'lvMoneyDetail'"), R.id.lv_money_detail, "field 'lvMoneyDetail'");
    target.ptrvRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.ptrv_refresh, "field 'ptrvRefresh'"), R.id.ptrv_refresh, "field 'ptrvRefresh'");
    return unbinder;
  }

  protected PurseUnbinder<T> createUnbinder(T target) {
    return new PurseUnbinder<T>(target);
  }

  protected static class PurseUnbinder<T extends MyPurseActivity> implements Unbinder {
    private T target;

    /**
     * References to the four clickable views, kept only so unbindViews can detach their listeners.
     */
    View takeMoneyView;

    View hbView;

    View tgjlView;

    View jybtView;

    protected PurseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is set to null once the views are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.titlePurse = null;
      target.tvYue = null;
      target.tvAccountMoney = null;
      // Removing the listener drops the closure that refers to the activity; the stored view is
      // the same object as tvTakeMoney, here as a plain View.
      takeMoneyView.setOnClickListener(null);
      target.tvTakeMoney = null;
      target.tvTotalMoney = null;
      target.llZje = null;
      target.tvYjTakeMoney = null;
      target.llYtx = null;
      hbView.setOnClickListener(null);
      target.tvHb = null;
      tgjlView.setOnClickListener(null);
      target.tvTgjl = null;
      jybtView.setOnClickListener(null);
      target.tvJybt = null;
      target.lvMoneyDetail = null;
      target.ptrvRefresh = null;
    }
  }
}
