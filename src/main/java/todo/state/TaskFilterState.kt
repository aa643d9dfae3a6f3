/*
 * Holds the filter, grouping and sort choices of a task list view as a JackState built on
 * ParamsBase. Every value is fixed at construction, and getObjects exposes them all as one array.
 */
package todo.state

import com.bytedance.lark.pb.todo.v1.TaskCompleteStatusFieldFilterValue.TaskCompleteStatus
import com.bytedance.lark.pb.todo.v1.TaskContainerFilter.TabFilter
import com.norriren.arch.jack.JackState
import com.ss.android.lark.todo.impl.features.center.v3.type.TaskFieldType
import params.ParamsBase

/**
 * 定义过滤器的状态
 * isSectionShow 是否显示section分组内容
 * groupFieldTypes 分组选择的内容
 * selectedGroup 当前选择的分组
 * selectedSort 当前选择的排序条件
 * isSelectAsc 当前排序是否是升序
 * isTaskListFilterShow 是否显示任务列表过滤器
 * curSelectTabCategory 选择对应的tab分类
 */
class TaskFilterState(val groupFieldTypes: List<TaskFieldType>,
                      val sortFieldMap: LinkedHashMap<TaskFieldType, Boolean>,
                      val selectedStatus : TaskCompleteStatus,
                      val selectedGroup: TaskFieldType,
                      val selectedSort: TaskFieldType,
                      val isSelectAsc: Boolean,
                      val isSectionShow: Boolean,
                      val isTaskListFilterShow: Boolean,
                      val curSelectTabCategory: TabFilter.TaskContainerTabCategory = TabFilter.TaskContainerTabCategory.TASK_CONTAINER_ALL) : ParamsBase(), JackState {

    /**
     * Lists all nine constructor values in declaration order. This includes sortFieldMap and
     * selectedStatus, which the class doc does not describe. sortFieldMap is a LinkedHashMap, so
     * its entries keep their insertion order.
     */
    override fun getObjects(): Array<Any?> = arrayOf(groupFieldTypes, sortFieldMap, selectedStatus, selectedGroup, selectedSort, isSelectAsc,
            isSectionShow, isTaskListFilterShow, curSelectTabCategory)
}
