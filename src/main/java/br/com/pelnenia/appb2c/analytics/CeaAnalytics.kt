/*
 * Routes each event to the trackers picked by type, and uses all four when no type is given.
 */
package br.com.pelnenia.appb2c.analytics

class CeaAnalytics(
    firebaseTracker: Tracker,
    adjustTracker: Tracker,
    criteoTracker: Tracker,
    dynatraceTracker: Tracker
) : Analytics {
    private val trackers: HashMap<Tracker.Type, Tracker> = hashMapOf(
        Tracker.Type.FIREBASE to firebaseTracker,
        Tracker.Type.ADJUST to adjustTracker,
        Tracker.Type.CRITEO to criteoTracker,
        Tracker.Type.DYNATRACE to dynatraceTracker,
    )

    override fun trackEvent(event: Event, vararg trackers: Tracker.Type) {
        // An empty vararg selects every tracker in HashMap order. Otherwise argument order and
        // repeats are kept, so (ADJUST, ADJUST, FIREBASE) yields a three-entry list holding the
        // Adjust tracker twice.
        val selectedTrackers = if (trackers.isEmpty()) {
            this.trackers.values.toList()
        } else {
            buildList {
                trackers.forEach { type ->
                    this@CeaAnalytics.trackers[type]?.let { tracker -> add(tracker) }
                }
            }
        }

        event.send(selectedTrackers)
    }
}
