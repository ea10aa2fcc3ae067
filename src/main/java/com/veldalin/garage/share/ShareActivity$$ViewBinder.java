/*
 * Wires ShareActivity's views for ButterKnife. bind finds each view in source, casts it into the
 * matching field on the target, and gives the four share rows click listeners that call
 * onViewClick; unbind clears the same nine fields so the activity stops holding the views. bind
 * must run before the activity touches any of these fields. Every lookup is required, so a layout
 * that lacks one of the ids fails binding instead of leaving that field null.
 */
package com.veldalin.garage.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.veldalin.garage.R;

public class ShareActivity$$ViewBinder<T extends com.veldalin.garage.share.ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when this id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.iv_qq, "field 'ivQQ'");
    target.ivQQ = finder.castView(view, R.id.iv_qq, "field 'ivQQ'");
    view = finder.findRequiredView(source, R.id.iv_qqzone, "field 'ivQQzone'");
    target.ivQQzone = finder.castView(view, R.id.iv_qqzone, "field 'ivQQzone'");
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx'");
    target.ivWx = finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    view = finder.findRequiredView(source, R.id.iv_wxzone, "field 'ivWxzone'");
    target.ivWxzone = finder.castView(view, R.id.iv_wxzone, "field 'ivWxzone'");
    view = finder.findRequiredView(source, R.id.ll_share_qq, "field 'llShareQq' and method 'onViewClick'");
    target.llShareQq = finder.castView(view, R.id.ll_share_qq, "field 'llShareQq'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The WeChat label is bound as a plain field with no click handler; only the four ll_share
    // rows react to taps.
    view = finder.findRequiredView(source, R.id.tv_share_wx, "field 'tvShareWx'");
    target.tvShareWx = finder.castView(view, R.id.tv_share_wx, "field 'tvShareWx'");
    view = finder.findRequiredView(source, R.id.ll_share_qq_zone, "field 'llShareQqZone' and method 'onViewClick'");
    target.llShareQqZone = finder.castView(view, R.id.ll_share_qq_zone, "field 'llShareQqZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_wx, "field 'llShareWx' and method 'onViewClick'");
    target.llShareWx = finder.castView(view, R.id.ll_share_wx, "field 'llShareWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_wx_zone, "field 'llShareWxZone' and method 'onViewClick'");
    target.llShareWxZone = finder.castView(view, R.id.ll_share_wx_zone, "field 'llShareWxZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivQQ = null;
    target.ivQQzone = null;
    target.ivWx = null;
    target.ivWxzone = null;
    target.llShareQq = null;
    target.tvShareWx = null;
    target.llShareQqZone = null;
    target.llShareWx = null;
    target.llShareWxZone = null;
  }
}
