package com.veldalin.garage;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the description names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_work_info, "field 'tvWorkInfo'");
    target.tvWorkInfo = (TextView) finder.castView(view, R.id.tv_work_info, "field 'tvWorkInfo'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.order_listview, "field 'orderListview'");
    target.orderListview = (ListView) finder.castView(view, R.id.order_listview, "field 'orderListview'");
    view = (View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = (View) finder.findRequiredView(source, R.id.iv_cust_order, "method 'onViewClick'");
    // Debounced so taps arriving before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Drops the view references; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvWorkInfo = null;
    target.refreshLayout = null;
    target.orderListview = null;
    target.drawerLayout = null;
    target.llMain = null;
  }
}
