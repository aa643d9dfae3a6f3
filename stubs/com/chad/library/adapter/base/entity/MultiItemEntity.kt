// Stand-in for BaseRecyclerViewAdapterHelper 3's MultiItemEntity (served on JitPack only, not on
// Maven Central): a list item that says which view type it is shown with.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
