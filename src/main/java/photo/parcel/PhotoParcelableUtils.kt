/*
 * Saves a list of Parcelable photos to a file as one marshalled Parcel and loads it back as Photo
 * objects. writePhotos writes an int count and then the typed list. readPhotos reads the whole
 * file, rewinds the parcel and reads the same two items in the same order using Photo.CREATOR, so
 * a file can only be read back if its elements were Photo. Both methods return false or an empty
 * list when the name is empty or an exception occurs, and they log the error.
 */
package photo.parcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.widget.photopicker.entity.Photo
import app.report7.ModuleLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class PhotoParcelableUtils {
    companion object {

        /**
         * Returns false when the name is empty or any step throws, and true otherwise. An existing
         * file is deleted first. When the file is absent, only its immediate parent directory is
         * created, because mkdir makes a single level.
         */
        fun <T : Parcelable> writePhotos(fileName: String, photos: List<T>): Boolean {
            if (TextUtils.isEmpty(fileName)) {
                return false
            }
            val f = File(fileName)
            if (f.exists()) {
                f.delete()
            } else {
                val parent = f.parentFile
                parent.mkdir()
            }
            try {
                FileOutputStream(fileName).use { outputStream ->
                    BufferedOutputStream(outputStream).use { mBos ->
                        val parcel = Parcel.obtain()
                        // The count must come before the list, because readPhotos reads the int
                        // first and then the list.
                        parcel.writeInt(photos.size)
                        parcel.writeTypedList(photos)
                        mBos.write(parcel.marshall())
                        mBos.flush()
                        parcel.recycle()
                    }
                }
            } catch (e: java.lang.Exception) {
                val message = e.message
                ModuleLogger.trace("modules/platform-feature/photo-picker/", "PhotoParcelableUtils\$Companion", "48")
                Log.e("PhotoLocalMediaParcelableUtils", message)
                return false
            }
            return true
        }

        /**
         * Returns an empty list when the name is empty, the file does not exist, or reading fails.
         */
        fun readPhotos(fileName: String): List<Photo> {
            if (TextUtils.isEmpty(fileName)) {
                return emptyPhotoList()
            }
            val f = File(fileName)
            if (!f.exists()) {
                return emptyPhotoList()
            }
            try {
                f.inputStream().use {
                    // The buffer is sized from available(), and a single read call fills it.
                    val size = it.available()
                    val buffer = ByteArray(size)
                    it.read(buffer)
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(buffer, 0, size)
                    // unmarshall leaves the position at the end of the data, so it is rewound
                    // before reading.
                    parcel.setDataPosition(0)
                    // This is the count written by writePhotos; here it only sets the initial
                    // capacity.
                    val listSize = parcel.readInt()
                    val data = ArrayList<Photo>(listSize)
                    parcel.readTypedList(data, Photo.CREATOR)
                    parcel.recycle()
                    return data
                }
            } catch (e: java.lang.Exception) {
                val message = e.message
                ModuleLogger.trace("modules/platform-feature/photo-picker/", "PhotoParcelableUtils\$Companion", "77")
                Log.e("PhotoLocalMediaParcelableUtils", message)
            }
            return emptyPhotoList()
        }

        /**
         * Each call returns a new mutable list, so a caller can change it without affecting
         * others.
         */
        fun emptyPhotoList(): ArrayList<Photo> {
            return ArrayList(0)
        }
    }
}
