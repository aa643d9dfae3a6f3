/*
 * Copies the share params into the factory's options and puts the token, sub type and module into
 * a serializable map. It then asks the ShareViewFactory held by Koin to open the page.
 */
package app.ixnotia

import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.share.export.ShareParams
import org.koin.java.KoinJavaComponent
import settings.ShareViewFactory
import java.io.Serializable

/** Opens the document's permission settings page through the share view factory. */
object ShareLynxRouter {
    @JvmStatic
    fun openSharePage(params: ShareParams, creatorTenantId: String?, context: Context, fragment: Fragment?, subType: Long) {
        val options = ShareViewFactory.ShareOptions().apply {
            title = params.docName
            // A null creator tenant id gives an empty subtitle.
            subtitle = creatorTenantId.orEmpty()
            type = params.type
            url = params.url
            ownerId = params.ownerUid
            ownerName = params.ownerName
        }
        val data = hashMapOf<String, Serializable>("token" to params.token, "sub_type" to subType, "module" to params.module)
        // The factory is resolved from Koin on every call, not kept here.
        KoinJavaComponent.get<ShareViewFactory>(ShareViewFactory::class.java).openSharePage(context, options, data, fragment)
    }
}
