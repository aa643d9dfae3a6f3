/*
 * Gson fills the title, the subtitle and the nested button from the named JSON keys. Any absent
 * key leaves its field null, so the button may be missing.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.lark.passport.signinsdk_api.entity.ButtonInfo;

import java.io.Serializable;

/** The info of the pending-approval step: what the user waits for. */
public class PendingApproveStepInfo implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("button")
    public ButtonInfo button;
}
