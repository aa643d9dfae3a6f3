/*
 * Declares what a bridge call can read about its page container: its identity, type and name, the
 * schema it loaded, and the string maps it was opened with.
 */
package app.container3;

import com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency.ContainerName;
import com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency.ContainerType;

import java.util.Map;

/** The page container a bridge call comes from: its id, kind, name, schema and the extras and params it was opened with. */
public interface ContainerInfo {
    String getContainerId();

    ContainerType getContainerType();

    ContainerName getContainerName();

    String getSchema();

    Map<String, String> getExtras();

    Map<String, String> getParams();
}
