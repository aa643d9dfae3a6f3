/*
 * Answers the chat's two artifact calls. canHandleArtifact accepts only a non-empty resource id of
 * the tables' resource type. As a side effect it starts a RenvilixLoader in the main scene over a
 * private plugin host for that token, adding LocalCsLoader as its one step here. openArtifact
 * loads nothing itself; it hands the id and title to the CreationPanel that Koin provides.
 */
package renvilix.artifact

import android.content.Context
import app.artifact.RENVILIX_RESOURCE_TYPE
import app.docs2.DocType2
import com.bytedance.ee.bear.document.DocViewModel
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.bytedance.ee.bear.renvilix.load.RenvilixPluginHost
import com.bytedance.ee.bear.renvilix.load.RenvilixSceneType
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.getAbsentSession
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.platform.service.RenvilixService
import org.koin.java.KoinJavaComponent
import renvilix.create.CreationPanel
import renvilix.preload.LocalCsLoader

/**
 * The program's tables pages as the chat's artifact cards reach them: a table artifact opens through
 * the registered [CreationPanel]; asking about one starts reading its local changes from the tables'
 * resource cache ([LocalCsLoader]) for the foreground user.
 */
object RenvilixArtifactService : RenvilixService {

    /** The table [token] as the loaders see it, opened by the foreground user. */
    private class ArtifactPluginHost(token: String) : RenvilixPluginHost {
        /**
         * The host's document URL is built from the tables' type name and the token.
         */
        private val document = DocViewModel().apply { bearUrl = BearUrl(DocType2.RENVILIX.typeName(), token) }
        /**
         * The session is read once, when the host is built; with no current session, the absent
         * session stands in.
         */
        private val session = KoinJavaComponent.get<PassportController>(PassportController::class.java).session ?: getAbsentSession()

        override fun getDocumentInfo(): DocViewModel = document

        override fun getUserComponent(): RenvilixUserComponent = RenvilixUserComponentHelper.getComponentFromSession(session)
    }

    override fun canHandleArtifact(
        artifact: ArtifactBlock,
        message: Message,
        botId: String?,
        chatType: String,
        clickEvent: String,
    ): Boolean {
        val token = artifact.resourceId
        // A rejected artifact returns before any loader is made.
        if (token.isNullOrEmpty() || artifact.resourceType != RENVILIX_RESOURCE_TYPE) return false
        RenvilixLoader(RenvilixContext(ArtifactPluginHost(token), RenvilixSceneType.Main, null))
            .apply { add(::LocalCsLoader) }
            .start()
        // true is returned once loading has started, not once it finishes.
        return true
    }

    override fun openArtifact(
        context: Context,
        botId: String?,
        artifact: ArtifactBlock,
        message: Message,
        chatType: String,
        clickEvent: String,
    ) {
        // Only a null id stops here; a null title is opened as an empty name.
        val token = artifact.resourceId ?: return
        KoinJavaComponent.get<CreationPanel>(CreationPanel::class.java).openDocument(context, token, artifact.title.orEmpty())
    }
}
