// Stand-in for the payment SDK's container type (the kind of page a bridge call comes from).
package com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency;

public enum ContainerType {
    H5
}
