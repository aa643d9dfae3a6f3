/*
 * Holds a single static ServiceProvider2, replaced by each setInstance call.
 */
package registry2;

public class ServiceRegistry {

    private static ServiceProvider2 instance;

    public static void setInstance(ServiceProvider2 instance) {
        ServiceRegistry.instance = instance;
    }
}
