/*
 * Creates a TTVideoEngine with a fixed set of base int options and async init, which
 * ConfigurableEngineFactory uses as its starting point.
 */
package player2;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

public class EngineFactory {
    public static TTVideoEngine createEngine(Context context) {
        final TTVideoEngine mLarkEngine = new TTVideoEngine(context, 0);

        // 引擎基础选项
        mLarkEngine.setIntOption(4,0);

        mLarkEngine.setIntOption(331,0);

        mLarkEngine.setIntOption(7,1);

        /**
         * 异步初始化
         */
        mLarkEngine.setAsyncInit(true,0);

        return mLarkEngine;
    }


}
