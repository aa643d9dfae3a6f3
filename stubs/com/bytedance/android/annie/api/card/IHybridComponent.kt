// Stand-in for the hybrid container SDK's component type (com.bytedance.android.annie.api.card):
// a hybrid page (web or lynx) that the container shows, and the kinds it can be.
package com.bytedance.android.annie.api.card

interface IHybridComponent {
    fun getHybridType(): HybridType

    enum class HybridType {
        H5,
        LYNX,
    }
}
