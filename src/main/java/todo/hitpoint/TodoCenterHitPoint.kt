/*
 * Turns user actions into analytics events. The actions come from the task center list, its
 * container menu, the task-list front page, the share page and the list detail and progress views.
 * Most public methods chain HitPointParam values with plus, starting from a ClickTrackEvent or a
 * container key and adding target view, location, type or status values. They then convert the
 * chain with toJson and pass it, with a fixed event name, to sendHitPoint. Methods that receive a
 * whole TaskContainer get their container fields from getTaskContainerPublicParams; the others
 * take key, category and guid as separate arguments.
 */
package todo.hitpoint

import analytics.HitPointParam
import analytics.params.ClickTrackEvent
import analytics.params.ClickTypeKeys
import analytics.params.ContainerCategoryKeys
import analytics.params.ContainerId
import analytics.params.ContainerKey
import analytics.params.IsArchive
import analytics.params.IsArchived
import analytics.params.IsDeleteTaskKeys
import analytics.params.ListId
import analytics.params.Location
import analytics.params.Status
import analytics.params.TabType
import analytics.params.TargetViewKeys
import analytics.params.TaskId
import analytics.params.TypeKeys
import analytics.params.ViewType
import app.report7.ModuleLogger
import com.bytedance.lark.pb.todo.v1.TaskCompleteStatusFieldFilterValue
import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.bytedance.lark.pb.todo.v1.TaskContainerFilter.TabFilter.TaskContainerTabCategory
import com.bytedance.lark.pb.todo.v1.TaskMode
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.features.center.v3.type.ContainerType
import org.json.JSONObject

/**
 * Has no fields, so the reporting methods share no state and need no call order; each public
 * method ends in exactly one sendHitPoint call.
 */
object TodoCenterHitPoint {
    // 任务容器的公共参数；出错时只带空的 key
    private fun getTaskContainerPublicParams(taskContainer: TaskContainer): HitPointParam {
        // Builds the container fields that most list-click events share: the container key, the
        // category's numeric value as a string, and the guid as container id. List containers also
        // get an archive flag, so the same helper serves archived and active lists.
        return try {
            // The category is reported by its numeric value turned into a string, not by its enum
            // name, so the analytics side sees a number such as the TASK_LIST value in text form.
            var param = ContainerKey.of(taskContainer.key)
                    .plus(ContainerCategoryKeys.of(taskContainer.category.value.toString()))
                    .plus(ContainerId.of(taskContainer.guid))
            // Only the TASK_LIST category gets an IsArchive value; any other category sends key,
            // category and id with no archive field at all.
            if (taskContainer.category == TaskContainer.Category.TASK_LIST) {
                // Archived state is taken from the timestamp, not from a flag: archived_milli_time
                // of 0 (or a negative value) gives IsArchive.falseValue, and any positive
                // millisecond value gives IsArchive.trueValue.
                param = if (taskContainer.archived_milli_time > 0) {
                    param.plus(IsArchive.trueValue)
                } else {
                    param.plus(IsArchive.falseValue)
                }
            }
            param
        } catch (e: Exception) {
            // Any exception while reading the container or building the chain is reported through
            // ModuleLogger and logged as a warning, so the calling report method still sends its
            // event.
            ModuleLogger.report("modules/biz/todo/todo/", "TodoCenterHitPoint", "58")
            Log.w("TodoCenterHitPoint", "getTaskContainerPublicParams", e)
            // On failure the fallback drops the category, id and archive fields, so the event
            // carries only a ContainerKey built from an empty string next to the caller's own
            // parameters.
            ContainerKey.of("")
        }
    }

    /**
     * Maps the front-page tab to a TabType. The four named tab categories each get their own
     * value; every other category, including ones added to the enum later, falls into the else
     * branch and is reported as TabType.all.
     */
    private fun getTabCategoryParams(category: TaskContainerTabCategory): HitPointParam {
        return when (category) {
            TaskContainerTabCategory.TASK_CONTAINER_CREATED_BY_ME -> TabType.created
            TaskContainerTabCategory.TASK_CONTAINER_COLLABORATED_WITH_ME -> TabType.collaborated
            TaskContainerTabCategory.TASK_CONTAINER_FROM_DOC -> TabType.fromDoc
            TaskContainerTabCategory.TASK_CONTAINER_FROM_CHAT -> TabType.fromChat
            else -> TabType.all
        }
    }


