/*
 * Both clock reads return System.currentTimeMillis() plus the offset, and @Volatile makes a new
 * offset visible to every thread. With an offset of 5000, reads run five seconds ahead.
 */
package timing

import com.google.android.datatransport.runtime.time.Clock

/** The clock that scheduling reads: the wall clock shifted by a settable offset. */
class Config : Clock, TimeSource {
    @Volatile
    private var offset = 0L

    override fun getTime(): Long = currentTimeMillis()

    override fun currentTimeMillis(): Long = System.currentTimeMillis() + offset

    override fun setTimeOffset(offset: Long) {
        this.offset = offset
    }
}
