// Stand-in for the payment SDK's integrated sign counter (com.android.ttcjpaysdk.integrated.sign.
// counter.provider): `b` is the host info of the sign counter that is open.
package com.android.ttcjpaysdk.integrated.sign.counter.provider

import com.android.ttcjpaysdk.base.GaltaNorHostInfo

class IntegratedSignCounterProvider {
    companion object {
        @JvmField
        var b: GaltaNorHostInfo? = null
    }
}
