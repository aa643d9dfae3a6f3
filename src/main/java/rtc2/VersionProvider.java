/*
 * Reports an integer version and answers, per key, whether a feature is supported.
 */
package rtc2;

public interface VersionProvider {
    int getVersion();

    boolean isFeatureSupported(String key);
}
