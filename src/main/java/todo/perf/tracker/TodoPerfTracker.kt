package todo.perf.tracker

import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.appreciablelib.JalrazoKit
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.ErrorLevel
import com.ss.android.lark.appreciablelib.ErrorParams
import com.ss.android.lark.appreciablelib.ErrorType
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene

/**
 * Todo 模块性能打点工具类
 *
 * 使用 JalrazoKit 进行耗时和错误上报
 */
object TodoPerfTracker {

    /**
     * Map key relying on data-class equality, so two keys with the same scene and event address
     * the same span slot.
     */
    data class SceneEventKey(val scene: Scene, val event: Event)

    /**
     * Maps each scene/event pair to the span id returned by JalrazoKit.start; a null value
     * means the span was already ended, so a later end for the same key does nothing.
     */
    private val activeSpans = HashMap<SceneEventKey, String?>()
    /**
     * Set by startInChatFirstPage and cleared after the end, so endInChatFirstPage reports only
     * after a start.
     */
    private var inChatLoading = false
    private var detailLoadPending = false
    private var cachedItemCount = 0
    /**
     * Marked volatile so the one-shot cold launch guard is seen across threads; once true, both
     * start and end of cold launch return at once.
     */
    @Volatile
    private var coldLaunchReported = false

    private fun startSpan(scene: Scene, event: Event) {
        val spanId = JalrazoKit.getInstance().start(
            Biz.Todo, scene, event, null
        )
        // A second start for the same key overwrites the earlier id, so the earlier span is never
        // ended from here.
        activeSpans[SceneEventKey(scene, event)] = spanId
    }

    private fun endSpan(
        scene: Scene,
        event: Event,
        params: Map<String, Any>? = null,
        extra: Map<String, Any>? = null
    ) {
        val key = SceneEventKey(scene, event)
        // A missing or already-cleared entry makes the end a no-op, which also covers an end with
        // no prior start.
        val spanId = activeSpans[key] ?: return
        JalrazoKit.getInstance().end(
            spanId, null, null, null, extra, params
        )
        // Kept as a null value rather than removed; either way, later ends for this key return
        // early.
        activeSpans[key] = null
    }

    private fun reportError(scene: Scene, event: Event, result: ErrorResult?) {
        // An errorCode of 10008 is classed as Network; any other code, or a null result, is
        // classed as Other. A null result also gives code 0 and a null message. The level is
        // always Fatal.
        JalrazoKit.getInstance().error(
            ErrorParams(
                Biz.Todo, scene, event,
                if (result?.errorCode == 10008) ErrorType.Network else ErrorType.Other,
                ErrorLevel.Fatal, result?.code ?: 0, null, null,
                result?.message, true
            )
        )
    }

    // ===== 冷启动 =====

    fun startColdLaunch() {
        // After endColdLaunch has run once, no new cold launch span is started.
        if (coldLaunchReported) return
        startSpan(Scene.TodoCenter, Event.todo_center_cold_launch)
    }

    // ===== 群聊 Todo =====

    fun startInChatFirstPage() {
        startSpan(Scene.TodoListInChat, Event.todo_inchat_load_first_page)
        inChatLoading = true
    }

    fun startInChatLoadMore() {
        startSpan(Scene.TodoListInChat, Event.todo_inchat_load_more)
    }

    // ===== Todo 详情 =====

    fun startDetailLoad() {
        startSpan(Scene.TodoDetail, Event.todo_detail_load)
        detailLoadPending = true
    }

    // ===== Todo 评论 =====

    fun startCommentLoadFirstPage() {
        startSpan(Scene.TodoComment, Event.todo_comment_load_first_page)
    }

    fun startCommentSend() {
        startSpan(Scene.TodoComment, Event.todo_comment_send)
    }

    fun startCommentDelete() {
        startSpan(Scene.TodoComment, Event.todo_comment_delete)
    }

    fun startCommentReactionAdd() {
        startSpan(Scene.TodoComment, Event.todo_comment_reaction_add)
    }

