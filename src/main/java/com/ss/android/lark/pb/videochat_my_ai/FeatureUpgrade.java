/*
 * Holds a feature's purchase state and quotas in mutable public fields that a server response
 * fills. Top-level fields are null until assigned, except the display quota list, which starts
 * empty. The nested amount classes give most counts and flags a starting value of zero or false,
 * but they leave the free amounts and free-display flags null. DisplayQuota lists each quota with
 * its Sources, and the enums carry the server codes for quota kind, unit, source, refresh period
 * and grant.
 */
package com.ss.android.lark.pb.videochat_my_ai;

import java.util.List;
import java.util.Map;

/**
 * What the server says about buying more of a paid meeting feature: whether it can be bought and
 * where, the texts to show, the AI and speech-to-text amounts left, and each quota with its sources.
 */
public class FeatureUpgrade {
    public Boolean mcan_buy;
    public String mbuy_url;
    public String mbenefit_center_url;
    public DisplayText mdisplay_text;
    public Map<String, String> mdata_tracking;
    public DisplayQuotaStyle mdisplay_quota_style;
    public AIAmountInfo mai_amount_info;
    public ASRAmountInfo masr_amount_info;
    public Map<String, String> mfunction_scene_buy_url;
    /**
     * Starts as an empty list, so a response without quotas can be iterated at once.
     */
    public List<DisplayQuota> mdisplay_quota_list = new java.util.ArrayList<>();

    public static class DisplayText {
        public String mtitle;
        public String mdesc;
        public List<String> mcontent;
        public String mbuy_btn;
        public String mintro_link;
    }

    public static class AIAmountInfo {
        /**
         * Count fields start at 0 and display flags at false, so an untouched instance shows
         * nothing and counts zero; the free amounts below are Longs with no default and stay null.
         */
        public Integer mai_amount = 0;
        public Integer mai_usage = 0;
        public Long mfree_ai_amount;
        public Long mfree_ai_usage;
        public Integer mai_unlimit_trial_left_day = 0;
        /**
         * Starts at QUOTA_TYPE_UNKNOWN rather than null, so a switch on it needs no null case
         * until something assigns null.
         */
        public QuotaType mdisplay_quota_type = QuotaType.QUOTA_TYPE_UNKNOWN;
        public Boolean menable_ai_display = false;
        public Boolean menable_free_ai_display;
        public Integer mai_minutes_amount = 0;
        public Integer mai_minutes_usage = 0;
        public Boolean menable_ai_minutes_display = false;
    }

    public static class ASRAmountInfo {
        public Boolean menable_asr_display = false;
        public Boolean menable_free_asr_display;
        public Integer masr_amount = 0;
        public Integer masr_usage = 0;
        public Long mfree_asr_amount;
        public Long mfree_asr_usage;
    }

    public static class DisplayQuota {
        public String mauth_key;
        public QuotaUnit mquota_unit;
        /**
         * Amount, remaining and usage are stored separately, not derived from one another; an
         * amount of 100 with a usage of 30 does not fill in a remaining of 70.
         */
        public Long mamount;
        public Long mremaining;
        public Long musage;
        public Boolean mis_visible;
        /**
         * Each quota's sources start as an empty list.
         */
        public List<Source> msource_list = new java.util.ArrayList<>();

        public static class Source {
            public SourceType msource_type;
            public Long mamount;
            public Long mremaining;
            public RefreshType mrefresh_type;
            public Long mrefresh_time;
            public Boolean mis_visible;
            public GrantSource mgrant_source;
            public String mdisplay_text;
        }
    }

    public enum QuotaType {
        QUOTA_TYPE_UNKNOWN(0), COUNT(1), MINUTES(2);

        private final int value;

        QuotaType(int value) {
            this.value = value;
        }

        /**
         * Each of these enums' getValue returns its server code, which equals its ordinal because
         * the codes run from 0 in declaration order.
         */
        public int getValue() {
            return value;
        }
    }

    public enum QuotaUnit {
        QUOTA_UNIT_UNKNOWN(0), TIMES(1), MINUTE(2), CHARACTER(3);

        private final int value;

        QuotaUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SourceType {
        SOURCE_TYPE_UNKNOWN(0), FREE(1), PACKAGE(2), GIFT(3);

        private final int value;

        SourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RefreshType {
        REFRESH_TYPE_UNKNOWN(0), NEVER(1), DAILY(2), MONTHLY(3), YEARLY(4);

        private final int value;

        RefreshType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum GrantSource {
        GRANT_SOURCE_UNKNOWN(0), TENANT(1), PERSONAL(2), ACTIVITY(3);

        private final int value;

        GrantSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
