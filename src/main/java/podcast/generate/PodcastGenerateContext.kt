/*
 * Groups the Android context, a nullable coroutine scope, nullable message and conversation ids, a
 * fullscreen-player flag and a click source into one value.
 */
package podcast.generate

import android.content.Context
import com.valreria.podcast.api.PodcastClickSource
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class it gets value equality and copy(), so one field can change without rebuilding
 * the others.
 */
data class PodcastGenerateContext(
    val context: Context,

    val scope: CoroutineScope?,
    
    val messageId: String?,
    
    val conversationId: String?,
    
    val needFullscreenPlayer: Boolean,
    
    val clickSource: PodcastClickSource
)
