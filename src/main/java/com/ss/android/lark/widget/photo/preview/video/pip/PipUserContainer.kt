package com.ss.android.lark.widget.photo.preview.video.pip

import org.koin.core.scope.Scope

/** Where the photo viewer's picture-in-picture video lives: the foreground user's components. */
interface PipUserContainer {
    /** The foreground user's components (null until a user is in the foreground). */
    fun userComponent(): Scope?
}
