/*
 * Mutable holder for one mail contact: plain getters and setters over nullable fields, with no
 * checks or derived values. The phone number appears twice: as text in phone, and as its parts in
 * the nested MailContactLabel held by info. Nothing here keeps the two in step. Every field is
 * null until its setter runs.
 */
package app.mailcontact;

/** A mail contact as the contact pages show it. */
public class MailContactProfile {
    private String id;
    private String name;
    private String subtitle;
    private String department;
    /**
     * A MailContactLabel holding the number's parts; null until setInfo runs.
     */
    private MailContactLabel info;
    private String company;
    private String position;
    private String phone;
    private String email;
    /**
     * A boxed Boolean with three states: true, false, and null when never set.
     */
    private Boolean hasAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public MailContactLabel getInfo() {
        return info;
    }

    public void setInfo(MailContactLabel info) {
        this.info = info;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException when it is
     * null.
     */
    public Boolean getHasAccount() {
        return hasAccount;
    }

    public void setHasAccount(Boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    /** A contact's phone number: district, number, region and the whole number. */
    public static class MailContactLabel {
        /**
         * These fields are final and set once by the constructor, so a label cannot change after
         * it is made.
         */
        public final String districtNumber;
        public final String phoneNumber;
        public final String regionCode;
        public final String fullPhoneNumber;

        /**
         * All four parameters are Strings, so the compiler will not flag swapped arguments. The
         * order is district, number, region, full number.
         */
        public MailContactLabel(String districtNumber, String phoneNumber, String regionCode, String fullPhoneNumber) {
            this.districtNumber = districtNumber;
            this.phoneNumber = phoneNumber;
            this.regionCode = regionCode;
            this.fullPhoneNumber = fullPhoneNumber;
        }
    }
}
