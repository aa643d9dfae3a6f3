/*
 * Chooses on every call between the wrapped DiskCleanupProvider and the gadget host's DR API. Each
 * method checks shouldUseFallback again, so a change to the setting or to the init state takes
 * effect on the next call without rebuilding this object.
 */
package app.teltara

import app.diskcleanup.model.CleanupItem
import app.diskcleanup.model.CleanupRequest
import app.diskcleanup.model.CleanupResult
import app.diskcleanup.provider.DiskCleanupProvider
import app.gadget.host.CombinedGadgetHostApi
import com.ss.android.lark.mivatro.Biz
import com.ss.android.lark.openplatform.common.util.GadgetApiHelper

/**
 * 用于适配磁盘清理的接口委托
 */
class TeltaRaDelegate(
    private val delegate: DiskCleanupProvider,
    private val initChecker: InitChecker
) : DiskCleanupProvider {

    /**
     * True if either the setting is off or init has not finished; for example, with the setting on
     * but isInit false, calls still go to the delegate.
     */
    private fun shouldUseFallback(): Boolean = !GadgetApiHelper.getApi(CombinedGadgetHostApi::class.java)
        .gadgetDRApi.isLarkSettingDREnable || !initChecker.isInit()

    override fun getCleanSizeByte(): Double = if (shouldUseFallback()) delegate.getCleanSizeByte()
     else GadgetApiHelper.getApi(CombinedGadgetHostApi::class.java)
                    .gadgetDRApi.calculateCleanSizeByteFromLark()



    /**
     * On the gadget path, a new default CleanupResult is returned whatever startDRFromLark
     * returns.
     */
    override fun startDr(): CleanupResult = if (shouldUseFallback()) delegate.startDr()
     else GadgetApiHelper.getApi(CombinedGadgetHostApi::class.java)
                    .gadgetDRApi.startDRFromLark().let { CleanupResult() }


    /**
     * On the gadget path, no records are reported and null is returned.
     */
    override fun getCleanRecords(): MutableList<CleanupItem>? = if (shouldUseFallback()) delegate.getCleanRecords()
     else null

    /**
     * This call never checks the fallback condition and always goes to the delegate.
     */
    override fun cleanRecords(cleanupRequest: CleanupRequest) = delegate.cleanRecords(cleanupRequest)

    /**
     * On the gadget path, the business is always reported as MIN_APP.
     */
    override fun getBiz(): Biz = if (shouldUseFallback()) delegate.getBiz()
     else Biz.MIN_APP

}
