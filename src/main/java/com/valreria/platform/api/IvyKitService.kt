/*
 * As a fun interface with one method, it can be made from a lambda.
 */
package com.valreria.platform.api

/**
 * A platform service that a task runner executes.
 */
fun interface IvyKitService {
    fun execute()
}
