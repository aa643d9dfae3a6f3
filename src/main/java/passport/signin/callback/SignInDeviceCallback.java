/*
 * Declares the device and session operations a sign-in flow can ask for. Each fetch method hands
 * its result to a DataCallback rather than returning it, and each listener method works on a
 * listener list that the caller supplies.
 */
package passport.signin.callback;

import com.ss.android.lark.passport.signinsdk_api.entity.DevicesStatus;
import com.ss.android.lark.passport.signinsdk_api.entity.PushSessionValidating;
import com.ss.android.lark.passport.signinsdk_api.entity.StatusResult;

import java.util.List;

import device.PushDeviceNotifySettingListener;
import device.PushDeviceOnlineStatusListener;

import melbebex.DataCallback;

public interface SignInDeviceCallback {
    void fetchSessionValidating(DataCallback<PushSessionValidating> dataCallback);

    void fetchDeviceCount(DataCallback<Integer> dataCallback);

    void fetchStatusResult(DataCallback<StatusResult> dataCallback);

    /**
     * The device id comes back as a String through the callback, like the count and status values
     * fetched above.
     */
    void fetchDeviceId(DataCallback<String> dataCallback);

    void release();

    void removeOnlineStatusListener(List<PushDeviceOnlineStatusListener> pushDeviceOnlineStatusListeners,
                           PushDeviceOnlineStatusListener pushDeviceOnlineStatusListener);

    /**
     * Unlike the remove variant, adding also takes a callback, which here carries one device's
     * DevicesStatus.DeviceStatus.
     */
    void addOnlineStatusListener(List<PushDeviceOnlineStatusListener> pushDeviceOnlineStatusListeners,
                                     PushDeviceOnlineStatusListener pushDeviceOnlineStatusListener,
                                     DataCallback<DevicesStatus.DeviceStatus> callback);

    void removeNotifySettingListener(List<PushDeviceNotifySettingListener> pushDeviceNotifySettingListeners,
                               PushDeviceNotifySettingListener pushDeviceNotifySettingListener);

    /**
     * Mirrors addOnlineStatusListener, but its callback carries a Boolean instead of a device
     * status.
     */
    void addNotifySettingListener(List<PushDeviceNotifySettingListener> pushDeviceNotifySettingListeners,
                               PushDeviceNotifySettingListener pushDeviceNotifySettingListener,
                               DataCallback<Boolean> dataCallback);

}
