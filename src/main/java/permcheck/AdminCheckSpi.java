/*
 * Implementations return their identify key from getIdentify(), a plain string.
 */
package permcheck;

/** A permission check service, known by its identify key (responses carry the key of the service that answered). */
public interface AdminCheckSpi {
    String getIdentify();
}
