/*
 * Generic callback that accepts one value of type T.
 */
package plugin.api;

/**
 * 值消费者
 */
public interface ValueConsumer<T> {
    void accept(T eventValue);
}
