package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** A permission check: the entity, the operation on it and the scene it is asked from. */
class PermissionRequest(val baseEntity: BaseEntity, val operation: String) {
    var sceneKey: String = ""

    override fun toString(): String = "PermissionRequest(operation=$operation, scene=$sceneKey, entity=$baseEntity)"
}
