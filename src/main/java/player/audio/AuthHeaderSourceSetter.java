/*
 * Routes a source url's request headers onto a VideoPlayer as custom headers. When the rollback
 * feature gate is on, setSource copies legacy headers directly; otherwise it feeds the url to a
 * lazily created PlayerHandle whose listener copies the returned params onto the engine. Both
 * public methods are synchronized, and once release() has run every later setSource call returns
 * at once.
 */
package player.audio;

import android.text.TextUtils;

import app.common.MmLogger;
import app.common.MmLoginUtils;
import app.minutes.talrerel.MinutesFeatureGates;
import app.videoplayer.VideoPlayer;

import com.ss.android.lark.mm.net.api.MmNetApi;
import com.ss.android.lark.player.player.ParamsListener;
import com.ss.android.lark.player.player.ParamsTransformer;
import com.ss.android.lark.player.player.PlayerFactory;
import com.ss.android.lark.player.player.PlayerHandle;

import java.util.HashMap;
import java.util.Map;

final class AuthHeaderSourceSetter implements SourceSetter {
    private final VideoPlayer engine;
    /**
     * Created on the first non-empty source outside the rollback path and reused for later
     * sources; null again after release or after the rollback path runs.
     */
    private PlayerHandle player;
    private boolean released;

    AuthHeaderSourceSetter(VideoPlayer engine) {
        this.engine = engine;
    }

    @Override // player.audio.SourceSetter
    public synchronized void setSource(String source) {
        if (this.released) {
            return;
        }
        // A null or empty source clears an existing handle but keeps it for reuse by the next
        // non-empty source.
        if (TextUtils.isEmpty(source)) {
            if (this.player != null) {
                this.player.clear();
                return;
            }
            return;
        }
        if (MinutesFeatureGates.isPlayerAuthHeaderRollbackEnabled()) {
            if (this.player != null) {
                // The rollback path drops any handle so that only the legacy headers apply.
                this.player.release();
                this.player = null;
            }
            MmLogger.logDebug("MmPlayerAuthHeaders", "legacy player auth-header rollback path selected");
            for (Map.Entry<String, String> entry : MmNetApi.getLegacyRequestInfo().headersMap.entrySet()) {
                this.engine.setCustomHeader(entry.getKey(), entry.getValue());
            }
            return;
        }
        if (this.player == null) {
            this.player = PlayerFactory.create(MmLoginUtils.getUserId(), new ParamsTransformer() {
                @Override // com.ss.android.lark.player.player.ParamsTransformer
                public Map<String, String> transform(Map<String, String> originParams) {
                    // Base headers are copied first and originParams put over them, so on a
                    // duplicate key the original value wins.
                    Map<String, String> parmas = new HashMap<>(MmNetApi.getRequestInfo().headersMap);
                    parmas.putAll(originParams);
                    return parmas;
                }
            }, new ParamsListener() {
                @Override // com.ss.android.lark.player.player.ParamsListener
                public void onParams(Map<String, String> params) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        AuthHeaderSourceSetter.this.engine.setCustomHeader(entry.getKey(), entry.getValue());
                    }
                }
            });
        }
        this.player.setSource(source);
    }

    public synchronized void release() {
        // The released flag makes a second call return early, so the handle is released at most
        // once.
        if (this.released) {
            return;
        }
        this.released = true;
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }
}
