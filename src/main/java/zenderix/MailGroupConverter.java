package zenderix;

import com.bytedance.lark.pb.email.client.v1.GetMailContactMetaResponse;
import com.bytedance.lark.pb.email.client.v1.GroupMemberType;
import com.bytedance.lark.pb.email.client.v1.MailCheckGroupMemberExistenceRequest;
import com.bytedance.lark.pb.email.client.v1.MailCheckGroupMemberExistenceResponse;
import com.bytedance.lark.pb.email.client.v1.MailGroup;
import com.bytedance.lark.pb.email.client.v1.MailGroupDetailResponse;
import com.bytedance.lark.pb.email.client.v1.MailGroupManager;
import com.bytedance.lark.pb.email.client.v1.MailGroupMember;
import com.bytedance.lark.pb.email.client.v1.MailGroupMemberStatus;
import com.bytedance.lark.pb.email.client.v1.MailGroupMembersResponse;
import com.bytedance.lark.pb.email.client.v1.MailGroupPermissionMember;
import com.bytedance.lark.pb.email.client.v1.MailManagedGroupsResponse;
import com.bytedance.lark.pb.email.client.v1.MailSharedEmailAccountsResponse;
import com.bytedance.lark.pb.email.client.v1.MailUpdateGroupRequest;
import com.bytedance.lark.pb.email.client.v1.MailUpdateGroupResponse;
import com.bytedance.lark.pb.email.client.v1.Setting;
import com.bytedance.lark.pb.email.client.v1.SharedEmailAccount;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroup;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MailContactGroupMember;
import com.ss.android.lark.mail.contact.impl.contacts_email.entity.MemberAvatarItem;
import com.ss.android.lark.mail.contact.impl.contacts_email.group.detail.GroupDetail;
import com.ss.android.lark.mail.impl.R;
import com.ss.android.lark.mail.impl.entity.UserType;
import com.ss.android.lark.pb.mails.CheckMailGroupMemberInfoResponse;
import com.ss.android.lark.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account2.CardEditOption;
import account2.GroupMemberResult;
import account2.MailGroupDetailInfo;
import account2.MailGroupPermission;
import account2.MailGroupResult;

import app.mailcontact.MailGroupState;

/**
 * description :邮件转换器
 */
public class MailGroupConverter {

    // Mail Group
    private static MailContactGroup convertMailGroup(MailGroup mailGroup) {
        // Each converter returns null for null input, so lists built from them can hold null
        // entries where the response list had null elements.
        if (mailGroup == null) return null;
        // The field pairing here must match toMailGroup-style builders elsewhere. A change to one
        // pairing in this class needs the matching change in its counterpart so round trips keep
        // their values.
        MailContactGroup group = new MailContactGroup();
        group.setGroupId(mailGroup.group_id);
        group.setName(mailGroup.display_name);
        group.setEmail(mailGroup.mail_address);
        group.setDescription(mailGroup.description);
        // Enum-like fields stay null when absent from the response, rather than falling back to a
        // default constant.
        group.setStatus(mailGroup.status != null ?
                MailContactGroup.Status.Companion.fromPb(mailGroup.status) : null);
        group.setPermissionType(mailGroup.permission_type != null ?
                MailContactGroup.PermissionType.Companion.fromPb(mailGroup.permission_type) : null);
        group.setCreateTime(mailGroup.created_timestamp_ms);
        group.setMemberCount(mailGroup.updated_timestamp_ms);
        group.setSortKey(mailGroup.index_str);
        group.setPinned(mailGroup.include_external);
        group.setVisible(mailGroup.include_company);
        return group;
    }

