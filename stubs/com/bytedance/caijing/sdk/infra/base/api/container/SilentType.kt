// Stand-in for the payment SDK's container silent-mode kinds (an outside SDK no registry serves).
package com.bytedance.caijing.sdk.infra.base.api.container

/** Why a payment container asks to go silent (no loading or result UI). */
enum class SilentType {
    PAY,
    SIGN,
    VERIFY
}
