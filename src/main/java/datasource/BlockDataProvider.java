/*
 * Pairs a value of type T with the source type that tells what it is.
 */
package datasource;

import com.norriren.component.openplatform.api.entity.BlockDataSourceType;

/** A piece of data handed to a block when it mounts, tagged with what it is. */
public interface BlockDataProvider<T> {
    BlockDataSourceType getType();

    T getData();
}
