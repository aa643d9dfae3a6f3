package com.ss.android.lark.media

/** Told what becomes of a scene's claim on the media resources it asked [MediaMutex] for. */
interface MediaMutexListener {
    /** Every resource the scene asked for is its own now. */
    fun onSuccess()

    /** Another scene holds a resource and the request did not force it. */
    fun onLockError(error: MediaMutex.LockError)

    /** [scene] took [type] from this listener's scene; [interruptMsg] says so to the user. */
    fun onLockAcquired(scene: Scene, type: MediaType, interruptMsg: String?)

    /** [scene], which had taken [type] from this listener's scene, released it: it is this scene's again. */
    fun onLockReleased(scene: Scene, type: MediaType)
}
