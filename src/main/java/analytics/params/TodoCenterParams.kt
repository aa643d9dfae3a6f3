/*
 * Task center analytics parameters. The enums report their entry names, snake-cased by snakeCase,
 * under a key fixed per enum. The classes at the end wrap a caller's text under fixed keys through
 * a static of. Any of them can be joined with plus into one event.
 */
package analytics.params

import analytics.HitPointParam

/** A camel-case name as the snake-case value analytics reports ("closeOnboarding" as "close_onboarding"). */
private fun snakeCase(name: String): String = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()

/** What was clicked in the task center. */
@Suppress("EnumEntryName")
enum class ClickTrackEvent : HitPointParam {
    // Each entry's value is its own name snake-cased, e.g. slideToEditDue becomes
    // "slide_to_edit_due", so renaming an entry changes what is reported.
    archive, archived, businessGroup, checkListDetail, checkListProgress, checkLists, clickTask, closeOnboarding, completeStatus, container, containerMenu, copyLink, createList, createListSection, createTask, deleteList, deleteListSection, doneAllTask, doneMyTask, dragSection, dragTask, editEvent, editList, editSection, group, header, help, invite, leaveTask, listAddTask, manage, members, more, openList, renameListSection, sendToChat, setting, shareList, shareTask, slideToComplete, slideToEditDue, slideToEditOwner, sortListSection, swipe, tab;

    // Recomputed on every read, running the regex each time.
    override val value: String get() = snakeCase(name)
    override val key: String get() = "click"

    /** This click reported with the literal [value] instead of its own (e.g. swipe as "left_swipe"). */
    fun of(value: String): HitPointParam = LiteralParam(key, value)
}

/**
 * Used by ClickTrackEvent.of. It keeps the given key and value exactly as passed, with no
 * snake-casing, and writes one pair through the default toJson.
 */
private class LiteralParam(override val key: String, override val value: String) : HitPointParam

/** Which step of a click flow it was. */
@Suppress("EnumEntryName")
enum class ClickTypeKeys : HitPointParam {
    /**
     * clickCreateButton reports as "click_create_button", and finalCreate reports as
     * "final_create".
     */
    clickCreateButton, finalCreate;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "click_type"
}

/** Whether the task list is archived. */
@Suppress("EnumEntryName")
enum class IsArchive : HitPointParam {
    /**
     * The entry names are not reported. The value is the literal text "true" or "false", chosen by
     * comparing the entry with trueValue.
     */
    trueValue, falseValue;

    override val value: String get() = if (this == trueValue) "true" else "false"
    override val key: String get() = "is_archive"
}

/** Whether an archive click archived (true) or restored the list. */
@Suppress("EnumEntryName")
enum class IsArchived : HitPointParam {
    /**
     * Same scheme as IsArchive but under the key is_archived, so the two enums must not be
     * swapped.
     */
    trueValue, falseValue;

    override val value: String get() = if (this == trueValue) "true" else "false"
    override val key: String get() = "is_archived"
}

/** Whether deleting a list also deletes its tasks. */
@Suppress("EnumEntryName")
enum class IsDeleteTaskKeys : HitPointParam {
    /**
     * Again reports "true" or "false" as text, under is_delete_task.
     */
    trueValue, falseValue;

    override val value: String get() = if (this == trueValue) "true" else "false"
    override val key: String get() = "is_delete_task"
}

/** Where in the page the click was. */
@Suppress("EnumEntryName")
enum class Location : HitPointParam {
    /**
     * For example, integratedPlusButton reports as "integrated_plus_button" and view reports as
     * "view".
     */
    bottomButton, centerView, independentWindow, integratedPlusButton, list, listSectionPlusButton, more, view;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "location"
}

/** How a task's completion changed. */
@Suppress("EnumEntryName")
enum class Status : HitPointParam {
    /**
     * doneToUndone reports as "done_to_undone", and undoneToDone reports as "undone_to_done".
     */
    doneToUndone, undoneToDone;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "status"
}

/** The tab of the task lists page. */
@Suppress("EnumEntryName")
enum class TabType : HitPointParam {
    /**
     * fromChat and fromDoc report as "from_chat" and "from_doc". The other names are single words
     * and pass unchanged.
     */
    all, collaborated, created, fromChat, fromDoc;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "tab_type"
}

/** The view a click leads to. */
@Suppress("EnumEntryName")
enum class TargetViewKeys : HitPointParam {
    /**
     * These names are already snake case, so snakeCase finds no lowercase-capital pair and leaves
     * them unchanged.
     */
    help_view, none_view, public_share_view, setting_todo_view, todo_center_task_list_view, todo_create_view, todo_mobile_container_menu_view, todo_task_detail_view, todo_task_list_detail_view, todo_task_list_front_page_view, todo_task_list_progress_view, todo_task_list_share_view;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "target"
}

/** The kind of a click. */
@Suppress("EnumEntryName")
enum class TypeKeys : HitPointParam {
    /**
     * downAdd and upAdd become "down_add" and "up_add", and the others are reported as named.
     */
    all, cancel, collapse, delete, done, downAdd, rename, show, undone, upAdd;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "type"
}

/** How the tasks are shown. */
@Suppress("EnumEntryName")
enum class ViewType : HitPointParam {
    /**
     * The single entry reports as "list".
     */
    list;

    override val value: String get() = snakeCase(name)
    override val key: String get() = "view_type"
}

/** The category of a task container. */
class ContainerCategoryKeys private constructor(override val value: String) : HitPointParam {
    override val key: String get() = "container_category"

    companion object {
        /**
         * Each of these classes is reached only through its static of, which wraps the text as
         * given without snake-casing. For example, ListId.of("42") writes list_id: "42".
         */
        @JvmStatic
        fun of(value: String): HitPointParam = ContainerCategoryKeys(value)
    }
}

/** The id (guid) of a task container. */
class ContainerId private constructor(override val value: String) : HitPointParam {
    override val key: String get() = "container_id"

    companion object {
        @JvmStatic
        fun of(value: String): HitPointParam = ContainerId(value)
    }
}

/** The key of a task container. */
class ContainerKey private constructor(override val value: String) : HitPointParam {
    override val key: String get() = "container_key"

    companion object {
        @JvmStatic
        fun of(value: String): HitPointParam = ContainerKey(value)
    }
}

/** The id of a task list. */
class ListId private constructor(override val value: String) : HitPointParam {
    override val key: String get() = "list_id"

    companion object {
        @JvmStatic
        fun of(value: String): HitPointParam = ListId(value)
    }
}

/** The id (guid) of a task. */
class TaskId private constructor(override val value: String) : HitPointParam {
    override val key: String get() = "task_id"

    companion object {
        @JvmStatic
        fun of(value: String): HitPointParam = TaskId(value)
    }
}
