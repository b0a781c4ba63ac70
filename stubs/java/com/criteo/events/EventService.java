// Stand-in for the Criteo events SDK (com.criteo.events), an ad-tracking service not served by any registry: it
// keeps the customer settings and the events the app sends, and sends nothing anywhere.
package com.criteo.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EventService {
    private final List<Event> sent = new ArrayList<>();
    private String country;
    private String language;
    private String customerId;
    private String email;

    public EventService(Context context) {
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void send(Event event) {
        sent.add(event);
    }
}
