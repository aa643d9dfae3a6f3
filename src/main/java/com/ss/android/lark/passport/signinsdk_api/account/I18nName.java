/*
 * Holds one name in three languages for User and Tenant. There are no setters, so the no-argument
 * constructor leaves every name null and no value changes after construction.
 */
package com.ss.android.lark.passport.signinsdk_api.account;

/** A name in the languages the server gives it in (English, Simplified Chinese, Japanese). */
public class I18nName {
    private String enUs;
    private String zhCn;
    private String jaJp;

    public I18nName() {
    }

    public I18nName(String enUs, String zhCn, String jaJp) {
        this.enUs = enUs;
        this.zhCn = zhCn;
        this.jaJp = jaJp;
    }

    public String getEnUs() { return enUs; }
    public String getZhCn() { return zhCn; }
    public String getJaJp() { return jaJp; }
}
