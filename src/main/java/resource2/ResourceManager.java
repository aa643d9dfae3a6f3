/*
 * Keeps a list of resource holders; destroy detaches, destroys and unowns each one, in that order,
 * then empties the list.
 */
package resource2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Releases the resource holders it keeps and clears their owner.
 */
public final class ResourceManager implements Destroyable {

    private Owner mOwner;

    private List<ResourceHolder> mResourceHolders;

    public ResourceManager(Owner owner) {
        mOwner = owner;
        // A copy-on-write list means the destroy loop walks a snapshot, even if the list changes
        // during the loop.
        mResourceHolders = new CopyOnWriteArrayList<>();
    }

    @Override
    public void destroy() {
        for (ResourceHolder holder : mResourceHolders) {
            holder.detach();
            holder.destroy();
            holder.setOwner(null);
        }
        mResourceHolders.clear();
    }

}
