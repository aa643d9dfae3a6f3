/*
 * Holds a phone number split into district, number and region code, and also as one full string.
 * Each value is stored as given, so the parts and the whole are never checked against each other.
 */
package com.bytedance.lark.pb.email.client.v1;

/** A namecard's phone number, in its parts and whole. */
public final class NamecardPhone {
    public final String district_number;
    public final String phone_number;
    public final String region_code;
    public final String full_phone_number;

    public NamecardPhone(String district_number, String phone_number, String region_code, String full_phone_number) {
        this.district_number = district_number;
        this.phone_number = phone_number;
        this.region_code = region_code;
        this.full_phone_number = full_phone_number;
    }
}