    /**
     * This is the reverse of toMailGroupManager: user_id, display_name, avatar and both timestamps
     * map to the same item fields that method reads back.
     */
    private static MemberAvatarItem convertGroupManager(MailGroupManager mailGroupManager) {
        if (mailGroupManager == null) return null;
        MemberAvatarItem item = new MemberAvatarItem();
        item.setMemberId(mailGroupManager.user_id);
        item.setDisplayName(mailGroupManager.display_name);
        item.setAvatarUrl(mailGroupManager.avatar);
        item.setDepartmentId(mailGroupManager.created_timestamp_ms);
        item.setCompanyId(mailGroupManager.updated_timestamp_ms);
        item.setStatus(mailGroupManager.status != null ?
                MailContactGroupMember.MailContactGroupMemberStatus.Companion.fromPb(mailGroupManager.status) : null);
        return item;
    }

    /**
     * This pairs field for field with toMailGroupMember. For example, member_biz_id goes into
     * displayName here and displayName goes back into member_biz_id there, so the round trip
     * preserves each value.
     */
    private static MailContactGroupMember convertGroupMember(MailGroupMember mailGroupMember) {
        if (mailGroupMember == null) return null;
        MailContactGroupMember member = new MailContactGroupMember();
        member.setMemberId(mailGroupMember.member_id);
        member.setDisplayName(mailGroupMember.member_biz_id);
        member.setEmail(mailGroupMember.name);
        member.setNickname(mailGroupMember.mail_address);
        member.setAvatarUrl(mailGroupMember.avatar);
        member.setDepartmentId(mailGroupMember.created_timestamp_ms);
        member.setCompanyId(mailGroupMember.updated_timestamp_ms);
        member.setStatus(mailGroupMember.status != null ?
                MailContactGroupMember.MailContactGroupMemberStatus.Companion.fromPb(mailGroupMember.status) : null);
        member.setMemberType(mailGroupMember.member_type != null ?
                MailContactGroupMember.MailContactGroupMemberType.Companion.fromPb(mailGroupMember.member_type) : null);
        return member;
    }

    /**
     * There is no nickname slot on the permission member. A member converted here and sent back
     * through toMailGroupPermissionMember loses any nickname set locally.
     */
    private static MailContactGroupMember convertPermissionMember(MailGroupPermissionMember mailGroupPermissionMember) {
        if (mailGroupPermissionMember == null) return null;
        MailContactGroupMember member = new MailContactGroupMember();
        member.setMemberId(mailGroupPermissionMember.member_id);
        member.setDisplayName(mailGroupPermissionMember.member_biz_id);
        member.setEmail(mailGroupPermissionMember.display_name);
        member.setAvatarUrl(mailGroupPermissionMember.avatar);
        member.setDepartmentId(mailGroupPermissionMember.created_timestamp_ms);
        member.setCompanyId(mailGroupPermissionMember.updated_timestamp_ms);
        member.setStatus(mailGroupPermissionMember.status != null ?
                MailContactGroupMember.MailContactGroupMemberStatus.Companion.fromPb(mailGroupPermissionMember.status) : null);
        member.setMemberType(mailGroupPermissionMember.member_type != null ?
                MailContactGroupMember.MailContactGroupMemberType.Companion.fromPb(mailGroupPermissionMember.member_type) : null);
        return member;
    }

    /**
     * This handles the mailentities protobuf, whose fields carry an "m" prefix and whose enums go
     * through fromMailEntities instead of fromPb. The field pairing otherwise matches
     * convertGroupMember.
     */
    private static MailContactGroupMember convertPbGroupMember(com.ss.android.lark.pb.mailentities.MailGroupMember mailGroupMember) {
        if (mailGroupMember == null) return null;
        MailContactGroupMember member = new MailContactGroupMember();
        member.setMemberId(mailGroupMember.mmember_id);
        member.setDisplayName(mailGroupMember.mmember_biz_id);
        member.setEmail(mailGroupMember.mname);
        member.setNickname(mailGroupMember.mmail_address);
        member.setAvatarUrl(mailGroupMember.mavatar);
        member.setDepartmentId(mailGroupMember.mcreated_timestamp_ms);
        member.setCompanyId(mailGroupMember.mupdated_timestamp_ms);
        member.setStatus(mailGroupMember.mstatus != null ?
                MailContactGroupMember.MailContactGroupMemberStatus.Companion.fromMailEntities(mailGroupMember.mstatus) : null);
        member.setMemberType(mailGroupMember.mmember_type != null ?
                MailContactGroupMember.MailContactGroupMemberType.Companion.fromMailEntities(mailGroupMember.mmember_type) : null);
        return member;
    }

