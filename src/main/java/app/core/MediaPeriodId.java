/*
 * Holds one period uid, fixed at construction, that tells which period a stream belongs to.
 */
package app.core;

/** Names the media period that a stream belongs to. */
public final class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
