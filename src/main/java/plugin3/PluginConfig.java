/*
 * Immutable bundle of a plugin chain, plugin environment, open API access config and scope,
 * assembled through the nested Builder. Each setter stores one value and returns the same builder
 * so calls can be chained; build then copies whatever was set into a new config. Fields never set
 * stay null, since neither the builder nor the constructor checks or defaults them.
 */
package plugin3;

import com.bytedance.ee.lark.plugin_annotation.bean.PluginEnv;
import com.bytedance.ee.lark.plugin_annotation.bean.Scope;
import com.norriren.component.openplatform.plugins.config.LKOpenApiAccessConfig;

import plugin.api.PluginChain;

public class PluginConfig {
    public final PluginChain mPm;
    public final PluginEnv mPluginEnv;
    public final LKOpenApiAccessConfig mApiAccessConfig;
    public final Scope mScope;

    /**
     * Private, so instances come only from Builder.build; it copies references, so later setter
     * calls on the builder do not change this config.
     */
    private PluginConfig(Builder builder) {
        mPm = builder.pluginManager;
        mApiAccessConfig = builder.apiAccessConfig;
        mPluginEnv = builder.pluginEnv;
        mScope = builder.scope;
    }

    @Override
    public String toString() {
        // A null access config prints as an empty value, while the other null fields print as
        // "null" through string concatenation.
        return "LKCreatePluginConfig{" + "mPm=" + mPm + ", mApiAccessConfig=" + (mApiAccessConfig != null ? mApiAccessConfig.toString() : "") + ", mPluginEnv=" + mPluginEnv + ", mScope=" + mScope + '}';
    }

    public static final class Builder {
        private LKOpenApiAccessConfig apiAccessConfig;
        private PluginEnv pluginEnv;
        private PluginChain pluginManager;
        private Scope scope;

        /**
         * Does no validation, and each call yields a new config sharing the same field references.
         */
        public PluginConfig build() {
            return new PluginConfig(this);
        }

        public Builder setPluginEnv(PluginEnv env) {
            this.pluginEnv = env;
            return this;
        }

        public Builder setApiAccessConfig(LKOpenApiAccessConfig accessConfig) {
            this.apiAccessConfig = accessConfig;
            return this;
        }

        public Builder setPluginManager(PluginChain pluginManager) {
            this.pluginManager = pluginManager;
            return this;
        }

        public Builder setScope(Scope scope) {
            this.scope = scope;
            return this;
        }
    }
}
