package officeservice;

/** The services an office web view's features look up, by their interface. */
public interface ServiceManager2 {
    /** The service implementing [type], or null where none is registered. */
    <T> T getService(Class<T> type);
}
