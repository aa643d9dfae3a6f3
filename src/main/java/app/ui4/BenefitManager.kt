/*
 * Keeps one set of benefit keys per user id, filled by update and read through a checker that
 * queries the live set, so a checker fetched once still sees every later update.
 */
package app.ui4

import java.util.concurrent.ConcurrentHashMap

/**
 * The benefits (paid features) a user's tenant holds, as its server delivers them. A benefit that
 * was never delivered is not held.
 */
class BenefitManager private constructor() {
    private val benefits: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val checker = BenefitChecker { key -> benefits.contains(key) }

    fun getBenefitChecker(): BenefitChecker = checker

    /** Takes the benefits as delivered, replacing the earlier ones. */
    fun update(delivered: Collection<String>) {
        // Removing the undelivered keys before adding the new ones means a key delivered both
        // times is never briefly missing for a checker on another thread; an empty delivery clears
        // every key.
        benefits.retainAll(delivered.toSet())
        benefits.addAll(delivered)
    }

    fun interface BenefitChecker {
        fun hasBenefit(key: String): Boolean
    }

    companion object {
        private val byUser = ConcurrentHashMap<String, BenefitManager>()

        /** The benefits of [userId]'s tenant. */
        @JvmStatic
        fun of(userId: String): BenefitManager = byUser.getOrPut(userId) { BenefitManager() }
    }
}
