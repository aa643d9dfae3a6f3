/*
 * Supplies channel names by reading a bundled JSON asset, parsing it with Gson into
 * TrimisChannelsConfig, and keeping the result in memory. getChannels asks getConfig, which loads
 * the asset on first use and stores what it gets. It returns the root channel followed by the
 * component channels, or an empty list when nothing is configured or loading failed. Read, parse
 * and other errors are logged and turned into null. A Hilt entry point lets code outside injection
 * fetch the provider.
 */
package trimis.channels

import android.content.Context
import app.report7.ModuleLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ss.android.lark.log.Log
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AlchemyConfigReaderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ChannelProvider {
    private val gson = Gson()
    /**
     * Stays null after a failed load, so each later getConfig call reads and parses the asset
     * again.
     */
    private var cachedConfig: TrimisChannelsConfig? = null

    override fun getChannels(): List<String> {
        // Null when the config could not be loaded; otherwise root channel first, then component
        // channels.
        val channels = getConfig()?.getAllChannels()
        if (!channels.isNullOrEmpty()) {
            ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "46")
            Log.i("AlchemyConfigReader", "using channels from trimis config: ${channels.size} channels")
            return channels
        }

        ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "50")
        Log.w("AlchemyConfigReader", "no channels found in trimis config")
        return emptyList()
    }

    fun getConfig(): TrimisChannelsConfig? {
        if (cachedConfig == null) {
            cachedConfig = loadConfig()
        }

        return cachedConfig
    }

    private fun loadConfig(): TrimisChannelsConfig? =
        try {
            val json = context.assets.open("trimis_channels.json").use { stream ->
                stream.bufferedReader().use { reader -> reader.readText() }
            }
            // Gson yields null for an empty document, so the hasRootChannel call below would throw
            // and be caught by the generic Exception branch.
            val config = gson.fromJson(json, TrimisChannelsConfig::class.java)
            val message = "successfully loaded trimisChannelsConfig with ${
                if (config.hasRootChannel()) {
                    "1 root channel"
                } else {
                    "no root channel"
                }
            } and ${config.getComponentChannels().size} component channels"
            ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "77")
            Log.i("AlchemyConfigReader", message)
            config
        } catch (error: IOException) {
            ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "80")
            Log.w(
                "AlchemyConfigReader",
                "failed to read trimis_channels.json from assets - file may not exist during build",
                error,
            )
            null
        } catch (error: JsonSyntaxException) {
            ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "83")
            Log.e("AlchemyConfigReader", "failed to parse trimis_channels.json - invalid JSON format", error)
            null
        } catch (error: Exception) {
            ModuleLogger.markLogLine("modules/biz/ka/trimis/", "AlchemyConfigReaderImpl", "86")
            Log.e("AlchemyConfigReader", "failed to parse trimis_channels.json", error)
            null
        }

    /**
     * Lets code that is not injected look up the ChannelProvider bound in the Hilt
     * SingletonComponent.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ChannelProviderEntryPoint {
        fun getChannelProvider(): ChannelProvider
    }
}
