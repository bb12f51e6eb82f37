/*
 * Connects the person fragment's fields to views found in its layout and routes clicks on ten of
 * those views to its onViewClicked method. bind looks up each view by id through the Finder, casts
 * it to the field's type and assigns it. For each clickable view it also installs a debouncing
 * listener and keeps the view in the ViewUnbinder it returns. The binding is undone through that
 * unbinder: unbind clears every field, removes the listeners from the kept views, and may be
 * called only once.
 */
package com.calrezo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; createUnbinder is the hook a subclass can override to supply its own ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is not found in source,
    // and castView throws when the view is not of the field's type, so a layout missing any of
    // these ids cannot be bound at all.
    target.personSpmivHead = finder.castView(finder.findRequiredView(source, R.id.person_spmiv_head, "field 'personSpmivHead'"), R.id.person_spmiv_head, "field 'personSpmivHead'");
    target.personTxtName = finder.castView(finder.findRequiredView(source, R.id.person_txt_name, "field 'personTxtName'"), R.id.person_txt_name, "field 'personTxtName'");
    target.personImgSex = finder.castView(finder.findRequiredView(source, R.id.person_img_sex, "field 'personImgSex'"), R.id.person_img_sex, "field 'personImgSex'");
    // One local is reused for every clickable view because each one is needed three times: cast
    // into the field, kept in the unbinder and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.person_rl_info, "field 'personRlInfo' and method 'onViewClicked'");
    target.personRlInfo = finder.castView(view, R.id.person_rl_info, "field 'personRlInfo'");
    unbinder.rlInfoView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier click
    // from any listener of that class has been released on the main thread; all ten listeners
    // forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_money, "field 'personLlMoney' and method 'onViewClicked'");
    target.personLlMoney = finder.castView(view, R.id.person_ll_money, "field 'personLlMoney'");
    unbinder.moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_sign, "field 'personLlSign' and method 'onViewClicked'");
    target.personLlSign = finder.castView(view, R.id.person_ll_sign, "field 'personLlSign'");
    unbinder.signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_collect, "field 'personLlCollect' and method 'onViewClicked'");
    target.personLlCollect = finder.castView(view, R.id.person_ll_collect, "field 'personLlCollect'");
    unbinder.collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_kefu, "field 'personLlKefu' and method 'onViewClicked'");
    target.personLlKefu = finder.castView(view, R.id.person_ll_kefu, "field 'personLlKefu'");
    unbinder.kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_ewm, "field 'personLlEwm' and method 'onViewClicked'");
    target.personLlEwm = finder.castView(view, R.id.person_ll_ewm, "field 'personLlEwm'");
    unbinder.ewmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_join, "field 'personLlJoin' and method 'onViewClicked'");
    target.personLlJoin = finder.castView(view, R.id.person_ll_join, "field 'personLlJoin'");
    unbinder.joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_about, "field 'personLlAbout' and method 'onViewClicked'");
    target.personLlAbout = finder.castView(view, R.id.person_ll_about, "field 'personLlAbout'");
    unbinder.aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get fields only; they are not in the onViewClicked id list, so they get no
    // listener and are not kept in the unbinder.
    target.personLlMyjoin = finder.castView(finder.findRequiredView(source, R.id.person_ll_myjoin, "field 'personLlMyjoin'"), R.id.person_ll_myjoin, "field 'personLlMyjoin'");
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.person_ll_joincenter, "field 'personLlJoincenter' and method 'onViewClicked'");
    target.personLlJoincenter = finder.castView(view, R.id.person_ll_joincenter, "field 'personLlJoincenter'");
    unbinder.joincenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_ll_gdcenter, "field 'personLlGdcenter' and method 'onViewClicked'");
    target.personLlGdcenter = finder.castView(view, R.id.person_ll_gdcenter, "field 'personLlGdcenter'");
    unbinder.gdcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personTxtPhone = finder.castView(finder.findRequiredView(source, R.id.person_txt_phone, "field 'personTxtPhone'"), R.id.person_txt_phone, "field 'personTxtPhone'");
    target.imageView = finder.castView(finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    return unbinder;
  }

  /**
   * bind relies on the returned object having every view field declared below, because it assigns
   * them directly.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends PersonFragment> implements Unbinder {
    private T fragment;

    /**
     * Set only in bind; clearFields dereferences each of these, so an unbinder that never went
     * through bind would fail on unbind.
     */
    View rlInfoView;
    View moneyView;
    View signView;
    View collectView;
    View kefuView;
    View ewmView;
    View joinView;
    View aboutView;
    View joincenterView;
    View gdcenterView;

    protected ViewUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // A null fragment marks an unbinder that has already run, so a second unbind call throws
      // instead of clearing twice.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      // Dropping the reference both arms the check above and stops the unbinder from keeping the
      // fragment reachable.
      fragment = null;
    }

    protected void clearFields(T fragment) {
      fragment.personSpmivHead = null;
      fragment.personTxtName = null;
      fragment.personImgSex = null;
      // Listeners are removed through the stored views rather than the fragment fields, since
      // those fields are nulled in the same pass; each listener captures the target, so leaving it
      // attached would keep the fragment reachable from its old views.
      rlInfoView.setOnClickListener(null);
      fragment.personRlInfo = null;
      moneyView.setOnClickListener(null);
      fragment.personLlMoney = null;
      signView.setOnClickListener(null);
      fragment.personLlSign = null;
      collectView.setOnClickListener(null);
      fragment.personLlCollect = null;
      kefuView.setOnClickListener(null);
      fragment.personLlKefu = null;
      ewmView.setOnClickListener(null);
      fragment.personLlEwm = null;
      joinView.setOnClickListener(null);
      fragment.personLlJoin = null;
      aboutView.setOnClickListener(null);
      fragment.personLlAbout = null;
      fragment.personLlMyjoin = null;
      fragment.tvInfo = null;
      joincenterView.setOnClickListener(null);
      fragment.personLlJoincenter = null;
      gdcenterView.setOnClickListener(null);
      fragment.personLlGdcenter = null;
      fragment.personTxtPhone = null;
      fragment.imageView = null;
    }
  }
}
