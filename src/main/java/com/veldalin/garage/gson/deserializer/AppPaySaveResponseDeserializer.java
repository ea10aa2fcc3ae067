/*
 * Builds an AppPaySaveResponse from a JSON object by hand instead of by field mapping. An "order"
 * member is re-parsed through JsonHelper into OrderPay, and a "content" member is routed by its
 * JSON shape. A primitive content is kept as a string and an object content becomes a string map.
 * An array content, or a missing or JSON-null member, leaves that field unset.
 */
package com.veldalin.garage.gson.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.veldalin.business.data.beans.sepecific.AppPaySaveResponse;
import com.veldalin.business.data.beans.sepecific.OrderPay;
import com.veldalin.utils.JsonHelper;

import java.lang.reflect.Type;

public class AppPaySaveResponseDeserializer implements JsonDeserializer<AppPaySaveResponse> {

    private static final String TAG = AppPaySaveResponseDeserializer.class.getSimpleName();

    @Override
    public AppPaySaveResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        AppPaySaveResponse response = new AppPaySaveResponse();

        // getAsJsonObject throws if the root element is not a JSON object, so a bare string or
        // array response fails here.
        JsonObject rootJson = json.getAsJsonObject();
        // 1.订单信息
        final JsonElement orderElement = rootJson.get("order");
        if (orderElement != null && !orderElement.isJsonNull()) {
            // The element is turned back into text and parsed again by JsonHelper, so OrderPay
            // gets whatever rules JsonHelper applies.
            response.setOrderPay(JsonHelper.fromJson(orderElement.toString(), OrderPay.class));
        }
        // 2.支付的内容
        JsonElement contentElement = rootJson.get("content");
        if (contentElement != null && !contentElement.isJsonNull()) {
            // A number or boolean content is also a primitive and ends up as its string form, for
            // example 12 becomes "12".
            if (contentElement.isJsonPrimitive()) {
                response.setAliPayContent(contentElement.getAsString());
            } else if (contentElement.isJsonObject()) {
                response.setTencentPayContent(JsonHelper.toMap(contentElement.toString()));
            }
        }
        return response;
    }
}
