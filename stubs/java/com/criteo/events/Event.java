// Stand-in for the Criteo events SDK: the base of every event, with its currency.
package com.criteo.events;

import java.util.Currency;

public abstract class Event {
    private Currency currency;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
