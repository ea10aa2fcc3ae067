/*
 * Binds FlowOrderDetailActivity's own views after its parent binder has bound the inherited ones.
 * It looks up the address text and the fee list by id and assigns them to the activity's fields.
 * It then routes clicks on the back, contact, contact-store and finish views to onViewClick.
 * findRequiredView throws when an id is missing from the layout. DebouncingOnClickListener ignores
 * further clicks until the main thread resets it after the first one. unbind clears only the two
 * fields this binder set, after the parent clears its own.
 */
package com.veldalin.garage.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldalin.garage.R;

public class FlowOrderDetailActivity$$ViewBinder<T extends com.veldalin.garage.view.activity.FlowOrderDetailActivity>
        extends com.veldalin.garage.view.activity.OrderDetailActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.fee_listview, "field 'feeListView'");
        target.feeListView = finder.castView(view, R.id.fee_listview, "field 'feeListView'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        // All four listeners call the same onViewClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contact_store, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_order_finished, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tvAddress = null;
        target.feeListView = null;
    }
}
