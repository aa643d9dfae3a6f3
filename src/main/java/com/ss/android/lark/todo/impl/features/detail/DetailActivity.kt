package com.ss.android.lark.todo.impl.features.detail

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.lark.todo.impl.features.center.v3.entity.TodoSceneType
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        guid = intent.getStringExtra(DetailRouter.EXTRA_GUID)
        trackEventName = intent.getStringExtra(DetailRouter.EXTRA_TRACK_EVENT_NAME)
        sceneType = intent.getStringExtra(DetailRouter.EXTRA_SCENE_TYPE)?.let { TodoSceneType.valueOf(it) }
        createData = DetailRouter.takeCreateData(intent.getIntExtra(DetailRouter.EXTRA_CREATE_ID, -1))
        setContentView(FrameLayout(this))
    }
}
