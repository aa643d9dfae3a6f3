/*
 * Compare with value, 1 to 4, not with the ordinal, which starts at 0.
 */
package com.valreria.im.bean.message.block

/** How far an [ArtifactBlock]'s document is made, with the values the server sends. */
enum class ArtifactStatus(val value: Int) {
    GENERATING(1),
    GENERATED(2),
    OUTDATED(3),
    DELETED(4)
}
