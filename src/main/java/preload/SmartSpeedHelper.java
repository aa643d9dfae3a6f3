/*
 * Reports smart speed as off: getSmartSpeed returns Boolean.FALSE for every invoker ID after it
 * checks the "vod_smart_speed" experiment.
 */
package preload;

import experiment.ExperimentProvider;

public class SmartSpeedHelper {
    public Boolean getSmartSpeed(String opsInvokerID) {
        ExperimentProvider.getController().isEnabled("vod_smart_speed");
        return Boolean.FALSE;
    }
}
