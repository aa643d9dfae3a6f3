/*
 * Implements the messenger's dependency interface with answers taken from the injected
 * DomainService or fixed in place. The document-link check parses the URL through that service.
 * The feature switch gives the same answer for every key. A tapped user group shows a toast. One
 * audit service is built together with this object and handed to every caller.
 */
package com.ss.android.lark

import app.docs2.DocType2
import app.tenant3.DomainService

/**
 * What the program gives the messenger's modules ([ServiceLocator.Dependency]): a link is a document
 * link when it names a document of a known type with a token; no feature is left out (this build
 * runs no lean mode).
 */
class ServiceLocatorDependency(private val domainService: DomainService) : ServiceLocator.Dependency {

    override val bridgeEndAfterInterruptionTimeout = object : ServiceLocator.DocUrlChecker {
        override fun isDocUrl(url: String): Boolean {
            val bearUrl = domainService.getBearUrl(url)
            // Both parts must hold: a URL whose parsed token is empty fails, and so does one with
            // a token whose type code equals the DEFAULT code.
            return !bearUrl.token.isNullOrEmpty() && bearUrl.typeCode() != DocType2.DEFAULT.code()
        }
    }

    override val renviVoSwitch = object : ServiceLocator.FeatureSwitch {
        // Every key answers true, including an unknown or empty one.
        override fun isOn(key: String): Boolean = true
    }

    /** No user-group page is in this build: a tapped group shows its name (or id) in a toast. */
    override val chatAtUserGroupListener = object : ServiceLocator.AtUserGroupListener {
        override fun showAtUserGroupInfo(context: android.content.Context, info: com.ss.android.lark.widget.span.AtUserGroupInfo) {
            // When the name is null the group id follows the "@" instead.
            android.widget.Toast.makeText(context, "@" + (info.name ?: info.userGroupId), android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Created once with this object, so getAuditService returns the same instance on every call.
     */
    private val auditService = com.ss.android.lark.auditsdk.SecurityAuditService()

    override fun getAuditService(): ServiceLocator.AuditService = auditService
}
