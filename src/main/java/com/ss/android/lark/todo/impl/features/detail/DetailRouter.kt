/*
 * Builds the intents that start DetailActivity. A new task's prefilled data does not go into the
 * intent. It waits in pendingCreates under a fresh id, only the id goes into the intent, and
 * DetailActivity takes it out once with takeCreateData. Starting goes through a fragment when one
 * is given, else through the context.
 */
package com.ss.android.lark.todo.impl.features.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ss.android.lark.todo.impl.features.center.v3.entity.TodoSceneType
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/** Opens a task's detail page: of a task that exists, or to create one. */
object DetailRouter {
    internal const val EXTRA_GUID = "todo_guid"
    internal const val EXTRA_TRACK_EVENT_NAME = "track_event_name"
    internal const val EXTRA_SCENE_TYPE = "scene_type"
    internal const val EXTRA_CREATE_ID = "todo_create_id"

    /**
     * incrementAndGet starts at 1, so each waiting data gets its own id and the -1 default never
     * matches.
     */
    private val nextId = AtomicInteger()
    /**
     * An entry stays until takeCreateData removes it.
     */
    private val pendingCreates = ConcurrentHashMap<Int, SimpleSubTodoData>()

    /** Opens the detail of the task [guid]; [trackEventName] is reported as where it came from. */
    @JvmStatic
    fun openDetail(context: Context, guid: String, trackEventName: String?) {
        // Opening an existing task passes no fragment, so it always starts from the context.
        start(null, context, Intent(context, DetailActivity::class.java)
            .putExtra(EXTRA_GUID, guid)
            .putExtra(EXTRA_TRACK_EVENT_NAME, trackEventName))
    }

    /**
     * Opens the detail to create a task prefilled with [simpleSubTodoData], from [fragment] when
     * a fragment opens it.
     */
    @JvmStatic
    fun openDetail(
        fragment: Fragment?,
        context: Context,
        simpleSubTodoData: SimpleSubTodoData?,
        trackEventName: String?,
        sceneType: TodoSceneType
    ) {
        val intent = Intent(context, DetailActivity::class.java)
            .putExtra(EXTRA_TRACK_EVENT_NAME, trackEventName)
            .putExtra(EXTRA_SCENE_TYPE, sceneType.name)
        // With null data no create id is added, so DetailActivity reads -1 and finds no create
        // data.
        if (simpleSubTodoData != null) {
            val id = nextId.incrementAndGet()
            pendingCreates[id] = simpleSubTodoData
            intent.putExtra(EXTRA_CREATE_ID, id)
        }
        start(fragment, context, intent)
    }

    /** The prefilled data the intent with [id] carries; it is handed over once. */
    internal fun takeCreateData(id: Int): SimpleSubTodoData? = pendingCreates.remove(id)

    private fun start(fragment: Fragment?, context: Context, intent: Intent) {
        if (fragment != null) {
            fragment.startActivity(intent)
            return
        }
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
