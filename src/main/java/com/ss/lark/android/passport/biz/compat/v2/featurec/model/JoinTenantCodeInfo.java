/*
 * Gson fills the fields from the named JSON keys. An absent key leaves a string null and
 * usePackageDomain false.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The info of the join-by-team-code step. */
public class JoinTenantCodeInfo implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("flow_type")
    public String flowType;

    @SerializedName("use_package_domain")
    public boolean usePackageDomain;
}
