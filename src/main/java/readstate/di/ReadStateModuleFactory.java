/*
 * Dagger factory for ReadStateModule; get delegates to newInstance, so every request builds a new,
 * separate module.
 */
package readstate.di;

import com.ss.android.lark.readstate.ReadStateModule;

import dagger.internal.Factory;

public final class ReadStateModuleFactory implements Factory<ReadStateModule> {

    public static ReadStateModule newInstance() {
        return new ReadStateModule();
    }

    @Override
    public ReadStateModule get() {
        return newInstance();
    }
}
