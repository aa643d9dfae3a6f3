/*
 * A Parcelable holder for a panel's title and item list, so the panel's content can travel in a
 * Bundle or Intent.
 */
package com.bytedance.ee.bear.content.common.morepanel

import android.os.Parcel
import android.os.Parcelable

/** What a "more" panel shows: its title and its choices, in order. */
class CommonMorePanelData() : Parcelable {
    var title: String? = null
    var items: List<CommonMorePanelItemData> = emptyList()

    private constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        // Reads in the order writeToParcel wrote, title then items. A null list read back becomes
        // empty, so items is never null.
        items = parcel.createTypedArrayList(CommonMorePanelItemData.CREATOR) ?: emptyList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeTypedList(items)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonMorePanelData> {
        override fun createFromParcel(source: Parcel) = CommonMorePanelData(source)
        override fun newArray(size: Int) = arrayOfNulls<CommonMorePanelData>(size)
    }
}
