/*
 * Gson fills the fields from the JSON keys text, subtitle and action_type. A missing action_type
 * leaves actionType at 0, and missing texts stay null.
 */
package com.ss.android.lark.passport.signinsdk_api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A button that the server puts on a sign-in screen: its texts and what it does. */
public class ButtonInfo implements Serializable {
    @SerializedName("text")
    public String text;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("action_type")
    public int actionType;
}
