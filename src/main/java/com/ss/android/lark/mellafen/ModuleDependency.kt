/*
 * Hands the screen protection module its EMM check and the sign-in events it follows.
 */
package com.ss.android.lark.mellafen

/** What the screen protection module asks of the program (registered at the start). */
interface ModuleDependency {
    fun getIntegrationChecker(): IntegrationChecker

    fun getPassportDependency(): PassportDependency
}
