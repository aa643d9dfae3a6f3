package preview.render

import java.lang.ref.WeakReference

object ViewRegistry {
    /**
     * 以 View 的 hashCode 记录其当前绑定的 VirtualNodeView
     */
    val viewMap = hashMapOf<Int, WeakReference<VirtualNodeView>>()
}
