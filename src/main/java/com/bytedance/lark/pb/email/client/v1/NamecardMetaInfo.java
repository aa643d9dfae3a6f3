/*
 * Holds one namecard's fields exactly as they are given to the constructor, with no checks or
 * defaults, so any of them may be null, including the nested phone.
 */
package com.bytedance.lark.pb.email.client.v1;

/** One namecard of the mail contacts' namecard folder, as the server sends it. */
public final class NamecardMetaInfo {
    public final String namecard_id;
    public final String name;
    public final String company_name;
    public final String title;
    /**
     * The phone number's parts and its full form are kept together in a separate NamecardPhone
     * value.
     */
    public final NamecardPhone phone;
    public final String email;
    public final String group;
    public final String extra;
    public final String avatar_key;
    /** True when a custom avatar was uploaded. */
    public final Boolean is_custom_avatar;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Nothing is
     * checked or defaulted, so a missing value stays null.
     */
    public NamecardMetaInfo(String namecard_id, String name, String company_name, String title, NamecardPhone phone,
                            String email, String group, String extra, String avatar_key, Boolean is_custom_avatar) {
        this.namecard_id = namecard_id;
        this.name = name;
        this.company_name = company_name;
        this.title = title;
        this.phone = phone;
        this.email = email;
        this.group = group;
        this.extra = extra;
        this.avatar_key = avatar_key;
        this.is_custom_avatar = is_custom_avatar;
    }
}
