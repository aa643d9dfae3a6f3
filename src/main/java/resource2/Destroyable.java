/*
 * Contract for objects that release their state when destroyed.
 */
package resource2;

public interface Destroyable {
    void destroy();
}
