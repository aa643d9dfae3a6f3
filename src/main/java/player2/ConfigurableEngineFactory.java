/*
 * Builds a TTVideoEngine from EngineFactory's base setup, then applies a PlayerConfig to it as int
 * options in a fixed order. The three grouped features (MDL, solve interlaced, buffering) run only
 * when their enable flag is true and their sub-config is non-null. The four standalone int
 * settings are sent only when non-zero, so zero means the engine default is left alone. Most
 * applied groups log a line under one tag, and the whole config's toString is logged at the end.
 */
package player2;

import android.content.Context;

import com.ss.android.lark.inno.common.player.utils.PlayerLogUtils;
import com.ss.ttvideoengine.TTVideoEngine;

public class ConfigurableEngineFactory {
    /**
     * playerConfig must be non-null, because its getters are called without a check.
     */
    public static TTVideoEngine createEngine(Context context, final PlayerConfig playerConfig) {
        final TTVideoEngine engine = EngineFactory.createEngine(context);

        // MDL
        if (playerConfig.isMdlEnable() && playerConfig.getMdlConfig() != null) {
            engine.setIntOption(160, 1);

            engine.setIntOption(161, playerConfig.getMdlConfig().singleLimitSize);

            engine.setIntOption(28, playerConfig.getMdlConfig().maxAccumulatedCount);

            PlayerLogUtils.logInfo("RemoteVideoConfig", "open mdl");
        } else {
            PlayerLogUtils.logInfo("RemoteVideoConfig", "disable mdl");
        }

        // cache control
        engine.setCacheControlEnabled(playerConfig.getCacheControl() == 1);

        // solve interlaced
        if (playerConfig.isSolveInterlacedEnable() && playerConfig.getSolveInterlacedConfig() != null) {
            engine.setIntOption(203, playerConfig.getSolveInterlacedConfig().enableNearestSample);
            engine.setIntOption(954, playerConfig.getSolveInterlacedConfig().nearestMaxPosOffset);

            // The buffering block below also writes key 0, so when both blocks run, the buffering
            // value is the one passed last.
            engine.setIntOption(0, playerConfig.getSolveInterlacedConfig().cacheMaxSeconds);
            engine.setIntOption(561, playerConfig.getSolveInterlacedConfig().enableDemuxNonblockRead);

            PlayerLogUtils.logInfo("RemoteVideoConfig", "set solve interlaced");
        } else {
            PlayerLogUtils.logInfo("RemoteVideoConfig", "disable solve interlaced");
        }

        // output log
        if (playerConfig.isEnableOutputLog()) {
            engine.setIntOption(472, 1);
        }


        // buffering
        if (playerConfig.isEnableBuffering() && playerConfig.getBufferingConfig() != null) {
            engine.setIntOption(322, playerConfig.getBufferingConfig().notifyBufferingDirectly);
            engine.setIntOption(118, playerConfig.getBufferingConfig().bufferingDataOfMilliseconds);
            engine.setIntOption(202, playerConfig.getBufferingConfig().maxBufferingDataOfMilliseconds);
            engine.setIntOption(0, playerConfig.getBufferingConfig().playerOptionCache);
            PlayerLogUtils.logInfo("RemoteVideoConfig", "set buffering config");
        }

        // skip find stream info
        if (playerConfig.getSkipFindStreamInfo() != 0) {
            engine.setIntOption(204, playerConfig.getSkipFindStreamInfo());
            PlayerLogUtils.logInfo("RemoteVideoConfig", "set PLAYER_OPTION_SKIP_FIND_STREAM_INFO");
        }

        // mediacodec 异步模式
        if (playerConfig.getMediacodecAsyncMode() != 0) {
            engine.setIntOption(955, playerConfig.getMediacodecAsyncMode());
            PlayerLogUtils.logInfo("RemoteVideoConfig", "set PLAYER_OPTION_MEDIACODEC_ASYNC_MODE_ENABLE");
        }

        // dataloader  最大tls版本
        if (playerConfig.getDataloaderMaxTlsVersion() != 0) {
            engine.setIntOption(100, playerConfig.getDataloaderMaxTlsVersion());
            PlayerLogUtils.logInfo("RemoteVideoConfig", "set DATALOADER_KEY_INT_MAX_TLS_VEERSION ");
        }

        // dataloader 会话重用开关
        if (playerConfig.getDataloaderEnableSessionReuse() != 0) {
            engine.setIntOption(101, playerConfig.getDataloaderEnableSessionReuse());
            PlayerLogUtils.logInfo("RemoteVideoConfig", "set DATALOADER_KEY_INT_ENABLE_SESSION_REUSE ");
        }

        // original retry
        if (playerConfig.isOriginalRetry()) {
            engine.setIntOption(184, 0);
        }


        // Logged after all options are set, and it includes fields this method never reads.
        PlayerLogUtils.logInfo("RemoteVideoConfig", playerConfig.toString());

        return engine;
    }
}
