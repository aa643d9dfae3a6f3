/*
 * Copies the optional values of a NavigationParams into either an Intent or a router PostCard
 * under the same keys, so the selector page reads them the same way whichever launch path is
 * taken. Each value is written only when its getter returns non-null. Only the card variant also
 * carries the enter/exit animation pair and the request code; the intent caller handles the
 * request code itself.
 */
package selector.navigation

import android.content.Intent
import com.bytedance.ee.bear.route.PostCard
import params.NavigationParams

/**
 * pageMode and createDocumentType are stored as ints via toInt(). The extras bundle is merged
 * last, and Intent.putExtras replaces keys already present, so a bundle that also holds
 * "trigger_location" wins over the value set here.
 */
fun putExtrasToIntent(param: NavigationParams, intent: Intent) {
    param.pageMode()?.let { pageMode ->
        intent.putExtra("EXTRA_PAGE_MODE", pageMode.toInt())
    }

    param.createDocumentType()?.let { createDocumentType ->
        intent.putExtra("createDocumentType", createDocumentType.toInt())
    }

    param.triggerLocation()?.let { triggerLocation ->
        intent.putExtra("trigger_location", triggerLocation)
    }

    param.isAtVc()?.let { atVc ->
        intent.putExtra("extra_is_at_vc", atVc)
    }

    param.collectionId()?.let { collectionId ->
        intent.putExtra("extra_collection_id", collectionId)
    }

    // 追加额外 extra
    param.extras()?.let { extras ->
        intent.putExtras(extras)
    }
}

fun putExtrasToCard(param: NavigationParams, card: PostCard) {
    param.pageMode()?.let { pageMode ->
        card.withInt("EXTRA_PAGE_MODE", pageMode.toInt())
    }

    param.createDocumentType()?.let { createDocumentType ->
        card.withInt("createDocumentType", createDocumentType.toInt())
    }

    param.triggerLocation()?.let { triggerLocation ->
        card.withString("trigger_location", triggerLocation)
    }

    param.isAtVc()?.let { atVc ->
        card.withBoolean("extra_is_at_vc", atVc)
    }

    param.collectionId()?.let { collectionId ->
        card.withString("extra_collection_id", collectionId)
    }

    // 追加额外 extra
    param.extras()?.let { extras ->
        card.withExtras(extras)
    }

    // 动画
    if (param.enterAnim() != null || param.exitAnim() != null) {
        // When only one animation is given, the other defaults to 0: enterAnim=a with
        // exitAnim=null gives withInts(a, 0). When both are null the call is skipped entirely.
        card.withInts(param.enterAnim() ?: 0, param.exitAnim() ?: 0)
    }

    // The card starts the page for a result with the request code, as the intent path does.
    param.requestCode()?.let { requestCode ->
        card.withRequestCode(requestCode)
    }
}
