/*
 * Serves only as a namespace for the nested callback; the private constructor keeps it from being
 * instantiated.
 */
package permission7;

/**
 * The callbacks of a permission request.
 */
public final class PermissionCallbacks {

    private PermissionCallbacks() {
    }

    /** Gets each requested permission's grant result, and whether all were granted. */
    public interface PermissionCallback {
        void onResult(String[] permissions, int[] grantResults, boolean allGranted);
    }
}