    fun startCommentReactionDelete() {
        startSpan(Scene.TodoComment, Event.todo_comment_reaction_delete)
    }

    // ===== 结束 Span =====

    fun endColdLaunch(tabType: String, isFallback: Boolean) {
        if (coldLaunchReported) return
        // Set before ending the span, so an end call with no span started still blocks any later
        // cold launch reporting.
        coldLaunchReported = true

        // With isFallback true, item_count is 0; otherwise it is cachedItemCount, for example 12
        // gives item_count 12.
        endSpan(Scene.TodoCenter, Event.todo_center_cold_launch,
            params = mapOf("tab" to tabType),
            extra = mapOf("item_count" to if (isFallback) 0 else cachedItemCount)
        )
    }

    fun endInChatFirstPage(itemCount: Int) {
        if (!inChatLoading) return
        endSpan(Scene.TodoListInChat, Event.todo_inchat_load_first_page,
            extra = mapOf("item_count" to itemCount)
        )
        inChatLoading = false
    }

    /**
     * This end has no flag of its own and relies on endSpan's null check to ignore repeats.
     */
    fun endInChatLoadMore(itemCount: Int) {
        endSpan(Scene.TodoListInChat, Event.todo_inchat_load_more,
            extra = mapOf("item_count" to itemCount)
        )
    }

    fun endDetailLoad() {
        // Same guard pattern as the in-chat first page: without a prior startDetailLoad, this
        // returns before touching the span map.
        if (!detailLoadPending) return
        endSpan(Scene.TodoDetail, Event.todo_detail_load)
        detailLoadPending = false
    }

    fun endCommentReactionAdd() {
        endSpan(Scene.TodoComment, Event.todo_comment_reaction_add)
    }

    fun endCommentLoadFirstPage() {
        endSpan(Scene.TodoComment, Event.todo_comment_load_first_page)
    }

    /**
     * opType goes into params under "type", while item counts elsewhere go into extra.
     */
    fun endCommentSend(opType: String) {
        endSpan(Scene.TodoComment, Event.todo_comment_send,
            params = mapOf("type" to opType)
        )
    }

    fun endCommentDelete() {
        endSpan(Scene.TodoComment, Event.todo_comment_delete)
    }

    fun endCommentReactionDelete() {
        endSpan(Scene.TodoComment, Event.todo_comment_reaction_delete)
    }

    // ===== 创建 =====

    fun startCreate() {
        startSpan(Scene.TodoCreate, Event.todo_create)
    }

    fun endCreate() {
        endSpan(Scene.TodoCreate, Event.todo_create)
    }

    /**
     * Reports under the same scene and event as the create span, but leaves that span open.
     */
    fun reportCreateError(result: ErrorResult?) {
        reportError(Scene.TodoCreate, Event.todo_create, result)
    }

    // ===== 错误上报 =====

    fun reportInChatFirstPageError(result: ErrorResult?) {
        reportError(Scene.TodoListInChat, Event.todo_inchat_load_first_page, result)
    }

    fun reportInChatLoadMoreError(result: ErrorResult?) {
        reportError(Scene.TodoListInChat, Event.todo_inchat_load_more, result)
    }

    fun reportCommentLoadFirstPageError(result: ErrorResult?) {
        reportError(Scene.TodoComment, Event.todo_comment_load_first_page, result)
    }

    fun reportCommentSendError(result: ErrorResult?) {
        reportError(Scene.TodoComment, Event.todo_comment_send, result)
    }

    fun reportCommentDeleteError(result: ErrorResult?) {
        reportError(Scene.TodoComment, Event.todo_comment_delete, result)
    }

    fun reportCommentReactionAddError(result: ErrorResult?) {
        reportError(Scene.TodoComment, Event.todo_comment_reaction_add, result)
    }

    /**
     * Like the other error reporters, this only forwards the result to reportError and does not
     * end the reaction-delete span.
     */
    fun reportCommentReactionDeleteError(result: ErrorResult?) {
        reportError(Scene.TodoComment, Event.todo_comment_reaction_delete, result)
    }
}
