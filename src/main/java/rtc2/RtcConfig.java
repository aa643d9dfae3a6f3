/*
 * A mutable options bag for the render and call pipeline, configured by setting its public fields
 * directly after construction, with no setters or validation. Booleans default to false and ints
 * to 0, with three exceptions: printInterval starts at 2000, and both syncWaitDestroy flags start
 * at true. debugEnabled is static, so it is shared by every instance rather than held per config.
 */
package rtc2;

import android.os.Handler;

/**
 * Fields are independent of one another: nothing here links related settings. For example,
 * syncWaitTime is a plain int that stays 0 unless set, and rtcApiCallThread stays null until
 * assigned. shouldCallRtcApiAsync and enableVsyncFrameRender are set explicitly to false, which is
 * already the Java default, so those initializers do not change any value.
 */
public class RtcConfig {

    /**
     * 优先用TextureRender, 默认用SurfaceRender
     */
    public boolean preferTextureRender;

    /**
     * 是否使用 CalveTorStream
     * 如果是，屏幕共享的通路也会走视频的通路
     */
    public boolean useCalveTorStream;

    /**
     * 渲染帧率上限
     */
    public int renderUpperLimit;

    /**
     * 是否关闭各种3A功能
     */
    public boolean disable3A;

    /**
     * 是否打印渲染log
     */
    public boolean printRenderLog;

    /**
     * 打印渲染日志的间隔
     * 单位毫秒
     *
     * 默认2000ms
     */
    public int printInterval = 2000;

    /**
     * 是否矫正UI Rotation
     */
    public boolean correctUIRotation;

    /**
     * 录屏需要额外的Flip，通过这个开关控制
     */
    public boolean useFlipFromExternal;

    /**
     * 是否启用EglDispatcher
     * 原理是将eglMakeCurrent, onRenderFrame等操作，分发到一个专门的Thread中
     */
    public boolean enableEglDispatcher;

    /**
     * 是否在eglMakeCurrent时加了try catch, 当eglMakeCurrent失败时，不会往下进行
     */
    public boolean eglMakeCurrentTryCatch;

    /**
     * destroy前，是否先等待TextureSurface内部的内容更新完，再destroy，否则fallback到异步destroy
     */
    public boolean syncWaitDestroyTextureSurface = true;

    /**
     * destroy前，是否先等待Surface内部的内容更新完，再destroy，否则fallback到异步destroy
     */
    public boolean syncWaitDestroySurface = true;

    /**
     * ui线程等待渲染线程的destroy超时时间，单位ms
     */
    public int syncWaitTime;


    /**
     * 采样方式，默认使用双线性插值采样，可选三线性插值采样
     */
    public boolean screenSampleByTrilinear;

    /**
     * 共享EglContext，减少EglContext的数量
     */
    public boolean useSharedEglContext;

    /**
     * 是否使用后台线程
     */
    public boolean useBackgroundThread;

    /**
     * 切换到UI线程
     */
    public boolean switchUiThread;

    /**
     * 禁用UiRotation缓存
     */
    public boolean disableUiRotationCache;

    /**
     * 用来执行rtc的（某些）api调用。这些api较耗时
     */
    public Handler rtcApiCallThread;

    /**
     * 是否为华为平板
     */
    public boolean isHuaweiPad;

    /**
     * 最大渲染帧率
     */
    public int copyTextureMaxFps;

    /**
     * 是否异步调用rtc api，避免阻塞UI线程
     */
    public boolean shouldCallRtcApiAsync = false;

    /**
     * 是否按Vsync渲染帧
     */
    public boolean enableVsyncFrameRender = false;

    /**
     * 是否在eglCreateWindowSurface和eglCreateContext时加了try catch, 当eglCreateWindowSurface失败时，不会往下进行
     */
    public boolean eglContextCreateFailTryCatch;

    /**
     * 清理渲染线程消息队列
     */
    public boolean clearRenderMessageQueue;

    /**
     * 渲染时是否加同步锁
     */
    public boolean renderWithSyncLock;

    /**
     * 创建eglStateRender不关联handler
     */
    public boolean withoutLockCheckHandler;

    /**
     * 是否开启调试
     */
    public static boolean debugEnabled;

    /**
     * Builds a one-line dump for logs. The field list is kept by hand and does not follow
     * declaration order. useSharedEglContext, useBackgroundThread and the static debugEnabled are
     * not printed, so a new field appears here only if it is added explicitly.
     */
    @Override
    public String toString() {
        // rtcApiCallThread goes through string concatenation, so a null Handler prints as null and
        // a set one prints through Handler's own toString.
        return "RtcConfig{" +
                "preferTextureRender=" + preferTextureRender +
                ", useCalveTorStream=" + useCalveTorStream +
                ", renderUpperLimit=" + renderUpperLimit +
                ", disable3A=" + disable3A +
                ", printRenderLog=" + printRenderLog +
                ", printInterval=" + printInterval +
                ", correctUIRotation=" + correctUIRotation +
                ", useFlipFromExternal=" + useFlipFromExternal +
                ", enableEglDispatcher=" + enableEglDispatcher +
                ", eglMakeCurrentTryCatch=" + eglMakeCurrentTryCatch +
                ", syncWaitDestroyTextureSurface=" + syncWaitDestroyTextureSurface +
                ", syncWaitDestroySurface=" + syncWaitDestroySurface +
                ", syncWaitTime=" + syncWaitTime +
                ", renderWithSyncLock=" + renderWithSyncLock +
                ", withoutLockCheckHandler=" + withoutLockCheckHandler +
                ", eglContextCreateFailTryCatch=" + eglContextCreateFailTryCatch +
                ", clearRenderMessageQueue=" + clearRenderMessageQueue +
                ", screenSampleByTrilinear=" + screenSampleByTrilinear +
                ", switchUiThread=" + switchUiThread +
                ", disableUiRotationCache=" + disableUiRotationCache +
                ", rtcApiCallThread=" + rtcApiCallThread +
                ", isHuaweiPad=" + isHuaweiPad +
                ", copyTextureMaxFps=" + copyTextureMaxFps +
                ", shouldCallRtcApiAsync=" + shouldCallRtcApiAsync +
                ", enableVsyncFrameRender=" + enableVsyncFrameRender +
                '}';
    }
}
