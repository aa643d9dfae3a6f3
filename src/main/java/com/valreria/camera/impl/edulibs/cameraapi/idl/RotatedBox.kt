package com.valreria.camera.impl.edulibs.cameraapi.idl

import com.google.gson.annotations.SerializedName

/** A box turned about its centre, as the camera service sends it: centre, size and angle in degrees. */
data class RotatedBox(
    @SerializedName("centerX") val centerX: Double? = null,
    @SerializedName("centerY") val centerY: Double? = null,
    @SerializedName("width") val width: Double? = null,
    @SerializedName("height") val height: Double? = null,
    @SerializedName("angle") val angle: Double? = null
)
