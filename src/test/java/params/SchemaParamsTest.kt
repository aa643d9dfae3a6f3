/*
 * Feeds schema URIs into param holders and reads each typed value back. A query value is decoded
 * and converted to the field's type. A missing or unparsable value falls back to the field's
 * default, which may be null. Query keys need not match field names.
 */
package params

import android.graphics.Color
import android.net.Uri
import bullet.schema.SchemaRequest
import com.bytedance.ies.bullet.service.sdk.param.OutAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchemaParamsTest {

    private fun request(query: String) = SchemaRequest(Uri.parse("sslocal://lynxview?$query"))

    @Test
    fun lynxParamsReadTheSchemaAndFallBackToTheirDefaults() {
        val params = LynxParams()
        // surl is URL-encoded and comes back decoded as a Uri; cache_script=0 reads false and
        // enable_code_cache=1 reads true.
        params.handle(request("surl=https%3A%2F%2Fa.example%2Fp&cache_script=0&dynamic=2&lynx_init_width=wide&enable_code_cache=1"))

        assertEquals(Uri.parse("https://a.example/p"), params.surl.getValue())
        assertFalse(params.cacheScript.getValue()!!)
        assertEquals(2, params.dynamic.getValue())
        // a value that is not a number falls back to the default, null for lynx_init_width
        assertNull(params.lynxInitWidth.getValue())
        // presetWidth is not in the query, so it takes its default of 0; group, predefine and durl
        // likewise fall back.
        assertEquals(0, params.presetWidth.getValue())
        assertTrue(params.enableCodeCache.getValue()!!)
        assertEquals("default_lynx_group", params.group.getValue())
        assertEquals("", params.predefine.getValue())
        assertNull(params.durl.getValue())
    }

    @Test
    fun webViewConfigIsFilledWhenItsSchemaIsHandled() {
        val config = WebViewConfig()
        // __status_bar fills statusBar and _need_container_id fills needContainerId;
        // append_global_props decodes to "{}".
        config.handle(request("_need_container_id=true&__status_bar=1&web_over_scroll_mode=2&append_global_props=%7B%7D"))

        assertTrue(config.needContainerId.getValue()!!)
        assertTrue(config.statusBar.getValue()!!)
        // compactMode and adBlock are not in the query and read their defaults, true and false.
        assertTrue(config.compactMode.getValue()!!)
        assertFalse(config.adBlock.getValue()!!)
        assertEquals(2, config.webOverScrollMode.getValue())
        assertEquals("{}", config.appendGlobalProps.getValue())
    }

    @Test
    fun webParamsReadAnimationColourAndFontDefaults() {
        val params = WebParams()
        // "right" maps to OutAnimation.RIGHT, and a hex colour without "#" parses to red.
        params.handle(request("need_out_animation=right&status_bar_color=ff0000&status_font_dark=0"))
        assertEquals(OutAnimation.RIGHT, params.needOutAnimation.getValue())
        assertEquals(Color.RED, params.statusBarColor.getValue())
        assertFalse(params.statusFontDark.getValue()!!)

        params.handle(request("need_out_animation=sideways&status_bar_color=not-a-colour"))
        // An unknown animation name falls back to AUTO, and a colour that won't parse falls back
        // to null.
        assertEquals(OutAnimation.AUTO, params.needOutAnimation.getValue())
        assertNull(params.statusBarColor.getValue())
        assertNull(params.softInputMode.getValue())
        assertEquals("none", params.nativeTriggerShowHideEvent.getValue())
    }
}
