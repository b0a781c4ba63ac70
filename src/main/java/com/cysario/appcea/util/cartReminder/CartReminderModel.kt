/*
 * Holds one reminder entry: the delay before it fires, whether it repeats, and the minimum gap
 * between shown reminders. It is built directly or from a JSON object and carries a showed flag.
 */
package com.cysario.appcea.util.cartReminder

import org.json.JSONObject

class CartReminderModel {
    // Stored in minutes, read back in milliseconds
    var interval: Int
        get() = field * 60 * 1000
    /**
     * Same conversion as interval: a stored 1440 reads back as 86,400,000 ms.
     */
    var frequency: Int
        get() = field * 60 * 1000
    var repeat: Boolean
    var showed = false

    constructor(interval: Int, repeat: Boolean, frequency: Int) {
        this.interval = interval
        this.repeat = repeat
        this.frequency = frequency
    }

    constructor(response: JSONObject) {
        interval = response.getInt("interval")
        repeat = response.getBoolean("repeat")
        // A missing frequency falls back to 1440 minutes, one day.
        frequency = response.optInt("frequency",1440)
    }

    /**
     * Compares the millisecond values of interval and frequency plus repeat, and leaves showed
     * out.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val cartReminderObj = other as CartReminderModel
        return (interval == cartReminderObj.interval
                && repeat == cartReminderObj.repeat
                && frequency == cartReminderObj.frequency)
    }
}
