/*
 * Covers small pay rules, each on its own value. PayResult maps inner codes to result codes and
 * carries extras, and ExtParams merges extra maps. PayConfig is read from JSON by Gson, with
 * defaults for absent fields, and VerifyAndPayRequest serializes to JSON with a fixed method name.
 */
package pay

import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import pay.config.PayConfig
import payment2.VerifyAndPayRequest

class PayRulesTest {
    @Test
    fun innerCodesMapToResultCodesAndExtrasGoIntoTheResult() {
        // Inner code to result code, pairwise: 0 gives "0", 101 gives "3", 104 gives "1", and both
        // 1 and -1 give "2".
        assertEquals(listOf("0", "3", "1", "2", "2"), listOf(0, 101, 104, 1, -1).map { PayResult.create(it).resultCode })
        val result = PayResult.create(0)
        result.putExtra("order", "o-1")
        assertEquals("o-1", result.extraInfo.getString("order"))
    }

    @Test
    fun newExtrasWinOverEarlierOnesWithoutChangingTheEarlierMap() {
        val first = mapOf<String, Any>("a" to 1, "b" to 2)
        val params = ExtParams(first)
        // The later "b" to 3 replaces 2 in exts, but the map handed to the constructor must still
        // hold 2, so the merge has to build a new map.
        params.putExts(mapOf("b" to 3))
        assertEquals(mapOf("a" to 1, "b" to 3), params.exts)
        assertEquals(2, first["b"])
    }

    @Test
    fun payConfigReadsItsTwoKeysWithDefaultsForWhatIsAbsent() {
        // The JSON fills only match_hosts under "iap" and pipo_boe_host under "iap_android_lark".
        // The test reads the first through galtaNorConfig and the second through iapConfig. The
        // absent enableSdkLog still reads true, and the absent matchPaths stays null.
        val config = Gson().fromJson("""{"iap":{"match_hosts":["pay.host"]},"iap_android_lark":{"pipo_boe_host":"boe"}}""", PayConfig::class.java)
        assertEquals(listOf("pay.host"), config.galtaNorConfig.matchHosts)
        assertEquals("boe", config.iapConfig.pipoBoeHost)
        assertEquals(true, config.iapConfig.enableSdkLog)
        assertEquals(null, config.galtaNorConfig.matchPaths)
    }

    @Test
    fun aVerifyAndPayRequestGoesOutWithItsFixedMethod() {
        // Only merchant_id is set, and the serialized JSON must also carry the request's fixed
        // method name.
        val request = VerifyAndPayRequest().apply { merchant_id = "m-1" }
        val json = JSONObject(request.toJsonString())
        assertEquals("cashdesk.sdk.pay.verify_and_one_key_pay", json.getString("method"))
        assertEquals("m-1", json.getString("merchant_id"))
    }
}
