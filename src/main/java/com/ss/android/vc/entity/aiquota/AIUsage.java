/*
 * Wraps a usage type that starts as UNKNOWN; each check compares against one constant, so with
 * UNKNOWN or null both checks return false.
 */
package com.ss.android.vc.entity.aiquota;

/**
 * How much of the AI quota a meeting may use: limited by the plan, or unlimited.
 */
public class AIUsage {
    public enum UsageType { UNKNOWN, LIMIT, UNLIMITED }

    private UsageType usageType = UsageType.UNKNOWN;

    public UsageType getUsageType() {
        return usageType;
    }

    public void setUsageType(UsageType usageType) {
        this.usageType = usageType;
    }

    public boolean isLimitUsageType() {
        return usageType == UsageType.LIMIT;
    }

    public boolean isUnlimitedUsageType() {
        return usageType == UsageType.UNLIMITED;
    }
}
