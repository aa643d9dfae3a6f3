package app.annie.card

import com.bytedance.android.monitorV2.MonitorReporter
import java.util.concurrent.ConcurrentHashMap

/**
 * The hybrid cards' registry; it is set up when the hybrid card engine starts, which this program doesn't.
 * The cards open now are kept by their URL.
 */
object CardRegistry {
    @Volatile
    private var registry: CardRegistry? = null

    private val cards = ConcurrentHashMap<String, CardHolder>()

    @JvmStatic
    fun isInitialized(): Boolean = registry != null

    @JvmStatic
    fun the(): CardRegistry = registry ?: throw IllegalStateException("card registry not initialized")

    /** The open cards by URL. */
    @JvmStatic
    fun getRegistry(): MutableMap<String, CardHolder> = cards

    /** An open card: where its events are reported. */
    class CardHolder(val reporter: MonitorReporter)
}
