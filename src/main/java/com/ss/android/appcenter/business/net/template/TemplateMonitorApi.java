// The workplace app center's template requests and their monitoring. Requests go
// over HTTP to the hosts the program set in WPHostManager (the template list and preview requests)
// or to a template's CDN address; with no host set a request fails as unreachable. Each answer is
// given in the form the caller asks for: the messenger SDK's HTTP response or the app center's
// own network result.
package com.ss.android.appcenter.business.net.template;

import com.bytedance.lark.pb.basic.v1.SendHttpResponse;
import com.google.gson.JsonObject;
import com.ss.android.appcenter.business.helper.GsonHelper;
import com.ss.android.appcenter.business.net.networkv2.base.NetworkRequestConfig;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkError;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkResponse;
import com.ss.android.appcenter.business.net.networkv2.base.WPNetworkResult;
import com.ss.android.lark.evbevex.model.EvbeVexCode;
import com.ss.android.lark.evbevex.service.EvbeVex;
import com.ss.android.lark.sdk.SdkSender;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workplace.api.GetMultiTypeTemplatesRequest;
import workplace.api.GetTemplateWorkplaceHomePreviewRequest;

/**
 * Each public request builds its method, URL and body and hands them to send, which makes one
 * blocking HttpURLConnection call and packs the status, lower-cased headers and body text into a
 * SendHttpResponse. The raw variants wrap that in an SdkResult and turn thrown failures into an
 * SdkError. The typed variants wrap it in a WPNetworkResult and also parse the body with Gson into
 * the asked class. The two report methods set a code and categories on an EvbeVex event and flush
 * it; no state is kept between calls.
 */
public class TemplateMonitorApi {
    /**
     * Applied separately to connecting and to each read, so a slow answer can take longer than
     * this in total.
     */
    private static final int TIMEOUT_MS = 10_000;

    /** The template list. */
    public SdkSender.SdkResult<SendHttpResponse> createDefaultRawRequest() {
        return raw(new GetMultiTypeTemplatesRequest(), null);
    }

    /** The template previewed under [containerKey]. */
    public SdkSender.SdkResult<SendHttpResponse> createRawPostRequest(String containerKey) {
        return raw(new GetTemplateWorkplaceHomePreviewRequest(), previewBody(containerKey));
    }

    /** A template's schema file from the CDN. */
    public SdkSender.SdkResult<SendHttpResponse> createRawRequest(String cdnUrl) {
        SdkSender.SdkResult<SendHttpResponse> result = new SdkSender.SdkResult<>();
        try {
            // An HTTP error status is not a failure here: data carries the status and the error
            // body, and only a thrown exception sets error.
            result.data = send("GET", cdnUrl, null);
        } catch (IOException | RuntimeException e) {
            result.error = new SdkSender.SdkError(SdkSender.STATUS_NO_SERVER, SdkSender.STATUS_NO_SERVER,
                    String.valueOf(e.getMessage()), e.toString());
        }
        return result;
    }

    public WPNetworkResult createDefaultTypedRequest(Class<?> type) {
        // Always a POST with an empty JSON object, whatever method the list request declares.
        return typed(new GetMultiTypeTemplatesRequest().getUrl(), "POST", "{}", type);
    }

    public WPNetworkResult createTypedPostRequest(String containerKey, Class<?> type) {
        return typed(new GetTemplateWorkplaceHomePreviewRequest().getUrl(), "POST", previewBody(containerKey), type);
    }

    public WPNetworkResult createTypedRequest(String url, Class<?> type) {
        return typed(url, "GET", null, type);
    }

    /** Reports a request's outcome on its monitor event. */
    public void reportMonitor(EvbeVex evbeVex, EvbeVexCode code, String bizCode) {
        // A null event means nothing is monitored, so the call does nothing.
        if (evbeVex == null) {
            return;
        }
        evbeVex.setMonitorCode(code);
        if (bizCode != null) {
            evbeVex.addCategoryValue("biz_code", bizCode);
        }
        evbeVex.flush();
    }

