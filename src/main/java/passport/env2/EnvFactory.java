/*
 * Factory that builds a new DefaultEnv on each call; the context argument is not used.
 */
package passport.env2;

import android.content.Context;

import com.ss.android.lark.passport_api.IEnv;

public class EnvFactory {
    public static IEnv createEnv(Context context) {
        return new DefaultEnv();
    }

}
