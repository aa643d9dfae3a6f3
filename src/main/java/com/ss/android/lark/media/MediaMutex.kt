/*
 * acquire and release keep a stack of holders for each media type, guarded by the instance's
 * monitor. They call listeners only after leaving it, so no callback runs with the lock held.
 * acquire checks every requested type before changing any, so a refused request leaves all stacks
 * untouched.
 */
package com.ss.android.lark.media

/**
 * The process-wide lock on the device's media resources (microphone, camera). A scene acquires the
 * resources it needs; one that another scene holds is refused unless the request forces it, in which
 * case the holder is told it was interrupted and gets the resource back when the interrupting scene
 * releases it.
 */
class MediaMutex private constructor() {

    /** Why a scene could not have a resource: [scene] holds [type]. */
    class LockError(val scene: Scene, val type: MediaType, val errorMessage: String)

    private class Holder(val scene: Scene, val listener: MediaMutexListener)

    /** For each resource, its holder last; the holders it interrupted before it. */
    private val holders = HashMap<MediaType, ArrayList<Holder>>()

    fun acquire(scene: Scene, force: Boolean, listener: MediaMutexListener) {
        val interrupted = ArrayList<Pair<Holder, MediaType>>()
        synchronized(this) {
            for (type in scene.mediaTypes) {
                // Free types and types this scene already holds are skipped; only a different
                // scene's holder can block.
                val current = holders[type]?.lastOrNull() ?: continue
                if (current.scene == scene) continue
                if (!force) {
                    listener.onLockError(LockError(current.scene, type, "${current.scene} is using $type"))
                    // Returns from acquire itself, because synchronized is inline. The first
                    // blocking type ends the call with no stack changed and no onSuccess.
                    return
                }
            }
            for (type in scene.mediaTypes) {
                val stack = holders.getOrPut(type) { ArrayList() }
                val current = stack.lastOrNull()
                if (current != null && current.scene == scene) {
                    // Re-acquiring a held type swaps in the new listener, so release must later
                    // pass that listener.
                    stack[stack.size - 1] = Holder(scene, listener)
                    continue
                }
                // The interrupted holder stays below, waiting for the type. For example, if A
                // holds MIC and B forces MIC and CAMERA, MIC becomes [A, B], CAMERA becomes [B],
                // and A gets onLockAcquired(B, MIC).
                if (current != null) interrupted.add(current to type)
                stack.add(Holder(scene, listener))
            }
        }
        for ((holder, type) in interrupted) {
            holder.listener.onLockAcquired(scene, type, "$scene interrupted ${holder.scene}")
        }
        listener.onSuccess()
    }

    fun release(scene: Scene, listener: MediaMutexListener) {
        val resumed = ArrayList<Pair<Holder, MediaType>>()
        synchronized(this) {
            for (type in scene.mediaTypes) {
                val stack = holders[type] ?: continue
                // Matches the listener by identity; if there is no match, that type is left as it
                // was.
                val index = stack.indexOfLast { it.scene == scene && it.listener === listener }
                if (index < 0) continue
                val wasHolder = index == stack.size - 1
                stack.removeAt(index)
                // Only removing the top holder hands the type on; a holder removed from below goes
                // silently. In the example, when B releases, A gets onLockReleased(B, MIC) and the
                // empty CAMERA stack is dropped.
                if (wasHolder) stack.lastOrNull()?.let { resumed.add(it to type) }
                if (stack.isEmpty()) holders.remove(type)
            }
        }
        for ((holder, type) in resumed) {
            holder.listener.onLockReleased(scene, type)
        }
    }

    companion object {
        private val INSTANCE = MediaMutex()

        @JvmStatic
        fun getInstance(): MediaMutex = INSTANCE
    }
}
