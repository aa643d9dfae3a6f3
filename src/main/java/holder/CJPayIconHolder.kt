package holder

import com.bytedance.caijing.sdk.infra.base.env.CJEnv

/** What the payment pages know of the host's sign-in. */
object CJPayIconHolder {
    /** Whether a payment is made without a signed-in user (the host knows no user id). */
    @JvmStatic
    fun isNoLoginPayCondition(): Boolean = CJEnv.getHostUserId2().isEmpty()
}
