/*
 * Pairs a boost answer with its native view for the home page preview; isValid decides whether it
 * can be shown, and getCacheObject makes the copy that gets saved.
 */
package com.bytedance.ee.bear.renvilix.homepage.preview;

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData;

/**
 * The home page preview: the boost answer and the native view it shows. Saved to the cache with
 * the card's collapsed state; a copy read back from the cache says so ({@link #fromCache}).
 */
public class BoostViewData {
    public HomePageBoostData boostData;
    public RenvilixNativeViewData nativeViewData;
    /**
     * Transient, so serializers that honour the modifier, such as Gson, neither write nor read it;
     * a copy read back is flagged only through setFromCache.
     */
    public transient boolean fromCache;
    public Boolean collapsed;

    public BoostViewData(HomePageBoostData boostData, RenvilixNativeViewData nativeViewData) {
        this.boostData = boostData;
        this.nativeViewData = nativeViewData;
    }

    public boolean isValid() {
        return boostData != null && boostData.isValid() && nativeViewData != null;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    /** The copy to save: the same data with the card's collapsed state. */
    public BoostViewData getCacheObject(boolean collapsed) {
        // The copy shares the same boost and view objects, and its fromCache stays false.
        BoostViewData copy = new BoostViewData(boostData, nativeViewData);
        copy.collapsed = collapsed;
        return copy;
    }
}
