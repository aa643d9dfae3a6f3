/*
 * Offers static access only, because the constructor is private. Each call builds a new request
 * object just to read its path.
 */
package apipath;

import workplace.api.GetMultiTypeTemplatesRequest;
import workplace.api.GetTemplateWorkplaceHomePreviewRequest;

/** The paths that the workplace's monitor events name for the template requests. */
public final class MonitorPaths {
    private MonitorPaths() {
    }

    public static String templateListPath() {
        return new GetMultiTypeTemplatesRequest().getPath();
    }

    public static String previewPath() {
        return new GetTemplateWorkplaceHomePreviewRequest().getPath();
    }
}
