/*
 * Wraps either a guide info or a block entity in a BlockDataProvider tagged with its data source
 * type, so the block config builder accepts both through addBlockInfo. Each provider returns
 * exactly the value captured when it was created, null included.
 */
package workplace.block;

import com.norriren.component.blockit.data.BlockGuideInfo;
import com.norriren.component.blockit.entity.BlockEntity;
import com.norriren.component.openplatform.api.entity.BlockDataSourceType;
import datasource.BlockDataProvider;

public class BlockDataSources {
    /**
     * Used for the prefetched guide info, which may be null.
     */
    public static BlockDataProvider<BlockGuideInfo> guideInfoSource(BlockGuideInfo blockGuideInfo) {
        return new BlockDataProvider<BlockGuideInfo>() {
            @Override
            public BlockDataSourceType getType() {
                return BlockDataSourceType.GUIDE_INFO;
            }

            @Override
            public BlockGuideInfo getData() {
                return blockGuideInfo;
            }
        };
    }

    /**
     * Used both for a prefetched entity and for the entity that end() builds from the bundle.
     */
    public static BlockDataProvider<BlockEntity> entitySource(BlockEntity entity) {
        return new BlockDataProvider<BlockEntity>() {
            @Override
            public BlockDataSourceType getType() {
                return BlockDataSourceType.ENTITY;
            }

            @Override
            public BlockEntity getData() {
                return entity;
            }
        };
    }
}
