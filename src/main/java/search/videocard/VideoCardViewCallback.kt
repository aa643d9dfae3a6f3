/*
 * Bundles the optional hooks a video card view reports to: binding, cover image load start,
 * success and failure, and cover click and long click. Most hooks receive the item position.
 */
package search.videocard

import android.view.View

data class VideoCardViewCallback(
    val bindDataCallback: ((key: String, position: Int, view: View) -> Unit)?,
    val imgLoadOnStart: ((position: Int) -> Unit)?,
    val imgLoadOnSuccess: ((key: String, position: Int, isFresh: Boolean) -> Unit)?,
    val imgLoadOnFail: ((key: String, position: Int, throwable: Throwable?) -> Unit)?,
    val coverClick: ((key: String, position: Int, view: View) -> Unit)?,
    val coverLongClick: ((view: View) -> Unit)?,
)
