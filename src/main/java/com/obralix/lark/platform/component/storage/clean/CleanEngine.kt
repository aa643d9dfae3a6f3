/*
 * Picks a cleaner for each resource by matching the resource's class against each source's
 * declared type, in list order, and passes itself along to that cleaner's clean call.
 */
package com.obralix.lark.platform.component.storage.clean

import android.content.Context
import java.io.File

/**
 * Erases resources with the cleaners its sources give, each resource by the cleaner of its type,
 * and deletes plain files for them.
 */
class CleanEngine(private val sources: List<CleanerSource>) {

    /** Erases the resource with the cleaner of its type; without one, the erase fails. */
    fun clean(context: Context, resource: CleanResource): Cleaner2.EraseResult {
        for (source in sources) {
            val cleaner = source.cleaner
            // The first source whose type the resource is an instance of wins, supertypes
            // included, so source order matters when types overlap.
            if (cleaner.getResourceType().isInstance(resource)) {
                // The cast holds because isInstance has just checked the resource's type.
                @Suppress("UNCHECKED_CAST")
                return (cleaner as Cleaner2<CleanResource>).clean(context, this, resource)
            }
        }
        return Cleaner2.EraseResult.ofFailure("no cleaner for " + resource.name)
    }

    /** Deletes the files (and folders, with what they hold); fails when one is left. */
    fun cleanFiles(paths: List<String>): Cleaner2.EraseResult {
        val left = paths.filter { path ->
            val file = File(path)
            // A missing path counts as done; only one that exists and fails deleteRecursively is
            // left. An empty list succeeds with "deleted 0 files", and the count is of paths
            // given.
            file.exists() && !file.deleteRecursively()
        }
        return if (left.isEmpty()) {
            Cleaner2.EraseResult.ofSuccess("deleted " + paths.size + " files")
        } else {
            Cleaner2.EraseResult.ofFailure("could not delete " + left.joinToString())
        }
    }
}
