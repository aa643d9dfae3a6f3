/*
 * Turns a JSON reply about who a folder is shared with into a ShareUserInfoResult holding one
 * UserInfo per entry. parse reads the "data" object, takes the array named by the constructor's
 * key, and builds each entry from the item's own fields and then from the matching record under
 * data.entities.users. A JSON error stops parsing but still returns a result. That result holds
 * whatever entries were built before the error.
 */
package share;

import android.text.TextUtils;

import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.middleground_permission_export.model.share.ShareUserInfoResult;
import com.bytedance.ee.bear.permission.core.model.R;
import com.bytedance.ee.bear.share.export.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.runtime2.AppContextHolder;
import util.Lists;

public class ShareUserInfoParser implements NetService.NetResult<ShareUserInfoResult> {
    /**
     * Key of the user array inside "data", fixed at construction.
     */
    private String arrayKey;

    public ShareUserInfoParser(String arrayKey) {
        this.arrayKey = arrayKey;
    }

    /**
     * Subclasses can override this to find the array some other way. A null return gives an empty
     * list.
     */
    protected JSONArray readUserArray(JSONObject apiResult) {
        return apiResult.optJSONArray(arrayKey);
    }

    @Override
    public ShareUserInfoResult parse(String data) {
        ArrayList<UserInfo> userInfoList = new ArrayList<>();
        try {

            JSONObject dataJson = new JSONObject(data).optJSONObject("data");
            // getJSONObject throws if "entities" or "users" is missing, so the catch below returns
            // an empty list.
            JSONObject entities = dataJson.getJSONObject("entities");
            JSONObject users = entities.getJSONObject("users");

            // If item i is not an object, entries 0 to i-1 stay in the list and the rest are
            // skipped.
            JSONArray userArray = readUserArray(dataJson);
            if (userArray != null) {
                for (int i = 0; i < userArray.length(); i++) {
                    addUserInfo(userInfoList, users, userArray, i);
                }
            }

        } catch (JSONException e) {
        }

        ShareUserInfoResult result = new ShareUserInfoResult();
        result.setUserInfoList(userInfoList);
        return result;
    }

    /**
     * Adds names and tenant from the users lookup. A user with no record there keeps only the
     * item's own fields.
     */
    private void fillTenantInfo(JSONObject user, UserInfo userInfo) {
        if (user != null) {
            userInfo.setCnName(user.optString("cn_name"));
            userInfo.setEnName(user.optString("en_name"));
            userInfo.setTenantName(user.optString("tenant_name"));
            userInfo.setTenantId(user.optString("tenant_id"));
        }
    }

    protected UserInfo buildUserInfo(JSONObject item, String ownerId) {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(ownerId);
        userInfo.setName(item.optString("owner_name"));
        userInfo.setAvatarUrl(item.optString("avatar_url"));
        userInfo.setOwnerType(item.optInt("owner_type"));
        userInfo.setInviter_id(item.optString("inviter_id"));
        userInfo.setOwner(item.optInt("is_owner") == 1);
        // If "perm" is absent the permission defaults to 1, not 0.
        userInfo.setPermission(item.optInt("perm", 1));
        userInfo.setExternal(item.optBoolean("is_external"));
        userInfo.setCan_modify_perm(item.optBoolean("can_modify_perm", false));

        // Owner types 0 and 17 take department and tenant details. Type 1 takes the group
        // description. Any other type gets no label.
        switch (userInfo.getOwnerType()) {
            case 0:
            case 17:
                userInfo.setLabel(item.optString("department_name"));
                userInfo.setTenant_tag(item.optString("tenant_tag"));
                userInfo.setIs_single_product(item.optBoolean("is_single_product"));
                break;
            case 1:
                String desc = item.optString("group_description");
                if (TextUtils.isEmpty(desc)) {
                    // An empty or missing group description is replaced by the app's "no group
                    // description" string.
                    desc = AppContextHolder.application.getResources().getString(R.string.Doc_Contract_NoGroupDesc);
                }
                userInfo.setLabel(desc);
                break;
        }

        return userInfo;
    }

    private void addUserInfo(ArrayList<UserInfo> infoList, JSONObject users, JSONArray userArray, int i) throws JSONException {
        JSONObject item = userArray.getJSONObject(i);
        String ownerId = item.optString("owner_id");

        // Looks up the detail record by owner_id, for example owner_id "u1" reads users["u1"]. It
        // is null when the id is absent.
        JSONObject user = users.optJSONObject(ownerId);

        UserInfo userInfo = buildUserInfo(item, ownerId);

        fillTenantInfo(user, userInfo);

        Lists.add(infoList, userInfo);
    }
}
