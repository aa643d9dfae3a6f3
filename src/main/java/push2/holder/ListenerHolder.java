/*
 * Pairs a push Topic with a listener of any type T. Both are fixed in the constructor and read
 * back through the two getters.
 */
package push2.holder;

import com.ss.android.lark.zaltaza.export.push.Topic;

/** A topic and the listener of its pushes. */
public class ListenerHolder<T> {
    private final Topic topic;
    private final T listener;

    public ListenerHolder(Topic topic, T listener) {
        this.topic = topic;
        this.listener = listener;
    }

    public Topic getTopic() {
        return topic;
    }

    public T getListener() {
        return listener;
    }
}
