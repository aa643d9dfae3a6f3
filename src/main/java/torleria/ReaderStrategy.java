/*
 * Chooses one resource reader when built and forwards every string lookup to it. The constructor
 * looks up a crypto plugin entry; if it decodes to a non-empty value and the device runs Android O
 * or later, a KeystoreResourceReader is used, otherwise a FallbackResourceReader.
 */
package torleria;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import reader.ResourceReader;

import java.io.UnsupportedEncodingException;

/**
 * 这个类为"资源读取"策略。
 * 存在加密插件配置且系统版本不低于 Android O 时使用加密读取器，否则使用默认读取器。
 */
public class ReaderStrategy {
    private final ResourceReader reader;

    public ReaderStrategy(Context context, String translatedFontRes) {
        final String aesKey = loadCryptoPlugin(context, translatedFontRes);
        // The decoded value only decides which reader is built; it is not passed to either reader.
        if (TextUtils.isEmpty(aesKey) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            reader = new FallbackResourceReader(context, translatedFontRes);
        } else {
            reader = new KeystoreResourceReader(context, translatedFontRes);
        }
    }

    private String loadCryptoPlugin(Context context, String translatedFontRes) {
        String storeKey = PluginFileLoader.readValue(context, translatedFontRes, "agc_plugin_", "crypto");
        if (storeKey != null) {
            try {
                return new String(CryptoUtils.decode(storeKey), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // Decode or charset failures are logged and end as null, which selects the
                // fallback reader.
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
            }
        }

        return null;
    }

    public String readString(String key, String defaultValue) {
        return reader.read(key, defaultValue);
    }
}
