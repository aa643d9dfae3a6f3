/*
 * Parses the push-signal config classes from string maps and checks their defaults, a JSON round
 * trip of RevokeMessage, and PendingQueue order. PartnerAliveConfig turns seconds into
 * milliseconds and falls back on numbers it cannot parse. It drops collect-list apps that have an
 * empty list, an empty name or, unless only_collect_installed_app is false, no installed package.
 * The config is unavailable when the list is empty or the map is null.
 */
package push.signal

import com.bytedance.push.PushSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushSignalConfigTest {

    @Test
    fun partnerAliveConfigTakesSecondsAsMillisAndKeepsNamedPartners() {
        val config = PartnerAliveConfig(
            mapOf(
                "allow_scene" to "launch,background",
                "min_collect_interval" to "30",
                "max_collect_count_in_one_loop" to "x",
                "only_collect_installed_app" to "false",
                "collect_list" to """{"a.pkg":["s1"],"b.pkg":[],"c.pkg":["s2"]}""",
                "package_to_name_map" to """{"a.pkg":"A","c.pkg":""}""",
            )
        )
        assertEquals(listOf("launch", "background"), config.allowScenes)
        // 30 seconds become 30,000 ms; effectMinIntervalFromLaunch, which is not in the map, comes
        // out as 60,000 ms.
        assertEquals(30_000L, config.minCollectInterval)
        assertEquals(60_000L, config.effectMinIntervalFromLaunch)
        // The unparsable "x" falls back to 5.
        assertEquals(5, config.maxCollectCount)
        // b.pkg has an empty list and c.pkg has an empty name, so only a.pkg survives in both maps
        // and in packageNames.
        assertEquals(mapOf("a.pkg" to listOf("s1")), config.collectList)
        assertEquals(mapOf("a.pkg" to "A"), config.packageToNameMap)
        assertEquals(listOf("a.pkg"), config.packageNames)
        assertTrue(config.isAvailable)
    }

    @Test
    fun partnerAliveConfigDropsAppsNotInstalledAndBadJson() {
        val own = RuntimeEnvironment.getApplication().packageName
        // only_collect_installed_app is absent here, so the package that is not installed is
        // dropped and the app's own package stays.
        val installedOnly = PartnerAliveConfig(
            mapOf(
                "allow_scene" to "launch",
                "collect_list" to """{"$own":["s"],"not.installed":["s"]}""",
                "package_to_name_map" to """{"$own":"Own","not.installed":"N"}""",
            )
        )
        assertEquals(listOf(own), installedOnly.packageNames)

        // Bad JSON leaves an empty collect list and an unavailable config, and a null map is
        // unavailable too.
        val broken = PartnerAliveConfig(mapOf("collect_list" to "{not json"))
        assertTrue(broken.collectList.isEmpty())
        assertFalse(broken.isAvailable)
        assertFalse(PartnerAliveConfig(null).isAvailable)
    }

    @Test
    fun listenConfigsReadTheirKeysWithDefaults() {
        // Listen types are split on commas, trimmed and stripped of empty entries.
        // kill_process_mode parses to 2 and defaults to 1 when there is no map.
        val process = ProcessListenConfig(mapOf("listen_type" to "a, b,,c", "kill_process_mode" to "2"))
        assertEquals(listOf("a", "b", "c"), process.listenTypes)
        assertEquals(2, process.killProcessMode)
        assertEquals(1, ProcessListenConfig(null).killProcessMode)
        assertEquals(process.listenTypes, ListenTypeConfig(mapOf("listen_type" to "a,b,c")).listenTypes)
        // detect_mode has no default, so a null map gives null.
        assertNull(DetectConfig(null).detectMode)
        assertEquals("m", DetectConfig(mapOf("detect_mode" to "m")).detectMode)
    }

    @Test
    fun revokeMessageRoundTripsThroughJson() {
        // fromJson reads revoke_id into revokeId. toJson followed by fromJson gives back the same
        // four numbers, and a null object gives null.
        val message = RevokeMessage.fromJson(org.json.JSONObject("""{"ts":5,"rid":6,"revoke_id":7,"sender":1}"""))
        val copy = RevokeMessage.fromJson(message.toJson())
        assertEquals(listOf(5L, 6L, 7L, 1L), listOf(copy.ts, copy.rid, copy.revokeId, copy.sender.toLong()))
        assertNull(RevokeMessage.fromJson(null))
    }

    @Test
    fun pendingQueueKeepsOrderAndRemovesOne() {
        // peek returns the oldest entry, and removing it exposes the next one.
        val queue = PendingQueue()
        val first = PushSignal()
        val second = PushSignal()
        queue.enqueue(first)
        queue.enqueue(second)
        assertSame(first, queue.peek())
        queue.remove(first)
        assertSame(second, queue.peek())
    }
}
