/*
 * Reports each key-value migration trigger as an APM event. The repo name and key go into a map
 * with a fixed type field. That map is sent as JSON under the "infra_unistore_event_kv" event
 * name.
 */
package passport.bridge

import app.callback24.KeyValueConsumer
import com.bytedance.apm.ApmAgent
import org.json.JSONObject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UniStoreMigrationReporter @Inject constructor() : KeyValueConsumer {
    override fun accept(repo: String, key: String) {
        val params = HashMap<String, String>().apply {
            put("type", "migrate_triggered")
            put("repo_name", repo)
            put("key", key)
        }
        // The event name and the JSON of the three params are passed through the builder chain to
        // ApmAgent.monitorEvent.
        ApmAgent.monitorEvent(
            com.bytedance.apm.config.d_2.a().l("infra_unistore_event_kv")
                .k(JSONObject(params))
                .g()
        )
    }
}
