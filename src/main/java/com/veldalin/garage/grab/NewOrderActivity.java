/*
 * Shows one new order for grabbing. onCreate reads a ServerNewOrder from the intent and closes at
 * once unless OrderHandler reports the grab window showing and the orderSn as coming from its
 * new-order queue. Otherwise it subscribes to NEWORDER events, binds views, starts a 20-second
 * countdown on the grab button and fills in the details. Grabbing, closing, timing out or a
 * matching OrderHandler event all end in finish(), which clears OrderHandler's showing flag, stops
 * the countdown, unsubscribes and calls showNextNewOrder.
 */
package com.veldalin.garage.grab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.R;
import com.veldalin.garage.bean.ServerNewOrder;
import com.veldalin.garage.util.FontUtil;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.ToastHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class NewOrderActivity extends AppCompatActivity {
	private final static String tag = "NewOrderActivity";

	@Bind(R.id.tv_service_name)
	TextView tvServiceName;
	@Bind(R.id.tv_linkman_addr)
	TextView tvLinkmanAddr;
	@Bind(R.id.tv_distance)
	TextView tvDistance;
	@Bind(R.id.tv_total_fee)
	TextView tvTotalFee;
	@Bind(R.id.tv_raise_info)
	TextView tvRaiseInfo;
	@Bind(R.id.btn_grab_order)
	Button btnGrabOrder;

	private ServerNewOrder newOrder;
	/**
	 * Message.obtain() leaves what at 0, which equals MSG, so removeMessages(MSG) also drops the
	 * delayed ticks.
	 */
	private final int MSG = 0;
	private final int MAX_COUNT = 20;
	private int count = MAX_COUNT;

	private Handler countHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Trace: startCountDown's empty message has null obj, so it shows 20 and posts 19. The
			// ticks then show 19 down to 1, and the one showing 1 posts 0. That message arrives
			// here about 20 seconds after the start, resets count and times the window out.
			if (msg.what == MSG && msg.obj != null && (int) msg.obj == 0) { // 结束时间
				count = MAX_COUNT;
				closeOrTimeout();
			} else {
				btnGrabOrder.setText(getString(R.string.rush_order_timing, count));
				// Even counts are black and odd counts white, so the label flashes every second.
				if (count % 2 == 0) {
					btnGrabOrder.setTextColor(ActivityCompat.getColor(NewOrderActivity.this, R.color.black));
				} else {
					btnGrabOrder.setTextColor(ActivityCompat.getColor(NewOrderActivity.this, R.color.white));
				}
				count--;
				Message message = Message.obtain();
				message.obj = count;
				sendMessageDelayed(message, 1000);
			}
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		Log.d(tag, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grab_orders);
		overridePendingTransition(R.anim.push_right_in, 0);
		newOrder = (ServerNewOrder) getIntent().getSerializableExtra(
				BusiConstants.RequestParamName.SERVER_NEW_ORDER.name());
		// newOrder must be present, because it is dereferenced here. The early finish() still runs
		// the full cleanup, so OrderHandler's flag is reset and showNextNewOrder is called.
		if ((!OrderHandler.getInstance().isGrabOrderShowing())||(!OrderHandler.getInstance().isOrderFromNewQueue(newOrder.getOrderSn()))) {
			finish();
		} else {

			EventRegisterCenter.register(this, BusiConstants.EventBusKey.NEWORDER.name());
			// Binding must come before startCountDown and loadOrderInfo, because both write to the
			// bound views.
			ButterKnife.bind(this);
			Log.d("OrderHandler", "NewOrderActivity " + System.currentTimeMillis());
			startCountDown();
			loadOrderInfo();
		}
	}

	private void startCountDown() {
		btnGrabOrder.setText(getString(R.string.count_down));
		btnGrabOrder.setClickable(true);
		// Drops any pending tick first, so a restart never runs two countdown chains.
		countHandler.removeMessages(MSG);
		count = MAX_COUNT;
		countHandler.sendEmptyMessage(MSG);
	}

	public void closeOrTimeout() {
		OrderHandler.getInstance().handleCancelNewOrder(newOrder);
		finish();
	}

	public void rushOrder() {
		Log.d(tag, "%%%%%%%%%%%%%%%%%%%开始抢单%%%%%%%%%%%%%%%%%%%");
		// Sends the grab command, then reports the orderSn, and only then closes, so
		// showNextNewOrder runs after both calls.
		OrderHandler.getInstance().sendSecondOrderCommand(newOrder);
		OrderHandler.getInstance().handleNewOrderOperation(newOrder.getOrderSn());
		finish();
	}

	@Override
	public void finish() {
		Log.d(tag, "finish");
		super.finish();
		OrderHandler.getInstance().setGrabOrderShowing(false);
		// Android applies a transition override only right after finish(), so this call sets the
		// exit animation.
		overridePendingTransition(0, R.anim.push_left_out);
		countHandler.removeMessages(MSG);
		EventRegisterCenter.unregister(this, BusiConstants.EventBusKey.NEWORDER.name());
		OrderHandler.getInstance().showNextNewOrder();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroyed without finish(), as when the screen turns: the window made again takes over.
		if (!isFinishing()) {
			countHandler.removeMessages(MSG);
			EventRegisterCenter.unregister(this, BusiConstants.EventBusKey.NEWORDER.name());
		}
		ButterKnife.unbind(this);
	}

	@OnClick({ R.id.iv_close, R.id.btn_grab_order })
	public void onViewClick(View view) {

		switch (view.getId()) {
		case R.id.iv_close:
			closeOrTimeout();
			break;
		case R.id.btn_grab_order:
			rushOrder();
			break;
		default:
			break;
		}
	}

	public void loadOrderInfo() {
		tvServiceName.setText(StringHelper.append(newOrder.getOrderContent()));
		tvDistance.setText(getString(R.string.distance_info, StringHelper.formatDistance(newOrder.getDistance())));
		tvLinkmanAddr.setText(StringHelper.ifNull(newOrder.getFullAddress()));
		// FontUtil.changeTextSize gets 25 and the span from 0 to the first '.'. For "12.50" that
		// end index is 2, and with no '.' it is -1.
		String moneyStr = StringHelper
				.formatYuanMoney(newOrder.getAwardFee() + newOrder.getProcedureFee());
		tvTotalFee.setText(FontUtil.changeTextSize(moneyStr, 25, 0, moneyStr.indexOf(".")));
		if (!TextUtils.isEmpty(newOrder.getRaiseInfo())) {
			tvRaiseInfo.setVisibility(View.VISIBLE);
			tvRaiseInfo.setText(newOrder.getRaiseInfo());
		} else {
			tvRaiseInfo.setVisibility(View.GONE);
		}
	}


	@Subscribe(threadMode = ThreadMode.MainThread)
	public void receiveOrderHandler(OrderHandler.NewOrderType newOrderType) {
		Log.d(tag, "接收到OrderHandler回调，准备关闭窗口orderSn=" + newOrderType.orderSn);
		// Only the order this window shows is affected, and events for other orderSns are ignored.
		// longValue() makes this a numeric test.
		if (newOrder.getOrderSn().longValue() == newOrderType.orderSn) {
			Log.d(tag, "OrderHandler是正在显示的订单，关闭窗口orderSn=" + newOrderType.orderSn);
			ToastHelper.showCenterShort(ApplicationUtils.getGlobalApplication().getApplicationContext(),
					newOrderType.cancelTypeInfo);
			finish();
		}
	}
}
