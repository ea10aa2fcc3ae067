package com.veldalin.garage.view.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.factory.FactoryOrderDetailDto;
import com.veldalin.business.service.FactoryService;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.R;
import com.veldalin.garage.util.FontUtil;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.garage.view.dialog.PhoneDialog;
import com.veldalin.utils.DateHelper;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.ToastHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base screen for a single order. Subclasses call init() once views are bound, then pass each
 * loaded order to loadData(). The two subscriber methods close the screen once a result arrives.
 */
public abstract class OrderDetailActivity extends AppBaseActivity {

    private static final String tag = OrderDetailActivity.class.getSimpleName();

    protected long orderSn;
    @Bind(R.id.tv_title)
    protected TextView tvTitle;
    @Bind(R.id.tv_service_name)
    protected TextView tvServiceName;
    @Bind(R.id.iv_order_status)
    protected ImageView ivOrderStatus;
    @Bind(R.id.tv_total_fee)
    protected TextView tvTotalFee;
    @Bind(R.id.tv_order_number)
    protected TextView tvOrderNumber;
    @Bind(R.id.tv_create_time)
    protected TextView tvCreateTime;
    @Bind(R.id.fg_finish)
    protected View fgFinish;
    @Bind(R.id.tv_finish_time)
    protected TextView tvFinishTime;
    @Bind(R.id.btn_order_takes)
    protected Button btnOrderTakes;
    @Bind(R.id.btn_order_finished)
    protected Button btnOrderFinished;
    @Bind(R.id.btn_un_service)
    protected Button btnUnService;

    protected FactoryService factoryService;

    protected String mobile;

    protected void init() {
        // A serial of 0 means the extra was absent or zero, and finish() is requested in that
        // case.
        orderSn = getIntent().getLongExtra(BusiConstants.RequestParamName.ORDER_SN.name(), 0);
        if (orderSn == 0) {
            finish();
        }
        tvTitle.setText(R.string.order_detail);
        factoryService = new FactoryService();
        // Registering this activity lets the @Subscribe methods below receive events, and the
        // service posts its results on that same bus.
        factoryService.setMainEventBus4Post(EventRegisterCenter.register(this));
    }

    /**
     * Writes views, so it must run on the main thread. The status must be non-null, as it is
     * compared with equals.
     */
    protected void loadData(FactoryOrderDetailDto orderDetailDto) {
        mobile = orderDetailDto.getLinkman_mobilephone();
        tvServiceName.setText(orderDetailDto.getOrder_content());
        // Example: if formatYuanMoney returns "12.50", the text is "12.50 元" (7 chars) and the
        // range passed is 0 to 6, stopping one short of the end where 元 sits.
        String totalFee = StringHelper.formatYuanMoney(orderDetailDto.getTotal_fee()) + " 元";
        tvTotalFee.setText(FontUtil.changeTextSize(totalFee, 18, 0, totalFee.length() - 1));
        // Each status picks its icon, and only statuses that allow an action also show buttons. A
        // status not listed here leaves the icon and buttons as they were.
        if (orderDetailDto.getStatus().equals(BusiConstants.Status.UNMARK.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_unmark);
            btnOrderTakes.setVisibility(View.VISIBLE);
            btnUnService.setVisibility(View.VISIBLE);
        } else if (orderDetailDto.getStatus().equals(BusiConstants.Status.UNSERVICE.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_unservice);
            btnOrderFinished.setVisibility(View.VISIBLE);
        } else if (orderDetailDto.getStatus().equals(BusiConstants.Status.UNCONFIRM.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_unconfirm);
        } else if (orderDetailDto.getStatus().equals(BusiConstants.Status.PRE_UNPAY.name()) ||
                orderDetailDto.getStatus().equals(BusiConstants.Status.AFTER_UNPAY.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_unpay);
        } else if (orderDetailDto.getStatus().equals(BusiConstants.Status.SUCCESS.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_success);
        } else if (orderDetailDto.getStatus().equals(BusiConstants.Status.CANCEL.name())) {
            ivOrderStatus.setImageResource(R.drawable.icon_order_cancel);
        }
        tvOrderNumber.setText(this.getString(R.string.order_number, orderDetailDto.getOrder_sn()));
        tvCreateTime.setText(this.getString(R.string.order_create_time, DateHelper.formatNYR(orderDetailDto.getCreate_time())));
        // The finish block stays hidden unless a finish time is present; a null or empty time
        // shows nothing.
        if (!TextUtils.isEmpty(orderDetailDto.getFinish_time())) {
            fgFinish.setVisibility(View.VISIBLE);
            tvFinishTime.setVisibility(View.VISIBLE);
            tvFinishTime.setText(this.getString(R.string.order_finish_time, DateHelper.formatNYR(orderDetailDto.getFinish_time())));
        }
    }

    public void finishServiceOrder() {
        Log.d(tag, "%%%%%%%%%%%%%确认完工%%%%%%%%%%%%%%%%%%%");
        factoryService.finishServiceOrder(orderSn);
    }

    /**
     * Receives any Integer posted on the registered bus: 1 (taken) and 2 (cannot serve) show their
     * toast, and the screen always closes afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void returnMarkOrder(Integer action) {
        if (action == 1) {
            ToastHelper.showShort(this, this.getString(R.string.accept_order_success));
        } else if (action == 2) {
            ToastHelper.showShort(this, this.getString(R.string.un_service));
        }
        finish();
    }

    /**
     * Receives any String posted on the bus and reads it as the order's new status to pick a
     * toast. The screen closes whatever the value, including null or empty.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void returnFinishOrder(String result) {
        if (!TextUtils.isEmpty(result)) {
            if (result.equals(BusiConstants.Status.AFTER_UNPAY.name())) {
                ToastHelper.showShort(this, this.getString(R.string.order_after_unpay));
            } else if (result.equals(BusiConstants.Status.UNCONFIRM.name())) {
                ToastHelper.showShort(this, this.getString(R.string.order_unconfirm));
            }
        }
        finish();
    }

    @OnClick(R.id.ll_contact)
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.ll_contact:
                callPhone();
                break;
        }
    }

    /**
     * Uses the contact mobile set by loadData, which is still null before the first order arrives.
     */
    protected void callPhone() {
        new PhoneDialog(mobile).show(getFragmentManager(), PhoneDialog.class.getSimpleName());
    }
}
