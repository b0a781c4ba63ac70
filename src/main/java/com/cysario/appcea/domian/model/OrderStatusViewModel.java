package com.cysario.appcea.domian.model;

import java.io.Serializable;

/**
 * One step of an order's status timeline, filled by Gson. date is empty for a step not reached.
 */
public class OrderStatusViewModel implements Serializable {

    private String state;
    private String stateDescription;
    private String date;

    public String getState() {
        return state;
    }

    public String getStateDescription() {
        return stateDescription;
    }

    public String getDate() {
        return date;
    }
}
