package app.vc.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.runtime2.AppContextHolder

/**
 * The meeting module's dependencies on the rest of the app: the onboarding guides, the chat (to
 * share a link) and the documents (to open a doc).
 */
object VideoChatStaticModule {
    private val dependency: VideoChatDependency = AppVideoChatDependency()

    @JvmStatic
    fun getDependency(): VideoChatDependency = dependency

    interface VideoChatDependency {
        val guideDependency: GuideDependency?
        val chatDependency: ChatDependency
        val docsDependency: DocsDependency
    }

    interface GuideDependency {
        /** Whether the guide under key is still to be shown. */
        fun checkToShow(key: String): Boolean

        fun setGuideShown(key: String, shown: Boolean)
    }

    interface ChatDependency {
        fun shareLink(activity: Activity, url: String?)
    }

    interface DocsDependency {
        fun openDocs(url: String?, context: Context)
    }

    /** Guides kept shown or not in the "vc_guides" preferences; the others hand on to intents. */
    private class AppVideoChatDependency : VideoChatDependency {
        override val guideDependency: GuideDependency = object : GuideDependency {
            private val prefs
                get() = AppContextHolder.application.getSharedPreferences("vc_guides", Context.MODE_PRIVATE)

            override fun checkToShow(key: String): Boolean = !prefs.getBoolean(key, false)

            override fun setGuideShown(key: String, shown: Boolean) {
                prefs.edit().putBoolean(key, shown).apply()
            }
        }

        override val chatDependency: ChatDependency = object : ChatDependency {
            override fun shareLink(activity: Activity, url: String?) {
                if (url.isNullOrEmpty()) return
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                start(activity, Intent.createChooser(send, null))
            }
        }

        override val docsDependency: DocsDependency = object : DocsDependency {
            override fun openDocs(url: String?, context: Context) {
                if (url.isNullOrEmpty()) return
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                start(context, intent)
            }
        }

        private fun start(context: Context, intent: Intent) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device takes the intent: nothing opens.
            }
        }
    }
}
