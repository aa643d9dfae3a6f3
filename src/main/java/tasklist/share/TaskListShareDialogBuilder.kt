package tasklist.share

import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem

/**
 * The task list share dialog's builder is [ShareDialogBuilder]; [TaskListShareDialogController]
 * reads its values under these names (each default is the same on both sides).
 */
typealias TaskListShareDialogBuilder = ShareDialogBuilder

/** The avatars' size (sp). */
val ShareDialogBuilder.maxItems: Int get() = getMaxCount()

/** The more-avatar's border width (sp). */
val ShareDialogBuilder.columns: Int get() = getMinCount()

/** The avatars' border colour resource. */
val ShareDialogBuilder.avatarSize: Int get() = getInitialState()

/** How far the avatars overlap (sp). */
val ShareDialogBuilder.overlapWidth: Int get() = getSpanCount()

/** The more-avatar's background colour resource. */
val ShareDialogBuilder.avatarSpacing: Int get() = getDefaultSort()

/** How many avatars show before the more-avatar. */
val ShareDialogBuilder.maxCount: Int get() = getSortType()

/** The collaborators shown. */
val ShareDialogBuilder.sections: List<AssigneeAvatarItem> get() = getSections()

/** The text of the more-avatar. */
val ShareDialogBuilder.listId: String get() = getTitle()

/** The guid of the task list shared. */
val ShareDialogBuilder.containerId: String get() = getTaskGuid()

/** The viewer's role in the list. */
val ShareDialogBuilder.operatorRole: TodoItemMemberRole get() = getMemberRole()

/** The list's owner, if known. */
val ShareDialogBuilder.containerOwner: TodoUser? get() = getUser()
