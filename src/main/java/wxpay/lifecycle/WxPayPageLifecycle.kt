/*
 * Lifecycle holder for the cashier's WeChat Pay page; it identifies itself through CJTag with a
 * fixed string tag.
 */
package wxpay.lifecycle

import paylifecycle.CJTagHolder
import com.android.ttcjpaysdk.base.ktextension.CJTagProvider
import java.util.concurrent.atomic.AtomicBoolean
import paycontainer.ContainerContext

/**
 * 收银台微信支付页生命周期
 */
class WxPayPageLifecycle(container: ContainerContext) : CJTagHolder,
    CJTagProvider {

    private val active = AtomicBoolean(true)

    override fun CJTag(): String {
        return "WxPayPageLifecycle"
    }
}
