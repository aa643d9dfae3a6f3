/*
 * Bundles a group type, the app it describes and a footer flag, all fixed at construction and
 * returned as given, with no null checks on the first two.
 */
package com.ss.android.appcenter.business.dto;

/** One group of the onboarding privacy page: its type, the app it describes and whether a footer follows it. */
public class PrivacyGroup {
    private final PrivacyGroupType groupType;
    private final OnboardingAppInfo appInfo;
    private final boolean footer;

    public PrivacyGroup(PrivacyGroupType groupType, OnboardingAppInfo appInfo, boolean footer) {
        this.groupType = groupType;
        this.appInfo = appInfo;
        this.footer = footer;
    }

    public PrivacyGroupType getGroupType() {
        return groupType;
    }

    public OnboardingAppInfo getAppInfo() {
        return appInfo;
    }

    public boolean hasFooter() {
        return footer;
    }
}
