@file:JvmName("AnalyticsLogging")

package app.core

/** Records one usage event. */
fun Analytics.Companion.track(name: String) = logEvent(name)
