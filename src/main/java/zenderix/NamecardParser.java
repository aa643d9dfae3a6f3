package zenderix;

import android.text.TextUtils;

import com.bytedance.lark.pb.email.client.v1.GetNamecardListResponse;
import com.bytedance.lark.pb.email.client.v1.GetNamecardsByIDsResponse;
import com.bytedance.lark.pb.email.client.v1.NamecardMetaInfo;
import com.ss.android.lark.log.Log;

import java.util.ArrayList;
import java.util.List;

import account2.ChatterSelection;

import app.mailcontact.MailContactProfile;

import app.report7.ModuleLogger;

/**
 * Converts namecard protobuf responses into contact models, reporting and logging each null input
 * before returning null.
 */
public class NamecardParser {

    /**
     * 解析名片夹列表
     * @param namecardListResponse
     * @return ChatterSelection
     */
    public static ChatterSelection parseNamecardList(GetNamecardListResponse namecardListResponse) {
        // A null response yields null, not an empty selection, so callers must null-check.
        if (namecardListResponse == null) {
            ModuleLogger.report("modules/biz/mail/mail/", "ModelParserResponse", "28");
            Log.e("ModelParserResponse", "response is null");
            return null;
        }
        ChatterSelection chatterSelection = new ChatterSelection();
        // The "more" flag and the namecard id cursor are stored before the list check, so they
        // survive even when the list is null.
        chatterSelection.setEnabled(namecardListResponse.more);
        chatterSelection.setLabel(namecardListResponse.namecard_id);

        List<MailContactProfile> chatterIds = new ArrayList<>();
        // With no list, chatters stay unset rather than becoming an empty list.
        if (namecardListResponse.list == null) {
            return chatterSelection;
        }
        for (int i = 0; i < namecardListResponse.list.size(); i++) {
            // A null element becomes a null entry, after parseNamecardMetaInfo logs it.
            MailContactProfile chatterId = parseNamecardMetaInfo(namecardListResponse.list.get(i));
            chatterIds.add(chatterId);
        }
        chatterSelection.setChatters(chatterIds);
        return chatterSelection;
    }

    /**
     * 访问GetNamecardsByIDs返回通讯录实体
     * @param namecardsByIDs 名片id
     * @return MailContactProfile
     */
    public static MailContactProfile parseNamecardsByIds(String namecardsByIDs, GetNamecardsByIDsResponse namecardsByIDsResponse) {
        // An empty id is rejected together with a missing map. A present map without that key
        // still reaches parseNamecardMetaInfo with null, which reports it and returns null.
        if (namecardsByIDsResponse == null || namecardsByIDsResponse.namecards == null
                || TextUtils.isEmpty(namecardsByIDs)) {
            ModuleLogger.report("modules/biz/mail/mail/", "ModelParserResponse", "73");
            Log.e("ModelParserResponse", "parseGetNamecardsByIDsResponse failed");
            return null;
        }
        NamecardMetaInfo namecardMetaInfo = namecardsByIDsResponse.namecards.get(namecardsByIDs);
        return parseNamecardMetaInfo(namecardMetaInfo);
    }

    /**
     * 解析名片夹元信息
     * @param namecardMetaInfo
     * @return MailContactProfile
     */
    public static MailContactProfile parseNamecardMetaInfo(NamecardMetaInfo namecardMetaInfo) {
        // A null input is reported and logged as a warning, not an error, because list parsing
        // passes individual elements through here.
        if (namecardMetaInfo == null) {
            ModuleLogger.report("modules/biz/mail/mail/", "ModelParserResponse", "48");
            Log.w("ModelParserResponse", "parseNamecardMetaInfo failed, namecardMetaInfo is null");
            return null;
        }
        MailContactProfile chatterInfo = new MailContactProfile();
        //名片id
        chatterInfo.setId(namecardMetaInfo.namecard_id);
        chatterInfo.setName(namecardMetaInfo.name);
        chatterInfo.setSubtitle(namecardMetaInfo.company_name);
        chatterInfo.setDepartment(namecardMetaInfo.title);
        // Phone stays null when absent. Otherwise all four phone parts are passed together.
        chatterInfo.setInfo(namecardMetaInfo.phone != null
                ? new MailContactProfile.MailContactLabel(namecardMetaInfo.phone.district_number,
                namecardMetaInfo.phone.phone_number,
                namecardMetaInfo.phone.region_code,
                namecardMetaInfo.phone.full_phone_number) : null);
        chatterInfo.setCompany(namecardMetaInfo.email);
        chatterInfo.setPosition(namecardMetaInfo.group);
        chatterInfo.setPhone(namecardMetaInfo.extra);
        //头像key
        chatterInfo.setEmail(namecardMetaInfo.avatar_key);
        //标识是否有上传自定义头像
        chatterInfo.setHasAccount(namecardMetaInfo.is_custom_avatar);

        return chatterInfo;
    }
}
