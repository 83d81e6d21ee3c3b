/*
 * Wraps one lazily created Gson behind static helpers that parse JSON into a class, a Type or a
 * list of GorBookShelfEntity, plus an instance toJson. Every static parser reaches Gson through
 * getInstance, and rvInstance drops it so the next call builds a new one. Exceptions are caught
 * inside each helper, so a failed parse yields null and a null or failed serialisation yields an
 * empty string.
 */
package com.privirel.mvp.ui.view;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.privirel.mvp.model.entity.GorBookShelfEntity;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtil {

    private static GsonUtil instance;
    private final Gson mGsonObject;

    private GsonUtil() {
        super();
        this.mGsonObject = new GsonBuilder().create();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson builds
     * GorBookShelfEntity objects rather than maps; a parse error returns null.
     */
    public static List<GorBookShelfEntity> GsonToList(String json) {
        Type type = new TypeToken<List<GorBookShelfEntity>>() {
        }.getType();
        List list = null;
        try {
            list = getInstance().mGsonObject.fromJson(json, type);
        } catch (Exception ex) {
        }
        if (list == null) {
            return null;
        }
        return list;
    }


    public static Object fromJson(String json, Class<?> clazz) {
        Object result = null;
        try {
            result = getInstance().mGsonObject.fromJson(json, clazz);
        } catch (Exception ex) {
            Log.e("hello", Log.getStackTraceString(ex));
        }
        return result;
    }


    /**
     * Synchronized so concurrent first calls cannot each build a Gson; later calls get the same
     * instance until rvInstance clears it.
     */
    public static synchronized GsonUtil getInstance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }


    public static synchronized void rvInstance() {
        if (instance != null)
            instance = null;
    }


    public String toJson(Object object) {
        String json = "";
        if (object == null)
            return "";
        try {
            json = this.mGsonObject.toJson(object);
        } catch (Exception e) {
            Log.e(json, Log.getStackTraceString(e));
        }
        return json;
    }

    /**
     * Overload for generic Type targets; unlike the Class overload, failures here are not logged.
     */
    public static Object fromJson(String json, Type type) {
        Object result = null;
        try {
            result = getInstance().mGsonObject.fromJson(json, type);
        } catch (Exception exception) {
        }
        return result;
    }
}
