package com.veldalin.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldalin.basedatas.ResponseError;
import com.veldalin.basedatas.RootResponse;
import com.veldalin.basedatas.StatusCodeConstant;
import com.veldalin.business.BusiBaseService;
import com.veldalin.commons.reflect.ReflectUtil;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.JsonHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts a form to one endpoint and hands the answer to the service. Use it as an anonymous
 * subclass: the answer is parsed as its ROOT type argument, and transform turns the data into the
 * result the service posts to the screen.
 */
public abstract class SimpleServiceRequestPoster<ROOT extends RootResponse<DATA>, RESULT, DATA> {

    private final String url;
    private final BusiBaseService service;
    private final Object form;

    public SimpleServiceRequestPoster(String url, BusiBaseService service, Object form) {
        this.url = url;
        this.service = service;
        this.form = form;
    }

    public abstract RESULT transform(DATA data);

    public String getUrl() {
        return ApplicationUtils.getBaseHttpUrl() + url;
    }

    /**
     * The form's fields, its superclasses' included, as POST parameters; null fields are left out.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        for (Class<?> c = form.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : ReflectUtil.getClassInfo(c).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(form);
                    if (value != null) {
                        params.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return params;
    }

    public Map<String, String> getExtraHeaders() {
        return new HashMap<>();
    }

    public VolleyRequestCallback<ROOT> getRequestCallback() {
        return new VolleyRequestCallback<ROOT>() {
            @Override
            public Response.Listener<String> getSuccessListener() {
                return new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onAnswer(response);
                    }
                };
            }

            @Override
            public Response.ErrorListener getErrorListener() {
                return new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        service.notifyMainThread(error);
                    }
                };
            }
        };
    }

    public void post() {
        ApplicationUtils.getGlobalRequestQueue().add(new GenericTypedRequest(this));
    }

    /**
     * Code 200 posts transform(data); any other code goes to service.onError with the form
     * errors, or with one error made of the message and code.
     */
    private void onAnswer(String response) {
        Type rootType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        ROOT root = JsonHelper.fromJson(response, rootType);
        if (root.getCode() == StatusCodeConstant.SUCCESS.getCode()) {
            service.notifyMainThread(transform(root.getData()));
            return;
        }
        List<ResponseError> errors = root.getFormErrors();
        if (errors == null || errors.isEmpty()) {
            errors = new ArrayList<>();
            errors.add(new ResponseError(null, root.getMessage(), root.getCode()));
        }
        service.onError(new FailureEvent(errors));
    }
}
