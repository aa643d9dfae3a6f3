/*
 * Holds one mutable list field that stays null until assigned; nothing here creates or copies it.
 */
package com.ss.android.lark.pb.mails;

import com.ss.android.lark.pb.mailentities.MailGroupMember;

import java.util.List;

/** The mail group members whose information was checked. */
public class CheckMailGroupMemberInfoResponse {
    public List<MailGroupMember> mmember_list;
}
