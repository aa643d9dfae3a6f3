package app.open

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * What a Lynx page of the documents is opened with: the id of the share context it belongs to, the
 * data its template reads, the bundle it was opened from and, on a big screen, the fragment it
 * stands beside (null: it opens as a page of its own).
 */
data class OpenParams(
    val shareContextId: String,
    val templateData: Map<String, Serializable>,
    val oriBundle: Bundle = Bundle(),
    val sourceFragment: Fragment? = null,
)
