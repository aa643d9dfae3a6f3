/*
 * Gson fills defaultIdpType from the JSON key default_idp_type; it stays null when the key is
 * missing.
 */
package com.ss.android.lark.passport.signinsdk_api.idp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The identity-provider settings of a sign-in: which provider is used by default. */
public class IdPSettingResponse implements Serializable {
    @SerializedName("default_idp_type")
    public String defaultIdpType;
}
