package inject;

import javax.inject.Provider;

/** A generated provider that builds its value from other providers. */
public interface Factory2<T> extends Provider<T> {
}
