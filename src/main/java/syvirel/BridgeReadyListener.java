/*
 * Contract through which a bridge-ready event delivers its BridgeReadyModel to interested code.
 */
package syvirel;

import com.bytedance.ee.bear.document.bridgestatus.BridgeReadyModel;

public interface BridgeReadyListener {
    void onBridgeReady(BridgeReadyModel bridgeReadyModel);
}
