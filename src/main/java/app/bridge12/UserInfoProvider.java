/*
 * Implemented in DelegatingServiceProvider, which reads the foreground user at each call.
 */
package app.bridge12;

/** The signed-in user the workplace works for: the user's and the tenant's ids (empty when nobody is signed in). */
public interface UserInfoProvider {
    String getUserId();

    String getTenantId();
}
