/*
 * Turns a response envelope with code, message and data members into a RootResponse. The integer
 * code decides how message is read. For the form-validation code, message must be an object whose
 * entries become ResponseError items. For the unknown-system-exception code, message becomes text
 * with a fixed fallback, and for any other code it is copied when present. Data is handled
 * afterwards and parsed with the first type argument of the requested generic type.
 */
package com.veldalin.garage.gson.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.veldalin.basedatas.ResponseError;
import com.veldalin.basedatas.RootResponse;
import com.veldalin.basedatas.StatusCodeConstant;
import com.veldalin.utils.JsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RootDeserializer implements JsonDeserializer<RootResponse> {
    private static final String TAG = RootDeserializer.class.getSimpleName();

    @Override
    public RootResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Logs the whole JSON and the target type on every call.
        Log.d(TAG, "反序列化 called with: typeOfT = [" + typeOfT + "], json = [" + json + "], context = [" + context + "]");
        RootResponse root = new RootResponse<>();
        //根对象
        final JsonObject jsonObject = json.getAsJsonObject();
        // code
        final JsonElement jsonCode = jsonObject.get("code");
        // A missing "code" member makes jsonCode null, so this throws; code is the one required
        // member.
        final int code = jsonCode.getAsInt();
        root.setCode(code);
        // message
        final JsonElement jsonMessage = jsonObject.get("message");

        if (code == StatusCodeConstant.FORM_VALID_FAILURE.getCode()) {// 表单验证错误
            // For this code, message must be a JSON object; a missing, text or array message
            // throws here.
            final JsonObject msgObject = jsonMessage.getAsJsonObject();
            List<ResponseError> list = new ArrayList<ResponseError>();
            // Each field name maps to its error text, so {"phone":"required"} yields one
            // ResponseError("phone", "required", code).
            Map<String, String> messageFields = JsonHelper.toMap(msgObject.toString());
            for (Map.Entry<String, String> entry : messageFields.entrySet()) {
                list.add(new ResponseError(entry.getKey(), entry.getValue(), code));
            }
            root.setFormErrors(list);
        } else if (code == StatusCodeConstant.SYSTEM_UNKNOW_EXCEPTION.getCode()) {// 系统未知异常
            // A missing or JSON-null message gets a fixed fallback text so callers always have
            // something to show.
            if (jsonMessage == null || jsonMessage.isJsonNull()) {
                root.setMessage("未知的服务端错误.\n这个提示不友好,但是保证了系统不崩溃.\n更有好的提示决定下来之后在这里修改...");
            } else {
                root.setMessage(jsonMessage.getAsString());
            }
            // The data step below runs after this and sets data again, so a non-null data member
            // is still parsed for this code.
            root.setData(null);
        } else {// 其他
            if (jsonMessage != null && !jsonMessage.isJsonNull()) {
                root.setMessage(jsonMessage.getAsString());
            }
        }
        // data
        final JsonElement jsonData = jsonObject.get("data");
        if (jsonData == null || jsonData.isJsonNull()) {// data不存在
            root.setData(null);
        } else {// 根据实际对象data的类型来解析
            // RootResponse 是一个参数化类型，取出其中的参数化类型用于解析data
            Type dataType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            // For a RootResponse<OrderPay> target, dataType is OrderPay and data is re-serialised
            // and parsed into that class.
            root.setData(JsonHelper.fromJson(jsonData.toString(), dataType));
        }
        return root;
    }

}
