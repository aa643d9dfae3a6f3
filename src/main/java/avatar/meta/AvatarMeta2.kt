/*
 * Describes an avatar that can only be created through the nested builder, since the constructor
 * is private; the builder takes optional fields in any order and build copies them into a new
 * instance.
 */
package avatar.meta

import app.docs.icon2.ContainerInfo
import com.ss.android.lark.docs.icon.entity.IconShape

/** What an avatar shows: whose it is (name), its outline, its badge and its icon key. */
class AvatarMeta2 private constructor(
    val name: String?,
    val shape: IconShape,
    val badge: ContainerInfo?,
    val meta: String?,
) {
    class AvatarMetaBuilder {
        private var name: String? = null
        /**
         * Shape is the only field with a non-null default, so an avatar built without setShape is
         * a circle.
         */
        private var shape = IconShape.CIRCLE
        private var badge: ContainerInfo? = null
        private var meta: String? = null

        fun setName(name: String?) = apply { this.name = name }
        fun setShape(shape: IconShape) = apply { this.shape = shape }
        fun setBadge(badge: ContainerInfo?) = apply { this.badge = badge }
        fun setMeta(meta: String?) = apply { this.meta = meta }

        fun build() = AvatarMeta2(name, shape, badge, meta)
    }
}
