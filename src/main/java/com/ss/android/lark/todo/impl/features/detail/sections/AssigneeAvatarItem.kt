package com.ss.android.lark.todo.impl.features.detail.sections

/**
 * One avatar of a task's assignees or a list's collaborators: a local image (avatarResId, 0 for
 * none), else the image of avatarKey for the entity.
 */
data class AssigneeAvatarItem(
    val entityId: String,
    val avatarKey: String = "",
    val avatarResId: Int = 0,
    val name: String = "",
)
