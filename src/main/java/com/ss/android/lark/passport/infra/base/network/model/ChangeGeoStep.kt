package com.ss.android.lark.passport.infra.base.network.model

import com.google.gson.annotations.SerializedName

/** The change_geo step: the server moves the flow to the domain of another region. */
class ChangeGeoStep(@SerializedName("target_domain") val targetDomain: String? = null)
