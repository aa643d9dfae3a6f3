/*
 * Holds one upload's answer; the resource id and the image size may each be null.
 */
package app.upload

/**
 * An upload's answer: the storage key of the uploaded file, the resource id it was filed under
 * and, for an image, its size as the server measured it.
 */
class ResourceUploadResult(val tosKey: String, val resourceId: String?, val imageResult: ImageResult?) {
    class ImageResult(val width: Long, val height: Long)
}
