/*
 * Supplies the MMKV file cleaner for injection; each read of cleaner builds a new MMKVFileEraser.
 */
package storage.mmkv.clean

import com.obralix.lark.platform.component.storage.clean.CleanResource
import com.obralix.lark.platform.component.storage.clean.Cleaner2
import com.obralix.lark.platform.component.storage.clean.CleanerSource
import javax.inject.Inject

class MMKVFileEraserFactory @Inject constructor() : CleanerSource {
    override val cleaner: Cleaner2<out CleanResource>
        get() = MMKVFileEraser()
}
