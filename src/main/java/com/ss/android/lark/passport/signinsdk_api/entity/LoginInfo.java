/*
 * Holds a signed-in user's session values, profile and tenant as plain nullable fields. A new
 * instance has every field null, and setters store what they are given without checks. Java
 * serialization writes every field, so the object serializes only if the map in sessionInfoMap is
 * itself serializable; otherwise writing it throws NotSerializableException.
 */
package com.ss.android.lark.passport.signinsdk_api.entity;

import java.io.Serializable;

/** What the program keeps of a signed-in user: the session, the user and the tenant. */
public class LoginInfo implements Serializable {
    /**
     * The session token and its UUID are set independently, so either may be present without the
     * other.
     */
    private String session;
    private String sessionUuid;
    private java.util.Map<String, String> sessionInfoMap;
    private String userId;
    private String userName;
    private String userNameEn;
    private String avatarUrl;
    private String avatarKey;
    /**
     * The tenant fields are set one at a time, and nothing ties tenantId to tenantName or
     * tenantCode.
     */
    private String tenantId;
    private String tenantName;
    private String tenantIconUrl;
    private String tenantCode;
    private String idpType;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    /**
     * Returns the stored map itself, not a copy, so changes a caller makes are seen by every later
     * reader.
     */
    public java.util.Map<String, String> getSessionInfoMap() {
        return sessionInfoMap;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to that map change
     * this object too.
     */
    public void setSessionInfoMap(java.util.Map<String, String> sessionInfoMap) {
        this.sessionInfoMap = sessionInfoMap;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameEn() {
        return userNameEn;
    }

    public void setUserNameEn(String userNameEn) {
        this.userNameEn = userNameEn;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarKey() {
        return avatarKey;
    }

    public void setAvatarKey(String avatarKey) {
        this.avatarKey = avatarKey;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantIconUrl() {
        return tenantIconUrl;
    }

    public void setTenantIconUrl(String tenantIconUrl) {
        this.tenantIconUrl = tenantIconUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getIdpType() {
        return idpType;
    }

    public void setIdpType(String idpType) {
        this.idpType = idpType;
    }
}
