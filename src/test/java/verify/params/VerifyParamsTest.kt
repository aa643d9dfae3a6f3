/*
 * Checks the validity and mask rules of the verification parameter classes. It drives them through
 * two pieces of process-wide state: the customized config on DyVerifyCoordinator.instance and
 * AnimUtil's page stack. Several tests change both, so tearDown sets the config back to null and
 * pops the page pushed here. That way each test starts with no customized config and nothing
 * pushed.
 */
package verify.params

import com.android.ttcjpaysdk.base.framework.AnimUtil
import com.android.ttcjpaysdk.verify.base.DyVerifyCoordinator
import com.android.ttcjpaysdk.verify.data.product.PopupButtonInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerifyParamsTest {

    /**
     * A plain object used only as the token pushed onto and popped from AnimUtil's page stack;
     * tearDown must pop this same instance.
     */
    private val page = Any()

    @After
    fun tearDown() {
        DyVerifyCoordinator.instance.setCustomizedConfig(null)
        AnimUtil.pop(page)
    }

    @Test
    fun liveDetectNeedsAnAgreementOnlyWhenUnsigned() {
        // Signed, with an empty JSON object as config: no agreement is needed, so the params are
        // valid.
        val url = VerifyUrlParams(is_signed = "1", live_route = "r", member_biz_order_no = "o",
            configuration_params = "{}", source = "s")
        // The params hold the url object itself, so later edits to its fields change what isValid
        // sees without building new params.
        val params = LiveDetectParams(url)
        assertTrue(params.isValid())

        url.is_signed = "0"
        assertFalse(params.isValid())
        // Unsigned is valid again once the config JSON carries both agreement_desc and
        // agreement_url. Config text that can't be parsed then makes it invalid.
        url.configuration_params = """{"agreement_desc":"d","agreement_url":"u"}"""
        assertTrue(params.isValid())
        url.configuration_params = "{not json"
        assertFalse(params.isValid())
        // An empty config string fails even when signed, unlike the empty object {} at the start.
        url.configuration_params = ""
        url.is_signed = "1"
        assertFalse(params.isValid())
    }

    @Test
    fun certSignatureDemandedWithoutSignDataIsInvalid() {
        val params = CertVerifyParams().apply { merchant_id = "m"; app_id = "a" }
        assertTrue(params.isValid())

        // needCertSign demands signData. The config is held by reference, so setting signData
        // afterwards makes the same params valid.
        val config = DyVerifyCoordinator.CustomizedConfig(needCertSign = true)
        DyVerifyCoordinator.instance.setCustomizedConfig(config)
        assertFalse(params.isValid())
        config.signData = "sig"
        assertTrue(params.isValid())
        // An app_id of only a space fails, so the check is for blank values, not just empty ones.
        params.app_id = " "
        assertFalse(params.isValid())
    }

    @Test
    fun maskFollowsTheNewAnimationAndThePageStack() {
        val cert = CertVerifyParams()
        val msg = MsgVerifyParams()
        assertTrue(cert.needMask())
        assertTrue(msg.needMask())

        // With the new animation on, message verification drops its mask. Cert verification keeps
        // its mask until a page is on AnimUtil's stack.
        val config = DyVerifyCoordinator.CustomizedConfig(isNewAnim = true)
        DyVerifyCoordinator.instance.setCustomizedConfig(config)
        assertTrue(cert.needMask())
        assertFalse(msg.needMask())
        AnimUtil.push(page)
        assertFalse(cert.needMask())
        // needMask on the config forces the mask back for message verification, and password
        // verification shows one too.
        config.needMask = true
        assertTrue(msg.needMask())
        assertTrue(PasswordVerifyParams().needMask())
    }

    @Test
    fun popupNeedsOneLabelAndSingleLabelWins() {
        val params = PopupVerifyParams()
        assertFalse(params.isValid())
        // A forward button with a label is enough to make the popup valid, but it is not a single
        // dialog yet.
        params.button_forward = PopupButtonInfo(label = "OK", show_red = true)
        assertTrue(params.isValid())
        assertFalse(params.isSingleDialog())
        // button_single exists by default and is reached without a null check, so only its label
        // decides isSingleDialog.
        params.button_single.label = "Close"
        assertTrue(params.isSingleDialog())
    }

    @Test
    fun fingerprintAndPasswordFieldRules() {
        val bio = BioVerifyParams(uid = "u", did = "d", verify_type = "FINGER").apply {
            merchant_id = "m"; app_id = "a"
        }
        assertTrue(bio.isValid())
        // Only the FINGER verify_type passes; FACE makes otherwise complete params invalid.
        bio.verify_type = "FACE"
        assertFalse(bio.isValid())

        val password = PasswordVerifyParams().apply { merchant_id = "m"; app_id = "a" }
        // Password verification needs member_biz_order_no on top of the merchant and app ids.
        assertFalse(password.isValid())
        password.member_biz_order_no = "o"
        assertTrue(password.isValid())
        // An access token alone does not make AccessTokenParams valid.
        assertFalse(AccessTokenParams(access_token = "t").isValid())
        assertEquals(com.android.ttcjpaysdk.base.service.DyVerifyFlow.POPUP, PopupVerifyParams().vmFlowType)
    }
}
