/*
 * Pairs an entity with the operation asked on it.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** A permission check: the entity, the operation on it and the scene it is asked from ("default" unless a caller names one). */
class PermissionRequest(val baseEntity: BaseEntity, val operation: String) {
    var sceneKey: String = "default"

    /**
     * Includes the entity's own text, which leaves out its token.
     */
    override fun toString(): String = "PermissionRequest(operation=$operation, scene=$sceneKey, entity=$baseEntity)"
}
