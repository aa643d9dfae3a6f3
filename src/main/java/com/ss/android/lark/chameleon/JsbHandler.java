/*
 * handle finds the subclass's T by reflection on every call and parses the page's JSON with one
 * shared Gson. It then routes the call to handleParams or handleNoParams. Both default to doing
 * nothing, so a subclass overrides the one its T selects and answers through the callback.
 */
package com.ss.android.lark.chameleon;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;

/**
 * Handles one bridge API that a page calls by name. The page's JSON params are read into {@code T}
 * and handed to {@link #handleParams}; an API whose {@code T} is {@link Unit} takes no params and is
 * handed to {@link #handleNoParams}.
 */
public abstract class JsbHandler<T> {

    private static final Gson GSON = new Gson();

    /** The name pages call the API by. */
    public abstract String getApiName();

    public void handleParams(T params, JsbResponseCallback callback) {
    }

    public void handleNoParams(JsbResponseCallback callback) {
    }

    /** Runs one call with the page's params (JSON, or null): unreadable params answer error -1. */
    @SuppressWarnings("unchecked")
    public void handle(String paramsJson, JsbResponseCallback callback) {
        Type type = paramsType();
        // With T of Unit, or no type found, no parsing happens and paramsJson is ignored.
        if (type == null || type == Unit.class) {
            handleNoParams(callback);
            return;
        }
        T params;
        try {
            // Null or empty JSON is read as an empty object, so handleParams gets an object with
            // default fields.
            params = (T) GSON.fromJson(paramsJson == null || paramsJson.isEmpty() ? "{}" : paramsJson, type);
        } catch (JsonSyntaxException e) {
            callback.onError(new LKAPIError(-1, "invalid params for " + getApiName() + ": " + e.getMessage()));
            return;
        }
        handleParams(params, callback);
    }

    /** The {@code T} the subclass gives, or null when it gives none. */
    private Type paramsType() {
        Class<?> c = getClass();
        // Climbs to the class whose direct superclass is JsbHandler. For Baz extends Foo extends
        // JsbHandler<Bar>, it stops at Foo and reads Bar.
        while (c != null && c.getSuperclass() != JsbHandler.class) {
            c = c.getSuperclass();
        }
        if (c == null) {
            return null;
        }
        Type superType = c.getGenericSuperclass();
        // A raw subclass, with no type argument, gives no ParameterizedType here, so handle treats
        // it as taking no params.
        if (superType instanceof ParameterizedType) {
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return null;
    }
}
