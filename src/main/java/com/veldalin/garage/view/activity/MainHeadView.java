/*
 * Hosts the header above the home order list, built as a vertical LinearLayout that inflates
 * view_main_head into itself and keeps the ad pager and three text views. Callers push data into
 * it at any time after construction: refreshAdvs replaces the carousel pages,
 * refreshOrderStatistics fills today's order count and fee, and setOrderCountInfo or noOrdersInfo
 * rewrites the count line. The inner adapter draws each ad page and, on click, hands the ad's
 * share fields to ShareActivity.
 */
package com.veldalin.garage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.factory.FactoryOrderEarningTotal;
import com.veldalin.business.data.beans.order.TCarouselAd;
import com.veldalin.garage.R;
import com.veldalin.garage.share.ShareActivity;
import com.veldalin.utils.StringHelper;
import com.veldalin.widgets.viewpager.adapters.SimpleViewPagerAdapter;
import com.veldalin.widgets.viewpager.base.SimpleViewPager;

import java.util.List;

/**
 * Header of the home list: the ad carousel, today's figures and the order counts. An ad whose
 * need_share is T opens ShareActivity with its share fields.
 */
public class MainHeadView extends LinearLayout {
    /**
     * Compared exactly with need_share, so "t", any other text or null makes the ad's click do
     * nothing.
     */
    private static final String NEED_SHARE = "T";

    private SimpleViewPager<TCarouselAd> vpAds;
    private TextView tvTodayOrders;
    private TextView tvTodayFee;
    private TextView tvOrderCount;
    /**
     * Kept so refreshAdvs can reset the same adapter instance the pager already holds.
     */
    private AdAdapter adAdapter;

    /**
     * The cast needs the layout's vp_ads view to be a SimpleViewPager; findViewById gives only a
     * plain View.
     */
    @SuppressWarnings("unchecked")
    public MainHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them; this must come first.
        LayoutInflater.from(context).inflate(R.layout.view_main_head, this, true);
        vpAds = (SimpleViewPager<TCarouselAd>) findViewById(R.id.vp_ads);
        tvTodayOrders = (TextView) findViewById(R.id.tv_today_orders);
        tvTodayFee = (TextView) findViewById(R.id.tv_today_fee);
        tvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        // The pager's auto loop needs its adapter before the window shows, ahead of the data.
        adAdapter = new AdAdapter();
        vpAds.setAdapter(adAdapter);
    }

    public void refreshAdvs(List<TCarouselAd> ads) {
        // The data is replaced first and the pager told afterwards, so it redraws from the new
        // list.
        adAdapter.resetData(ads);
        adAdapter.notifyDataSetChanged();
    }

    public void refreshOrderStatistics(FactoryOrderEarningTotal total) {
        // A null total leaves the figures already shown.
        if (total == null) {
            return;
        }
        // A null count shows "0"; otherwise the number is shown as is.
        tvTodayOrders.setText(String.valueOf(total.getReceive_today_cnt() == null ? 0 : total.getReceive_today_cnt()));
        // The fee is in fen: 1250 shows "12.50", and null shows "0.00".
        tvTodayFee.setText(StringHelper.formatYuanMoney(total.getWorking_fee_today()));
    }

    public void setOrderCountInfo(int unmarked, int others) {
        // The string resource receives the unmarked count first and the other count second.
        tvOrderCount.setText(getContext().getString(R.string.order_count_info, unmarked, others));
    }

    public void noOrdersInfo() {
        tvOrderCount.setText(R.string.no_orders);
    }

    /**
     * Each page is inflated from item_ad, whose root must be a SimpleDraweeView for the cast in
     * renderView.
     */
    private class AdAdapter extends SimpleViewPagerAdapter<TCarouselAd> {
        AdAdapter() {
            super(R.layout.item_ad);
        }

        @Override
        public void renderView(View view, final TCarouselAd ad) {
            // The pager gives each page's root its position as id, so the root is looked up as is.
            ((SimpleDraweeView) view).setImageURI(android.net.Uri.parse(StringHelper.getOssImgUrl(ad.getPic_id())));
            // A new listener is set on every render, so a reused page always acts on the ad it now
            // shows.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ads that are not shared ignore the click.
                    if (!NEED_SHARE.equals(ad.getNeed_share())) {
                        return;
                    }
                    Intent intent = new Intent(getContext(), ShareActivity.class);
                    intent.putExtra(BusiConstants.ShareParam.TITLE.name(), ad.getShare_title());
                    intent.putExtra(BusiConstants.ShareParam.CONTENT.name(), ad.getShare_content());
                    intent.putExtra(BusiConstants.ShareParam.SHARE_URL.name(), ad.getShare_url());
                    // The thumbnail id is expanded to a full image URL like the picture, while
                    // SHARE_URL is passed unchanged.
                    intent.putExtra(BusiConstants.ShareParam.THUMBNAIL.name(), StringHelper.getOssImgUrl(ad.getShare_pic()));
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
