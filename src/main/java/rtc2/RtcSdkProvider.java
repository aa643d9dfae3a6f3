/*
 * Lazily holds one process-wide IRtcSdk built by reflection. The nested holder creates the
 * provider on the first getInstance call, and the constructor stores whatever createSdk returns.
 */
package rtc2;

import com.ss.android.vc.irtc.IRtcSdk;

public class RtcSdkProvider {

    private final IRtcSdk sdk;
    private RtcSdkProvider() {
        sdk = createSdk();

    }

    public IRtcSdk getSdk() {
        return sdk;
    }

    public static final RtcSdkProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A failure to load or construct the class is logged and yields null, so getSdk may return
     * null. Each call creates a new instance.
     */
    public IRtcSdk createSdk(){
        IRtcSdk sdk = null;
        try {
             Class<?> cls = Class.forName("com.ss.android.vc.irtc.impl.RtcSdkImpl");
             sdk = (IRtcSdk)cls.getConstructor().newInstance();
        }
        catch (Exception e){
            RtcLogger.logError("RtcSdkProvider", "RtcSdkProvider  e="+e.getMessage());
        }
        return sdk;
    }
    private static class SingletonHolder {

        private static final RtcSdkProvider INSTANCE = new RtcSdkProvider();

    }
}
