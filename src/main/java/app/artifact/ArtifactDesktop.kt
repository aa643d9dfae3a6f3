/*
 * Decides by resource type alone whether an artifact needs the desktop, and shows a toast that
 * tells the user so. Example: a block with resource type 15 gives false, and any other type, say
 * 3, gives true.
 */
package app.artifact

import android.content.Context
import android.widget.Toast
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.office.card.R

/** The resource type of a table (renvilix) document, the one kind of artifact this app opens. */
const val RENVILIX_RESOURCE_TYPE = 15

/**
 * Whether [artifact] opens only on the desktop: it is not a table document (another resource type
 * the app has no page for), so a tap shows [showOpenInDesktopToast] instead of opening it.
 */
fun canOpenOnDesktop(artifact: ArtifactBlock): Boolean = artifact.resourceType != RENVILIX_RESOURCE_TYPE

/** [canOpenOnDesktop] for this artifact. */
@JvmName("canOpenOnDesktopExt")
fun ArtifactBlock.canOpenOnDesktop(): Boolean = canOpenOnDesktop(this)

/** Tells the user to open the artifact on the desktop. */
fun showOpenInDesktopToast(context: Context) {
    // Short toast built from a string resource, shown at once on the given context.
    Toast.makeText(context, R.string.valreria_Renvilix_Artifact_OpenOnDesktop_Toast, Toast.LENGTH_SHORT).show()
}
