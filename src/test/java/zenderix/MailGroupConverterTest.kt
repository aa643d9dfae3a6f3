/*
 * Checks MailGroupConverter, which turns mail-client protobuf responses into contact entities and
 * turns GroupDetail edits back into update and existence-check requests. The tests pin the field
 * mapping in both directions and how null list entries, null ids and missing lists are carried.
 * They also pin what a null response yields. One test traces a round trip: a GroupDetail is built
 * into an update request, whose added lists are then fed back in as a members page.
 */
package zenderix

import com.bytedance.lark.pb.email.client.v1.GetMailContactMetaResponse
import com.bytedance.lark.pb.email.client.v1.GetMailContactMetaResponse.MailContactMeta
import com.bytedance.lark.pb.email.client.v1.GroupMemberType
import com.bytedance.lark.pb.email.client.v1.MailCheckGroupMemberExistenceResponse
import com.bytedance.lark.pb.email.client.v1.MailGroup
import com.bytedance.lark.pb.email.client.v1.MailGroupDetailResponse
import com.bytedance.lark.pb.email.client.v1.MailGroupManager
import com.bytedance.lark.pb.email.client.v1.MailGroupMember
import com.bytedance.lark.pb.email.client.v1.MailGroupMemberStatus
import com.bytedance.lark.pb.email.client.v1.MailGroupMembersResponse
import com.bytedance.lark.pb.email.client.v1.MailManagedGroupsResponse
import com.bytedance.lark.pb.email.client.v1.MailSharedEmailAccountsResponse
import com.bytedance.lark.pb.email.client.v1.MailUpdateGroupResponse
import com.bytedance.lark.pb.email.client.v1.MailUpdateGroupResponse.UpdateMailGroupCode
import com.bytedance.lark.pb.email.client.v1.Setting
import com.bytedance.lark.pb.email.client.v1.SharedEmailAccount
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroup
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember.MailContactGroupMemberStatus
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember.MailContactGroupMemberType
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem
import com.ss.android.lark.mail.contact.impl.contacts_email.group.detail.GroupDetail
import com.ss.android.lark.mail.impl.entity.UserType
import com.ss.android.lark.pb.mails.CheckMailGroupMemberInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ss.android.lark.pb.mailentities.MailGroupMember as EntitiesMember

@RunWith(RobolectricTestRunner::class)
class MailGroupConverterTest {
    /**
     * Every field derives from the id so the mapping can be read off the values. The DELETED
     * status and DEPARTMENT type check the enum conversion.
     */
    private fun pbMember(id: Long?) = MailGroupMember.MailGroupMemberBuilder().setMemberId(id).setMemberBizId("biz$id")
        .setName("name$id").setMailAddress("m$id@example.com").setAvatar("a$id").setCreatedTimestampMs(10L)
        .setUpdatedTimestampMs(20L).setStatus(MailGroupMemberStatus.DELETED).setMemberType(GroupMemberType.DEPARTMENT).build()

    /**
     * A manager's display name defaults to "boss" plus its id, which tells converted managers
     * apart from local ones.
     */
    private fun pbManager(id: Long?, name: String = "boss$id") = MailGroupManager.MailGroupManagerBuilder().setUserId(id)
        .setDisplayName(name).setAvatar("a$id").setStatus(MailGroupMemberStatus.NORMAL).build()

    /**
     * A local member whose email is "name" plus its id, so that after the round trip each field
     * lands back where it started.
     */
    private fun member(id: Long) = MailContactGroupMember().apply {
        memberId = id; displayName = "biz$id"; email = "name$id"; nickname = "nick$id"; avatarUrl = "a$id"
        departmentId = 1L; companyId = 2L; status = MailContactGroupMemberStatus.NORMAL
        memberType = MailContactGroupMemberType.EXTERNAL_ADDRESS
    }

    /**
     * Local manager items are named "local" plus their id to tell them apart from server managers.
     */
    private fun manager(id: Long) = MemberAvatarItem().apply { memberId = id; displayName = "local$id" }

