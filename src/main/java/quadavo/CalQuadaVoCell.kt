/*
 * Shows or hides an event-detail block with a calendar icon, a title and optional resigned and
 * external tags, all read from the EventBodyData2 service. bind stores the ServiceLocator and then
 * calls updateContent, which looks the body data up again on each call. Before bind, host is null,
 * so updateContent would hide the block. The binding is inflated once at construction, and getView
 * returns that same root on every update.
 */
package quadavo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.norriren.component.universe_design.icon.UDIconUtils
import com.norriren.component.universe_design.tag.UDTagsDrawable
import com.ss.android.lark.calendar.api.detail.cell.EventCell
import com.ss.android.lark.calendar.impl.R
import com.ss.android.lark.calendar.impl.features.common.propertyconfig.TextRes
import com.ss.android.lark.calendar.impl.features.events.detail.idata.IBodyData
import com.ss.android.lark.calendar.impl.utils.ResourceUtils
import com.ss.android.lark.calendar.impl.utils.setVisibleOrGone
import calendar.binding.CommonInfoBlockBinding
import calendar.detail.EventBodyData2
import calendar.eventdetail.EventDetailContext
import calendar.eventdetail.ServiceLocator

class CalQuadaVoCell(cellContext: EventDetailContext, viewType: String) : EventCell {

    // Used to get body data
    private var host: ServiceLocator? = null

    private val context: Context = cellContext.context

    private val binding: CommonInfoBlockBinding =
        CommonInfoBlockBinding.inflate(LayoutInflater.from(context))

    private val rootView: View = binding.root

    private val cellViewType: String = viewType

    private fun hide() {
        binding.root.setVisibleOrGone(false)
    }

    override fun getView(): View = rootView

    fun updateContent() {
        // Looked up on each call instead of cached, so binding to another host takes effect on the
        // next update.
        val bodyData: IBodyData? = host?.findService(EventBodyData2::class.java)
        val timeZoneName = bodyData?.getCalQuadaVoTitle()
        // Comparing with true treats a missing host or service as false, which hides the block.
        if (bodyData?.shouldShowCalQuadaVo() == true) {
            with(binding) {
                // Set visible again explicitly because an earlier update may have hidden the root.
                root.setVisibleOrGone(true)
                icon.setImageDrawable(UDIconUtils.getIconDrawable(context, R.drawable.ud_icon_calendar_outlined))
                text.text = timeZoneName
                val isBot = bodyData.isCalOwnerResigned()
                val isExternal = bodyData.isCalOwnerExternal()
                // The tag code runs only when at least one flag holds; with both true, the
                // resigned block runs before the external one.
                if (isBot || isExternal) {
                    UDTagsDrawable.a_2(context).apply {
                        if (isBot) {
                            a(
                                UDTagsDrawable.d_2.a_2(d())
                                    .p(ResourceUtils.getString(R.string.Calendar_Detail_ResignedTag))
                                    .d(UDTagsDrawable.TagColorSet.GRAY)
                                    .c()
                            )
                        }
                        if (isExternal) {
                            a(
                                UDTagsDrawable.d_2.a_2(d())
                                    .p(TextRes.StringResId(R.string.Calendar_Detail_External).toString(d()))
                                    .d(UDTagsDrawable.TagColorSet.BLUE)
                                    .c()
                            )
                        }
                    }.b()?.g(text)
                }
            }
        } else {
            // An empty title alone does not hide the block; only shouldShowCalQuadaVo decides.
            hide()
        }
    }

    override fun getViewType(): String = cellViewType

    override fun bind(host: ServiceLocator) {
        this.host = host
        updateContent()
    }

}
