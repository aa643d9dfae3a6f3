/*
 * Immutable view state for one meeting room entry: its name, calendar id, optional reservation
 * tips and form data, edit state, display flags and an optional customization.
 */
package resourceview

import com.bytedance.lark.pb.calendar.v1.SchemaExtraData
import com.ss.android.lark.calendar.impl.features.events.edit.feature.meeting.MeetingRoomEditState

data class MeetingRoomData(
    val name: String,
    val attendeeCalendarId: String,
    val reserveTipsData: RoomInfoData?,
    val editType: MeetingRoomEditState,
    val formViewData: FormViewData?,
    val showApprovalLabel: Boolean,
    val showDisableLabel: Boolean,
    val showDeleteBtn: Boolean,
    val highlight: Boolean,
    val showBlueIcon: Boolean,
    val customization: SchemaExtraData.ResourceCustomization?,
) : BaseResourceViewData() {
    /**
     * Overrides the generated toString: it labels the object ResourceItemViewData and prefixes the
     * flags with "is". The generated equals and hashCode still use all eleven properties.
     */
    override fun toString(): String {
        return "ResourceItemViewData(name=$name, attendeeCalendarId=$attendeeCalendarId, " +
                "reserveTipsData=$reserveTipsData, editType=$editType, formViewData=$formViewData, " +
                "isShowApprovalLabel=$showApprovalLabel, isShowDisableLabel=$showDisableLabel, " +
                "isShowDeleteBtn=$showDeleteBtn, isHighlight=$highlight, isShowBlueIcon=$showBlueIcon, " +
                "customization=$customization)"
    }
}
