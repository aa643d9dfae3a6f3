/*
 * Picks, from a list of selected files, those whose id matches a picked photo.
 */
package video.compress

import com.bytedance.ee.bear.fileselector.bean.FileBean
import com.ss.android.lark.widget.photopicker.entity.Photo

class PhotoFileFilter {
    companion object {
        fun filterByPhotos(files: List<FileBean>, photos: List<Photo>): List<FileBean> {
            val result = mutableListOf<FileBean>()
            // The result follows the photos' order; a photo with no matching file is skipped, and
            // only the first file carrying its id is taken.
            for (p in photos) {
                for (f in files) {
                    if (p.id == f.id) {
                        result.add(f)
                        break
                    }
                }
            }
            return result
        }
    }
}
