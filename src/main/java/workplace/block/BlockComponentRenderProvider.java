/*
 * Preloads block components for card instances on a background thread, and creates one
 * BlockComponentView session per component bundle. preload posts renderBlocks to
 * ThreadUtils.execute. renderBlocks builds a BlockEntity for each card whose type id this class
 * has not seen yet, records that type id in a static list, and passes the batch to
 * BlockitApi.preloadBlocks.
 */
package workplace.block;

import app.blockpage.TraceSession;
import card.CardInstanceInfo;
import com.norriren.component.blockit.BlockitApi;
import com.norriren.component.blockit.entity.BlockEntity;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.common.util.CollectionUtils;
import com.ss.android.lark.openplatform.common.util.ThreadUtils;
import app.component2.ComponentProvider;
import app.report7.ModuleLogger;

import java.util.ArrayList;
import java.util.List;

public class BlockComponentRenderProvider implements ComponentProvider {
    /**
     * Static, so it is shared by every provider instance. A type id added here is skipped by every
     * later preload call. Nothing in this class removes entries.
     */
    private static final List<String> renderedTypeIds = new ArrayList<>();

    private static void renderBlocks(List<CardInstanceInfo> cardInstanceInfos) {
        List<BlockEntity> list = new ArrayList<>();
        for (CardInstanceInfo cardInstanceInfo : cardInstanceInfos) {
            // Deduplication is by type id, not instance id. For cards [A(type t1), B(type t1),
            // C(type t2)], only A and C become entities.
            if (renderedTypeIds.contains(cardInstanceInfo.getTypeId())) {
                continue;
            }

            BlockEntity blockEntity = new BlockEntity(cardInstanceInfo.getInstanceId());
            blockEntity.setBlockTypeID(cardInstanceInfo.getTypeId());
            blockEntity.setAppIDStr(cardInstanceInfo.getAppId());
            list.add(blockEntity);
            ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "WPBlockComponentRenderProvider", "47");
            Log.i("WPBlockComponentRenderP", "instanceId:" + blockEntity.getBlockID() + " typeId:" + blockEntity.getBlockTypeID() + " appId:" + blockEntity.getAppIDStr());

            // The type id is recorded inside the loop, so duplicates within the same batch are
            // skipped too.
            renderedTypeIds.add(cardInstanceInfo.getTypeId());
        }

        // If every card's type was already seen, the list is empty and no preload request is made.
        if (!CollectionUtils.isEmpty(list)) {
            BlockitApi.preloadBlocks(list);
        }
    }

    @Override
    public TraceSession getComponent(WPComponentBundle bundle) {
        return new BlockComponentView(bundle);
    }

    @Override
    public void preload(List<CardInstanceInfo> cardInstanceInfos) {
        // Runs off the caller's thread. The list is read later on the worker thread, so it should
        // not be changed after this call.
        ThreadUtils.execute(() -> BlockComponentRenderProvider.renderBlocks(cardInstanceInfos));
    }
}
