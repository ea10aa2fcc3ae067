/*
 * Fills and drives the home drawer, laid out from fragment_cust. afterInitView sends clicks from
 * four rows and the tb_work switch to one onClick: the switch toggles grabbing in MainActivity and
 * closes the drawer, and the rows open FragmentHostActivity with a status name and title. The host
 * pushes figures in through initFactoryInfo, initCustInfo, initStatisticalDate and
 * toggleBtnVisible; each looks views up through getView, so they need the fragment's view to
 * exist.
 */
package com.veldalin.garage.view.fragment;

import android.view.View;
import android.widget.TextView;

import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.cust.CustBaseInfo;
import com.veldalin.business.data.beans.factory.FactoryDefineDto;
import com.veldalin.business.data.beans.factory.FactoryOrderEarningTotal;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.view.activity.FragmentHostActivity;
import com.veldalin.garage.view.base.AppBaseFragment;
import com.veldalin.utils.StringHelper;

/**
 * The home screen's drawer: factory, customer and earnings figures, the on/off-duty switch, and
 * rows that open the orders of one status or the settled payment records.
 */
@ContentLayout(R.layout.fragment_cust)
public class CustFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Runs once the view is set up, which the getView calls below depend on.
     */
    @AfterInitView
    public void afterInitView() {
        // Every id here must exist in fragment_cust, or the lookup gives null and setting the
        // listener fails.
        int[] rows = {R.id.ll_all_orders, R.id.ll_unservice_orders, R.id.ll_cancel_orders,
                R.id.ll_settlement_fee, R.id.tb_work};
        for (int id : rows) {
            getView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_work:
                // The cast needs the host activity to be MainActivity.
                MainActivity main = (MainActivity) getActivity();
                main.toggleGrabOrders();
                main.closeDrawer();
                break;
            case R.id.ll_all_orders:
                openOrders(BusiConstants.Status.ALL, R.string.all_orders);
                break;
            case R.id.ll_unservice_orders:
                openOrders(BusiConstants.Status.UNSERVICE, R.string.unservice_orders);
                break;
            case R.id.ll_cancel_orders:
                openOrders(BusiConstants.Status.CANCEL, R.string.cancel_orders);
                break;
            case R.id.ll_settlement_fee:
                // Passes no status, only the pay records title.
                FragmentHostActivity.open(getActivity(), null, getString(R.string.pay_records));
                break;
        }
    }

    private void openOrders(BusiConstants.Status status, int title) {
        // The enum's name is passed, for example "UNSERVICE".
        FragmentHostActivity.open(getActivity(), status.name(), getString(title));
    }

    private void setText(int id, Object value) {
        ((TextView) getView().findViewById(id)).setText(value == null ? "0" : value.toString());
    }

    public void initFactoryInfo(FactoryDefineDto factory) {
        // A null factory leaves the fields as they were.
        if (factory == null) {
            return;
        }
        ((TextView) getView().findViewById(R.id.tv_factory_name)).setText(factory.getFactory_name());
        setText(R.id.tv_score, factory.getScore1());
        setText(R.id.tv_sale_cnt, factory.getSale_cnt());
        setText(R.id.tv_comment_cnt, factory.getComment_cnt());
    }

    public void initCustInfo(CustBaseInfo cust) {
        // A null customer leaves the fields as they were; the nick name is shown unless empty,
        // then the customer name.
        if (cust == null) {
            return;
        }
        ((TextView) getView().findViewById(R.id.tv_cust_name)).setText(StringHelper.ifEmpty(cust.getNick_name(), cust.getCust_name()));
        ((TextView) getView().findViewById(R.id.tv_mobile)).setText(cust.getMobile());
    }

    public void initStatisticalDate(FactoryOrderEarningTotal total) {
        // A null total leaves the figures as they were.
        if (total == null) {
            return;
        }
        // Null counts show "0".
        setText(R.id.tv_all_cnt, total.getReceive_total_cnt());
        setText(R.id.tv_unservice_cnt, total.getUnservice_total_cnt());
        setText(R.id.tv_cancel_cnt, total.getCancel_total_cnt());
        // Fees are formatted from fen before setText, so 1250 shows "12.50" and a null fee shows
        // "0.00", never "0".
        setText(R.id.tv_settlement_fee, StringHelper.formatYuanMoney(total.getSettlement_fee_total()));
        setText(R.id.tv_unsettle_fee, StringHelper.formatYuanMoney(total.getUnsettle_fee_total()));
    }

    public void toggleBtnVisible(boolean visible) {
        // GONE also frees the switch's space in the layout.
        getView().findViewById(R.id.tb_work).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
