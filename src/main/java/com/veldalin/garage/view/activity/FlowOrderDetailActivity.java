/*
 * Shows a flow order's details on top of OrderDetailActivity: the address, a list of added fees,
 * and the fields that loadData fills. Each onResume shows a loading dialog and asks OrderService
 * for the order by orderSn. getOrderDetail handles a FactoryOrderDetailDto event on the main
 * thread: it refills the fee list, sets the address and hides the dialog. Clicks on back, contact,
 * contact-store and finish go to onViewClick.
 */
package com.veldalin.garage.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.data.beans.factory.FactoryOrderDetailDto;
import com.veldalin.business.data.beans.factory.FlowProcedureRaise;
import com.veldalin.business.service.OrderService;
import com.veldalin.garage.BuildConfig;
import com.veldalin.garage.R;
import com.veldalin.garage.view.dialog.PhoneDialog;
import com.veldalin.utils.CollectionHelper;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.loading.LoadingDialog;
import com.veldalin.widgets.adapters.listview.BaseListViewAdapter;
import com.veldalin.widgets.view.NoScrollListView;
import com.veldalin.widgets.viewholder.ViewHolder;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

@ContentLayout(R.layout.activity_flow_order_detail)
public class FlowOrderDetailActivity extends OrderDetailActivity {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.fee_listview)
    NoScrollListView feeListView;
    @BusinessBean
    private OrderService service;

    /**
     * init comes from the parent. Focus is turned off on the list so it doesn't take focus from
     * the surrounding page, and the adapter starts empty and is filled on each load.
     */
    @AfterInitView
    public void afterInitView() {
        init();
        feeListView.setFocusable(false);
        feeListView.setAdapter(new FeeAdapter(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays up until getOrderDetail hides it; no other code in this activity hides
        // it.
        LoadingDialog.show(this);
        service.queryOrderDetailBySn(orderSn);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getOrderDetail(FactoryOrderDetailDto orderDetailDto) {
        // Every resume reloads the order, so the rows of the last load go first. When the fee list
        // is null or empty, no rows are added.
        ((ArrayAdapter) feeListView.getAdapter()).clear();
        if (CollectionHelper.isNotEmpty(orderDetailDto.getFlowRaiseList())) {
            ((ArrayAdapter) feeListView.getAdapter()).addAll(orderDetailDto.getFlowRaiseList());
        }
        tvAddress.setText(orderDetailDto.getFull_address());
        // Passes the rest of the order to the parent's loadData before the dialog is hidden.
        loadData(orderDetailDto);
        LoadingDialog.hide();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_contact_store, R.id.btn_order_finished, R.id.ll_contact})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_order_finished:
                finishServiceOrder();
                break;
            // ll_contact opens a dialog for the consumer hotline from BuildConfig, while
            // tv_contact_store uses the parent's callPhone.
            case R.id.ll_contact:
                new PhoneDialog(BuildConfig.CONSUMER_HOTLINE).show(getFragmentManager(), PhoneDialog.class.getSimpleName());
                break;
            case R.id.tv_contact_store:
                callPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Renders each FlowProcedureRaise as one fee_info row: its name, and its added fee formatted
     * by StringHelper.formatYuanMoney.
     */
    protected class FeeAdapter extends BaseListViewAdapter<FlowProcedureRaise> {

        public FeeAdapter(Context context) {
            super(context, R.layout.fee_info);
        }

        @Override
        public void convert(ViewHolder vh, FlowProcedureRaise flowProcedureRaise) {
            vh.setTextViewText(R.id.tv_fee_name, flowProcedureRaise.getRaise_price_name())
                    .setTextViewText(R.id.tv_fee, StringHelper.formatYuanMoney(flowProcedureRaise.getAdded_fee()));
        }
    }
}
