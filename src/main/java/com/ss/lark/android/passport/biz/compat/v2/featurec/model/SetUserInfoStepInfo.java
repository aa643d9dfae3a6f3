/*
 * Gson maps each field from the JSON key in its @SerializedName, so the Java field names, with an
 * m prefix or without, don't change the JSON read.
 */
package com.ss.lark.android.passport.biz.compat.v2.featurec.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.passport.credential.CredentialInputInfo;

/**
 * The info of the set-user-info step: the name field, the regions a member may (allow list) or may
 * not (block list) come from, and the flow it belongs to.
 */
public class SetUserInfoStepInfo implements Serializable {
    @SerializedName("name_input")
    public CredentialInputInfo mNameInput;

    /**
     * Either list stays null, not empty, when its key is absent.
     */
    @SerializedName("allow_region_list")
    public List<String> allowRegionList;

    @SerializedName("block_region_list")
    public List<String> blockRegionList;

    @SerializedName("flow_type")
    public String mFlowType;

    @SerializedName("source")
    public String mSource;

    /**
     * A primitive, so it is false when the key is absent.
     */
    @SerializedName("use_package_domain")
    public boolean usePackageDomain;

    @SerializedName("tenant_brand")
    public String mTenantBrand;
}
