package com.valreria.im.bean.message.block

/**
 * A document (a table) an assistant's answer made or points to: its resource id, type and
 * sub-type, versions, title and the [status] of its making ([ArtifactStatus.value]).
 */
class ArtifactBlock(
    var resourceId: String? = null,
    var resourceType: Int = 0,
    var subResourceType: Int = 0,
    var artifactVersionId: String? = null,
    var resourceVersion: String? = null,
    var title: String? = null,
    var url: String? = null,
    var status: Int = 0,
)
