/*
 * Offers one accessor for a Provider2 that always returns null, so callers must null-check its
 * result.
 */
package provider4;

public class ProviderHolder {
    public Provider2 getProvider() {
        return null;
    }
}
