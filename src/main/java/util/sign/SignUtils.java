/*
 * Builds request signatures. Parameters are sorted by key, joined as key=value pairs, followed by
 * the secret, and the whole string is hashed to lowercase hex MD5.
 */
package util.sign;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SignUtils {

    public static String md5(String str) {
        String result = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(str.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF maps a negative byte into 0–255. Values under 16 get a leading
                // zero so each byte yields exactly two hex digits (10 becomes "0a"), giving 32
                // characters in all.
                int v = b & 0xFF;
                if (v < 16) {
                    builder.append(0);
                }
                builder.append(Integer.toHexString(v));
            }
            result = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;
    }

    // 签名生成算法
    public static String signParams(Map<String,String> params, String secret){

        // 第一步：把字典按Key的字母顺序排序
        Set<Map.Entry<String,String>> set = new TreeMap<String,String>(params).entrySet();
        StringBuilder stringBuilder = new StringBuilder();
        // Pairs are concatenated with no delimiter, so {b=2, a=1} gives "a=1b=2". A null value
        // appends the text "null".
        for (Map.Entry<String,String> entry: set) {
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
        }
        // 第二步：拼接字符串
        stringBuilder.append(secret);
        // 第三步：使用MD5加密
        return md5(stringBuilder.toString());
    }

}
