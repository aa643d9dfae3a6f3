/*
 * Describes a message as a key plus named parameters, and each I18nParam says whether its value is
 * plain text or an id to resolve first. Both type fields start as UNKNOWN rather than null.
 */
package com.ss.android.vc.entity;

import java.util.Map;

/** A server message given as an i18n key with its parameters, rendered on the device. */
public class VcI18nKeyInfo {
    /** What the message is about, which tells the tip how to act on a jump. */
    public enum Type { UNKNOWN, READ_PHONE_PERMISSION_TIPS }

    /** One parameter of the key: a plain value or the id of a user or device to resolve. */
    public static class I18nParam {
        public enum Type { UNKNOWN, USER_ID, USER_TYPE, DEVICE_ID }

        private Type type = Type.UNKNOWN;
        private String value;

        public Type getType() { return type; }
        public void setType(Type type) { this.type = type; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }

    private Type type = Type.UNKNOWN;
    private String key;
    /**
     * Null until set; the map passed in is stored as it is and not copied, so later changes to
     * that map show here.
     */
    private Map<String, I18nParam> i18nParams;

    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public Map<String, I18nParam> getI18nParams() { return i18nParams; }
    public void setI18nParams(Map<String, I18nParam> i18nParams) { this.i18nParams = i18nParams; }
}
