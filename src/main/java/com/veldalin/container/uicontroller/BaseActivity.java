package com.veldalin.container.uicontroller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.BusiBaseService;
import com.veldalin.commons.reflect.ReflectUtil;
import com.veldalin.container.UIContainerEvnProvider;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.exceptions.ConfigException;
import com.veldalin.interceptors.ActivityInterceptor;
import com.veldalin.utils.ApplicationUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base screen. onCreate sets the @ContentLayout layout, binds the views, gives every @BusinessBean
 * field a new service that posts to this screen's bus, then runs the @AfterInitView methods.
 */
public class BaseActivity extends AppCompatActivity implements UIContainerEvnProvider {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private EventBus mainEventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentLayout layout = getClass().getAnnotation(ContentLayout.class);
        if (layout != null) {
            setContentView(layout.value());
            ButterKnife.bind(this);
        }
        injectBusinessBeans(this, this, BaseActivity.class);
        runAfterInitView(this, handler, BaseActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationUtils.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventRegisterCenter.unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Starts the intent only when no interceptor of its target took it. Intents without a target
     * class (dialer, market) or with another app's (WeChat's share screen) start directly.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() == null || !getPackageName().equals(intent.getComponent().getPackageName())
                || !ActivityInterceptor.intercept(this, intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public BaseActivity getContextActivity() {
        return this;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public EventBus getMainEventBus() {
        return mainEventBus;
    }

    @Override
    public void setMainEventBus(EventBus eventBus) {
        this.mainEventBus = eventBus;
    }

    /**
     * Sets each @BusinessBean field declared below base to a new service (the field's type, or
     * serviceClass when given). The target is registered on its bus once, when it has a bean.
     */
    static void injectBusinessBeans(UIContainerEvnProvider target, BaseActivity activity, Class<?> base) {
        for (Class<?> c = target.getClass(); c != base; c = c.getSuperclass()) {
            for (Field field : ReflectUtil.getClassInfo(c).getDeclaredFields()) {
                BusinessBean bean = field.getAnnotation(BusinessBean.class);
                if (bean == null) {
                    continue;
                }
                Class<?> type = bean.serviceClass() == BusiBaseService.class ? field.getType() : bean.serviceClass();
                try {
                    BusiBaseService service = (BusiBaseService) type.newInstance();
                    service.setActivity(activity);
                    if (target.getMainEventBus() == null) {
                        target.setMainEventBus(EventRegisterCenter.register(target));
                    }
                    service.setMainEventBus4Post(target.getMainEventBus());
                    field.setAccessible(true);
                    field.set(target, service);
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new ConfigException("Cannot create business bean " + type.getName() + ": " + e);
                }
            }
        }
    }

    /**
     * Runs the @AfterInitView methods, superclass ones first; value() > 0 delays one by that many
     * ms on the handler. An overridden method runs once.
     */
    static void runAfterInitView(final Object target, Handler handler, Class<?> base) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != base; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Set<String> done = new HashSet<>();
        for (Class<?> c : chain) {
            for (final Method method : c.getDeclaredMethods()) {
                AfterInitView after = method.getAnnotation(AfterInitView.class);
                if (after == null || !done.add(method.getName())) {
                    continue;
                }
                method.setAccessible(true);
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(target);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                if (after.value() > 0) {
                    handler.postDelayed(call, after.value());
                } else {
                    call.run();
                }
            }
        }
    }
}
