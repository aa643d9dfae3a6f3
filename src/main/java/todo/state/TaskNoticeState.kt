/*
 * Wraps launch-screen banner info, which may be null, as a JackState.
 */
package todo.state

import com.bytedance.lark.pb.todo.v1.TodoLaunchScreen
import com.norriren.arch.jack.JackState

data class TaskNoticeState(val noticeBannerInfo: TodoLaunchScreen?) : JackState