    /** Reports a failed request on its monitor event, with what the server answered. */
    public void reportMonitorWithResponse(EvbeVex evbeVex, EvbeVexCode code, SendHttpResponse response,
                                          String url, String errorType, String serverCode, String status) {
        if (evbeVex == null) {
            return;
        }
        evbeVex.setMonitorCode(code)
                .addCategoryValue("url", url)
                .addCategoryValue("error_type", errorType)
                .addCategoryValue("error_code", serverCode)
                .addCategoryValue("status", status);
        if (response != null) {
            evbeVex.addCategoryValue("http_code", response.http_status_code);
            // Header names were lower-cased by send, so this key matches whatever case the server
            // used.
            if (response.headers != null && response.headers.containsKey("x-tt-logid")) {
                evbeVex.addCategoryValue("log_id", response.headers.get("x-tt-logid"));
            }
        }
        evbeVex.flush();
    }

    private static String previewBody(String containerKey) {
        JsonObject body = new JsonObject();
        // The preview request names the template by the container key under "id", e.g. {"id":"k1"}
        // for key k1.
        body.addProperty("id", containerKey);
        return body.toString();
    }

    private static SdkSender.SdkResult<SendHttpResponse> raw(NetworkRequestConfig request, String body) {
        SdkSender.SdkResult<SendHttpResponse> result = new SdkSender.SdkResult<>();
        try {
            // A null body becomes "{}", which send writes only when the request's method is POST.
            result.data = send(request.getMethod().name(), request.getUrl(), body == null ? "{}" : body);
        } catch (IOException | RuntimeException e) {
            // Both codes are STATUS_NO_SERVER, and String.valueOf turns a missing exception
            // message into "null".
            result.error = new SdkSender.SdkError(SdkSender.STATUS_NO_SERVER, SdkSender.STATUS_NO_SERVER,
                    String.valueOf(e.getMessage()), e.toString());
        }
        return result;
    }

    private static WPNetworkResult typed(String url, String method, String body, Class<?> type) {
        SendHttpResponse response;
        try {
            response = send(method, url, body);
        } catch (IOException | RuntimeException e) {
            // No response arrived, so the log id is empty and only the error is set.
            return new WPNetworkResult(new WPNetworkResult.Request(url, ""), null,
                    new WPNetworkError(SdkSender.STATUS_NO_SERVER, SdkSender.STATUS_NO_SERVER,
                            String.valueOf(e.getMessage())));
        }
        Object parsed = null;
        try {
            // A body that does not parse as the type leaves parsed null but keeps the status and
            // raw body, so callers check parsed before use.
            parsed = GsonHelper.gson.fromJson(response.json_body, type);
        } catch (RuntimeException ignored) {
            // not of the asked type: the caller sees no parsed body
        }
        // Lower-case key because send lower-cases every header name; an absent log id becomes ""
        // in the request record.
        String logId = response.headers.get("x-tt-logid");
        return new WPNetworkResult(new WPNetworkResult.Request(url, logId == null ? "" : logId),
                new WPNetworkResponse(response.http_status_code, response.json_body, parsed), null);
    }

    private static SendHttpResponse send(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(method);
            // Only POST bodies are written; a GET never sends one even when given.
            if (body != null && "POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            SendHttpResponse response = new SendHttpResponse();
            // getResponseCode sends the request and waits for the status line, bounded by the two
            // timeouts.
            response.http_status_code = connection.getResponseCode();
            response.headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The null key holds the status line and empty lists carry nothing; a repeated
                // header keeps only its first value.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    // Locale.ROOT keeps lower-casing the same on every device locale, so lookups
                    // like "x-tt-logid" match.
                    response.headers.put(header.getKey().toLowerCase(java.util.Locale.ROOT), header.getValue().get(0));
                }
            }
            // Statuses from 400 up make getInputStream throw, so their body comes from the error
            // stream, which is null when there is none.
            InputStream in = response.http_status_code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.json_body = in == null ? "" : readAll(in);
            return response;
        } finally {
            // Runs on success and failure alike, releasing the connection even when reading
            // throws.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole body is held in memory and decoded as UTF-8, whatever charset the server
            // declared.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
