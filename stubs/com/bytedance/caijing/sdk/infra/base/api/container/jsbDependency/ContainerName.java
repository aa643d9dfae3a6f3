// Stand-in for the payment SDK's container name (which of its containers a bridge call comes from).
package com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency;

public enum ContainerName {
    CJ_H5
}
