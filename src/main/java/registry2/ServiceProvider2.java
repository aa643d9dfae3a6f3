/*
 * Declares an empty interface with no methods, the type that ServiceRegistry stores.
 */
package registry2;

public interface ServiceProvider2 {
}
