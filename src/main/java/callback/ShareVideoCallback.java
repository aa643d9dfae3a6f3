/*
 * Unlike the image callback, both methods here must be implemented.
 */
package callback;

/** Told when a shared video is ready as a local file, or could not be had. */
public interface ShareVideoCallback {
    void onReady(String videoPath);

    void onFailed();
}
