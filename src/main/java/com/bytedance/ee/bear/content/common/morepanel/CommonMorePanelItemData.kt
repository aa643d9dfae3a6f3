/*
 * A Parcelable item whose fields are written and read one by one in the same fixed order.
 */
package com.bytedance.ee.bear.content.common.morepanel

import android.os.Parcel
import android.os.Parcelable

/**
 * One choice of a "more" panel: its label (what the picker reports back), the text it shows and,
 * on the chosen one, the check icon (its drawable, size in px and colour resource; 0 for none).
 */
class CommonMorePanelItemData() : Parcelable {
    var label: String? = null
    var subtitle: String? = null
    /**
     * 0 is the default for all three icon ints and means no check icon.
     */
    var checkIconRes: Int = 0
    var checkIconSize: Int = 0
    var checkIconColor: Int = 0

    /**
     * The read order must match writeToParcel exactly: label, subtitle, then the three icon ints.
     * Reordering either side shifts every later field onto the wrong property.
     */
    private constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        subtitle = parcel.readString()
        checkIconRes = parcel.readInt()
        checkIconSize = parcel.readInt()
        checkIconColor = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(subtitle)
        dest.writeInt(checkIconRes)
        dest.writeInt(checkIconSize)
        dest.writeInt(checkIconColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommonMorePanelItemData> {
        override fun createFromParcel(source: Parcel) = CommonMorePanelItemData(source)
        override fun newArray(size: Int) = arrayOfNulls<CommonMorePanelItemData>(size)
    }
}
