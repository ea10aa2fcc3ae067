/*
 * Shows a pull-to-refresh, load-more list of factory orders filtered by one order status, and
 * opens a detail screen when a row is tapped. newInstance stores the status in the arguments.
 * afterInitView reads it, creates the adapter, then installs the click, refresh and load-more
 * handlers. Both gestures call queryOrderInfo, which shows a loading dialog and asks OrderService
 * for a page. The answer arrives as a bus event on the main thread at getOrderInfo, onNetworkError
 * or onFailure, and each of these closes the dialog and the refresh indicator. offset and limit
 * are the paging state shared by the request and the result handler.
 */
package com.veldalin.garage.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.business.service.OrderService;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.garage.R;
import com.veldalin.garage.util.FontUtil;
import com.veldalin.garage.view.activity.FlowOrderDetailActivity;
import com.veldalin.garage.view.activity.StoreOrderDetailActivity;
import com.veldalin.garage.view.base.AppBaseFragment;
import com.veldalin.utils.CollectionHelper;
import com.veldalin.utils.DateHelper;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.loading.LoadingDialog;
import com.veldalin.widgets.adapters.listview.BaseListViewAdapter;
import com.veldalin.widgets.viewholder.ViewHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

@ContentLayout(value = R.layout.fragment_order)
public class OrderFragment extends AppBaseFragment {
    private static final String tag = "OrderFragment";
    /**
     * These view fields are package-private rather than private because the view binder in this
     * package assigns them directly.
     */
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.llv_container)
    LoadMoreListViewContainer llvContainer;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    @BusinessBean
    private OrderService service;
    @Bind(R.id.vs_empty)
    ViewStub vsEmpty;
    private OrderAdapter adapter;
    private String orderStatus;
    /**
     * Paging cursor sent with each request. It starts at 1, pull-to-refresh resets it to 1, and it
     * grows by limit after each full page, e.g. 1, 11, 21.
     */
    private int offset = 1;
    /**
     * Page size. A result shorter than this marks the last page.
     */
    private int limit = 10;


    /**
     * Create instances through this method. afterInitView reads the status from the arguments, and
     * getArguments() returns null on a fragment that was given none.
     */
    public static OrderFragment newInstance(String status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BusiConstants.RequestParamName.ORDER_STATUS.name(), status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @AfterInitView
    public void afterInitView() {
        orderStatus = getArguments().getString(BusiConstants.RequestParamName.ORDER_STATUS.name());
        Log.d(tag, "%%%%%%%%%%%%status : " + orderStatus);
        // The adapter must exist before initEvent runs, because the click handler and the auto
        // refresh started there both use it.
        initView();
        initEvent();
    }

    private void initView() {
        adapter = new OrderAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        //点击item，进入详情页面
        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picks the detail screen by service mode and passes the order number
                        // under the ORDER_SN key. A mode other than STORE or FLOW starts nothing.
                        FactroyOrderDto selectOrder = adapter.getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra(BusiConstants.RequestParamName.ORDER_SN.name(), selectOrder.getOrder_sn());
                        if (selectOrder.getService_mode().equals(BusiConstants.ServiceMode.STORE.name())) {
                            intent.setComponent(new ComponentName(getActivity(), StoreOrderDetailActivity.class));
                            startActivity(intent);
                        } else if (selectOrder.getService_mode().equals(BusiConstants.ServiceMode.FLOW.name())) {
                            intent.setComponent(new ComponentName(getActivity(), FlowOrderDetailActivity.class));
                            startActivity(intent);
                        }
                    }
                }
        );

        //下拉刷新
        refreshLayout.setLastUpdateTimeRelateObject(this);
        // Horizontal swipes don't start a pull. The check below tests the list itself, so a
        // refresh starts only when the list is scrolled to its top.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts from the first page. getOrderInfo then sees offset 1
                // and clears the old rows.
                offset = 1;
                queryOrderInfo();
            }
        });
        // Calls onRefreshBegin at once, so the first page loads without a user pull.
        refreshLayout.autoRefresh();
        //上拉刷新
        llvContainer.useDefaultHeader();
        // With auto load-more on, reaching the end of the list calls onLoadMore, which requests
        // the page at the current offset.
        llvContainer.setAutoLoadMore(true);
        llvContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                queryOrderInfo();
            }
        });
    }

    /**
     * 根据订单状态分页查询订单信息
     */
    private void queryOrderInfo() {
        // Whichever of the three result handlers runs hides this dialog.
        LoadingDialog.show(getContextActivity());
        service.queryFactoryOrderByStatus(orderStatus, offset, limit);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getOrderInfo(List<FactroyOrderDto> list) {
        Log.d(tag, "返回数据： " + JsonHelper.toJson(list));
        //停止刷新
        refreshLayout.refreshComplete();
        // offset is still 1 only for a refresh or the first load. Only then are the existing rows
        // replaced; later pages are appended.
        if (offset == 1) {
            adapter.clear();
        }
        boolean isEmpty = CollectionHelper.isEmpty(list);
        if (isEmpty) {
            if (offset == 1) {
                // An empty first page makes the ViewStub the list's empty view. ListView shows it
                // while the adapter has no rows, and showing a stub inflates it. An empty later
                // page only tells the footer there is no more.
                listView.setEmptyView(vsEmpty);
            } else {
                llvContainer.loadMoreFinish(false, false);
            }
        } else {
            boolean more = true;
            // With limit 10, a page of 10 rows sets more = true and offset goes from 1 to 11. A
            // page of 7 rows sets more = false, offset stays, and the footer stops offering more.
            if (list.size() < limit) {
                more = false;
            }
            llvContainer.loadMoreFinish(false, more);
            if (more) {
                offset += limit;
            }
            adapter.addAll(list);
        }
        LoadingDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkError(VolleyError error) {
        // Errors only close the indicator and the dialog. offset and the rows are unchanged, so
        // the next pull or load-more repeats the same request.
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFailure(FailureEvent event) {
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }

    /**
     * Fills one item_order row per order. convert receives the row's holder and its DTO.
     */
    protected class OrderAdapter extends BaseListViewAdapter<FactroyOrderDto> {
        private Context context;

        public OrderAdapter(@NonNull Context context) {
            super(context, R.layout.item_order);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder vh, FactroyOrderDto order) {
            vh.setTextViewText(R.id.tv_service_name, order.getOrder_content());
            String total = context.getString(R.string.order_fee_info, StringHelper.formatYuanMoney(order.getTotal_fee()));
            // The position of the dot, or -1 if the formatted fee has none, is passed to FontUtil
            // with 18 and 1 to build the styled fee text.
            int start = total.indexOf(".");
            vh.setTextViewText(R.id.tv_total_fee, FontUtil.changeTextSize(total, 18, 1, start));
            vh.setTextViewText(R.id.tv_create_time, context.getString(R.string.create_time, DateHelper.format(order.getCreate_time(), "yyyy年MM月dd日 HH:mm:ss")));
            String status = order.getStatus();
            // Four statuses map to icons. Any other status sets no image in this call.
            if (status.equals(BusiConstants.Status.UNMARK.name())) {
                vh.setImageResourceId(R.id.iv_order_status, R.drawable.icon_order_unmark);
            } else if (status.equals(BusiConstants.Status.UNSERVICE.name())) {
                vh.setImageResourceId(R.id.iv_order_status, R.drawable.icon_order_unservice);
            } else if (status.equals(BusiConstants.Status.UNCONFIRM.name())) {
                vh.setImageResourceId(R.id.iv_order_status, R.drawable.icon_order_unconfirm);
            } else if (status.equals(BusiConstants.Status.AFTER_UNPAY.name())) {
                vh.setImageResourceId(R.id.iv_order_status, R.drawable.icon_order_unpay);
            }

            // STORE orders fill and show the contact-name and plate views and apply the other
            // visibility call to the address view. All other modes do the reverse and fill the
            // address instead.
            if (order.getService_mode().equals(BusiConstants.ServiceMode.STORE.name())) {
                vh.showMe(R.id.tv_linkman_name)
                        .showMe(R.id.tv_icense_plate)
                        .fuckOff(R.id.tv_address)
                        .setTextViewText(R.id.tv_linkman_name, order.getLinkman_name())
                        .setTextViewText(R.id.tv_icense_plate, order.getIcense_plate());
            } else {
                vh.fuckOff(R.id.tv_linkman_name).fuckOff(R.id.tv_icense_plate).showMe(R.id.tv_address).setTextViewText(R.id.tv_address, order.getFull_address());
            }
        }
    }
}
