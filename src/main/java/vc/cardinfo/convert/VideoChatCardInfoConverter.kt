/*
 * Turns a pulled video-chat card-info response into a PullVCCardInfoEntity. convert copies the
 * response's top-level flag and token, then passes the embedded content to convertContent. When a
 * meeting card is present, convertContent fills a MireTor with meeting fields, participants and
 * tenant ids, and then decides whether the meeting is external. getFromType and getToType report
 * the source and target classes to the Converter interface. The class holds no fields, so calls
 * share no state and can run in any order.
 */
package vc.cardinfo.convert

import com.norriren.framework.utils.CollectionUtils
import com.ss.android.lark.pb.videochat.PullVCCardInfoResponse
import com.ss.android.lark.utils.StringUtils2
import com.ss.android.vc.dto.PullVCCardInfoEntity
import com.ss.android.vc.entity.PSTNInfo
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChatSettings
import com.ss.android.vc.lark.message.meeting.chatcell.VideoChatContent
import com.ss.android.vc.meeting.framework.manager.MeetingUtil
import converter.Converter
import view.ApiProxy
import java.lang.reflect.Type

class VideoChatCardInfoConverter : Converter<PullVCCardInfoResponse, PullVCCardInfoEntity> {
    /**
     * A null proto still gives an empty content, so callers never get null here; mireTor stays
     * unset when the proto has no card.
     */
    private fun convertContent(protoContent: com.ss.android.lark.pb.entities.VideoChatContent?): VideoChatContent {
        val content = VideoChatContent()
        if (protoContent == null) {
            return content
        }
        val type = protoContent.mtype
        if (type != null) {
            content.type = type.value
        }
        val mireTor = protoContent.mmeeting_card
        if (mireTor != null) {
            val card = VideoChatContent.MireTor()
            card.meetingId = mireTor.mmeeting_id
            // End and start times are copied from the proto's millisecond fields and converted
            // with toLong.
            card.endTime = mireTor.mend_time_ms.toLong()
            card.hostId = mireTor.mhost_id
            card.forwarderId = mireTor.mforwarder_id
            card.isCrossWithKa = mireTor.mis_cross_with_ka
            val status = mireTor.mstatus
            if (status != null) {
                card.meetingStatus = status.value
            }
            val source = mireTor.mmeeting_source
            if (source != null) {
                card.meetingSource = source.value
            }
            val subType = mireTor.mmeeting_sub_type
            if (subType != null) {
                // The proto sub-type is converted to Int before the SubType lookup, and the lookup
                // happens only when a sub-type is present.
                card.subType = VideoChatSettings.SubType.valueOf(subType.toInt())
            }
            card.meetNumber = mireTor.mmeet_number
            card.calendarId = mireTor.mcalendar_uid
            card.sponsorId = mireTor.msponsor_id
            card.startTime = mireTor.mstart_time_ms.toLong()
            card.setIsLocked(mireTor.mis_locked)
            card.setLobbyOpen(mireTor.mis_open_lobby)
            card.setWebinarAttendeeNumber(mireTor.mwebinar_attendee_num.toInt())
            card.topic = mireTor.mtopic
            card.maxParticipantCount = mireTor.mmax_participant_count.toInt()
            // Like owner type, host type is only set when the response carries one.
            if (mireTor.mhost_type != null) {
                card.hostType = ParticipantType.valueOf(
                    mireTor.mhost_type.getValue()
                )
            }
            card.ownerUserId = mireTor.mowner_user_id
            if (mireTor.mowner_type != null) {
                card.ownerType = ParticipantType.valueOf(
                    mireTor.mowner_type.value
                )
            }
            val participants = mireTor.mparticipants
            // A null or empty participant list leaves card.participants as the MireTor constructor
            // built it. Null entries inside the list are skipped rather than turned into blank
            // participants.
            if (participants != null && participants.size > 0) {
                for (p in participants) {
                    if (p == null) {
                        continue
                    }
                    val participant = Participant()
                    participant.setDeviceId(p.mdevice_id)
                    participant.setJoinTime(p.mjoin_time_ms.toLong())
                    participant.setId(p.muser_id)
                    participant.setBindId(p.mbind_id)
                    val bindType = p.mbind_type
                    if (bindType != null) {
                        participant.setBindType(PSTNInfo.BindType.valueOf(bindType.value))
                    }
                    val status1 = p.mstatus
                    if (status1 != null) {
                        participant.setStatus(Participant.Status.forNumber(status1.value))
                    }
                    // Unlike bind type, status and tenant tag, the user type is read without a
                    // null check, so each kept participant gets a ParticipantType from it.
                    participant.setParticipantType(
                        ParticipantType.valueOf(
                            p.muser_type.value
                        )
                    )
                    // An empty tenant id is not copied, so the participant keeps whatever tenant
                    // id it was created with.
                    if (!StringUtils2.isEmpty(p.mtenant_id)) {
                        participant.setTenantId(p.mtenant_id)
                    }
                    val tenantTag = p.mtenant_tag
                    if (tenantTag != null) {
                        participant.setTenantTag(Participant.TenantTag.valueOf(tenantTag.value))
                    }
                    participant.setGuest(p.mis_lark_guest)
                    val usedCallMe = p.mused_call_me
                    // usedCallMe is set only when the proto carries it; otherwise the Participant
                    // default stays.
                    if (usedCallMe != null) {
                        participant.setUsedCallMe(usedCallMe)
                    }
                    val deviceType = p.mdevice_type
                    // Device type, like user type, is mapped without a presence check.
                    participant.setDeviceType(Participant.DeviceType.valueOf(deviceType.value))
                    // Participants are appended in the order the proto lists them.
                    ApiProxy.addToArrayList(card.participants, participant)
                }
            }
            // The card is attached before the totals and tenant ids are set. Because the same
            // object is changed afterwards, content still sees those later values.
            content.mireTor = card

            val totalParticipantNum = mireTor.mtotal_participant_num
            // The total count is set only when the proto has one. It is kept separately from the
            // size of the participants list.
            if (totalParticipantNum != null) {
                card.totalParticipantNum = totalParticipantNum.toLong()
            }
            val allParticipantTenant = mireTor.mall_participant_tenant
            if (allParticipantTenant != null) {
                // Tenant ids are copied into a fresh list in their original order, and duplicates
                // are kept.
                val tenantIds = ArrayList<Long>()
                for (tenantId in allParticipantTenant) {
                    ApiProxy.addToArrayList(tenantIds, tenantId)
                }
                card.tenantIds = tenantIds
            }
            // Without tenant ids, fall back to judging by the participants
            if (CollectionUtils.isEmpty(card.tenantIds)) {
                // Both branches write isExternal, so every converted card gets an explicit value.
                card.isExternal = MeetingUtil.isExternalByParticipants(card.participants)
            } else {
                card.isExternal = MeetingUtil.isExternalByTenantIds(card.tenantIds)
            }
        }
        return content
    }

    override fun getFromType(): Type {
        // The response class is reported as the input type this converter accepts.
        return PullVCCardInfoResponse::class.java
    }

    override fun getToType(): Type {
        // The entity class is reported as the output type.
        return PullVCCardInfoEntity::class.java
    }

    override fun convert(response: PullVCCardInfoResponse?): PullVCCardInfoEntity? {
        // A null response gives a null entity. Any other response gives an entity whose content is
        // never null, because convertContent always returns an object.
        if (response == null) {
            return null
        }
        val entity = PullVCCardInfoEntity()
        // The flag and the token are copied unchanged from the response.
        entity.isMore = response.mis_more
        entity.nextRequestToken = response.mnext_request_token
        entity.content = convertContent(response.mvideo_chat_content)
        return entity
    }
}