    // 共享邮箱账号
    private static MailGroupState convertSharedEmailAccount(SharedEmailAccount sharedEmailAccount) {
        // This is the only place a SharedEmailAccount becomes a MailGroupState; there is no
        // reverse converter.
        if (sharedEmailAccount == null) return null;
        MailGroupState accountInfo = new MailGroupState();
        accountInfo.setGroupId(sharedEmailAccount.user_id);
        accountInfo.setGroupName(sharedEmailAccount.email_address);
        accountInfo.setRemark(sharedEmailAccount.access_token);
        accountInfo.setOwnerName(sharedEmailAccount.email_name);
        return accountInfo;
    }

    /**
     * Enums are rebuilt through their integer value, so the local and protobuf enums must share
     * numeric values.
     */
    private static MailGroupManager toMailGroupManager(MemberAvatarItem memberAvatarItem) {
        if (memberAvatarItem == null) return null;
        MailGroupManager.MailGroupManagerBuilder pbItem = new MailGroupManager.MailGroupManagerBuilder();
        pbItem.setUserId(memberAvatarItem.getMemberId());
        pbItem.setDisplayName(memberAvatarItem.getDisplayName());
        pbItem.setAvatar(memberAvatarItem.getAvatarUrl());
        pbItem.setCreatedTimestampMs(memberAvatarItem.getDepartmentId());
        pbItem.setUpdatedTimestampMs(memberAvatarItem.getCompanyId());
        pbItem.setStatus(memberAvatarItem.getStatus() != null ?
                MailGroupMemberStatus.fromValue(memberAvatarItem.getStatus().getValue()) : null);
        return pbItem.build();
    }

    /**
     * This is the inverse of convertGroupMember; both methods must change together.
     */
    private static MailGroupMember toMailGroupMember(MailContactGroupMember mailContactGroupMember) {
        if (mailContactGroupMember == null) return null;
        MailGroupMember.MailGroupMemberBuilder pbMember = new MailGroupMember.MailGroupMemberBuilder();
        pbMember.setMemberId(mailContactGroupMember.getMemberId());
        pbMember.setMemberBizId(mailContactGroupMember.getDisplayName());
        pbMember.setName(mailContactGroupMember.getEmail());
        pbMember.setMailAddress(mailContactGroupMember.getNickname());
        pbMember.setAvatar(mailContactGroupMember.getAvatarUrl());
        pbMember.setCreatedTimestampMs(mailContactGroupMember.getDepartmentId());
        pbMember.setUpdatedTimestampMs(mailContactGroupMember.getCompanyId());
        pbMember.setStatus(mailContactGroupMember.getStatus() != null ?
                MailGroupMemberStatus.fromValue(mailContactGroupMember.getStatus().getValue()) : null);
        pbMember.setMemberType(mailContactGroupMember.getMemberType() != null ?
                GroupMemberType.fromValue(mailContactGroupMember.getMemberType().getValue()) : null);
        return pbMember.build();
    }

