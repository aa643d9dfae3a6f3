/*
 * Wraps a concurrent queue of push signals; enqueue and remove lock the instance, while peek
 * returns the head without locking or removing it.
 */
package push.signal;

import com.bytedance.push.PushSignal;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PendingQueue {
    private final ConcurrentLinkedQueue<PushSignal> queue = new ConcurrentLinkedQueue<>();

    public synchronized void enqueue(PushSignal signal) {
        queue.add(signal);
    }

    public PushSignal peek() {
        return queue.peek();
    }

    public synchronized void remove(PushSignal signal) {
        queue.remove(signal);
    }
}
