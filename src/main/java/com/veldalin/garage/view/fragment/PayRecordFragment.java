/*
 * Lists the factory's payment records with pull-to-refresh and load-more paging. afterInitView
 * builds the adapter and installs the handlers. Both gestures call queryPayRecords, which shows a
 * loading dialog and asks FactoryService for the page at offset. The result arrives on the main
 * thread through the bus, at getPayRecord on success or at onNetworkError or onFailure otherwise.
 * Each of these closes the dialog and the refresh indicator. offset and limit hold the paging
 * state across the request and its result.
 */
package com.veldalin.garage.view.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.data.beans.factory.FactorySettlementRecordDto;
import com.veldalin.business.service.FactoryService;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.garage.R;
import com.veldalin.garage.util.FontUtil;
import com.veldalin.garage.view.base.AppBaseFragment;
import com.veldalin.utils.CollectionHelper;
import com.veldalin.utils.DateHelper;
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

@ContentLayout(value = R.layout.fragment_pay_record)
public class PayRecordFragment extends AppBaseFragment {

    private static final String tag = "EarningsFragment";
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.llv_container)
    LoadMoreListViewContainer llvContainer;
    @Bind(R.id.refresh_layout)
    PtrClassicFrameLayout refreshLayout;
    private PayRecordAdapter adapter;
    @BusinessBean
    FactoryService service;
    @Bind(R.id.vs_empty)
    ViewStub vsEmpty;
    /**
     * Paging cursor: 1 for the first page, reset by refresh and raised by limit after each full
     * page, e.g. from 1 to 11.
     */
    private int offset = 1;
    private int limit = 10;

    @AfterInitView
    public void afterInitView() {
        initView();
        initEvent();
    }


    private void initView() {
        adapter = new PayRecordAdapter(getActivity());
        listView.setAdapter(adapter);
    }

    private void initEvent() {
        //下拉
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the list itself, not its wrapping container, can no
                // longer scroll up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting offset makes getPayRecord clear the old rows when the answer arrives.
                offset = 1;
                queryPayRecords();
            }
        });
        // Loads the first page at once, without a user pull.
        refreshLayout.autoRefresh();

        //上拉
        llvContainer.useDefaultHeader();
        llvContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Log.d(tag, "上拉刷新数据。。。。。" + loadMoreContainer);
                queryPayRecords();
            }
        });

    }

    private void queryPayRecords() {
        LoadingDialog.show(getContextActivity());
        service.queryPayRecords(offset, limit);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getPayRecord(List<FactorySettlementRecordDto> list) {
        //停止刷新
        refreshLayout.refreshComplete();
        // Only a refresh or the first load sees offset 1, so later pages are appended.
        if (offset == 1) {
            adapter.clear();
        }
        boolean isEmpty = CollectionHelper.isEmpty(list);
        if (isEmpty) {
            if (offset == 1) {
                // An empty first page makes the ViewStub the list's empty view. An empty later
                // page only tells the footer there is no more data.
                listView.setEmptyView(vsEmpty);
            } else {
                llvContainer.loadMoreFinish(false, false);
            }
        } else {
            boolean more = true;
            // With limit 10, 10 records move offset from 1 to 11 and keep load-more on. 4 records
            // leave offset unchanged and end it.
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
        // Failures leave offset and the rows untouched, so the same page is requested next time.
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFailure(FailureEvent event) {
        refreshLayout.refreshComplete();
        LoadingDialog.hide();
    }


    /**
     * Renders one item_pay_record row per settlement record.
     */
    protected class PayRecordAdapter extends BaseListViewAdapter<FactorySettlementRecordDto> {
        private Context context;

        public PayRecordAdapter(@NonNull Context context) {
            super(context, R.layout.item_pay_record);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder vh, FactorySettlementRecordDto record) {
            String feeText = context.getString(R.string.order_fee_info, StringHelper.formatYuanMoney(record.getFee()));
            // Same fee styling as the order list: the position of the dot, or -1 if there is none,
            // goes to FontUtil with 18 and 1.
            int start = feeText.indexOf(".");
            SpannableString spanFee = FontUtil.changeTextSize(feeText, 18, 1, start);
            vh.setTextViewText(R.id.tv_pay_type, record.getFinancial_account_type_text())
                    .setTextViewText(R.id.tv_total_fee, spanFee)
                    .setTextViewText(R.id.tv_pay_time, context.getString(R.string.pay_time, DateHelper.format(record.getStatus_date(), "yyyy年MM月dd日 HH:mm:ss")));
        }
    }
}
