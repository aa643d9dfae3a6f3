/*
 * Carries one picked photo or video between screens. It writes its four fields to a Parcel and
 * rebuilds them through CREATOR, which calls the protected Parcel constructor.
 */
package com.ss.android.lark.widget.photopicker.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked photo or video: its id, its file path, whether it is a video and, once a video is
 * compressed, the path of the compressed file. Parcelable, so that lists of photos can be saved and passed between screens.
 */
open class Photo() : Parcelable {
    var id: Int = 0
    var path: String? = null
    var compressPath: String? = null
    var isVideo: Boolean = false

    constructor(id: Int, path: String?) : this() {
        this.id = id
        this.path = path
    }

    protected constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        path = parcel.readString()
        compressPath = parcel.readString()
        isVideo = parcel.readInt() != 0
    }

    /**
     * Writes in the same order the Parcel constructor reads: id, path, compressPath, isVideo.
     * Reordering either side shifts every later field. isVideo goes out as 1 or 0, and any nonzero
     * int reads back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(path)
        dest.writeString(compressPath)
        dest.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, the form that Android's Parcelable
         * lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(source: Parcel): Photo = Photo(source)
            override fun newArray(size: Int): Array<Photo?> = arrayOfNulls(size)
        }
    }
}
