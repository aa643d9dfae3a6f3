/*
 * Public fields, all null until set; the date is a plain string and the amount is a boxed Long.
 */
package com.ss.android.lark.pb.videochat;

/** The server's answer to an enterprise phone quota check: the date, the minutes left and the department. */
public class CheckEnterprisePhoneQuotaResponse {
    public String mdate;
    public Long mavailable_enterprise_phone_amount;
    public String mdepartment_name;
}
