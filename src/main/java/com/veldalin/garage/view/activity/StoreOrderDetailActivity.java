package com.veldalin.garage.view.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.data.beans.factory.FactoryOrderDetailDto;
import com.veldalin.business.data.beans.factory.OrderPartsFactory;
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

import java.util.List;

/**
 * Detail screen for a store order. It reloads the order on every resume and fills its views from
 * the FactoryOrderDetailDto received on the bus.
 */
@ContentLayout(R.layout.activity_store_order_detail)
public class StoreOrderDetailActivity extends OrderDetailActivity {
	@BusinessBean
	private OrderService service;

	@Bind(R.id.tv_user_name)
	TextView tvUserName;// 客户姓名
	@Bind(R.id.tv_user_mobile)
	TextView tvUserMobile;// 客户电话
	@Bind(R.id.tv_sort_fee)
	TextView tvSortFee;// 分类费用明细
	@Bind(R.id.sdv_brand_img)
	SimpleDraweeView sdvBrandImg;// 车辆图片
	@Bind(R.id.tv_icense_plate)
	TextView tvIcensePlate;// 车牌号
	@Bind(R.id.tv_car_info)
	TextView tvCarInfo;// 车辆信息
	@Bind(R.id.tv_book_time)
	TextView tvBookTime;// 预约时间
	@Bind(R.id.ll_book_time)
	LinearLayout llBookTime;
	@Bind(R.id.tv_count)
	TextView tvCount;// 备件数量
	@Bind(R.id.part_listview)
	NoScrollListView partListview;// 备件信息
	
	@AfterInitView
	public void afterInitView() {
		// init() must run first, because it reads orderSn and registers for events before any
		// request is made.
		init();
		// Keeps the embedded list from taking focus from the page around it.
		partListview.setFocusable(false);
		partListview.setAdapter(new PartAdapter(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The loading dialog stays up until getOrderDetail hides it.
		LoadingDialog.show(this);
		service.queryOrderDetailBySn(orderSn);
	}

	/**
	 * Fills this screen's own fields, then hands the same response to loadData for the shared
	 * ones.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void getOrderDetail(FactoryOrderDetailDto response) {
		tvSortFee.setText(this.getString(R.string.sort_fee_info,
				StringHelper.formatYuanMoney(response.getProc_fee()),
				StringHelper.formatYuanMoney(response.getAward_fee())));
		if (!TextUtils.isEmpty(response.getBook_time())) {
			tvBookTime.setText(response.getBook_time());
		} else {
			// A missing booking time hides the whole row rather than showing an empty one.
			llBookTime.setVisibility(View.GONE);
		}
		tvUserName.setText(response.getLinkman_name());
		tvUserMobile.setText(response.getLinkman_mobilephone());
		sdvBrandImg.setImageURI(Uri.parse(StringHelper.getOssImgUrl(response
				.getBrand_pic_id())));
		tvIcensePlate.setText(response.getIcense_plate());
		tvCarInfo.setText(StringHelper.append(response.getBrand_name(), " ",
				response.getSerie_name(), " ", response.getCar_type()));
		List<OrderPartsFactory> partList = response.getPartsList();
		// Every resume reloads the order, so the rows of the last load go first.
		((ArrayAdapter) partListview.getAdapter()).clear();
		if (CollectionHelper.isNotEmpty(partList)) {
			((ArrayAdapter) partListview.getAdapter()).addAll(partList);
			tvCount.setText(getString(R.string.many_items, partList.size()));
		}
		loadData(response);
		LoadingDialog.hide();
	}

	/**
	 * Replaces the base handler, so ll_contact here dials the fixed number rather than the order's
	 * contact. tv_contact_store is the one that calls the contact mobile.
	 */
	@Override
	@OnClick({ R.id.iv_back, R.id.ll_contact, R.id.tv_contact_store,
			R.id.btn_order_takes, R.id.btn_order_finished, R.id.btn_un_service })
	public void onViewClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_contact_store:
			callPhone();
			break;
		case R.id.btn_order_takes:
			// These three calls go through factoryService, which posts on the bus registered in
			// init().
			factoryService.markOrder(orderSn);
			break;
		case R.id.btn_order_finished:
			finishServiceOrder();
			break;
		case R.id.btn_un_service:
			factoryService.unableMarkOrder(orderSn);
			break;
		case R.id.ll_contact:
			new PhoneDialog(BuildConfig.CONSUMER_HOTLINE).show(this.getFragmentManager(),
					PhoneDialog.class.getSimpleName());
			break;
		default:
			break;
		}
	}

	protected class PartAdapter extends BaseListViewAdapter<OrderPartsFactory> {

		public PartAdapter(Context context) {
			super(context, R.layout.part_info);
		}

		@Override
		public void convert(ViewHolder vh, OrderPartsFactory item) {
			// Each row shows the part image, its name, and its count as formatted by
			// appendNumSymbol.
			vh.setImage4FrescoImage(R.id.sdv_part_img,
					StringHelper.getOssImgUrl(item.getImg_url()))
					.setTextViewText(R.id.tv_part_name, item.getParts_name())
					.setTextViewText(R.id.tv_part_count,
							StringHelper.appendNumSymbol(item.getCount()));
		}
	}
}
