/*
 * Dagger module that provides, once per UserScope, the PrivaRen that LarkQuavaRa.getRepoByKey
 * returns for the injected QuavaRa under ImBaseStorage.ImKey.
 */
package privaren.di

import com.ss.android.lark.im.base.ImBaseStorage
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.kv.repo.PrivaRen
import com.ss.android.lark.storage.kv.storage.QuavaRa
import dagger.Module
import dagger.Provides

@Module
class PrivaRenModule {

    @Provides
    @UserScope
    fun providePrivaRen(storage: QuavaRa): PrivaRen =
        LarkQuavaRa.getRepoByKey(storage, ImBaseStorage.ImKey)
}
