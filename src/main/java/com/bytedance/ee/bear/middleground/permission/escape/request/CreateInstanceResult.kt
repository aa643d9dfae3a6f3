/*
 * Gson fills the one field from the "instance_code" key, and it stays null when the key is absent.
 */
package com.bytedance.ee.bear.middleground.permission.escape.request

import com.google.gson.annotations.SerializedName

/** The approval instance that a create request opened. */
class CreateInstanceResult {
    @SerializedName("instance_code")
    var instanceCode: String? = null
}
