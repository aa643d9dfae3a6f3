/*
 * Static string helpers: blank and null checks, SHA-1 hex digests, a printable-ASCII test,
 * reflective reads of Android system properties, stack-trace capture, and two GZip-then-Base64
 * encoders. The methods share no state and can be called in any order; isNotBlank, sha1Hex and
 * gzipBase64 build on isBlank. Failures inside the try blocks are swallowed: sha1Hex yields null,
 * both GZip encoders yield an empty string, and getSystemProperty falls back to the caller's
 * default.
 */
package util.text2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils2 {

    /**
     * 是否全部为空白字符
     */
    public static boolean isBlank(String str) {
        // null counts as blank, so isNotBlank(null) is false.
        if (str == null) {
            return true;
        }

        int len = str.length();
        if (len == 0) {
            return true;
        }
        // Any non-whitespace char ends the scan early; for example, "  a " returns false at index
        // 2, while " \t\n" runs to the end and returns true.
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否不全为空白字符
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 当字符串为null时，返回空字符串
     */
    public static String nullToEmpty(String str) {
        return (str == null) ? "" : str;
    }

    /**
     * sha1Hex
     */
    public static String sha1Hex(String text) {
        try {
            // Blank input, including all-whitespace text such as "   ", returns null rather than a
            // digest.
            if (isBlank(text)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Explicit UTF-8 makes the digest independent of the platform default charset.
            digest.update(text.getBytes("UTF-8"));
            byte[] sha1hash = digest.digest();

            StringBuilder builder = new StringBuilder();
            // Each of the 20 digest bytes becomes two lowercase hex digits, giving 40 chars; %x
            // formats a negative Byte by adding 256, so -1 prints as ff.
            for (int i = 0; i < sha1hash.length; i++) {
                builder.append(String.format("%02x", sha1hash[i]));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 是否属于可打印的ASCII字符，排除[0,31]和（127）的字符
     */
    public static boolean isPrintableAscii(String str) {
        // Encodes with the platform default charset, so non-ASCII chars become bytes of 128 or
        // more and fail the test. An empty string returns true because the loop never runs, and a
        // null str throws NullPointerException.
        byte[] byteArray = str.getBytes();
        boolean isPrintableAscii = true;

        for (byte b : byteArray) {
            // Signed bytes: values 128 to 255 appear negative, so b <= 31 catches them along
            // with the control characters; b >= 127 catches 127 itself.
            if (b <= 31 || b >= 127) {
                isPrintableAscii = false;
                break;
            }
        }

        return isPrintableAscii;
    }

    /**
     * 等效 {@link java.util.Objects#equals(Object, Object)}
     */
    public static boolean equalsNullSafe(String a, String b) {
        // null equals only null; otherwise String.equals decides, which is false for a null b.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * [GetSystemProperty操作简化接口]
     * [通过反射调用 android.os.SystemProperties#get(String, String)]
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            // The class and method are looked up by name; a missing class or method, or a failing
            // invoke, leaves value at defaultValue.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            // The receiver is null because get is invoked as a static method.
            value = (String) get.invoke(null, propName, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Map中获取值，map为null或值为null时返回默认值
     */
    public static String mapValueOr(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        // A key that maps to null gives the default, just like an absent key.
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * @return 异常的调用栈
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter errors = new StringWriter();
        // printStackTrace writes the trace and its causes into the StringWriter; a null throwable
        // throws NullPointerException.
        throwable.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * 将原字符串以GZip压缩，并在前4位拼接【小端模式】的原字符串长度，编码URL安全的base64
     *
     * @param origin 原字符串
     * @return 加了长度前缀的 GZip base64字符串
     */
    public static String gzipWithLengthBase64(String origin) {
        try {
            // The prefix holds origin.length(), the UTF-16 char count, not the UTF-8 or compressed
            // byte count; for example, "héllo" gives 5, stored as bytes 05 00 00 00, while its
            // UTF-8 form is 6 bytes.
            byte[] lengthBytes = ByteBuffer
                    .allocate(4)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .putInt(origin.length())
                    .array();

            ByteArrayOutputStream out = new ByteArrayOutputStream(origin.length());
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(origin.getBytes("UTF-8"));
            // Closing the GZIP stream writes its trailer into out; reading out before this gives
            // an incomplete stream.
            gzip.close();
            out.close();

            // The result is the 4-byte prefix followed by the compressed bytes; each toByteArray
            // call returns a copy of the same contents.
            byte[] gzipBytes = new byte[4 + out.toByteArray().length];
            System.arraycopy(lengthBytes, 0, gzipBytes, 0, 4);
            System.arraycopy(out.toByteArray(), 0, gzipBytes, 4, out.toByteArray().length);

            // URL_SAFE uses '-' and '_' but keeps padding and line wrapping, so the text can
            // contain newlines.
            return Base64.encodeToString(gzipBytes, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将原字符串以GZip压缩，编码base64
     *
     * @param origin 原字符串
     * @return Gzip base64字符串
     */
    public static String gzipBase64(String origin) {
        // Unlike gzipWithLengthBase64, blank input is returned as "" without compressing.
        if (isBlank(origin)) {
            return "";
        }
        try {
            String compressed = "";
            ByteArrayOutputStream out = null;
            GZIPOutputStream gzip = null;
            ByteArrayInputStream in = new ByteArrayInputStream(origin.getBytes("utf-8"));
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            byte[] buffer = new byte[1024];
            int offset = -1;
            // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the input.
            while ((offset = in.read(buffer, 0, 1024)) != -1) {
                gzip.write(buffer, 0, offset);
            }
            gzip.flush();
            // close writes the GZIP trailer, so it must come before toByteArray.
            gzip.close();
            byte[] zipBytes = out.toByteArray();
            out.flush();
            out.close();
            in.close();
            // NO_WRAP keeps the output on one line using the standard alphabet with padding; the
            // encoded bytes are ASCII, so the default-charset String conversion keeps them intact.
            byte[] encode = Base64.encode(zipBytes, Base64.NO_WRAP);
            compressed = new String(encode);
            return compressed;
        } catch (Exception e) {
            return "";
        }
    }
}
