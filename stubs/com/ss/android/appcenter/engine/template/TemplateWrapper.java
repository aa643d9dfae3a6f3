// Stand-in for the workplace app center SDK's template engine: a template ready to show.
package com.ss.android.appcenter.engine.template;

public class TemplateWrapper {
}
