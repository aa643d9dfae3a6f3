/*
 * Declares an online task keyed load_on_boarding that lists switch_user as its only dependency;
 * when executed it resets the bubble guide state unless the scene is fast online, then emits one
 * successful result.
 */
package rk5

import app.syvoria.BubbleGuideManager
import com.ss.android.lark.passportc.api.Scene
import com.ss.android.lark.passportc.task.OnlineTask
import f57.ExecuteContext
import f57.TaskKey
import f57.TaskResult
import io.reactivex.Observable
import javax.inject.Inject

/**
 *
 * 加载登录引导（load_on_boarding），依赖 switch_user
 *
 */
class LoadOnBoardingTask @Inject constructor() : OnlineTask {

    companion object {
        val key = TaskKey("load_on_boarding")
    }

    override fun isSkippable() = super.isSkippable()

    override fun getTaskKey(): TaskKey = key

    override fun dependencies(): MutableList<TaskKey> {
        return mutableListOf(
            TaskKey("switch_user")
        )
    }

    override fun execute(context: ExecuteContext): Observable<TaskResult> {
        
        // Fast-online runs keep the existing bubble guide state, while every other scene starts it
        // over.
        if (context.scene != Scene.FAST_ONLINE) {
            BubbleGuideManager.getInstance().reset()
        }

        return Observable.just(TaskResult(key, true))




    }

    override fun rollback(context: ExecuteContext) = super.rollback(context)


}
