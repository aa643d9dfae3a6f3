/*
 * Carries one collaborator between the share pages as a Serializable bean of plain getters and
 * setters. The accessors keep the snake_case of their fields, and the entry's identity rests on
 * the id alone.
 */
package com.bytedance.ee.bear.share.export;

import java.io.Serializable;

/** A collaborator of a document as the share pages list it: who they are, their tenant and their permission on it. */
public class UserInfo implements Serializable {
    /**
     * The one field that equals and hashCode look at; it stays null until setId is called.
     */
    private String id;
    private String name;
    private String cnName;
    private String enName;
    private String avatarUrl;
    private int ownerType;
    private String inviter_id;
    private boolean owner;
    private int permission;
    private boolean external;
    private boolean can_modify_perm;
    private String label;
    private String tenant_tag;
    private boolean is_single_product;
    private String tenantName;
    private String tenantId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCnName() { return cnName; }
    public void setCnName(String cnName) { this.cnName = cnName; }
    public String getEnName() { return enName; }
    public void setEnName(String enName) { this.enName = enName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public int getOwnerType() { return ownerType; }
    public void setOwnerType(int ownerType) { this.ownerType = ownerType; }
    public String getInviter_id() { return inviter_id; }
    public void setInviter_id(String inviter_id) { this.inviter_id = inviter_id; }
    public boolean isOwner() { return owner; }
    public void setOwner(boolean owner) { this.owner = owner; }
    public int getPermission() { return permission; }
    public void setPermission(int permission) { this.permission = permission; }
    public boolean isExternal() { return external; }
    public void setExternal(boolean external) { this.external = external; }
    public boolean isCan_modify_perm() { return can_modify_perm; }
    public void setCan_modify_perm(boolean can_modify_perm) { this.can_modify_perm = can_modify_perm; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getTenant_tag() { return tenant_tag; }
    public void setTenant_tag(String tenant_tag) { this.tenant_tag = tenant_tag; }
    public boolean isIs_single_product() { return is_single_product; }
    public void setIs_single_product(boolean is_single_product) { this.is_single_product = is_single_product; }
    public String getTenantName() { return tenantName; }
    public void setTenantName(String tenantName) { this.tenantName = tenantName; }
    public String getTenantId() { return tenantId; }
    public void setTenantId(String tenantId) { this.tenantId = tenantId; }

    /** Two entries are the same collaborator when their ids are. */
    @Override
    public boolean equals(Object o) {
        // Only the id is compared, so two entries with different names or permissions but the same
        // id are equal. An entry whose id is null equals nothing, not even itself, so contains or
        // remove by value on a list can't find it.
        return o instanceof UserInfo && id != null && id.equals(((UserInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id so the hash agrees with equals, and a null id hashes to 0. Because the id
        // decides both, changing it with setId after the entry went into a HashSet or HashMap
        // leaves it under the old hash.
        return id == null ? 0 : id.hashCode();
    }
}
