package io.reactivex.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for RxJava 2's sequential disposable under the shrunk name the tables' offline bridge
 * calls ({@code a_2}, its {@code a} = replace): holds one disposable; disposing it disposes what it
 * holds, and one handed in afterwards is disposed at once.
 */
public final class a_2 implements Disposable {
    private static final Disposable DISPOSED = Disposables.disposed();
    private final AtomicReference<Disposable> current = new AtomicReference<>();

    /** Holds [next] in place of the one held; false (and [next] disposed) once this is disposed. */
    public boolean a(Disposable next) {
        while (true) {
            Disposable held = current.get();
            if (held == DISPOSED) {
                if (next != null) next.dispose();
                return false;
            }
            if (current.compareAndSet(held, next)) return true;
        }
    }

    @Override
    public void dispose() {
        Disposable held = current.getAndSet(DISPOSED);
        if (held != null && held != DISPOSED) held.dispose();
    }

    @Override
    public boolean isDisposed() {
        return current.get() == DISPOSED;
    }
}
