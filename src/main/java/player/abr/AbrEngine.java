/*
 * Declares the contract for an adaptive bitrate engine: callers give it a level map, per-segment
 * download records and buffer sizes keyed by an index, and ask it for an ABRResult. They tune it
 * through options keyed by an integer id.
 */
package player.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;
import com.ss.ttm.player.ABRStrategy;

import java.util.List;
import java.util.Map;

public interface AbrEngine {
    void updateLevelMap(Map<Integer, List<Integer>> map);

    void recordSegment(int idx, String name, long start, long downloaded, long sent);

    ABRResult chooseBitrate(int idx, int nextPos);

    void updateBuffer(int idx, long buffer);

    void setLevel(int idx, int level);

    String resolveUrl(String playUrl);

    ABRStrategy getStrategy();

    /**
     * Typed options come in asymmetric pairs: float and String have both a getter and a setter,
     * long has only a getter and int has only a setter.
     */
    float getFloatOption(int id, float defVal);

    long getLongOption(int id, long defVal);

    String getVersion();

    void setPlayStateSupplier(IPlayStateSupplier supplier);

    void setIntOption(int id, int val);

    void setStringOption(int id, String val);

    String getStringOption(int id, String defVal);

    void setTrackLists(List<Object> mediaDescription, List<Object> subDescription);

    void setFloatOption(int id, float val);

    ABRResult getLastResult();

    void release();

    void stop();
}
