/*
 * Gson fills these fields from the JSON keys named in @SerializedName; a key that is absent leaves
 * its field null.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The info of the bind-email step. */
public class BindEmailStepInfo implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("flow_type")
    public String flowType;
}
