package engine;

/** An engine that hands out the components registered with it, by type (null for none). */
public interface ComponentProvider {
    <T> T get(Class<T> type);
}
