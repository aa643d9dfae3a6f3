/*
 * Gson-mapped privacy link strings, one per language key; every field is nullable, so missing JSON
 * keys leave it null.
 */
package searchsettings

import com.google.gson.annotations.SerializedName

data class PrivacyLink(
    @SerializedName("link_cn")    val linkCn: String? = null,
    @SerializedName("link_en")    val linkEn: String? = null,
    @SerializedName("link_jp")    val linkJp: String? = null,
    @SerializedName("link_other") val linkOther: String? = null
)
