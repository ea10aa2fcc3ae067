package com.veldalin.garage.view.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.garage.R;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.garage.view.fragment.OrderFragment;
import com.veldalin.garage.view.fragment.PayRecordFragment;

/**
 * Hosts the orders of one status (OrderFragment) or, without a status, the payment records
 * (PayRecordFragment), under a title bar.
 */
@ContentLayout(R.layout.activity_fragment_host)
public class FragmentHostActivity extends AppBaseActivity {

    private static final String TITLE = "title";

    /**
     * status null opens the payment records.
     */
    public static void open(Context context, String status, String title) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(BusiConstants.RequestParamName.ORDER_STATUS.name(), status);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @AfterInitView
    protected void afterInitView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(TITLE));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String status = getIntent().getStringExtra(BusiConstants.RequestParamName.ORDER_STATUS.name());
        Fragment fragment = status != null ? OrderFragment.newInstance(status) : new PayRecordFragment();
        // replace, so a fragment Android restored after re-creation is not doubled
        getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
