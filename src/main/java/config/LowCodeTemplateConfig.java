/*
 * Public mutable fields with no defaults, so any of them may be null until set.
 */
package config;

import java.util.List;

/** A low-code template's container settings: its schema file on the CDN, the backups, its md5 and the oldest client that reads it. */
public class LowCodeTemplateConfig {
    public String url;
    public List<String> backupTemplateUrls;
    public String md5;
    public String minClientVersion;
}
