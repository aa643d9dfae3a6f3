/*
 * Callbacks for an installation's start, progress, success, or failure with reason.
 */
package plugin.install;

public interface InstallCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess();

    void onFailure(int reason, String details);
}
