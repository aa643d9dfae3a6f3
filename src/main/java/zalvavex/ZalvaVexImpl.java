/*
 * Answers switch queries by passing each call unchanged to one of two singletons. Trace, file-log
 * and pair switches are read from ApmConfigHolder, while upload, log-type and service switches
 * come from ApmDelegate. Nothing is cached here, since each call fetches its singleton again and
 * returns that object's answer as is.
 */
package zalvavex;

import com.bytedance.apm.internal.ApmDelegate;

import apmconfig.ApmConfigHolder;

import app.switches.SwitchConfig;

public class ZalvaVexImpl implements SwitchConfig {

    @Override
    public boolean isTraceSwitchOn(String traceName) {
        return ApmConfigHolder.getInstance().isTraceSwitchOn(traceName);
    }

    @Override
    public boolean isFileLogSwitchOn(String traceName) {
        return ApmConfigHolder.getInstance().isFileLogSwitchOn(traceName);
    }

    @Override
    public boolean isUploadSwitchOn(String traceName) {
        return ApmDelegate.getInstance().getUploadSwitch(traceName);
    }

    @Override
    public boolean isPairSwitchOn(String traceKey, String pairName) {
        return ApmConfigHolder.getInstance().isPairSwitchOn(traceKey, pairName);
    }

    @Override
    public boolean getLogTypeSwitch(String traceKey) {
        return ApmDelegate.getInstance().getLogTypeSwitch(traceKey);
    }

    @Override
    public boolean getServiceSwitch(String traceKey) {
        return ApmDelegate.getInstance().getServiceSwitch(traceKey);
    }
}
