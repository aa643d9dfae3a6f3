// Stand-in for the video engine SDK (com.ss.ttvideoengine): gives the address the engine fetches a video's info from.
package com.ss.ttvideoengine;

import java.util.Map;

public interface DataSource {
    String apiForFetcher(Map<String, String> params, int apiVersion);
}
