/*
 * Reads what to show from its intent in onCreate: the task guid, the tracking name, the opening
 * scene, and a new task's prefilled data. DetailRouter keeps that data aside and hands it over
 * once by id. Because the hand-over empties the router's entry, the data is kept across
 * configuration changes through the non-configuration instance. The page then shows the summary as
 * plain text, or else the guid, and the due date when the new task has one.
 */
package com.ss.android.lark.todo.impl.features.detail

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.R
import com.ss.android.lark.widget.richtext.RichTextUtils
import com.ss.android.lark.todo.impl.features.center.v3.entity.TodoSceneType
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData
import java.text.DateFormat
import java.util.Date

/**
 * A task's detail page as [DetailRouter] opens it: the task [guid] it shows, or, when it creates
 * one, the data the new task starts with; and where it was opened from.
 */
class DetailActivity : AppCompatActivity() {
    var guid: String? = null
        private set
    var createData: SimpleSubTodoData? = null
        private set
    var trackEventName: String? = null
        private set
    var sceneType: TodoSceneType? = null
        private set

    /**
     * Handed back on a configuration change, so the recreated activity gets the data the router
     * has already given away.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? = createData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guid = intent.getStringExtra(DetailRouter.EXTRA_GUID)
        trackEventName = intent.getStringExtra(DetailRouter.EXTRA_TRACK_EVENT_NAME)
        // The scene travels as its enum name and is turned back with valueOf; without the extra it
        // stays null.
        sceneType = intent.getStringExtra(DetailRouter.EXTRA_SCENE_TYPE)?.let { TodoSceneType.valueOf(it) }
        // The retained instance is tried first, and only a fresh start takes from the router. An
        // intent with no create id reads -1, which matches nothing.
        createData = (lastCustomNonConfigurationInstance as? SimpleSubTodoData)
            ?: DetailRouter.takeCreateData(intent.getIntExtra(DetailRouter.EXTRA_CREATE_ID, -1))
        // The page shows the task: the new task's summary and due date, or the guid of the one opened.
        setTitle(if (createData != null) R.string.todo_detail_new_task else R.string.todo_detail_task)
        // 16 dp in pixels; at a density of 2 that is 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                textSize = 20f
                // The new task's summary is shown as plain text; with no create data the guid is
                // shown, or nothing when that is null too.
                text = createData?.summary?.let { RichTextUtils.toPlainText(it) } ?: guid.orEmpty()
            })
            // The due-date line is added only when the create data has a due time.
            createData?.dueTimeMillis?.let { due ->
                addView(TextView(context).apply { text = getString(R.string.todo_detail_due, DateFormat.getDateInstance().format(Date(due))) })
            }
        })
    }
}