    @Test
    fun aGroupDetailBecomesTheGroupWithItsMembersAndManagers() {
        // The group's 200L surfaces as mailGroup.memberCount, while the response's own 40L becomes
        // info.memberCount.
        val group = MailGroup(7L, "Team", "team@example.com", "all of us", MailGroup.Status.NORMAL,
            MailGroup.PermissionType.CUSTOM_MEMBERS, 100L, 200L, "t", true, false)
        val info = MailGroupConverter.parseMailGroupDetail(
            MailGroupDetailResponse(group, 40L, 2L, 0L, listOf(pbMember(1L), null), listOf(pbManager(5L)), null))

        assertEquals("team@example.com", info.mailGroup.email)
        assertEquals(MailContactGroup.PermissionType.CUSTOM_MEMBERS, info.mailGroup.permissionType)
        assertEquals(200L, info.mailGroup.memberCount)
        assertEquals(40L, info.memberCount)
        val first = info.members[0]
        // A group member's biz id becomes displayName, its name becomes email and its mail address
        // becomes nickname; the member type carries over.
        assertEquals(listOf("biz1", "name1", "m1@example.com"), listOf(first.displayName, first.email, first.nickname))
        assertEquals(MailContactGroupMemberType.DEPARTMENT, first.memberType)
        assertNull(info.members[1])
        assertEquals("boss5", info.managers[0].displayName)
        assertNull(info.permissionMembers)
    }

    @Test
    fun anUpdateSendsEachListUnderItsFieldAndTheMembersComeBackUnchanged() {
        val detail = GroupDetail().apply {
            groupId = 7L; description = "new"; permission = MailContactGroup.PermissionType.GROUP_MEMBERS
            members = mutableListOf(member(1L)); owners = mutableListOf(member(2L))
            departments = mutableListOf(manager(5L)); excludedMembers = mutableListOf(member(3L))
        }
        // The request takes the permission type from the detail, and the owner (id 2) goes out in
        // deleted_members. The deleted manager and deleted permission lists are empty rather than
        // null.
        val request = MailGroupConverter.buildUpdateMailGroupRequest(detail).build()
        assertEquals(MailGroup.PermissionType.GROUP_MEMBERS, request.permission_type)
        assertEquals(2L, request.deleted_members[0].member_id)
        assertTrue(request.deleted_manager_members.isEmpty())
        assertTrue(request.deleted_permission_members.isEmpty())

        // The added lists come back unchanged. Members come from members, managers from
        // departments (item 5) and permission members from excludedMembers (member 3). The
        // trailing string becomes pageToken.
        val page = MailGroupConverter.parseMailGroupMembers(MailGroupMembersResponse(request.added_members,
            request.added_manager_members, request.added_permission_members, true, "next"))
        val back = page.members[0]
        assertEquals(listOf(1L, "biz1", "name1", "nick1", 1L, 2L), listOf(back.memberId, back.displayName, back.email,
            back.nickname, back.departmentId, back.companyId))
        assertEquals(MailContactGroupMemberType.EXTERNAL_ADDRESS, back.memberType)
        assertEquals("local5", page.managers[0].displayName)
        // The excluded member keeps its email but returns with no nickname.
        assertEquals("name3", page.permissionMembers[0].email)
        assertNull(page.permissionMembers[0].nickname)
        assertEquals("next", page.pageToken)

        // The existence check carries group id 7, managers from departments (5), members (1) and
        // permission members from excludedMembers (3).
        val check = MailGroupConverter.buildCheckMemberExistenceRequest(detail).build()
        assertEquals(listOf(7L, 5L, 1L, 3L), listOf(check.group_id, check.managers[0].user_id,
            check.members[0].member_id, check.permission_members[0].member_id))
    }

    @Test
    fun updateResultsTellSuccessOrADepartmentRefusalAndKeepTheLocalManagers() {
        val local = manager(5L)
        val detail = GroupDetail().apply { departments = mutableListOf(local) }
        // MANAGER_REACH_LIMIT is neither success nor a department refusal. Its server manager 5 is
        // replaced by the very local item with that id, while manager 6, which has no local match,
        // is converted and keeps "boss6".
        val result = MailGroupConverter.parseUpdateGroupResponse(detail,
            MailUpdateGroupResponse(UpdateMailGroupCode.MANAGER_REACH_LIMIT, listOf(pbManager(5L, "server"), pbManager(6L))))
        assertFalse(result.isSuccess)
        assertFalse(result.isDepartmentNotAllowed)
        assertSame(local, result.reachLimitManagers[0])
        assertEquals("boss6", result.reachLimitManagers[1].displayName)

        // CAN_NOT_USE_DEPARTMENT_AS_MEMBER sets the department flag, and a null manager list gives
        // null reachLimitManagers.
        val refused = MailGroupConverter.parseUpdateGroupResponse(detail,
            MailUpdateGroupResponse(UpdateMailGroupCode.CAN_NOT_USE_DEPARTMENT_AS_MEMBER, null))
        assertTrue(refused.isDepartmentNotAllowed)
        assertNull(refused.reachLimitManagers)
        assertTrue(MailGroupConverter.parseUpdateGroupResponse(detail, MailUpdateGroupResponse(UpdateMailGroupCode.SUCCESS, null)).isSuccess)
    }

