/*
 * Converts between dotted version strings and longs that give two decimal digits to each part.
 * Versions can then be compared by subtracting those longs.
 */
package version2;

import android.text.TextUtils;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;

public class VersionUtils {

    public static String removeFileExtension(String appId) {
        // Only a dot after the first character is cut: "a.b.c" becomes "a.b", while ".x" stays as
        // it is.
        int appIdLen = appId.lastIndexOf(".");
        if (appIdLen > 0) {
            appId = appId.substring(0, appIdLen);
        }
        return appId;
    }

    public static String formatVersionOrEmpty(long localPkgVersion) {
        try {
            String formatVersion = formatVersionParts(localPkgVersion, 3);
            if (!TextUtils.isEmpty(formatVersion)) {
                AppBrandLogger.d(
                    "JSBundleUtils",
                    "localUpdateVersion ", formatVersion);
            }
            return formatVersion;
        } catch (Exception e) {
            AppBrandLogger.e("JSBundleUtils", e);
        }
        return "";
    }

    public static long parseVersionToLong(String localPkgVersion) {
        // -1 marks a null or empty string.
        long localVersionNum = -1;
        if (!TextUtils.isEmpty(localPkgVersion)) {
            String[] localPkgVersionSplit = localPkgVersion.split("\\.");
            localVersionNum = computeVersionNumber(localPkgVersionSplit);
        }
        return localVersionNum;
    }

    public static int computeVersionNumber(String[] version) {
        int numVersion = 0;
        if (version != null && version.length > 0) {
            int maxIndex = version.length;
            int sum = 0;
            try {
                for (int i = 0; i < version.length; i++) {
                    // Part i is weighted 100^(n-1-i). For "1.2.3", n is 3: 1*10000/1 + 2*10000/100
                    // + 3*10000/10000 = 10203. If any part is not an integer, the exception is
                    // logged and 0 is returned instead of a partial sum.
                    sum += Integer.parseInt(version[i]) * (int) Math.pow(100, maxIndex - 1) / (int) Math.pow(100, i);
                }
                numVersion = sum;
            } catch (Exception e) {
                AppBrandLogger.stacktrace(6, "JSBundleUtils", e.getStackTrace());
            }
        }
        return numVersion;
    }

    public static String formatVersionParts(long version, int parts) {
        StringBuilder result = new StringBuilder();
        // Runs parts+1 times, each pass taking the highest remaining pair of digits; the top part
        // keeps any larger value. The trailing dot is removed afterwards.
        for (int i = parts; i >= 0; i--) {
            result.append(version / ((int) (Math.pow(100, i)))).append(".");
            version = version % ((int) (Math.pow(100, i)));
        }
        if (!TextUtils.isEmpty(result)) {
            if (result.length() >= 1) {
                result.deleteCharAt(result.length() - 1);
            }
        }
        return result.toString();
    }

    public static long compareVersions(String oldVersion, String newVersion) {
        long localVersionNum = parseVersionToLong(oldVersion);
        long remoteVersionNum = parseVersionToLong(newVersion);
        // Positive when newVersion is higher: "1.2" against "1.3" gives 103 - 102 = 1. Strings
        // with different part counts land on different scales, since "1.2" gives 102 and "1.2.0"
        // gives 10200.
        return remoteVersionNum - localVersionNum;
    }
}
