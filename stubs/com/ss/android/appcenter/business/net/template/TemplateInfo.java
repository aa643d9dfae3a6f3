// Stand-in for the workplace app center SDK's workplace template description.
package com.ss.android.appcenter.business.net.template;

public class TemplateInfo {
}