    /**
     * Nickname is not carried, because the permission protobuf has no matching field.
     */
    private static MailGroupPermissionMember toMailGroupPermissionMember(MailContactGroupMember mailContactGroupMember) {
        if (mailContactGroupMember == null) return null;
        MailGroupPermissionMember.MailGroupPermissionMemberBuilder member = new MailGroupPermissionMember.MailGroupPermissionMemberBuilder();
        member.setMemberId(mailContactGroupMember.getMemberId());
        member.setMemberBizId(mailContactGroupMember.getDisplayName());
        member.setDisplayName(mailContactGroupMember.getEmail());
        member.setAvatar(mailContactGroupMember.getAvatarUrl());
        member.setCreatedTimestampMs(mailContactGroupMember.getDepartmentId());
        member.setUpdatedTimestampMs(mailContactGroupMember.getCompanyId());
        member.setStatus(mailContactGroupMember.getStatus() != null ?
                MailGroupMemberStatus.fromValue(mailContactGroupMember.getStatus().getValue()) : null);
        member.setMemberType(mailContactGroupMember.getMemberType() != null ?
                GroupMemberType.fromValue(mailContactGroupMember.getMemberType().getValue()) : null);
        return member.build();
    }

    /**
     * This never returns null: a null response or a null member list yields an empty, mutable
     * list.
     */
    public static List<MailContactGroupMember> parseCheckMemberInfo(CheckMailGroupMemberInfoResponse response) {
        List<MailContactGroupMember> memberList = new ArrayList<>();
        if (response == null) return memberList;
        if (response.mmember_list == null) return memberList;
        for (com.ss.android.lark.pb.mailentities.MailGroupMember mailGroupMember : response.mmember_list) {
            memberList.add(convertPbGroupMember(mailGroupMember));
        }
        return memberList;
    }

    /**
     * currentGroup must be non-null. Each list is set on the builder only when the local list is
     * non-null, so an absent list leaves that request field unset, while an empty list sends an
     * empty one.
     */
    public static MailCheckGroupMemberExistenceRequest.Builder buildCheckMemberExistenceRequest(GroupDetail currentGroup) {
        MailCheckGroupMemberExistenceRequest.Builder requestBuilder = new MailCheckGroupMemberExistenceRequest.Builder();
        requestBuilder.groupId = currentGroup.getGroupId();
        if (currentGroup.getDepartments() != null) {
            List<MailGroupManager> pbManagers = new ArrayList<>();
            // getDepartments is the source of the managers sent to the server;
            // buildUpdateMailGroupRequest and parseUpdateGroupResponse read the same list.
            for (MemberAvatarItem manager : currentGroup.getDepartments()) {
                pbManagers.add(toMailGroupManager(manager));
            }
            requestBuilder.setManagers(pbManagers);
        }
        if (currentGroup.getMembers() != null) {
            List<MailGroupMember> pbMembers = new ArrayList<>();
            for (MailContactGroupMember manager : currentGroup.getMembers()) {
                pbMembers.add(toMailGroupMember(manager));
            }
            requestBuilder.setMembers(pbMembers);
        }
        // getExcludedMembers feeds the permission members.
        if (currentGroup.getExcludedMembers() != null) {
            List<MailGroupPermissionMember> pbPermissionMembers = new ArrayList<>();
            for (MailContactGroupMember manager : currentGroup.getExcludedMembers()) {
                pbPermissionMembers.add(toMailGroupPermissionMember(manager));
            }
            requestBuilder.setPermissionMembers(pbPermissionMembers);
        }
        return requestBuilder;
    }

    /**
     * This never returns null; each meta entry yields exactly one option in the same order.
     */
    public static List<CardEditOption> parseMailContactMeta(GetMailContactMetaResponse response) {
        List<CardEditOption> contactMetaList = new ArrayList<>();
        if (response == null) return contactMetaList;
        if (response.meta == null) return contactMetaList;
        for (GetMailContactMetaResponse.MailContactMeta contactMeta : response.meta) {
            CardEditOption metaInfo = new CardEditOption();

            // Accounts of these two user types show a localized label in place of their address.
            if (contactMeta.user_type == Setting.UserType.NO_PRIMARY_ADDRESS_USER.getValue() ||
                    contactMeta.user_type == Setting.UserType.NEW_USER.getValue()) {
                metaInfo.setAddress(UIHelper.getString(R.string.Mail_ThirdClient_MyContacts));
            } else {
                metaInfo.setAddress(contactMeta.address);
            }
            metaInfo.setAccountId(contactMeta.account_id);
            metaInfo.setUserType(UserType.fromValue(contactMeta.user_type));
            // The boxed counts and flag are applied only when present, so the option keeps its own
            // defaults for missing fields.
            Long namecardTotalCount = contactMeta.name_card_total_count;
            if (namecardTotalCount != null) {
                metaInfo.setNamecardTotalCount(namecardTotalCount);
            }
            Long groupTotalCount = contactMeta.mail_group_total_count;
            if (groupTotalCount != null) {
                metaInfo.setMailGroupTotalCount(groupTotalCount);
            }
            Boolean isMainAccount = contactMeta.is_main_account;
            if (isMainAccount != null) {
                metaInfo.setMainAccount(isMainAccount);
            }
            contactMetaList.add(metaInfo);
        }
        return contactMetaList;
    }