    /**
     * Single exit point for every event. The params argument defaults to a fresh empty JSONObject,
     * so view events like reportMenuView send only the event name.
     */
    private fun sendHitPoint(event: String, params: JSONObject = JSONObject()) {
        try {
            val statisticsModuleDependency = TodoDependencyHolder.getInstance().statisticsDependency()
            statisticsModuleDependency.sendEvent(event, params)
        } catch (ex: Exception) {
            // An exception from the lookup or from sendEvent is reported and logged as an error
            // and not rethrown; a failed send is dropped silently for the caller.
            ModuleLogger.report("modules/biz/todo/todo/", "TodoCenterHitPoint", "732")
            Log.e("TodoCenterHitPoint", ex)
        }
    }

    /**
     * Sends the menu view event with an empty parameter object.
     */
    fun reportMenuView() {
        sendHitPoint("todo_mobile_container_menu_view")
    }

    /**
     * The boolean picks the type: true sends TypeKeys.show and false sends TypeKeys.collapse, both
     * under the closeOnboarding click event.
     */
    fun reportMenuSwipeDirection(show: Boolean) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.closeOnboarding
                .plus(TargetViewKeys.none_view)
                .plus(if (show) TypeKeys.show else TypeKeys.collapse)
                .toJson()
        )
    }

    /**
     * Records opening a list from the menu; the given listId goes out as ListId and no container
     * key or category is attached.
     */
    fun reportMenuClickWithList(listId: String) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.openList
                .plus(ListId.of(listId))
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * A null guid is sent as an empty ContainerId, so the field is always present even when the
     * caller has no guid.
     */
    fun reportMenuClickEditList(key: String, category: TaskContainer.Category, guid: String?) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.editList
                .plus(TargetViewKeys.none_view)
                .plus(ContainerKey.of(key))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(guid ?: ""))
                .toJson()
        )
    }

    /**
     * Sends the renameListSection click with no container fields, only the none target view.
     */
    fun reportMenuClickDefault() {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.renameListSection
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Sends the sortListSection click with no container fields, only the none target view.
     */
    fun reportMenuClickNew() {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.sortListSection
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Sends the shareList click with the share view as target and the caller-supplied key,
     * category and guid. A null guid becomes an empty ContainerId.
     */
    fun reportMenuClickWithMode(key: String, category: TaskContainer.Category, guid: String?) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.shareList
                .plus(TargetViewKeys.todo_task_list_share_view)
                .plus(ContainerKey.of(key))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(guid ?: ""))
                .toJson()
        )
    }

    /**
     * Sends the deleteListSection click with the none target view and no other fields.
     */
    fun reportMenuClickWithTip() {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.deleteListSection
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Sends the checkLists click whose target is the front page view, which reportFrontPageView
     * reports on its own.
     */
    fun reportMenuClickWithHint() {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.checkLists
                .plus(TargetViewKeys.todo_task_list_front_page_view)
                .toJson()
        )
    }

    /**
     * Location depends on the grouping: with a container group the bottom button is reported;
     * without one, the integrated plus button.
     */
    fun reportMenuClickWithVisibility(hasContainerGroup: Boolean) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.createListSection
                .plus(TargetViewKeys.none_view)
                .plus(if (hasContainerGroup) Location.bottomButton else Location.integratedPlusButton)
                .toJson()
        )
    }

    /**
     * open true sends TypeKeys.done and false sends TypeKeys.cancel for the archive click; key,
     * category and guid are passed through, with a null guid becoming empty.
     */
    fun reportMenuClickWithState(open: Boolean, key: String, category: TaskContainer.Category, guid: String?) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.archive
                .plus(TargetViewKeys.none_view)
                .plus(if (open) TypeKeys.done else TypeKeys.cancel)
                .plus(ContainerKey.of(key))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(guid ?: ""))
                .toJson()
        )
    }

    /**
     * Starts the createList chain with the clickCreateButton type; a location is appended only
     * when hasButton is true.
     */
    fun reportMenuClickWithFlags(hasButton: Boolean, hasContainerGroup: Boolean) {
        var params = ClickTrackEvent.createList
                .plus(ClickTypeKeys.clickCreateButton)
                .plus(TargetViewKeys.none_view)
        if (hasButton) {
            // With hasButton true, hasContainerGroup picks listSectionPlusButton or
            // integratedPlusButton. With hasButton false the event has no Location field at all.
            params = params.plus(if (hasContainerGroup) Location.listSectionPlusButton else Location.integratedPlusButton)
        }
        sendHitPoint(
            "todo_mobile_container_menu_click",
            params.toJson()
        )
    }


    /**
     * The container key comes from ContainerType.toAnalyticsKey instead of a raw key string, and
     * the nullable key argument is sent as ContainerId (empty when null).
     */
    fun reportMenuClickWithContainerType(containerType: ContainerType, category: TaskContainer.Category, key: String?) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.container
                .plus(TargetViewKeys.todo_center_task_list_view)
                .plus(ContainerKey.of(ContainerType.toAnalyticsKey(containerType)))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(key ?: ""))
                .toJson()
        )
    }

    /**
     * open chooses the IsDeleteTaskKeys value for the deleteList click: true gives trueValue and
     * false gives falseValue.
     */
    fun reportMenuClickWithMemberState(open: Boolean, key: String, category: TaskContainer.Category, guid: String?) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.deleteList
                .plus(TargetViewKeys.none_view)
                .plus(if (open) IsDeleteTaskKeys.trueValue else IsDeleteTaskKeys.falseValue)
                .plus(ContainerKey.of(key))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(guid ?: ""))
                .toJson()
        )
    }

    /**
     * Records the finalCreate step of list creation. The same key fills both ContainerId and
     * ListId, so both fields always match for this event.
     */
    fun reportMenuClickWithShare(key: String, containerType: ContainerType, category: TaskContainer.Category) {
        sendHitPoint(
            "todo_mobile_container_menu_click",
            ClickTrackEvent.createList
                .plus(ClickTypeKeys.finalCreate)
                .plus(ContainerKey.of(ContainerType.toAnalyticsKey(containerType)))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(key))
                .plus(TargetViewKeys.none_view)
                .plus(ListId.of(key))
                .toJson()
        )
    }

    /**
     * Reports the list view event itself, with no ClickTrackEvent, only container key, category
     * and id.
     */
    fun reportListView(containerType: ContainerType, category: TaskContainer.Category, key: String) {
        sendHitPoint(
            "todo_center_task_list_view",
            ContainerKey.of(ContainerType.toAnalyticsKey(containerType))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(key))
                .toJson()
        )
    }

    /**
     * Sends the shareTask click for the task guid, targeting the public share view, and adds the
     * container fields from the shared helper.
     */
    fun reportListClickWithCategory(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.shareTask
                .plus(TaskId.of(guid))
                .plus(TargetViewKeys.public_share_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the group click on the list view with only the helper's container fields.
     */
    fun reportListClickWithGroup(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.group
                .plus(TargetViewKeys.todo_center_task_list_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Same fields as reportMenuClickWithContainerType but under the list click event name, so the
     * two menus can be told apart in analytics.
     */
    fun reportListClickWithContainerType(key: String?, containerType: ContainerType, category: TaskContainer.Category) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.container
                .plus(TargetViewKeys.todo_center_task_list_view)
                .plus(ContainerKey.of(ContainerType.toAnalyticsKey(containerType)))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(key ?: "")) // 任务列表id
                .toJson()
        )
    }

    /**
     * Sends the clickTask event for the task guid, targeting the task detail view.
     */
    fun reportListClickWithSource(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.clickTask
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.todo_task_detail_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * USER_COMPLETE mode is reported as doneMyTask; any other TaskMode value is reported as
     * doneAllTask.
     */
    fun reportListClickWithTaskMode(guid: String, done: Boolean, targetMode: TaskMode, taskContainer: TaskContainer) {
        val item =
            if (targetMode == TaskMode.USER_COMPLETE)
                ClickTrackEvent.doneMyTask
            else ClickTrackEvent.doneAllTask
        // done true is reported as Status.undoneToDone and false as doneToUndone, so done is the
        // state the task moves into, not the state it had.
        sendHitPoint(
            "todo_center_task_list_click",
            item.plus(TargetViewKeys.none_view)
                .plus(TaskId.of(guid)) //task_id
                .plus(Location.list)
                .plus(if (done) Status.undoneToDone else Status.doneToUndone)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the leaveTask click for the task guid with the none target view.
     */
    fun reportListClickWithOwner(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.leaveTask
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Paired with reportListClickWithCompleted: both use the slideToComplete event and differ only
     * in Status, here undoneToDone.
     */
    fun reportListClickWithUncompleted(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.slideToComplete
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.none_view)
                .plus(Status.undoneToDone)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Same event as reportListClickWithUncompleted but with Status.doneToUndone, for a swipe on a
     * task that was already completed.
     */
    fun reportListClickWithCompleted(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.slideToComplete
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.none_view)
                .plus(Status.doneToUndone)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends listAddTask targeting the create view; reportListClickCreateTask below sends the same
     * target and fields under createTask.
     */
    fun reportListClickWithTaskFilter(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.listAddTask
                .plus(TargetViewKeys.todo_create_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends createTask targeting the create view with the helper's container fields.
     */
    fun reportListClickCreateTask(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.createTask
                .plus(TargetViewKeys.todo_create_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends editList with Location.more, unlike the menu variant, which reports no location and
     * passes the container fields separately.
     */
    fun reportListClickEditList(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editList
                .plus(TargetViewKeys.none_view)
                .plus(Location.more)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends shareList with Location.more and the share view as target, using the helper's
     * container fields.
     */
    fun reportListClickWithFlag(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.shareList //共享
                .plus(TargetViewKeys.todo_task_list_share_view)
                .plus(Location.more)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * The four editSection methods share one event and differ only in TypeKeys: delete here, then
     * downAdd, rename and upAdd below.
     */
    fun reportListClickSetting(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editSection //编辑分组
                .plus(TargetViewKeys.none_view)
                .plus(TypeKeys.delete)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * editSection with TypeKeys.downAdd.
     */
    fun reportListClickSortOption(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editSection //编辑分组
                .plus(TargetViewKeys.none_view)
                .plus(TypeKeys.downAdd)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * editSection with TypeKeys.rename.
     */
    fun reportListClickFilterOption(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editSection //编辑分组
                .plus(TargetViewKeys.none_view)
                .plus(TypeKeys.rename)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * editSection with TypeKeys.upAdd.
     */
    fun reportListClickSectionOption(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editSection //编辑分组
                .plus(TargetViewKeys.none_view)
                .plus(TypeKeys.upAdd)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the members click with the none target view and the helper's container fields.
     */
    fun reportListClickWithMember(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.members
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Delete from the list page: Location.more is fixed, and done chooses IsDeleteTaskKeys
     * trueValue or falseValue.
     */
    fun reportListClickWithOrderState(done: Boolean, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.deleteList //删除
                .plus(TargetViewKeys.none_view)
                .plus(Location.more)
                .plus(if (done) IsDeleteTaskKeys.trueValue else IsDeleteTaskKeys.falseValue)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Two independent flags: done chooses TypeKeys.done or cancel, and isMember chooses
     * Location.view or Location.more, giving four possible combinations.
     */
    fun reportListClickWithSwipeState(taskContainer: TaskContainer, done: Boolean, isMember: Boolean) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.archive
                .plus(TargetViewKeys.none_view)
                .plus(if (done) TypeKeys.done else TypeKeys.cancel)
                .plus(if (isMember) Location.view else Location.more)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Builds the value through ClickTrackEvent.swipe.of with the literal left_swipe or
     * right_swipe, and adds no target view or container fields.
     */
    fun reportListClickSwipe(left: Boolean) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.swipe.of(if (left) "left_swipe" else "right_swipe").toJson()
        )
    }

    /**
     * Sends the dragTask click with the none target view and the helper's container fields.
     */
    fun reportListClickWithDefault(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.dragTask
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the editEvent click targeting the list view.
     */
    fun reportListClickWithFolder(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.editEvent
                .plus(TargetViewKeys.todo_center_task_list_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Records the completion-status filter choice on the list view.
     */
    fun reportListClickWithCompleteStatus(
        status: TaskCompleteStatusFieldFilterValue.TaskCompleteStatus,
        taskContainer: TaskContainer
    ) {
        val item = ClickTrackEvent.completeStatus.plus(TargetViewKeys.todo_center_task_list_view)
        // UNCOMPLETED maps to TypeKeys.undone and COMPLETED to TypeKeys.done; any other status,
        // including unrecognized values, falls through to TypeKeys.all.
        val type = when (status) {
            TaskCompleteStatusFieldFilterValue.TaskCompleteStatus.UNCOMPLETED -> TypeKeys.undone
            TaskCompleteStatusFieldFilterValue.TaskCompleteStatus.COMPLETED -> TypeKeys.done
            else -> TypeKeys.all
        }
        sendHitPoint(
            "todo_center_task_list_click",
            item.plus(type)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends slideToEditDue for the task guid with the none target view.
     */
    fun reportListClickWithKeyDefault(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.slideToEditDue
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends slideToEditOwner for the task guid with the none target view.
     */
    fun reportListClickWithKeyAndContainer(guid: String, taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.slideToEditOwner
                .plus(TaskId.of(guid)) //task_id
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends checkListProgress targeting the progress view, with ViewType.list added.
     */
    fun reportListClickWithTaskDetail(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.checkListProgress
                .plus(TargetViewKeys.todo_task_list_progress_view)
                .plus(ViewType.list)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the dragSection click with the none target view and the helper's container fields.
     */
    fun reportListClickWithStatus(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.dragSection
                .plus(TargetViewKeys.none_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the businessGroup click targeting the list view.
     */
    fun reportListClickWithGroupOption(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.businessGroup
                .plus(TargetViewKeys.todo_center_task_list_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the containerMenu click; its target is the menu view that reportMenuView reports
     * separately.
     */
    fun reportListClickWithTaskListSection(taskContainer: TaskContainer) {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.containerMenu
                .plus(TargetViewKeys.todo_mobile_container_menu_view)
                .plus(getTaskContainerPublicParams(taskContainer))
                .toJson()
        )
    }

    /**
     * Sends the header click with no container fields.
     */
    fun reportListClickHeader() {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.header
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    fun reportListClickWithTip() {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.setting //设置
                .plus(TargetViewKeys.setting_todo_view)
                .toJson()
        )
    }

    /**
     * Sends the help click targeting the help view.
     */
    fun reportListClickHelp() {
        sendHitPoint(
            "todo_center_task_list_click",
            ClickTrackEvent.help
                .plus(TargetViewKeys.help_view)
                .toJson()
        )
    }

    /**
     * open chooses IsArchived trueValue or falseValue; this helper uses IsArchived, unlike the
     * IsArchive field from getTaskContainerPublicParams. The tab goes through getTabCategoryParams
     * and the guid is sent as ListId.
     */
    fun reportFrontPageClickWithShare(open: Boolean, category: TaskContainerTabCategory, guid: String) {
        val archived = if (open) IsArchived.trueValue else IsArchived.falseValue
        sendHitPoint(
            "todo_task_list_front_page_click",
            ClickTrackEvent.checkListDetail //查看详情
                .plus(TargetViewKeys.todo_task_list_detail_view)
                .plus(archived)
                .plus(getTabCategoryParams(category))
                .plus(ListId.of(guid))
                .toJson()
        )
    }

    /**
     * Sends the archived click with the current tab's TabType.
     */
    fun reportFrontPageClick(category: TaskContainerTabCategory) {
        sendHitPoint(
            "todo_task_list_front_page_click",
            ClickTrackEvent.archived
                .plus(TargetViewKeys.none_view)
                .plus(getTabCategoryParams(category))
                .toJson()
        )
    }

    /**
     * First step of list creation from the front page, with the clickCreateButton type and no id
     * yet.
     */
    fun reportFrontPageClickDefault() {
        sendHitPoint(
            "todo_task_list_front_page_click",
            ClickTrackEvent.createList //创建清单
                .plus(TargetViewKeys.none_view)
                .plus(ClickTypeKeys.clickCreateButton)
                .toJson()
        )
    }

    /**
     * Final step of list creation; the new guid goes out as ListId together with
     * ClickTypeKeys.finalCreate.
     */
    fun reportFrontPageClickWithKey(guid: String) {
        sendHitPoint(
            "todo_task_list_front_page_click",
            ClickTrackEvent.createList
                .plus(TargetViewKeys.none_view)
                .plus(ClickTypeKeys.finalCreate)
                .plus(ListId.of(guid))
                .toJson()
        )
    }

    /**
     * Tab switch: archived and tab values are computed the same way as in
     * reportFrontPageClickWithShare.
     */
    fun reportFrontPageClickWithState(open: Boolean, category: TaskContainerTabCategory) {
        val archived = if (open) IsArchived.trueValue else IsArchived.falseValue
        sendHitPoint(
            "todo_task_list_front_page_click",
            ClickTrackEvent.tab // 切页
                .plus(TargetViewKeys.none_view)
                .plus(archived)
                .plus(getTabCategoryParams(category))
                .toJson()
        )
    }

    /**
     * Sends the front page view event with an empty parameter object.
     */
    fun reportFrontPageView() {
        sendHitPoint("todo_task_list_front_page_view")
    }

    /**
     * The share view event carries only the list id given by the caller.
     */
    fun reportShareView(value: String) {
        sendHitPoint("todo_task_list_share_view", ListId.of(value).toJson())
    }

    /**
     * The four share-click methods share one event name and a ListId-first chain; they differ only
     * in the ClickTrackEvent: manage, invite, sendToChat and copyLink.
     */
    fun reportShareClickWithTarget(value: String) {
        sendHitPoint(
            "todo_task_list_share_click",
            ListId.of(value) // 任务列表 id
                .plus(ClickTrackEvent.manage)
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Share click with ClickTrackEvent.invite.
     */
    fun reportShareClickWithChannel(value: String) {
        sendHitPoint(
            "todo_task_list_share_click",
            ListId.of(value) // 任务列表 id
                .plus(ClickTrackEvent.invite)
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Share click with ClickTrackEvent.sendToChat.
     */
    fun reportShareClickWithPlatform(value: String) {
        sendHitPoint(
            "todo_task_list_share_click",
            ListId.of(value) // 任务列表 id
                .plus(ClickTrackEvent.sendToChat)
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Share click with ClickTrackEvent.copyLink.
     */
    fun reportShareClick(value: String) {
        sendHitPoint(
            "todo_task_list_share_click",
            ListId.of(value) // 任务列表 id
                .plus(ClickTrackEvent.copyLink)
                .plus(TargetViewKeys.none_view)
                .toJson()
        )
    }

    /**
     * Sends the view event with no parameters.
     */
    fun reportJalsavanView() {
        sendHitPoint("todo_new_task_center_jalsavan_view")
    }

    /**
     * A null guid is sent as an empty TaskId, so the task_id field is present even when no task
     * was created.
     */
    fun reportTaskCreateFromSummary(guid: String?) {
        sendHitPoint("todo_task_create_from_summary_dev", TaskId.of(guid ?: "").toJson())
    }

    /**
     * The target is added by putting a raw "target" entry into the JSONObject after toJson, not
     * through TargetViewKeys, so the key name is fixed here.
     */
    fun reportListClickMoreView() {
        val hitPoint = ClickTrackEvent.more.toJson()
                .put("target", "todo_center_task_list_more_view")
        sendHitPoint("todo_center_task_list_click", hitPoint)
    }

    /**
     * Sends the progress view event with a ListId built from an empty string, not container
     * fields; reportProgressViewWithContainer sends the container version.
     */
    fun reportProgressView() {
        sendHitPoint("todo_task_list_progress_view", ListId.of("").toJson())
    }

    /**
     * Sends the progress view event with the full helper fields, including the archive flag for
     * list containers.
     */
    fun reportProgressViewWithContainer(taskContainer: TaskContainer) {
        sendHitPoint("todo_task_list_progress_view", getTaskContainerPublicParams(taskContainer).toJson())
    }


    /**
     * Reports opening a list detail view. open picks Location.centerView, otherwise
     * Location.independentWindow.
     */
    fun reportTaskListDetailView(guid: String, containerType: ContainerType, category: TaskContainer.Category,
                                 open: Boolean, isArchived: Boolean) {
        // The key comes from ContainerType.toAnalyticsKey and the guid becomes ContainerId,
        // matching the fields reportListView sends.
        var params = ContainerKey.of(ContainerType.toAnalyticsKey(containerType))
                .plus(ContainerCategoryKeys.of(category.value.toString()))
                .plus(ContainerId.of(guid))
                .plus(if (open) Location.centerView else Location.independentWindow)
        // The archive flag here comes from the caller's isArchived boolean rather than
        // archived_milli_time, so it is only as accurate as the value the caller passes.
        if (category == TaskContainer.Category.TASK_LIST) {
            // 只有清单的地点需要上报是否已归档
            params =
                    if (isArchived) params.plus(IsArchive.trueValue) else params.plus(IsArchive.falseValue)
        }
        sendHitPoint(
            "todo_task_list_detail_view",
            params.toJson()
        )
    }

}
