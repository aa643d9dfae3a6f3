/*
 * Handles a tap on an artifact file card by trying three exits in order: a connector open, a
 * desktop-only toast, and a fragment interceptor. Each exit ends the click when it applies. Only
 * when none applies are click and open events reported and the artifact passed to the renvilix
 * service, together with the event name from ArtifactClickEvent. RenvilixArtifactBlockHolder
 * builds a new handler each time it binds the file renderer.
 */
package renvilix.artifact

import android.content.Context
import androidx.fragment.app.Fragment
import artifact2.ArtifactInterceptor
import app.artifact.canOpenOnDesktop
import app.artifact.showOpenInDesktopToast
import tracker.BitableArtifactTracker
import com.valreria.evdanix.chat.block.base.renderer.FileCardVMData
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.LarkConnectorArtifactService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import file.card.FileCardRenderer

internal class ArtifactCardClickHandler(
  private val artifact: ArtifactBlock?,
  private val message: Message?,
  private val botId: String?,
  private val fragment: Fragment?,
  private val previousPage: String?,
) : FileCardRenderer {
  override fun render(context: Context, data: FileCardVMData) {
    // A null artifact or message makes the tap do nothing at all, not even tracking.
    val artifact = artifact ?: return
    val message = message ?: return
    // A true result from tryOpen ends the click before any event is reported.
    if (LarkConnectorArtifactService.tryOpen(context = context, message = message, artifact = artifact)) {
      return
    }
    if (canOpenOnDesktop(artifact)) {
      showOpenInDesktopToast(context)
      return
    }
    // The fragment may be null here; a true result stops the click before tracking.
    if (ArtifactInterceptor.intercept(fragment, artifact.resourceId)) {
      return
    }
    // The click and open events are reported only when the click reaches the renvilix service.
    BitableArtifactTracker.reportClick(
      message = message,
      artifact = artifact,
      botId = botId,
      chatType = "chat",
      previousPage = previousPage,
    )
    BitableArtifactTracker.reportOpen(message = message, artifact = artifact)
    // If the flow SDK service or renvilixService is missing, the events are still reported but
    // nothing opens.
    ServiceManager.get().getService(IFlowSdkDepend::class.java)
      ?.renvilixService
      ?.openArtifact(
        context = context,
        botId = botId,
        artifact = artifact,
        message = message,
        chatType = "chat",
        clickEvent = ArtifactClickEvent.getClickEvent(artifact),
      )
  }

  override fun bind(context: Context, data: FileCardVMData) {
    super.bind(context, data)
  }
}
