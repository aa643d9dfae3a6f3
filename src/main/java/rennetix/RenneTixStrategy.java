/*
 * A singleton cleanup provider for the MAIL business that offers nothing to clean: a zero
 * threshold, no items, and empty results.
 */
package rennetix;

import com.ss.android.lark.mivatro.Biz;

import diskmodel.CleanupItem;
import diskmodel.CleanupRequest;
import diskmodel.CleanupResult;

import diskapi.DiskCleanupProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RenneTixStrategy implements DiskCleanupProvider {

    @Inject
    public RenneTixStrategy() {
    }

    /**
     * 所在空间的磁盘驱逐阈值
     */
    @Override
    public double getThreshold() {
        // The threshold is a fixed zero, whatever the space's usage.
        return 0;
    }

    @Override
    public CleanupResult createConfig() {
        return new CleanupResult();
    }

    /**
     * 获取可清理的云空间占用元素
     */
    @Override
    public List<CleanupItem> getItems() {
        // Each call returns a fresh empty list.
        return new ArrayList<>();
    }

    /**
     * 清理请求
     */
    @Override
    public CleanupResult createConfigFor(CleanupRequest cleanupRequest) {
        // The request is ignored, so every request gets the same empty result.
        return new CleanupResult();
    }

    @Override
    public Biz getBiz() {
        return Biz.MAIL;
    }
}
