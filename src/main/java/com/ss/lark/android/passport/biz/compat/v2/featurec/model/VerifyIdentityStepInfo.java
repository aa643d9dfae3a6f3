/*
 * Gson fills each way of verifying as its own nested object, left null when its key is absent. A
 * step can therefore offer the code, the text message, both or neither.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The info of the verify-identity step: how the user may prove who they are. */
public class VerifyIdentityStepInfo implements Serializable {
    /** Verifying by a code sent to the user. */
    @SerializedName("verify_code")
    public VerifyIdentifyBean verifyCode;

    /** Verifying by a text message that the user sends. */
    @SerializedName("verify_mo")
    public VerifyMoIdentifyBean verifyMo;

    /**
     * Boxed Booleans: an absent key gives null rather than false, and unboxing that null into a
     * boolean throws.
     */
    @SerializedName("use_package_domain")
    public Boolean usePackageDomain;

    @SerializedName("enable_client_login_memory")
    public Boolean enableClientLoginMemory;

    /** A way of verifying: its texts and the flow it belongs to. */
    public static class VerifyIdentifyBean implements Serializable {
        @SerializedName("title")
        public String title;

        @SerializedName("subtitle")
        public String subtitle;

        @SerializedName("flow_type")
        public String flowType;
    }

    /** Verifying by a text message: the user sends [content] to [number]. */
    public static class VerifyMoIdentifyBean extends VerifyIdentifyBean {
        /**
         * Gson also fills the title, subtitle and flow_type that this subclass inherits.
         */
        @SerializedName("number")
        public String number;

        @SerializedName("content")
        public String content;
    }
}
