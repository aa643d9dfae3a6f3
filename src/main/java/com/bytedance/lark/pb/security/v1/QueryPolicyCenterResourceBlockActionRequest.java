/*
 * Bundles a scope, given as an entity type string and a FileBizDomain, with the key of the message
 * whose block actions are asked for. Each Builder setter stores one value and returns the builder,
 * and build() hands all three values to the constructor as they are, nulls included, with no
 * validation.
 */
package com.bytedance.lark.pb.security.v1;

import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain;

/** Asks the policy center for the block actions of a resource in a scope (entity type, business). */
public final class QueryPolicyCenterResourceBlockActionRequest {
    public final String scope_entity_type;
    public final FileBizDomain scope_entity_domain;
    /**
     * Built separately through PolicyCenterMessageBlockActionKey.Builder and held by reference.
     */
    public final PolicyCenterMessageBlockActionKey message_block_action_key;

    public QueryPolicyCenterResourceBlockActionRequest(String scope_entity_type, FileBizDomain scope_entity_domain,
                                                       PolicyCenterMessageBlockActionKey message_block_action_key) {
        this.scope_entity_type = scope_entity_type;
        this.scope_entity_domain = scope_entity_domain;
        this.message_block_action_key = message_block_action_key;
    }

    /**
     * The last call to a setter wins, and a builder can be reused, because each build() makes a
     * new request from its current values.
     */
    public static final class Builder {
        private String scopeEntityType;
        private FileBizDomain scopeEntityDomain;
        private PolicyCenterMessageBlockActionKey messageBlockActionKey;

        public Builder setScopeEntityType(String scopeEntityType) {
            this.scopeEntityType = scopeEntityType;
            return this;
        }

        public Builder setScopeEntityDomain(FileBizDomain scopeEntityDomain) {
            this.scopeEntityDomain = scopeEntityDomain;
            return this;
        }

        public Builder setMessageBlockActionKey(PolicyCenterMessageBlockActionKey key) {
            this.messageBlockActionKey = key;
            return this;
        }

        public QueryPolicyCenterResourceBlockActionRequest build() {
            return new QueryPolicyCenterResourceBlockActionRequest(scopeEntityType, scopeEntityDomain,
                    messageBlockActionKey);
        }
    }
}
