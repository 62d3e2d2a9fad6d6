/*
 * Defines the usage report body and its five nested entry kinds; each nested class carries its own
 * @Serializable, since nesting does not pass the annotation on.
 */
package dralalio.launcher.backend.analytics.usage.model

import kotlinx.serialization.Serializable

/** Backend body: a usage report, with its kinds of entries. */
@Serializable
class UsageReport {
    @Serializable
    class FeedEntry

    @Serializable
    class Launch

    @Serializable
    class Notification

    @Serializable
    class Activity

    @Serializable
    class SurveyResponse
}
