/*
 * Reentrant lock: every acquire() needs one release() from that thread.
 */
package util.concurrent

import java.util.concurrent.locks.ReentrantLock

class LockHolder {

    private val lock = ReentrantLock()

    fun acquire() = lock.lock()

    fun release() = lock.unlock()

}
