/*
 * Wires the four views that PayRecordFragment declares with @Bind. bind finds each one by resource
 * id in source, casts it to the field's type and assigns it, and unbind nulls the same fields.
 * findRequiredView is called for every field, so the layout must contain list_view, llv_container,
 * refresh_layout and vs_empty.
 */
package com.veldalin.garage.view.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.veldalin.garage.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PayRecordFragment$$ViewBinder<T extends com.veldalin.garage.view.fragment.PayRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name labels the error ButterKnife raises when this view is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.llv_container, "field 'llvContainer'");
    target.llvContainer = finder.castView(view, R.id.llv_container, "field 'llvContainer'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.vs_empty, "field 'vsEmpty'");
    target.vsEmpty = finder.castView(view, R.id.vs_empty, "field 'vsEmpty'");
  }

  /**
   * Mirrors bind field for field, so no view reference outlives the binding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.llvContainer = null;
    target.refreshLayout = null;
    target.vsEmpty = null;
  }
}