    @Test
    fun existingMembersAreKeyedByIdWithTheLaterEntryWinningAndNoNullIds() {
        // Managers are keyed by user id, so of the two entries with id 5 the later one, "second",
        // wins. The entry with a null id and the null entry are skipped.
        val result = MailGroupConverter.parseGroupMemberExistence(MailCheckGroupMemberExistenceResponse(
            listOf(pbManager(5L, "first"), pbManager(5L, "second"), pbManager(null), null), listOf(pbMember(1L)), null))
        assertTrue(result.isSuccess)
        assertEquals(mapOf(5L to "second"), result.existedManagers.mapValues { it.value.displayName })
        assertEquals(setOf(1L), result.existedMembers.keys)
        // A missing permission list gives a null map, and the result still counts as success.
        assertNull(result.existedPermissionMembers)
    }

    @Test
    fun contactMetaLabelsAccountsWithoutAnAddressAndKeepDefaultsForMissingCounts() {
        // An empty address is shown as "My contacts", and the user type's int value maps to
        // UserType. Null counts and a null main-account flag become 0, 0 and false. A null list
        // gives an empty list.
        val options = MailGroupConverter.parseMailContactMeta(GetMailContactMetaResponse(listOf(
            MailContactMeta("a1", "", Setting.UserType.NEW_USER.value, 3L, 4L, true),
            MailContactMeta("a2", "me@example.com", Setting.UserType.LARK_SERVER.value, null, null, null))))
        assertEquals("My contacts", options[0].address)
        assertEquals(UserType.NEW_USER, options[0].userType)
        assertEquals(listOf(3L, 4L, true), listOf(options[0].namecardTotalCount, options[0].mailGroupTotalCount, options[0].isMainAccount))
        assertEquals("me@example.com", options[1].address)
        assertEquals(listOf(0L, 0L, false), listOf(options[1].namecardTotalCount, options[1].mailGroupTotalCount, options[1].isMainAccount))
        assertTrue(MailGroupConverter.parseMailContactMeta(GetMailContactMetaResponse(null)).isEmpty())
    }

    @Test
    fun otherPagesConvertTheirEntriesAndMissingResponsesGiveNullOrEmpty() {
        // A checked member's biz id becomes displayName and its mail address nickname; status and
        // type convert to the contact enums.
        val checked = MailGroupConverter.parseCheckMemberInfo(CheckMailGroupMemberInfoResponse().apply {
            mmember_list = listOf(EntitiesMember().apply {
                mmember_id = 9L; mmember_biz_id = "biz9"; mmail_address = "n9@example.com"
                mstatus = EntitiesMember.Status.DELETED; mmember_type = EntitiesMember.MemberType.MAIL_GROUP
            })
        })
        assertEquals(listOf(9L, "biz9", "n9@example.com"), listOf(checked[0].memberId, checked[0].displayName, checked[0].nickname))
        assertEquals(MailContactGroupMemberStatus.DELETED, checked[0].status)
        assertEquals(MailContactGroupMemberType.MAIL_GROUP, checked[0].memberType)
        // A response with no member list gives an empty list.
        assertTrue(MailGroupConverter.parseCheckMemberInfo(CheckMailGroupMemberInfoResponse()).isEmpty())

        // A shared account's id becomes groupId, its address groupName and its last string
        // ownerName.
        val shared = MailGroupConverter.parseSharedEmailAccounts(MailSharedEmailAccountsResponse(
            listOf(SharedEmailAccount(3L, "desk@example.com", "token", "Help desk")), false, "i2"))
        assertEquals(listOf(3L, "desk@example.com", "Help desk"), shared.accounts.map { listOf(it.groupId, it.groupName, it.ownerName) }[0])
        assertNull(MailGroupConverter.parseSharedEmailAccounts(MailSharedEmailAccountsResponse(null, false, null)).accounts)

        // A null group list gives null, and a group whose fields are all null keeps a null status.
        // Null detail and existence responses both give null.
        assertNull(MailGroupConverter.parseManagedGroups(MailManagedGroupsResponse(null)))
        assertNull(MailGroupConverter.parseManagedGroups(MailManagedGroupsResponse(listOf(
            MailGroup(1L, "g", null, null, null, null, null, null, null, null, null))))[0].status)
        assertNull(MailGroupConverter.parseMailGroupDetail(null))
        assertNull(MailGroupConverter.parseGroupMemberExistence(null))
    }
}
