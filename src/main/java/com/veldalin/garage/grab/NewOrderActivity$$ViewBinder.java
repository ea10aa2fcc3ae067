/*
 * Binds NewOrderActivity's views. bind finds each required view in the source by resource id,
 * casts it into the activity's package-private field, and routes clicks on the grab button and the
 * close icon to onViewClick. unbind nulls the six fields that bind set; the click listeners stay
 * attached to the views.
 */
package com.veldalin.garage.grab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldalin.garage.R;

public class NewOrderActivity$$ViewBinder<T extends NewOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.tv_linkman_addr, "field 'tvLinkmanAddr'");
    target.tvLinkmanAddr = finder.castView(view, R.id.tv_linkman_addr, "field 'tvLinkmanAddr'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
    target.tvTotalFee = finder.castView(view, R.id.tv_total_fee, "field 'tvTotalFee'");
    view = finder.findRequiredView(source, R.id.tv_raise_info, "field 'tvRaiseInfo'");
    target.tvRaiseInfo = finder.castView(view, R.id.tv_raise_info, "field 'tvRaiseInfo'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_grab_order, "field 'btnGrabOrder' and method 'onViewClick'");
    target.btnGrabOrder = finder.castView(view, R.id.btn_grab_order, "field 'btnGrabOrder'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close icon has a click binding but no field, so nothing is stored and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvServiceName = null;
    target.tvLinkmanAddr = null;
    target.tvDistance = null;
    target.tvTotalFee = null;
    target.tvRaiseInfo = null;
    target.btnGrabOrder = null;
  }
}
