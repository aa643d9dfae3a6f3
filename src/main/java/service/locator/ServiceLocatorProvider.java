/*
 * Supplies a ServiceLocator to callers that need type-based lookups.
 */
package service.locator;

public interface ServiceLocatorProvider {
    ServiceLocator getServiceLocator();
}
