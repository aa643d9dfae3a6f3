/*
 * Holds the view state of a task container tab as an immutable data class implementing JackState,
 * so its equality, hashCode and copy come from its constructor properties. A new state is made by
 * copying this one with some fields changed.
 */
package todo.state

import com.bytedance.lark.pb.todo.v1.TaskContainer
import com.bytedance.lark.pb.todo.v1.TaskContainerSection
import com.bytedance.lark.pb.todo.v1.TaskContainerSectionItem
import com.bytedance.lark.pb.todo.v1.TodoItemMemberRole
import com.bytedance.lark.pb.todo.v1.TodoUser
import com.norriren.arch.jack.JackState
import com.ss.android.lark.todo.impl.features.center.v3.tablayout.TabContainerItem
import com.ss.android.lark.todo.impl.features.center.v3.type.ContainerType
import com.ss.android.lark.todo.impl.features.detail.sections.AssigneeAvatarItem

/**
 * containerId, containerCategory, collaborators, operatorRole and owner have no defaults and must
 * always be supplied, and owner may be null. The two ArrayList fields are mutable and copy shares
 * them, so changing one in place also changes every earlier state that holds it.
 */
data class ContainerTabViewState(
    val containerList: List<TabContainerItem> = emptyList(),
    val containerSectionList: ArrayList<TaskContainerSection> = arrayListOf(),
    val containerSectionItems: ArrayList<TaskContainerSectionItem> = arrayListOf(),
    val currentContainer: ContainerType = ContainerType.UNKNOWN,
    val isSectionShow: Boolean = false,
    val containerName: String = "",
    val isMoreIconShow: Boolean = false,
    val containerId: String ,
    val containerCategory: TaskContainer.Category,
    val collaborators: List<AssigneeAvatarItem>,
    val collaboratorsTotal: Int = 0,
    val operatorRole: TodoItemMemberRole,
    val owner: TodoUser?,
    /**
     * 默认都不显示
     */
    val isSelectAllTaskEvents: Boolean = false,
    val isSelectTaskListMange: Boolean = false,
    val isSelectTaskListArchiveView: Boolean = false,
):JackState
