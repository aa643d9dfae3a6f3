/*
 * Holds the current user's permission bits in a shared folder and sends them across Android
 * Parcels as a single int. MoreManager tests these bits against an action's mask.
 */
package com.bytedance.ee.bear.middleground_permission_export.model.folder

import android.os.Parcel
import android.os.Parcelable

/** What the current user may do in a shared folder, as permission bits. */
class ShareFolderUserPermission(var permissions: Int = 0) : Parcelable {
    /**
     * Reads back exactly the one int that writeToParcel writes; a new field must be written and
     * read in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(permissions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareFolderUserPermission> {
        override fun createFromParcel(parcel: Parcel) = ShareFolderUserPermission(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ShareFolderUserPermission>(size)
    }
}
