package com.veldalin.garage.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldalin.garage.R;

/**
 * Binds the views and the click handler for OrderDetailActivity. Subclass binders call super.bind
 * first and then add their own.
 */
@SuppressWarnings("checked")
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
    // findRequiredView throws if the id is missing, so every field bound here must exist in each
    // subclass layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    view = finder.findRequiredView(source, R.id.iv_order_status, "field 'ivOrderStatus'");
    target.ivOrderStatus = finder.castView(view, R.id.iv_order_status, "field 'ivOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tvTotalFee'");
    target.tvTotalFee = finder.castView(view, R.id.tv_total_fee, "field 'tvTotalFee'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    // No cast is needed because the field is a plain View.
    target.fgFinish = finder.findRequiredView(source, R.id.fg_finish, "field 'fgFinish'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime'");
    target.tvFinishTime = finder.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'");
    view = finder.findRequiredView(source, R.id.btn_order_takes, "field 'btnOrderTakes'");
    target.btnOrderTakes = finder.castView(view, R.id.btn_order_takes, "field 'btnOrderTakes'");
    view = finder.findRequiredView(source, R.id.btn_order_finished, "field 'btnOrderFinished'");
    target.btnOrderFinished = finder.castView(view, R.id.btn_order_finished, "field 'btnOrderFinished'");
    view = finder.findRequiredView(source, R.id.btn_un_service, "field 'btnUnService'");
    target.btnUnService = finder.castView(view, R.id.btn_un_service, "field 'btnUnService'");
    // ll_contact gets a listener but no field. The debouncing listener drops clicks that arrive
    // too soon after one already handled.
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

      /**
       * Only the fields are cleared; the click listener stays attached to its view.
       */
      @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvServiceName = null;
    target.ivOrderStatus = null;
    target.tvTotalFee = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.fgFinish = null;
    target.tvFinishTime = null;
    target.btnOrderTakes = null;
    target.btnOrderFinished = null;
    target.btnUnService = null;
  }
}
