/*
 * Maps each notification category to the string form Android uses and to an int code numbered 0 to
 * 15 in declaration order.
 */
package dralalio.launcher.notification

/** A notification's category as stored in the database: its Android string form and its int form. */
enum class NotificationCategory(val asString: String, val asInt: Int) {
    NONE("", 0),
    MESSAGE("msg", 1),
    EMAIL("email", 2),
    CALL("call", 3),
    EVENT("event", 4),
    PROMO("promo", 5),
    ALARM("alarm", 6),
    PROGRESS("progress", 7),
    SOCIAL("social", 8),
    ERROR("err", 9),
    TRANSPORT("transport", 10),
    SYSTEM("sys", 11),
    SERVICE("service", 12),
    RECOMMENDATION("recommendation", 13),
    STATUS("status", 14),
    /**
     * The int codes are what the database keeps, so a new category takes the next number rather
     * than reusing or shifting one.
     */
    REMINDER("reminder", 15),
}
