/*
 * Supplies one settings response per call to request.
 */
package settings4;

public interface SettingsRequestProvider {

    SettingsResponse request();

}
