/*
 * Answers whether the switches of a named trace are on, by trace name or key; a pair switch also
 * takes a pair name.
 */
package app.switches;

/**
 * Answers whether each trace, log and upload switch is on.
 */
public interface SwitchConfig {
    boolean isTraceSwitchOn(String traceName);

    boolean isFileLogSwitchOn(String traceName);

    boolean isUploadSwitchOn(String traceName);

    boolean isPairSwitchOn(String traceKey, String pairName);

    boolean getLogTypeSwitch(String traceKey);

    boolean getServiceSwitch(String traceKey);
}
