/*
 * Carries playback settings that are filled through the nested Builder and read through getters by
 * ConfigurableEngineFactory. The outer class has private fields and no setters, so the nested
 * Builder writes them directly. Each feature group pairs a boolean with a sub-config object, and
 * the factory applies a group only when both are present. toString lists every field, and the
 * whole string is logged each time an engine is made.
 */
package player2;

import com.ss.android.lark.inno.common.player.videoconfig.MDLConfig;

public class PlayerConfig {

    private String tag;
    private String subTag;

    private boolean debug;

    // 音频播放模式
    private boolean isAudio;

    /**
     * Read together with mdlEnable, and one without the other leaves MDL off.
     */
    private MDLConfig mdlConfig;
    private boolean mdlEnable;

    /**
     * This is an int, not a boolean, and the factory treats only 1 as enabled.
     */
    private int cacheControl;

    private boolean solveInterlacedEnable;
    private SolveInterlacedConfig solveInterlacedConfig;
    /**
     * Without a bufferingConfig, this flag alone changes nothing in the engine.
     */
    private boolean enableBuffering;
    private BufferingConfig bufferingConfig;
    /**
     * These four default to 0, which ConfigurableEngineFactory skips, so an unset field sends
     * nothing to the engine.
     */
    private int skipFindStreamInfo;
    private int mediacodecAsyncMode;
    private int dataloaderMaxTlsVersion;
    private int dataloaderEnableSessionReuse;
    /**
     * Unlike the four ints above, this is a boolean, and when it is true the factory sends a fixed
     * 0 for its option.
     */
    private boolean originalRetry;

    /**
     * When false, the factory sends no option at all rather than a disabling value.
     */
    private boolean enableOutputLog;

    private String ttNetInfo;

    private boolean useSurfaceView;

    public String getTtNetInfo() {
        return ttNetInfo;
    }

    public String getTag() {
        return tag;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isEnableBuffering() {
        return enableBuffering;
    }

    public boolean isEnableOutputLog() {
        return enableOutputLog;
    }

    public boolean isMdlEnable() {
        return mdlEnable;
    }

    public boolean isOriginalRetry() {
        return originalRetry;
    }

    public boolean isSolveInterlacedEnable() {
        return solveInterlacedEnable;
    }

    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    public BufferingConfig getBufferingConfig() {
        return bufferingConfig;
    }

    public int getCacheControl() {
        return cacheControl;
    }

    public int getDataloaderEnableSessionReuse() {
        return dataloaderEnableSessionReuse;
    }

    public int getDataloaderMaxTlsVersion() {
        return dataloaderMaxTlsVersion;
    }

    public MDLConfig getMdlConfig() {
        return mdlConfig;
    }

    public int getMediacodecAsyncMode() {
        return mediacodecAsyncMode;
    }

    public int getSkipFindStreamInfo() {
        return skipFindStreamInfo;
    }

    public SolveInterlacedConfig getSolveInterlacedConfig() {
        return solveInterlacedConfig;
    }

    public String getSubTag() {
        return subTag;
    }

    @Override
    public String toString() {
        // The label names differ from the field names (for example, cacheControl prints as
        // mCacheControlEnabled), so search logs by these labels. Nested configs print through
        // their own toString, or as null.
        return "CoreVideoPlayerConfig{" +
                "isDebug=" + debug +
                ", mMDLEnable=" + mdlEnable +
                ", mMdlConfig=" + mdlConfig +
                ", mSolveInterlacedEnable=" + solveInterlacedEnable +
                ", mSolveInterlacedConfig=" + solveInterlacedConfig +
                ", mCacheControlEnabled=" + cacheControl +
                ", mEnableBuffering=" + enableBuffering +
                ", mBufferingConfig=" + bufferingConfig +
                ", mSkipFindStreamInfo=" + skipFindStreamInfo +
                ", mediacodecAsyncModeEnable=" + mediacodecAsyncMode +
                ", dataloaderKeyIntMaxTLSVeersion=" + dataloaderMaxTlsVersion +
                ", dataloaderKeyIntEnableSessionReuse=" + dataloaderEnableSessionReuse +
                ", originalRetry=" + originalRetry +
                ", enableOutputLog=" + enableOutputLog +
                ", mTTNetInfo='" + ttNetInfo + '\'' +
                ", tag='" + tag + '\'' +
                ", subTag='" + subTag + '\'' +
                ", useSurfaceView=" + useSurfaceView +
                ", isAudio=" + isAudio +
                '}';
    }

    /**
     * Each setter writes straight into one shared PlayerConfig and returns this for chaining.
     * build() returns that same instance rather than a copy, so setters called after build() still
     * change the built config, and calling build() twice yields one object.
     */
    public static class Builder {
        /**
         * This field is public, so callers can also reach the config before build().
         */
        public PlayerConfig config;

        public Builder() {
            config = new PlayerConfig();
        }

        public PlayerConfig build() {
            return config;
        }

        public Builder setAudio(boolean audio) {
            config.isAudio = audio;
            return this;
        }

        /**
         * This only sets the flag: setBufferingConfig must also be called with a non-null value,
         * in either order, before buffering options are sent.
         */
        public Builder enableBuffering() {
            config.enableBuffering = true;
            return this;
        }

        /**
         * Like enableBuffering, this needs a non-null setMdlConfig to take effect. The enable
         * methods only ever set true, and a fresh Builder starts with every flag false.
         */
        public Builder enableMdl() {
            config.mdlEnable = true;
            return this;
        }

        /**
         * This needs setSolveInterlacedConfig as well.
         */
        public Builder enableSolveInterlaced() {
            config.solveInterlacedEnable = true;
            return this;
        }

        /**
         * Stores the reference, so later edits to that object's public fields show up in this
         * config.
         */
        public Builder setBufferingConfig(BufferingConfig bufferingConfig) {
            config.bufferingConfig = bufferingConfig;
            return this;
        }

        public Builder setCacheControl(int cacheControl) {
            config.cacheControl = cacheControl;
            return this;
        }

        public Builder setDataloaderEnableSessionReuse(int dataloaderEnableSessionReuse) {
            config.dataloaderEnableSessionReuse = dataloaderEnableSessionReuse;
            return this;
        }

        public Builder setDataloaderMaxTlsVersion(int dataloaderMaxTlsVersion) {
            config.dataloaderMaxTlsVersion = dataloaderMaxTlsVersion;
            return this;
        }

        public Builder enableDebug() {
            config.debug = true;
            return this;
        }

        public Builder setMdlConfig(MDLConfig mdlConfig) {
            config.mdlConfig = mdlConfig;
            return this;
        }

        public Builder setMediacodecAsyncMode(int mediacodecAsyncMode) {
            config.mediacodecAsyncMode = mediacodecAsyncMode;
            return this;
        }

        public Builder setEnableOutputLog(boolean enableOutputLog) {
            config.enableOutputLog = enableOutputLog;
            return this;
        }

        public Builder setSkipFindStreamInfo(int skipFindStreamInfo) {
            config.skipFindStreamInfo = skipFindStreamInfo;
            return this;
        }

        public Builder setSolveInterlacedConfig(SolveInterlacedConfig solveInterlacedConfig) {
            config.solveInterlacedConfig = solveInterlacedConfig;
            return this;
        }

        public Builder setSubTag(String subTag) {
            config.subTag = subTag;
            return this;
        }

        public Builder setTag(String tag) {
            config.tag = tag;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            config.useSurfaceView = useSurfaceView;
            return this;
        }
    }
}
