package com.veldalin.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.veldalin.utils.gson.ExtraDeserializers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * One shared Gson for the whole app. Dates are read and written as DATE_FORMAT.
 */
public class JsonHelper {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final Type MAP_TYPE = new TypeToken<Map<String, String>>() {
    }.getType();

    private static Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    /**
     * Registers each deserializer for its classes and their subclasses, so parameterized types
     * such as RootResponse<X> reach it with their full type.
     */
    public static void init(List<ExtraDeserializers> deserializers) {
        GsonBuilder builder = new GsonBuilder().setDateFormat(DATE_FORMAT);
        for (ExtraDeserializers item : deserializers) {
            for (Class klass : item.classes()) {
                builder.registerTypeHierarchyAdapter(klass, item.deserializer);
            }
        }
        gson = builder.create();
    }

    public static <T> T fromJson(String json, Class<T> klass) {
        return gson.fromJson(json, klass);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static Map<String, String> toMap(String json) {
        return gson.fromJson(json, MAP_TYPE);
    }
}
