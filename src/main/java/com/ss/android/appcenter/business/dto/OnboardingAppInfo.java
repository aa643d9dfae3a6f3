/*
 * Carries one app's onboarding details as values fixed at construction. Only the two permission
 * lists are normalised; the other fields are kept as given, null included.
 */
package com.ss.android.appcenter.business.dto;

import java.util.Collections;
import java.util.List;

/** An app as its onboarding shows it: icon, name, the permissions it asks (basic and advanced) and its policy links. */
public class OnboardingAppInfo {
    private final String icon;
    private final String name;
    private final List<String> normalLevelPermission;
    private final List<String> highLevelPermission;
    private final String privacyPolicyUrl;
    private final String clauseUrl;

    public OnboardingAppInfo(String icon, String name, List<String> normalLevelPermission,
            List<String> highLevelPermission, String privacyPolicyUrl, String clauseUrl) {
        this.icon = icon;
        this.name = name;
        // A null list becomes an immutable empty list, so the permission getters never return
        // null. A list that is passed in is stored by reference, not copied, so later changes to
        // it show up here.
        this.normalLevelPermission = normalLevelPermission != null ? normalLevelPermission : Collections.emptyList();
        this.highLevelPermission = highLevelPermission != null ? highLevelPermission : Collections.emptyList();
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.clauseUrl = clauseUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public List<String> getNormalLevelPermission() {
        return normalLevelPermission;
    }

    public List<String> getHighLevelPermission() {
        return highLevelPermission;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getClauseUrl() {
        return clauseUrl;
    }
}
