/*
 * Declares lookup of an instance by its requested class type.
 */
package service.locator;

public interface ServiceLocator {
    <T> T get(Class<T> classOfT);
}
