/*
 * Single-method interface whose implementations write extra parameters into a given TrackParams.
 */
package track;

import com.alvabex.lib.track.TrackParams;

/**
 * 用来填充埋点上报额外的tracker参数
 */
public interface TrackParamsFiller {

    /**
     * Results go only into the passed object, since nothing is returned.
     */
    void fillTrackParams(TrackParams trackParams);
}
