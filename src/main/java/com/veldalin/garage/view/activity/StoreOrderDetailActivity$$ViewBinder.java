package com.veldalin.garage.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldalin.garage.R;

/**
 * Extends the base binder, which binds the shared fields and the base ll_contact listener.
 */
@SuppressWarnings("checked")
public class StoreOrderDetailActivity$$ViewBinder<T extends StoreOrderDetailActivity> extends OrderDetailActivity$$ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must run first so the shared fields are bound. The ll_contact listener set below then
    // replaces the one the base attached.
    super.bind(finder, target, source);

    View view;
    // Each of these ids is required, so a layout without any one of them fails at bind time.
    view = finder.findRequiredView(source, R.id.ll_book_time, "field 'llBookTime'");
    target.llBookTime = finder.castView(view, R.id.ll_book_time, "field 'llBookTime'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_mobile, "field 'tvUserMobile'");
    target.tvUserMobile = finder.castView(view, R.id.tv_user_mobile, "field 'tvUserMobile'");
    view = finder.findRequiredView(source, R.id.tv_sort_fee, "field 'tvSortFee'");
    target.tvSortFee = finder.castView(view, R.id.tv_sort_fee, "field 'tvSortFee'");
    view = finder.findRequiredView(source, R.id.sdv_brand_img, "field 'sdvBrandImg'");
    target.sdvBrandImg = finder.castView(view, R.id.sdv_brand_img, "field 'sdvBrandImg'");
    view = finder.findRequiredView(source, R.id.tv_icense_plate, "field 'tvIcensePlate'");
    target.tvIcensePlate = finder.castView(view, R.id.tv_icense_plate, "field 'tvIcensePlate'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.part_listview, "field 'partListview'");
    target.partListview = finder.castView(view, R.id.part_listview, "field 'partListview'");
    // Every listener calls target.onViewClick, which resolves to the subclass override, so all six
    // ids go through its switch.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // setOnClickListener replaces the base listener on this view; either one would call the same
    // overridden method.
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_store, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_takes, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_un_service, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_order_finished, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

      /**
       * super.unbind clears the shared fields, and only the fields added here are cleared below.
       */
      @Override public void unbind(T target) {
    super.unbind(target);

    target.llBookTime = null;
    target.tvBookTime = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvSortFee = null;
    target.sdvBrandImg = null;
    target.tvIcensePlate = null;
    target.tvCarInfo = null;
    target.tvCount = null;
    target.partListview = null;
  }
}
