/*
 * Dagger factory for PrivaRen: each get() takes a QuavaRa from the injected provider and passes
 * it, with the held PrivaRenModule, to the static providePrivaRen, which delegates to the module.
 */
package privaren.di;

import com.ss.android.lark.storage.kv.repo.PrivaRen;
import com.ss.android.lark.storage.kv.storage.QuavaRa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivaRenFactory implements Factory<PrivaRen> {
    private final PrivaRenModule module;
    private final javax.inject.Provider<QuavaRa> quavaRaProvider;

    public PrivaRenFactory(PrivaRenModule module, javax.inject.Provider<QuavaRa> quavaRaProvider) {
        this.module = module;
        this.quavaRaProvider = quavaRaProvider;
    }

    @Override
    public PrivaRen get() {
        // Nothing is cached here; each call asks the provider again and runs the module method
        // again.
        return providePrivaRen(module, quavaRaProvider.get());
    }

    public static PrivaRen providePrivaRen(PrivaRenModule module, QuavaRa quavaRa) {
        // Preconditions throws if providePrivaRen returns null, so callers never receive a null
        // repository.
        return Preconditions.checkNotNullFromProvides(module.providePrivaRen(quavaRa));
    }
}
