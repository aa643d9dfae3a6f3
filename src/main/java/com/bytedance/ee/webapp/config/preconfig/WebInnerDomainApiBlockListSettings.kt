package com.bytedance.ee.webapp.config.preconfig

/**
 * Setting (read as its raw text): the JSON array of web API names that inner-domain pages may
 * call only where their own checks allow it.
 */
class WebInnerDomainApiBlockListSettings