    /**
     * Returns null only when the response is null. A list that is null in the response stays unset
     * on the result rather than becoming empty.
     */
    public static MailGroupDetailInfo parseMailGroupDetail(MailGroupDetailResponse response) {
        if (response == null) return null;
        MailGroupDetailInfo detailInfo = new MailGroupDetailInfo();
        detailInfo.setMailGroup(convertMailGroup(response.mail_group));
        // The counts are copied unchanged and are not derived from the list sizes, since the lists
        // may hold only one page.
        detailInfo.setMemberCount(response.member_count);
        detailInfo.setManagerCount(response.manager_count);
        detailInfo.setPermissionMemberCount(response.permission_member_count);
        if (response.members != null) {
            List<MailContactGroupMember> list = new ArrayList<>();
            for (MailGroupMember mailGroupMember : response.members) {
                list.add(convertGroupMember(mailGroupMember));
            }
            detailInfo.setMembers(list);
        }

        if (response.manager_members != null) {
            List<MemberAvatarItem> list = new ArrayList<>();
            for (MailGroupManager mailGroupManager : response.manager_members) {
                list.add(convertGroupManager(mailGroupManager));
            }
            detailInfo.setManagers(list);
        }

        if (response.permission_members != null) {
            List<MailContactGroupMember> list = new ArrayList<>();
            for (MailGroupPermissionMember mailGroupPermissionMember : response.permission_members) {
                list.add(convertPermissionMember(mailGroupPermissionMember));
            }
            detailInfo.setPermissionMembers(list);
        }
        return detailInfo;
    }

    /**
     * has_more and page_token are passed through for the caller to request the next page with the
     * token.
     */
    public static MailGroupResult parseMailGroupMembers(MailGroupMembersResponse response) {
        if (response == null) return null;
        MailGroupResult groupResult = new MailGroupResult();
        groupResult.setHasMore(response.has_more);
        groupResult.setPageToken(response.page_token);
        if (response.members != null) {
            List<MailContactGroupMember> list = new ArrayList<>();
            for (MailGroupMember mailGroupMember : response.members) {
                list.add(convertGroupMember(mailGroupMember));
            }
            groupResult.setMembers(list);
        }

        if (response.managers != null) {
            List<MemberAvatarItem> list = new ArrayList<>();
            for (MailGroupManager mailGroupManager : response.managers) {
                list.add(convertGroupManager(mailGroupManager));
            }
            groupResult.setManagers(list);
        }

        if (response.permission_members != null) {
            List<MailContactGroupMember> list = new ArrayList<>();
            for (MailGroupPermissionMember mailGroupPermissionMember : response.permission_members) {
                list.add(convertPermissionMember(mailGroupPermissionMember));
            }
            groupResult.setPermissionMembers(list);
        }
        return groupResult;
    }

    /**
     * 获取管理的邮件组
     */
    public static List<MailContactGroup> parseManagedGroups(MailManagedGroupsResponse response) {
        if (response == null) return null;
        if (response.group_list == null) return null;
        List<MailContactGroup> groupList = new ArrayList<>();
        for (MailGroup mailGroup : response.group_list) {
            groupList.add(convertMailGroup(mailGroup));
        }
        return groupList;
    }

