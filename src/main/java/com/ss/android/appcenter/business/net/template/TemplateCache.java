// The workplace app center's cached template: the wrapper kept per template id.
package com.ss.android.appcenter.business.net.template;

import com.ss.android.appcenter.engine.template.TemplateWrapper;

/**
 * Holds one template's wrapper; WPTemplateCacheManager.getTemplate rebuilds it with Gson from the
 * stored JSON.
 */
public class TemplateCache {
    public TemplateWrapper templateWrapper;
}
