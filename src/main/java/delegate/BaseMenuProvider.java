/*
 * Lazily builds its delegate under the provider's lock. While createDelegate returns null, every
 * isDelegateReady call tries again; once it succeeds the delegate is kept.
 */
package delegate;

/**
 * Hands calls on to a delegate of type {@code T}, which the subclass creates on first use; while
 * it cannot be created the provider is not ready.
 */
public abstract class BaseMenuProvider<T> {
    protected T delegate;

    protected abstract T createDelegate();

    /** Creates the delegate if it is not there yet; true once it is. */
    public synchronized boolean isDelegateReady() {
        if (delegate == null) {
            delegate = createDelegate();
        }
        return delegate != null;
    }
}
