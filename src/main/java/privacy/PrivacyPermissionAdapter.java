/*
 * Shows an app's privacy details as a grouped list: each PrivacyGroup in the list becomes one
 * section whose type picks its header, child rows and footer. The base adapter asks for view
 * types, then turns each type back into a layout id, so the type encoding and its decoding must
 * agree. App info sections show the icon, name and tappable agreement links, which open web pages.
 * Permission sections list one row per permission string.
 */
package privacy;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ss.android.appcenter.R;
import com.ss.android.appcenter.business.dto.OnboardingAppInfo;
import com.ss.android.appcenter.business.dto.PrivacyGroup;
import com.ss.android.appcenter.business.dto.PrivacyGroupType;
import com.ss.android.appcenter.common.util.LinkTextUtils;

import java.util.ArrayList;
import java.util.List;

import app.bridge12.DelegatingServiceProvider;
import component.ComponentAdapter;
import component.ComponentViewHolder;
import image.ImageLoader2;

public class PrivacyPermissionAdapter extends ComponentAdapter {
    /**
     * The caller's list is kept by reference, so later changes to it show up here; all section
     * lookups index into it.
     */
    private List<PrivacyGroup> groups;

    public PrivacyPermissionAdapter(Context context, List<PrivacyGroup> list) {
        super(context);
        this.groups = list;
    }

    @Override // component.ComponentAdapter
    public int getFooterViewType(int i) {
        // Footer types are offset by 200, headers by 100 and children by 0, so a group type with
        // value 2 gives header 102, footer 202 and child 2. The three ranges stay apart only while
        // every type value is under 100.
        return getGroupType(i).getValue() + 200;
    }

    @Override // component.ComponentAdapter
    public int getFooterLayoutId(int i) {
        // Every footer uses the same layout, whatever view type is passed.
        return R.layout.appcenter_privacy_foot_layout;
    }

    @Override // component.ComponentAdapter
    public int getHeaderViewType(int i) {
        return getGroupType(i).getValue() + 100;
    }

    @Override // component.ComponentAdapter
    public int getHeaderLayoutId(int i) {
        // The argument is a header view type, so the 100 offset is removed to get back the group
        // type.
        PrivacyGroupType fromValue = PrivacyGroupType.fromValue(i - 100);
        if (PrivacyGroupType.NORMALLEVEL == fromValue || PrivacyGroupType.HIGHLEVEL == fromValue) {
            return R.layout.appcenter_privacy_header_layout;
        }
        // Only the two permission levels have header layouts; any other type gets 0.
        return 0;
    }

    @Override // component.ComponentAdapter
    public int getChildViewType(int i, int i2) {
        return getGroupType(i).getValue() + 0;
    }

    @Override // component.ComponentAdapter
    public int getChildLayoutId(int i) {
        // Children carry no offset, so the view type is the group type's own value.
        PrivacyGroupType fromValue = PrivacyGroupType.fromValue(i - 0);
        if (fromValue == PrivacyGroupType.APPINFO) {
            return R.layout.appcenter_privacy_appinfo_item;
        }
        if (PrivacyGroupType.NORMALLEVEL == fromValue || PrivacyGroupType.HIGHLEVEL == fromValue) {
            return R.layout.appcenter_privacy_permission_item;
        }
        return 0;
    }

    @Override // component.ComponentAdapter
    public boolean hasFooter(int i) {
        // The last section never gets a footer even when its group asks for one; with three
        // groups, index 2 always returns false.
        return this.groups.get(i).hasFooter() && i != this.groups.size() - 1;
    }

    @Override // component.ComponentAdapter
    public boolean hasHeader(int i) {
        PrivacyGroupType groupType = getGroupType(i);
        return PrivacyGroupType.NORMALLEVEL == groupType || PrivacyGroupType.HIGHLEVEL == groupType;
    }

    @Override // component.ComponentAdapter
    public int getChildCount(int i) {
        // Permission sections get one row per permission string; app info and any other type get a
        // single row.
        PrivacyGroupType groupType = getGroupType(i);
        if (PrivacyGroupType.NORMALLEVEL == groupType) {
            return this.groups.get(i).getAppInfo().getNormalLevelPermission().size();
        }
        if (PrivacyGroupType.HIGHLEVEL == groupType) {
            return this.groups.get(i).getAppInfo().getHighLevelPermission().size();
        }
        return 1;
    }

