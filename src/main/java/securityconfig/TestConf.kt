/*
 * Test section with a message and a version, compared, hashed and printed by value through
 * hand-written overrides.
 */
package securityconfig

import com.google.gson.annotations.SerializedName

class TestConf(
    @SerializedName("msg")
    val msg: String? = "hello from local default!",
    @SerializedName("version")
    val version: Int = 0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestConf) return false

        // msg may be null. Kotlin's != treats two nulls as equal, and hashCode maps null to 0 to
        // match.
        if (msg != other.msg) return false
        return version == other.version
    }

    override fun hashCode(): Int {
        var result = msg?.hashCode() ?: 0
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return "SecurityATestConf(msg=$msg, version=$version)"
    }
}
