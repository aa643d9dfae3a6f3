/*
 * Loads a resource either blocking, returning the response or throwing, or through callbacks, in
 * which case a PiaHandle is returned.
 */
package resource.intercept;

import com.bytedance.pia.core.api.resource.LoadFrom;

import callback.PiaCallback;
import callback.PiaHandle;

public interface ResourceLoader {
    ResourceResponse load(final LoadFrom loadFrom, ResourceRequest request) throws Throwable;

    PiaHandle loadAsync(final LoadFrom loadFrom, ResourceRequest request, PiaCallback<ResourceResponse> callback, PiaCallback<Throwable> errorCallback);
}
