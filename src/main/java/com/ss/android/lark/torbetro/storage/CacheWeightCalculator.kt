/*
 * Scores pages for eviction at a given moment from a PageHost's time in front, its idle time and
 * its clicks. computeDetail returns the score together with every factor behind it, and
 * calculateWeight keeps only the score. Pages that are compared against each other should be
 * scored with the same nowMs.
 */
package com.ss.android.lark.torbetro.storage

import com.ss.android.lark.torbetro.core.PageHost
import torbetro.RankingParams
import kotlin.math.exp
import kotlin.math.min

/**
 * Weighs a cached page by the ranking params: its time in front (up to durationMax seconds), how
 * recently it was active (decaying by timeLambda a second) and its clicks (up to clicksMax), each
 * scaled to 0..1 and summed with the weights duration, timeDecay and gamma. The lightest page is
 * discarded first.
 */
class CacheWeightCalculator(private val params: RankingParams = RankingParams()) {

    /**
     * Carries every factor next to the weight, so a caller can see how the score was reached.
     */
    class WeightDetail(
        val weight: Double,
        val fDuration: Double,
        val fTime: Double,
        val fClicks: Double,
        val durationSeconds: Double,
        val deltaTSeconds: Double,
        val clicks: Int,
    )

    fun calculateWeight(host: PageHost, nowMs: Long): Double = computeDetail(host, nowMs).weight

    fun computeDetail(host: PageHost, nowMs: Long = System.currentTimeMillis()): WeightDetail {
        val durationSeconds = host.frontDurationMs(nowMs) / 1000.0
        // A page in front counts as idle for 0 s, so its fTime is 1. The clamp keeps fTime at most
        // 1 when lastActiveMs lies after nowMs.
        val deltaTSeconds = if (host.isRecyclable) (nowMs - host.lastActiveMs).coerceAtLeast(0) / 1000.0 else 0.0
        // Capped at 1: with durationMax 60, 30 s in front gives 0.5 and 90 s gives 1.
        val fDuration = min(durationSeconds, params.durationMax) / params.durationMax
        // For example, 10 s idle with timeLambda 0.1 gives exp(-1), about 0.37.
        val fTime = exp(-params.timeLambda * deltaTSeconds)
        val fClicks = min(host.clicks.toDouble(), params.clicksMax) / params.clicksMax
        val weight = params.duration * fDuration + params.timeDecay * fTime + params.gamma * fClicks
        return WeightDetail(weight, fDuration, fTime, fClicks, durationSeconds, deltaTSeconds, host.clicks)
    }
}