    /**
     * currentGroup must be non-null. Each local list maps to one added or deleted field: members
     * and owners become added and deleted members, departments and userGroups become added and
     * deleted managers, and excludedMembers and invitedMembers become added and deleted permission
     * members. Reordering these pairings changes what the server adds or removes.
     */
    public static MailUpdateGroupRequest.MailUpdateGroupRequestBuilder buildUpdateMailGroupRequest(GroupDetail currentGroup) {
        MailUpdateGroupRequest.MailUpdateGroupRequestBuilder requestBuilder = new MailUpdateGroupRequest.MailUpdateGroupRequestBuilder();
        requestBuilder.setGroupId(currentGroup.getGroupId());
        requestBuilder.setDescription(currentGroup.getDescription());
        // A null permission leaves the permission type unset on the request.
        requestBuilder.setPermissionType(currentGroup.getPermission() != null ?
                MailGroup.PermissionType.fromValue(currentGroup.getPermission().getValue()) : null);
        if (currentGroup.getMembers() != null) {
            List<MailGroupMember> memberList = new ArrayList<>();
            for (MailContactGroupMember mailContactGroupMember : currentGroup.getMembers()) {
                memberList.add(toMailGroupMember(mailContactGroupMember));
            }
            requestBuilder.setAddedMembers(memberList);
        }
        if (currentGroup.getOwners() != null) {
            List<MailGroupMember> memberList = new ArrayList<>();
            for (MailContactGroupMember mailContactGroupMember : currentGroup.getOwners()) {
                memberList.add(toMailGroupMember(mailContactGroupMember));
            }
            requestBuilder.setDeletedMembers(memberList);
        }
        if (currentGroup.getDepartments() != null) {
            List<MailGroupManager> managerList = new ArrayList<>();
            for (MemberAvatarItem avatarItem : currentGroup.getDepartments()) {
                managerList.add(toMailGroupManager(avatarItem));
            }
            requestBuilder.setAddedManagerMembers(managerList);
        }
        if (currentGroup.getUserGroups() != null) {
            List<MailGroupManager> managerList = new ArrayList<>();
            for (MemberAvatarItem avatarItem : currentGroup.getUserGroups()) {
                managerList.add(toMailGroupManager(avatarItem));
            }
            requestBuilder.setDeletedManagerMembers(managerList);
        }
        if (currentGroup.getExcludedMembers() != null) {
            List<MailGroupPermissionMember> permissionMemberList = new ArrayList<>();
            for (MailContactGroupMember mailContactGroupMember : currentGroup.getExcludedMembers()) {
                permissionMemberList.add(toMailGroupPermissionMember(mailContactGroupMember));
            }
            requestBuilder.setAddedPermissionMembers(permissionMemberList);
        }
        if (currentGroup.getInvitedMembers() != null) {
            List<MailGroupPermissionMember> permissionMemberList = new ArrayList<>();
            for (MailContactGroupMember mailContactGroupMember : currentGroup.getInvitedMembers()) {
                permissionMemberList.add(toMailGroupPermissionMember(mailContactGroupMember));
            }
            requestBuilder.setDeletedPermissionMembers(permissionMemberList);
        }
        return requestBuilder;
    }

    /**
     * index_token is the paging cursor for the next request. A null account list leaves the
     * accounts unset.
     */
    public static MailGroupPermission parseSharedEmailAccounts(MailSharedEmailAccountsResponse responseData) {
        if (responseData == null) return null;
        MailGroupPermission accountsWithPermission = new MailGroupPermission();
        accountsWithPermission.setHasMore(responseData.has_more);
        accountsWithPermission.setIndexToken(responseData.index_token);

        if (responseData.accounts != null) {
            List<MailGroupState> accounts = new ArrayList<>();
            for (SharedEmailAccount sharedEmailAccount : responseData.accounts) {
                accounts.add(convertSharedEmailAccount(sharedEmailAccount));
            }
            accountsWithPermission.setAccounts(accounts);
        }
        return accountsWithPermission;
    }