    @Override // component.ComponentAdapter
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override // component.ComponentAdapter
    public void bindChildViewHolder(ComponentViewHolder componentViewHolder, int i, int i2) {
        PrivacyGroupType groupType = getGroupType(i);
        OnboardingAppInfo appInfo = this.groups.get(i).getAppInfo();
        // The app info row has one child, so the child index is not used here.
        if (groupType == PrivacyGroupType.APPINFO) {
            ImageLoader2.loadImage(this.context, appInfo.getIcon(), (ImageView) componentViewHolder.getView(R.id.icon));
            ((TextView) componentViewHolder.getView(R.id.app_name)).setText(appInfo.getName());
            TextView textView = (TextView) componentViewHolder.getView(R.id.app_provacy_tip);
            // The two link labels and the two listeners are matched by position, so their order
            // must stay the same.
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.context.getString(R.string.Onboarding_APP_Privacy_Agreement));
            arrayList.add(this.context.getString(R.string.Onboarding_APP_User_Agreement));
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add((LinkTextUtils.OnLinkClickListener) view -> openPrivacyPolicy(appInfo, view));
            arrayList2.add((LinkTextUtils.OnLinkClickListener) view -> openUserAgreement(appInfo, view));
            textView.setText(LinkTextUtils.buildClickableText(this.context.getString(R.string.Onboarding_APP_Privacy_Title_Tips), arrayList, ContextCompat.getColor(this.context, R.color.text_link_hover), arrayList2));
            // Without LinkMovementMethod the clickable spans in the tip text would not react to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (groupType == PrivacyGroupType.NORMALLEVEL) {
            ((ImageView) componentViewHolder.getView(R.id.privacy_level_icon)).setImageResource(R.drawable.appcenter_normal_privacy);
            ((TextView) componentViewHolder.getView(R.id.privacy_app_permission_text)).setText(appInfo.getNormalLevelPermission().get(i2));
        } else if (groupType == PrivacyGroupType.HIGHLEVEL) {
            ((ImageView) componentViewHolder.getView(R.id.privacy_level_icon)).setImageResource(R.drawable.appcenter_normal_privacy);
            ((TextView) componentViewHolder.getView(R.id.privacy_app_permission_text)).setText(appInfo.getHighLevelPermission().get(i2));
        }
    }

    public PrivacyGroupType getGroupType(int i) {
        return this.groups.get(i).getGroupType();
    }

    private void openPrivacyPolicy(OnboardingAppInfo onboardingAppInfo, View view) {
        // Opens the app's privacy policy address in a web page through the app link router; the
        // tapped view is not used.
        DelegatingServiceProvider.getInstance().getAppLinkRouter().startWebPageActivity(this.context, onboardingAppInfo.getPrivacyPolicyUrl(), null, false, null, null);
    }

    private void openUserAgreement(OnboardingAppInfo onboardingAppInfo, View view) {
        DelegatingServiceProvider.getInstance().getAppLinkRouter().startWebPageActivity(this.context, onboardingAppInfo.getClauseUrl(), null, false, null, null);
    }

    @Override // component.ComponentAdapter
    public void bindHeaderViewHolder(ComponentViewHolder componentViewHolder, int i) {
        PrivacyGroupType groupType = getGroupType(i);
        // The header label names the permission level; other types leave the header text unset.
        if (groupType == PrivacyGroupType.NORMALLEVEL) {
            ((TextView) componentViewHolder.getView(R.id.permission_type)).setText(this.context.getString(R.string.Onboarding_Basic_Permission));
        } else if (groupType == PrivacyGroupType.HIGHLEVEL) {
            ((TextView) componentViewHolder.getView(R.id.permission_type)).setText(this.context.getString(R.string.Onboarding_Advance_Permission));
        }
    }

    @Override // component.ComponentAdapter
    public void bindFooterViewHolder(ComponentViewHolder componentViewHolder, int i) {
    }
}
