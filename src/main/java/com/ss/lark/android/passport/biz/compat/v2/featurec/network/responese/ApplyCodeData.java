/*
 * Gson fills both numbers from the named JSON keys. An absent key leaves 0, which looks the same
 * as a 0 that was sent.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.network.responese;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The answer to a request for a verification code: when another may be asked for. */
public class ApplyCodeData implements Serializable {
    @SerializedName("expire")
    public int expire;

    @SerializedName("next_apply_interval")
    public int nextApplyInterval;
}
