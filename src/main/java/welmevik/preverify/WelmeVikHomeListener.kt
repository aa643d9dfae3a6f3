/*
 * Lets the home page report embedded view visibility and supply the current pre-verify type.
 */
package welmevik.preverify

import com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.homepage.CJWelmeVikHomePageWrapper
import com.android.ttcjpaysdk.thirdparty.front.counter.unifypay.preverify.model.UnifyPreVerifyType

interface WelmeVikHomeListener {
    fun onEmbeddedViewShow()
    /**
     * The state defaults to null, so callers may hide the view without passing a homepage state.
     */
    fun onEmbeddedViewHide(state: CJWelmeVikHomePageWrapper.WelmeVikHomepageState? = null)
    fun getPreVerifyType(): UnifyPreVerifyType
}
