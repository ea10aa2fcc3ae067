/*
 * Gives fragments the same bean injection and after-init calls as BaseActivity by reusing its
 * static helpers. BaseFragment is passed as the stop class, so only subclass fields and methods
 * are scanned. The fragment keeps its own event bus, registered when the first bean is found and
 * unregistered in onDestroy. The handler and the activity handed to services are the host's. View
 * bindings are released in onDestroyView, because a fragment can outlive its view.
 */
package com.veldalin.container.uicontroller;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.container.UIContainerEvnProvider;
import com.veldalin.event.processor.EventRegisterCenter;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Fragment counterpart of BaseActivity: @BusinessBean fields are set in onCreate, the @ContentLayout
 * view is inflated and bound in onCreateView, and the @AfterInitView methods run once it exists.
 * The host must be a BaseActivity.
 */
public class BaseFragment extends Fragment implements UIContainerEvnProvider {

    private EventBus mainEventBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after attachment, so getActivity is set; beans get the host activity but post to
        // this fragment's bus.
        BaseActivity.injectBusinessBeans(this, getContextActivity(), BaseFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentLayout layout = getClass().getAnnotation(ContentLayout.class);
        if (layout == null) {
            // Fragment's default returns null, which leaves the fragment without a view.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(layout.value(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity.runAfterInitView(this, getHandler(), BaseFragment.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventRegisterCenter.unregister(this);
    }

    @Override
    public BaseActivity getContextActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public Handler getHandler() {
        // Delayed after-init calls therefore run on the host activity's main-looper handler.
        return getContextActivity().getHandler();
    }

    @Override
    public EventBus getMainEventBus() {
        return mainEventBus;
    }

    @Override
    public void setMainEventBus(EventBus eventBus) {
        this.mainEventBus = eventBus;
    }
}
