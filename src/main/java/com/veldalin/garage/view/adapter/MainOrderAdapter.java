/*
 * Feeds the home order list, choosing between two row layouts: item_main_order at index 0 and
 * empty_view at index 1 for the NONE placeholder. convert fills a real row by service mode and
 * status, and only UNMARK rows get an action button, which calls MainActivity.markOrder for STORE
 * orders and MainActivity.grabOrders for all others. The remaining methods edit the list in place:
 * append, insert at an index, count by status, remove by order_sn, and drop every UNMARK FLOW row.
 */
package com.veldalin.garage.view.adapter;

import android.view.View;
import android.widget.Button;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.utils.DateHelper;
import com.veldalin.utils.StringHelper;
import com.veldalin.widgets.adapters.listview.BaseListViewAdapter;
import com.veldalin.widgets.viewholder.ViewHolder;

import java.util.List;

/**
 * Rows of the home list. A NONE order is the "no orders" placeholder row. An UNMARK FLOW row (a
 * temp order offered over the socket) can be grabbed, an UNMARK STORE row accepted; other rows
 * show their status.
 */
public class MainOrderAdapter extends BaseListViewAdapter<FactroyOrderDto> {
    /**
     * Used both for string resources and for the order actions the button triggers.
     */
    private MainActivity activity;

    public MainOrderAdapter(MainActivity activity) {
        // The order of the two layouts sets their indexes, which decideLayoutIndex must match.
        super(activity, R.layout.item_main_order, R.layout.empty_view);
        this.activity = activity;
    }

    @Override
    protected int decideLayoutIndex(int position) {
        return isPlaceholder(getItem(position)) ? 1 : 0;
    }

    private static boolean isPlaceholder(FactroyOrderDto order) {
        // A null service_mode is not a placeholder.
        return BusiConstants.ServiceMode.NONE.name().equals(order.getService_mode());
    }

    @Override
    public void convert(ViewHolder vh, final FactroyOrderDto order) {
        // The placeholder row gets no data; empty_view is shown as inflated.
        if (isPlaceholder(order)) {
            return;
        }
        vh.setTextViewText(R.id.tv_service_name, order.getOrder_content())
                .setTextViewText(R.id.tv_total_fee, activity.getString(R.string.order_fee_info, StringHelper.formatYuanMoney(order.getTotal_fee())))
                .setTextViewText(R.id.tv_create_time, activity.getString(R.string.create_time, DateHelper.format(order.getCreate_time(), DateHelper.DEFAULT_PATTERN)))
                .setTextViewText(R.id.tv_status, StringHelper.ifNull(order.getStatus_text()));
        // Final so the click listener can read it.
        final boolean store = BusiConstants.ServiceMode.STORE.name().equals(order.getService_mode());
        if (store) {
            // Rows are reused, so each branch sets the visibility of all three fields; otherwise a
            // recycled row could keep the other mode's fields.
            vh.showMe(R.id.tv_linkman_name).showMe(R.id.tv_icense_plate).fuckOff(R.id.tv_address)
                    .setTextViewText(R.id.tv_linkman_name, order.getLinkman_name())
                    .setTextViewText(R.id.tv_icense_plate, order.getIcense_plate());
        } else {
            // The address and distance are joined with a space; a null distance leaves the address
            // alone, and a distance of 1234 m appears as "1.2km" inside distance_info.
            vh.fuckOff(R.id.tv_linkman_name).fuckOff(R.id.tv_icense_plate).showMe(R.id.tv_address)
                    .setTextViewText(R.id.tv_address, StringHelper.join(" ", order.getFull_address(),
                            order.getDistance() == null ? null : activity.getString(R.string.distance_info, StringHelper.formatDistance(order.getDistance()))));
        }
        Button action = (Button) vh.getConvertView().findViewById(R.id.btn_order_action);
        // Any status other than UNMARK, null included, hides the button and ends the binding.
        if (!BusiConstants.Status.UNMARK.name().equals(order.getStatus())) {
            action.setVisibility(View.GONE);
            return;
        }
        // Shown again explicitly because a recycled row may have hidden it.
        action.setVisibility(View.VISIBLE);
        action.setText(store ? R.string.take_order : R.string.count_down);
        // Each bind sets a new listener, replacing the one from the row's previous order.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (store) {
                    activity.markOrder(order.getOrder_sn());
                } else {
                    activity.grabOrders(order);
                }
            }
        });
    }

    public void refreshAdapter(List<FactroyOrderDto> orders) {
        // Appends to the rows already there; nothing is cleared.
        addAll(orders);
    }

    public void insertOrders(int index, FactroyOrderDto order) {
        // The parameters come in the reverse order of insert's.
        insert(order, index);
    }

    public int getCountByStatus(String status) {
        int count = 0;
        for (int i = 0; i < getCount(); i++) {
            // status must not be null; rows whose own status is null are never counted.
            if (status.equals(getItem(i).getStatus())) {
                count++;
            }
        }
        return count;
    }

    public void removeByOrderSn(long orderSn) {
        // Walking backwards keeps the indexes of rows not yet checked valid after a removal, so
        // every row with that order_sn goes, duplicates included.
        for (int i = getCount() - 1; i >= 0; i--) {
            Long sn = getItem(i).getOrder_sn();
            // Rows without an order_sn are skipped before unboxing.
            if (sn != null && sn == orderSn) {
                remove(i);
            }
        }
    }

    /**
     * Removes the temp orders: UNMARK FLOW rows that came over the socket.
     */
    public void removeAllGrabOrders() {
        // Backwards for the same reason as removeByOrderSn.
        for (int i = getCount() - 1; i >= 0; i--) {
            FactroyOrderDto order = getItem(i);
            // STORE orders that are still unmarked stay in the list.
            if (BusiConstants.ServiceMode.FLOW.name().equals(order.getService_mode())
                    && BusiConstants.Status.UNMARK.name().equals(order.getStatus())) {
                remove(i);
            }
        }
    }
}
