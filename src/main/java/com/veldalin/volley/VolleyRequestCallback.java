package com.veldalin.volley;

import com.android.volley.Response;

/**
 * The listeners of one request; T is the type the raw answer is parsed into.
 */
public interface VolleyRequestCallback<T> {

    Response.Listener<String> getSuccessListener();

    Response.ErrorListener getErrorListener();
}
