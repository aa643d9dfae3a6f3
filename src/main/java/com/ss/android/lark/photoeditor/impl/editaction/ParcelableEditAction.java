/*
 * Serves as the base for photo edits that travel in a Parcel. It fixes describeContents at 0, so a
 * subclass only writes its fields and supplies a CREATOR.
 */
package com.ss.android.lark.photoeditor.impl.editaction;

import android.os.Parcelable;

/** One edit made in the photo editor, in a form that can be handed to another screen. */
public abstract class ParcelableEditAction implements Parcelable {
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
