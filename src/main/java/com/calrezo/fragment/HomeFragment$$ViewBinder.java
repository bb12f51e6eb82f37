/*
 * Binds the HomeFragment views from a layout root and wires four of them to the fragment's click
 * handler, using ButterKnife's Finder, ViewBinder and Unbinder types. bind looks up ten required
 * views by id, casts each into the matching target field, and attaches a debounced click listener
 * to homeCity, homeIvSearch, homeTvSort and fabPhone that forwards to onViewClicked. Those four
 * views are also stored in the returned unbinder, which later detaches their listeners and nulls
 * all ten fields. bind must run before unbind, and unbind works only once.
 */
package com.calrezo.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calrezo.R;
import com.calrezo.view.PullToRefreshView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
        @Override
        public Unbinder bind(Finder finder, final T target, Object source) {
                // The unbinder is created first so that each clickable view can be recorded in it
                // as soon as that view is bound.
                HomeFragmentUnbinder<T> unbinder = createUnbinder(target);
                View view;
                // findRequiredView fails when source has no view with this id; the description
                // text names the field and the method for that failure.
                view = finder.findRequiredView(source, R.id.home_city, "field 'homeCity' and method 'onViewClicked'");
                // castView converts the found View to the field's declared type, here a TextView.
                target.homeCity = finder.castView(view, R.id.home_city, "field 'homeCity'");
                unbinder.homeCityView = view;
                // A debouncing listener drops a repeat tap that arrives before it re-enables
                // itself, so a double tap reaches onViewClicked once.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                view = finder.findRequiredView(source, R.id.home_iv_search, "field 'homeIvSearch' and method 'onViewClicked'");
                target.homeIvSearch = finder.castView(view, R.id.home_iv_search, "field 'homeIvSearch'");
                unbinder.homeIvSearchView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                view = finder.findRequiredView(source, R.id.home_tv_sort, "field 'homeTvSort' and method 'onViewClicked'");
                target.homeTvSort = finder.castView(view, R.id.home_tv_sort, "field 'homeTvSort'");
                unbinder.homeTvSortView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                // From here to fabPhone the views get only their fields, with no listener, so the
                // unbinder does not need to keep them.
                view = finder.findRequiredView(source, R.id.home_title_top, "field 'homeTitleTop'");
                target.homeTitleTop = finder.castView(view, R.id.home_title_top, "field 'homeTitleTop'");
                view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
                target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
                view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
                target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
                view = finder.findRequiredView(source, R.id.home_sv_all, "field 'homeSvAll'");
                target.homeSvAll = finder.castView(view, R.id.home_sv_all, "field 'homeSvAll'");
                view = finder.findRequiredView(source, R.id.lv_job, "field 'lvJob'");
                target.lvJob = finder.castView(view, R.id.lv_job, "field 'lvJob'");
                view = finder.findRequiredView(source, R.id.scrollview_all, "field 'scrollviewAll'");
                target.scrollviewAll = finder.castView(view, R.id.scrollview_all, "field 'scrollviewAll'");
                // fabPhone is the fourth and last view routed to onViewClicked.
                view = finder.findRequiredView(source, R.id.fab_phone, "field 'fabPhone' and method 'onViewClicked'");
                target.fabPhone = finder.castView(view, R.id.fab_phone, "field 'fabPhone'");
                unbinder.fabPhoneView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                return unbinder;
        }

        protected HomeFragmentUnbinder<T> createUnbinder(T target) {
                return new HomeFragmentUnbinder<T>(target);
        }

        /**
         * Holds the bound target and the four views that have listeners, so unbind can clear both.
         */
        protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
                private T target;

                /**
                 * These are set only by bind, and unbindViews expects all four to be present.
                 */
                View homeCityView;
                View homeIvSearchView;
                View homeTvSortView;
                View fabPhoneView;

                protected HomeFragmentUnbinder(T target) {
                        this.target = target;
                }

                @Override
                public final void unbind() {
                        // A null target marks bindings that were already cleared, so a second
                        // unbind throws instead of touching the views again.
                        if (target == null) {
                                throw new IllegalStateException("Bindings already cleared.");
                        }
                        unbindViews(target);

                        // Dropping the reference means the unbinder no longer holds the fragment
                        // after its views are cleared.
                        target = null;
                }

                /**
                 * Each listener is removed before its field is nulled; the six views without
                 * listeners only have their fields cleared.
                 */
                protected void unbindViews(T target) {
                        homeCityView.setOnClickListener(null);
                        target.homeCity = null;
                        homeIvSearchView.setOnClickListener(null);
                        target.homeIvSearch = null;
                        homeTvSortView.setOnClickListener(null);
                        target.homeTvSort = null;
                        target.homeTitleTop = null;
                        target.convenientBanner = null;
                        target.refresh = null;
                        target.homeSvAll = null;
                        target.lvJob = null;
                        target.scrollviewAll = null;
                        fabPhoneView.setOnClickListener(null);
                        target.fabPhone = null;
                }
        }
}
