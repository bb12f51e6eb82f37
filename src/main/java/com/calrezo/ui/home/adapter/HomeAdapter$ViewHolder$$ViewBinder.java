/*
 * Binds the thirteen views of a home list row into a HomeAdapter.ViewHolder and clears them again
 * on request. bind looks up each view by id in the source through the Finder, casts it into the
 * matching holder field, and returns an unbinder that holds the target. Calling unbind on that
 * object nulls the same thirteen fields and then drops its reference to the target.
 */
package com.calrezo.ui.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.calrezo.R;

public class HomeAdapter$ViewHolder$$ViewBinder<T extends HomeAdapter.ViewHolder>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is created before any field is set and returned only after all thirteen are
		// assigned.
		HomeAdapter$ViewHolder$$ViewBinder.HomeViewHolderUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.iv_company_img, "field 'ivCompanyImg'");
		target.ivCompanyImg = finder.castView(view, R.id.iv_company_img, "field 'ivCompanyImg'");
		view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
		target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
		view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
		target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
		view = finder.findRequiredView(source, R.id.iv_company_biaoshi, "field 'ivCompanyBiaoshi'");
		target.ivCompanyBiaoshi = finder.castView(view, R.id.iv_company_biaoshi, "field 'ivCompanyBiaoshi'");
		view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
		target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
		view = finder.findRequiredView(source, R.id.iv_age_biaoshi, "field 'ivAgeBiaoshi'");
		target.ivAgeBiaoshi = finder.castView(view, R.id.iv_age_biaoshi, "field 'ivAgeBiaoshi'");
		view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
		target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
		view = finder.findRequiredView(source, R.id.iv_label_give, "field 'ivLabelGive'");
		target.ivLabelGive = finder.castView(view, R.id.iv_label_give, "field 'ivLabelGive'");
		view = finder.findRequiredView(source, R.id.tv_bm_people_sum, "field 'tvBmPeopleSum'");
		target.tvBmPeopleSum = finder.castView(view, R.id.tv_bm_people_sum, "field 'tvBmPeopleSum'");
		view = finder.findRequiredView(source, R.id.flowlayout_hot, "field 'flowlayoutHot'");
		target.flowlayoutHot = finder.castView(view, R.id.flowlayout_hot, "field 'flowlayoutHot'");
		view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
		target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
		view = finder.findRequiredView(source, R.id.iv_label_hot, "field 'ivLabelHot'");
		target.ivLabelHot = finder.castView(view, R.id.iv_label_hot, "field 'ivLabelHot'");
		view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
		target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
		return unbinder;
	}

	/**
	 * Protected factory so that a subclass binder can return an unbinder that clears additional
	 * fields.
	 */
	protected HomeViewHolderUnbinder<T> createUnbinder(T target) {
		return new HomeViewHolderUnbinder<T>(target);
	}

	protected static class HomeViewHolderUnbinder<T extends HomeAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected HomeViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second call finds target already null and throws IllegalStateException, so each
			// unbinder clears its holder only once.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Sets every field that bind assigned back to null, so the holder no longer references the
		 * row's views.
		 */
		protected void unbind(T target) {
			target.ivCompanyImg = null;
			target.tvCompanyName = null;
			target.tvSalary = null;
			target.ivCompanyBiaoshi = null;
			target.tvCompanyAddress = null;
			target.ivAgeBiaoshi = null;
			target.tvAge = null;
			target.ivLabelGive = null;
			target.tvBmPeopleSum = null;
			target.flowlayoutHot = null;
			target.rlMain = null;
			target.ivLabelHot = null;
			target.tvDistance = null;
		}
	}
}
