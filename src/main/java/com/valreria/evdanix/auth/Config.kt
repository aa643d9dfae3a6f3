package com.valreria.evdanix.auth

import com.google.gson.annotations.SerializedName

/** The speech service's app key and token, as the server sends them. */
data class Config(
    @SerializedName("sami_app_key") val samiAppKey: String? = null,
    @SerializedName("sami_token") val samiToken: String? = null,
)
