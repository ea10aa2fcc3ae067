/*
 * Builds Volley POST requests whose response is handed back as the raw body text. The body is
 * either Volley's form encoding of a string map or, when sendJson is set, JsonHelper's JSON of
 * rawParam. Headers set by callers are merged with Volley's defaults and with a version header "v"
 * that is computed once and shared by every request in the process.
 */
package com.veldalin.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.veldalin.commons.BuildConfig;
import com.veldalin.constants.SystemConstants;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GenericTypedRequest<T> extends Request<String> {
    /**
     * Shared by all requests and filled lazily by getFixedHeader.
     */
    private static Map<String, String> fixedHeader = new HashMap<>();
    private Map<String, String> headers;
    private Map<String, String> param;
    private Object rawParam;

    private boolean sendJson = false;

    private Response.Listener<String> successListener;

    public GenericTypedRequest(String url, VolleyRequestCallback<T> requestCallback, Map<String, String> params) {
        super(Method.POST, url, requestCallback.getErrorListener());
        successListener = requestCallback.getSuccessListener();
        param = params;
        // Timeout comes from REQUEST_RETRY_INTERVAL, and a retry count of 0 means a failed attempt
        // is not repeated.
        setRetryPolicy(new DefaultRetryPolicy(BuildConfig.REQUEST_RETRY_INTERVAL, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    private GenericTypedRequest(final String url, final VolleyRequestCallback requestCallback, final Object params) {
        // Map is more specific than Object, so this null picks the public Map constructor and does
        // not recurse.
        this(url, requestCallback, null);
        rawParam = params;
        sendJson = true;

    }

    public GenericTypedRequest(final SimpleServiceRequestPoster poster) {
        this(poster.getUrl(), poster.getRequestCallback(), poster.getParams());
        // The poster's extra headers must not be null, since HashMap.putAll rejects a null map.
        appendExtraHeaders(poster.getExtraHeaders());
    }

    /**
     * @param extraHeaders 额外的头
     */
    public void appendExtraHeaders(Map<String, String> extraHeaders) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.putAll(extraHeaders);
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Caller headers, if any, are kept as they are, and Volley's defaults are used only when
        // none were set.
        if (headers == null || headers.isEmpty()) {
            // copy, since the default headers may be an immutable map
            headers = new HashMap<>(super.getHeaders());
        }
        // Put last, so "v" overrides any caller header with the same key.
        headers.putAll(getFixedHeader());
        return headers;
    }

    public void setHeaders(final Map<String, String> headersPassed) {
        if (headers == null) {
            // Stores the caller's map itself, so later putHeader and getHeaders calls write into
            // that map.
            headers = headersPassed;
        } else {
            headers.putAll(headersPassed);
        }
    }

    public GenericTypedRequest<T> putHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // In JSON mode an empty map is returned, so form params are never encoded alongside the
        // JSON body.
        return sendJson ? new HashMap<>() : param;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> result;
        try {
            // The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET
            // when none is named.
            String jsonString = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers, SystemConstants.PROTOCOL_CHARSET));
            result = Response.success(jsonString,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name ends up as a ParseError for the error listener.
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (!sendJson) {
            return super.getBody();
        } else {
            try {
                if (rawParam == null) {
                    // An empty map stands in for a null body, so JsonHelper never receives null.
                    rawParam = new HashMap<>();
                }
                return JsonHelper.toJson(rawParam).getBytes(SystemConstants.PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // Wrapped as unchecked because getBody may only declare AuthFailureError.
                throw new RuntimeException(e);
            }
        }


    }

    @Override
    protected void deliverResponse(String response) {
        successListener.onResponse(response.toString());
    }


    /**
     * May switch the body mode after construction; when true, rawParam becomes the body and form
     * params are ignored.
     */
    public void setSendJson(boolean sendJson) {
        this.sendJson = sendJson;
    }

    public void setRawParam(final Object rawParam) {
        this.rawParam = rawParam;
    }

    private static Map<String, String> getFixedHeader() {
        if (fixedHeader == null) fixedHeader = new HashMap<>();

        // The version string is built only on the first call; after that the cached entry is
        // reused.
        if (!fixedHeader.containsKey("v")) {
            final String versionInfo = StringHelper.join(
                    ".",
                    ApplicationUtils.getMajorVersion(),
                    ApplicationUtils.getMinorVersion(),
                    ApplicationUtils.getPatchVersion()
            );
            fixedHeader.put("v", versionInfo);
        }

        return fixedHeader;
    }


}
