/*
 * Hands JsonHelper the two custom deserializers this module adds. RootDeserializer covers the Root
 * and RootResponse envelope types, and AppPaySaveResponseDeserializer covers AppPaySaveResponse.
 * Setup takes no Context argument.
 */
package com.veldalin.garage.gson.init;

import android.support.annotation.NonNull;

import com.veldalin.basedatas.Root;
import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.data.beans.sepecific.AppPaySaveResponse;
import com.veldalin.garage.gson.deserializer.AppPaySaveResponseDeserializer;
import com.veldalin.garage.gson.deserializer.RootDeserializer;
import com.veldalin.utils.JsonHelper;
import com.veldalin.utils.gson.ExtraDeserializers;

import java.util.ArrayList;
import java.util.List;

public class JsonInitializer {
    /**
     * 注册额外的反序列化器,不需要Application或者Context参数.
     */
    public static void initWithoutContext() {
        // Types listed here only get the custom parsing once this init has run.
        JsonHelper.init(getExtraDeserializerses());
    }

    @NonNull
    private static List<ExtraDeserializers> getExtraDeserializerses() {
        List<ExtraDeserializers> deserializers = new ArrayList<>();
        // The same RootDeserializer instance is registered against both Root and RootResponse.
        ExtraDeserializers rootDeserializers = new ExtraDeserializers(new RootDeserializer()).add(Root.class, RootResponse.class);

        // This wrapper holds a single class, so it only affects AppPaySaveResponse targets.
        ExtraDeserializers paymentDeserializers = new ExtraDeserializers(new AppPaySaveResponseDeserializer()).add(AppPaySaveResponse.class);
        deserializers.add(rootDeserializers);
        deserializers.add(paymentDeserializers);
        return deserializers;
    }
}
