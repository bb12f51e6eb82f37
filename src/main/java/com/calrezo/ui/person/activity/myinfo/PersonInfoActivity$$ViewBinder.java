/*
 * Binds the profile screen's views into the fields of a PersonInfoActivity and wires its clickable
 * rows, following the Butter Knife view-binder contract. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. For each clickable row it also keeps
 * the raw View in an ActivityUnbinder and attaches a debouncing listener that forwards to
 * target.onViewClicked. The returned unbinder later detaches those listeners through the kept
 * views and nulls every field it set, and it must be unbound at most once.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ViewBinder<T> {
  /**
   * Runs every lookup in sequence, so the first missing or mistyped view aborts binding with an
   * exception. Fields set before that failure stay assigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not the field's type. The quoted description ends up in that error message.
    target.myinfoTopTitle = finder.castView(finder.findRequiredView(source, R.id.myinfo_top_title, "field 'myinfoTopTitle'"), R.id.myinfo_top_title, "field 'myinfoTopTitle'");
    target.myinfoSpmivHead = finder.castView(finder.findRequiredView(source, R.id.myinfo_spmiv_head, "field 'myinfoSpmivHead'"), R.id.myinfo_spmiv_head, "field 'myinfoSpmivHead'");
    View view;
    // The same View is also saved on the unbinder, because releaseViews must still reach it to
    // remove the listener after the target field has been nulled.
    view = finder.findRequiredView(source, R.id.myinfo_ll_picture, "field 'myinfoLlPicture' and method 'onViewClicked'");
    target.myinfoLlPicture = finder.castView(view, R.id.myinfo_ll_picture, "field 'myinfoLlPicture'");
    unbinder.pictureView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every clickable row shares this one handler, and onViewClicked tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_nickname, "field 'myinfoLlNickname' and method 'onViewClicked'");
    target.myinfoLlNickname = finder.castView(view, R.id.myinfo_ll_nickname, "field 'myinfoLlNickname'");
    unbinder.nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_name, "field 'myinfoLlName' and method 'onViewClicked'");
    target.myinfoLlName = finder.castView(view, R.id.myinfo_ll_name, "field 'myinfoLlName'");
    unbinder.nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_sex, "field 'myinfoLlSex' and method 'onViewClicked'");
    target.myinfoLlSex = finder.castView(view, R.id.myinfo_ll_sex, "field 'myinfoLlSex'");
    unbinder.sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_year, "field 'myinfoLlYear' and method 'onViewClicked'");
    target.myinfoLlYear = finder.castView(view, R.id.myinfo_ll_year, "field 'myinfoLlYear'");
    unbinder.yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_idcard, "field 'myinfoLlIdcard' and method 'onViewClicked'");
    target.myinfoLlIdcard = finder.castView(view, R.id.myinfo_ll_idcard, "field 'myinfoLlIdcard'");
    unbinder.idcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_wx, "field 'myinfoLlWx' and method 'onViewClicked'");
    target.myinfoLlWx = finder.castView(view, R.id.myinfo_ll_wx, "field 'myinfoLlWx'");
    unbinder.wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_qq, "field 'myinfoLlQq' and method 'onViewClicked'");
    target.myinfoLlQq = finder.castView(view, R.id.myinfo_ll_qq, "field 'myinfoLlQq'");
    unbinder.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfo_ll_out, "field 'myinfoLlOut' and method 'onViewClicked'");
    target.myinfoLlOut = finder.castView(view, R.id.myinfo_ll_out, "field 'myinfoLlOut'");
    unbinder.outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display views get no listener and are not kept on the unbinder, so unbinding only
    // nulls their fields.
    target.myinfoTvNickname = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_nickname, "field 'myinfoTvNickname'"), R.id.myinfo_tv_nickname, "field 'myinfoTvNickname'");
    target.myinfoTvName = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_name, "field 'myinfoTvName'"), R.id.myinfo_tv_name, "field 'myinfoTvName'");
    target.myinfoTvSex = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_sex, "field 'myinfoTvSex'"), R.id.myinfo_tv_sex, "field 'myinfoTvSex'");
    target.myinfoTvYear = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_year, "field 'myinfoTvYear'"), R.id.myinfo_tv_year, "field 'myinfoTvYear'");
    target.myinfoTvIdcard = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_idcard, "field 'myinfoTvIdcard'"), R.id.myinfo_tv_idcard, "field 'myinfoTvIdcard'");
    target.myinfoTvPhone = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_phone, "field 'myinfoTvPhone'"), R.id.myinfo_tv_phone, "field 'myinfoTvPhone'");
    // This row is bound after the text views; the order of lookups only changes which missing view
    // is reported first.
    view = finder.findRequiredView(source, R.id.myinfo_ll_phone, "field 'myinfoLlPhone' and method 'onViewClicked'");
    target.myinfoLlPhone = finder.castView(view, R.id.myinfo_ll_phone, "field 'myinfoLlPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myinfoTvWx = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_wx, "field 'myinfoTvWx'"), R.id.myinfo_tv_wx, "field 'myinfoTvWx'");
    target.myinfoTvQq = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_qq, "field 'myinfoTvQq'"), R.id.myinfo_tv_qq, "field 'myinfoTvQq'");
    target.myinfoTvChange = finder.castView(finder.findRequiredView(source, R.id.myinfo_tv_change, "field 'myinfoTvChange'"), R.id.myinfo_tv_change, "field 'myinfoTvChange'");
    view = finder.findRequiredView(source, R.id.myinfo_ll_change, "field 'myinfoLlChange' and method 'onViewClicked'");
    target.myinfoLlChange = finder.castView(view, R.id.myinfo_ll_change, "field 'myinfoLlChange'");
    unbinder.changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myinfoSpmivHeadTwo = finder.castView(finder.findRequiredView(source, R.id.myinfo_spmiv_head_two, "field 'myinfoSpmivHeadTwo'"), R.id.myinfo_spmiv_head_two, "field 'myinfoSpmivHeadTwo'");
    target.myinfoHeadThree = finder.castView(finder.findRequiredView(source, R.id.myinfo_head_three, "field 'myinfoHeadThree'"), R.id.myinfo_head_three, "field 'myinfoHeadThree'");
    // The caller keeps this unbinder and calls unbind() once the views are no longer needed.
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own ActivityUnbinder subclass with
   * extra cleanup.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the clickable views whose listeners must be removed on unbind.
   */
  protected static class ActivityUnbinder<T extends PersonInfoActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that null is what rejects a second unbind.
     */
    private T activity;

    /**
     * Package-private so bind can assign these directly; each is a view that received a click
     * listener.
     */
    View pictureView;
    View nicknameView;
    View nameView;
    View sexView;
    View yearView;
    View idcardView;
    View wxView;
    View qqView;
    View outView;
    View phoneView;
    View changeView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    /**
     * It is final, so the guard and the clearing of activity always run, and subclasses customise
     * only releaseViews.
     */
    @Override public final void unbind() {
      // Calling unbind twice is a usage error and fails fast instead of touching fields that are
      // already cleared.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(activity);

      // This is cleared only after releaseViews returns, so if release throws, a retry is still
      // possible.
      this.activity = null;
    }

    /**
     * Each clickable view has its listener removed, which breaks the view-to-activity reference
     * held by the anonymous listener, and then the matching field is nulled. Display-only fields
     * are just nulled.
     */
    protected void releaseViews(T target) {
      target.myinfoTopTitle = null;
      target.myinfoSpmivHead = null;
      pictureView.setOnClickListener(null);
      target.myinfoLlPicture = null;
      nicknameView.setOnClickListener(null);
      target.myinfoLlNickname = null;
      nameView.setOnClickListener(null);
      target.myinfoLlName = null;
      sexView.setOnClickListener(null);
      target.myinfoLlSex = null;
      yearView.setOnClickListener(null);
      target.myinfoLlYear = null;
      idcardView.setOnClickListener(null);
      target.myinfoLlIdcard = null;
      wxView.setOnClickListener(null);
      target.myinfoLlWx = null;
      qqView.setOnClickListener(null);
      target.myinfoLlQq = null;
      outView.setOnClickListener(null);
      target.myinfoLlOut = null;
      // These six text views had no listener, so nulling the field is all that is needed.
      target.myinfoTvNickname = null;
      target.myinfoTvName = null;
      target.myinfoTvSex = null;
      target.myinfoTvYear = null;
      target.myinfoTvIdcard = null;
      target.myinfoTvPhone = null;
      phoneView.setOnClickListener(null);
      target.myinfoLlPhone = null;
      target.myinfoTvWx = null;
      target.myinfoTvQq = null;
      target.myinfoTvChange = null;
      changeView.setOnClickListener(null);
      target.myinfoLlChange = null;
      target.myinfoSpmivHeadTwo = null;
      target.myinfoHeadThree = null;
    }
  }
}
