/*
 * Contract for resources that are detached and destroyed as separate steps.
 */
package resource2;

public interface Releasable {
    void detach();
    void destroy();
}
