package com.valreria.camera.api.params

import java.io.Serializable

/** What the camera's editor hands back ("KEY_EDIT_RESULT"): the edited file and what was done to it. */
class OutputParam(val path: String?, val imageParam: ImageParam?) : Serializable {
    class ImageParam(val isPhotoMarked: Boolean, val isPhotoCropped: Boolean) : Serializable
}
