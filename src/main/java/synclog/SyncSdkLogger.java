/*
 * Implements SyncLogDelegate by writing each message to ALog at error level under the SyncSDKLog
 * tag.
 */
package synclog;

import com.ss.android.agilelogger.ALog;

import syncapi.SyncLogDelegate;

/**
 * 基于 ALog 的同步 SDK 日志实现。
 */
final class SyncSdkLogger implements SyncLogDelegate {

    @Override
    public void e(String msg) {
        try {
            ALog.e("SyncSDKLog", msg);
        } catch (Throwable e) {
            // 实现为空，日志异常不向外抛出
        }
    }
}
