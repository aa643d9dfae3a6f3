/*
 * Pairs a region key with its calling code. Both fields are final and fixed at construction, and a
 * null is stored as passed.
 */
package com.ss.android.lark.passport.signinsdk_api.country;

/**
 * A country or region a phone number can belong to: its key (the region id that block lists name)
 * and its calling code.
 */
public class CountryBean {
    private final String key;
    private final String code;

    public CountryBean(String key, String code) {
        this.key = key;
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public String getCode() {
        return code;
    }
}