    /**
     * The lookup maps are keyed by member id. Entries with a null id are dropped. If an id
     * repeats, the later entry replaces the earlier one, so each map holds at most one item per
     * id.
     */
    public static GroupMemberResult parseGroupMemberExistence(MailCheckGroupMemberExistenceResponse responseData) {
        if (responseData == null) return null;
        GroupMemberResult groupResult = new GroupMemberResult();
        // Success is always true here, since this response carries no result code.
        groupResult.setSuccess(true);
        if (responseData.existed_managers != null) {
            Map<Long, MemberAvatarItem> itemAvatarHashMap = new HashMap<>();
            for (MailGroupManager mailGroupManager : responseData.existed_managers) {
                MemberAvatarItem memberAvatar = convertGroupManager(mailGroupManager);
                if (memberAvatar != null && memberAvatar.getMemberId() != null)
                    itemAvatarHashMap.put(memberAvatar.getMemberId(), memberAvatar);
            }
            groupResult.setExistedManagers(itemAvatarHashMap);
        }
        if (responseData.existed_members != null) {
            Map<Long, MailContactGroupMember> itemMemberHashMap = new HashMap<>();
            for (MailGroupMember mailGroupMember : responseData.existed_members) {
                MailContactGroupMember contactMember = convertGroupMember(mailGroupMember);
                if (contactMember != null && contactMember.getMemberId() != null)
                    itemMemberHashMap.put(contactMember.getMemberId(), contactMember);
            }
            groupResult.setExistedMembers(itemMemberHashMap);
        }
        if (responseData.existed_permission_members != null) {
            Map<Long, MailContactGroupMember> itemMemberHashMap = new HashMap<>();
            for (MailGroupPermissionMember permissionMember : responseData.existed_permission_members) {
                MailContactGroupMember contactMember = convertPermissionMember(permissionMember);
                if (contactMember != null && contactMember.getMemberId() != null)
                    itemMemberHashMap.put(contactMember.getMemberId(), contactMember);
            }
            groupResult.setExistedPermissionMembers(itemMemberHashMap);
        }
        return groupResult;
    }

    /**
     * currentGroup must be non-null whenever reach_limit_managers is present. Success and
     * departmentNotAllowed come from the same code, so at most one of them is true.
     */
    public static GroupMemberResult parseUpdateGroupResponse(GroupDetail currentGroup, MailUpdateGroupResponse responseData) {
        if (responseData == null) return null;
        GroupMemberResult groupResult = new GroupMemberResult();
        groupResult.setSuccess(MailUpdateGroupResponse.UpdateMailGroupCode.SUCCESS == responseData.code);
        groupResult.setDepartmentNotAllowed(MailUpdateGroupResponse.UpdateMailGroupCode.CAN_NOT_USE_DEPARTMENT_AS_MEMBER == responseData.code);
        if (responseData.reach_limit_managers != null) {
            List<MemberAvatarItem> memberList = new ArrayList<>();
            for (MailGroupManager mailGroupManager : responseData.reach_limit_managers) {
                MemberAvatarItem item = convertGroupManager(mailGroupManager);
                // 优先使用本地已有的管理员对象
                if (currentGroup.getDepartments() != null) {
                    // indexOf depends on MemberAvatarItem.equals. The local instance wins so the
                    // caller gets back the same objects it holds. When there is no match, the
                    // converted server item, possibly null, is kept.
                    int managerIndex = currentGroup.getDepartments().indexOf(item);
                    if (managerIndex > -1) {
                        item = currentGroup.getDepartments().get(managerIndex);
                    }
                }
                memberList.add(item);
            }
            groupResult.setReachLimitManagers(memberList);
        }
        return groupResult;
    }
}
