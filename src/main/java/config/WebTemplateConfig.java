/*
 * A single public field, null until set.
 */
package config;

/** A web template's container settings: the web app that shows it. */
public class WebTemplateConfig {
    public String refAppId;
}
