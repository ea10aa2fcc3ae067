/*
 * Binds five view fields of a MainActivity to views looked up by id in the given source, and
 * routes clicks on the customer-order icon to the activity's onViewClick; unbind later clears
 * those same fields.
 */
package com.veldalin.garage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_work_info, "field 'tvWorkInfo'");
    target.tvWorkInfo = finder.castView(view, R.id.tv_work_info, "field 'tvWorkInfo'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.order_listview, "field 'orderListview'");
    target.orderListview = finder.castView(view, R.id.order_listview, "field 'orderListview'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.iv_cust_order, "method 'onViewClick'");
    // The debouncing listener filters rapid repeated clicks before forwarding the view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only the five fields are nulled here; the click listener set in bind stays on the icon view.
   */
  @Override public void unbind(T target) {
    target.tvWorkInfo = null;
    target.refreshLayout = null;
    target.orderListview = null;
    target.drawerLayout = null;
    target.llMain = null;
  }
}
