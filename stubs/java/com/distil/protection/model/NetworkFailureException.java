// Stand-in for the anti-bot SDK (com.distil.protection): the failure handed to getToken's failure callback.
package com.distil.protection.model;

public class NetworkFailureException extends Exception {
    public NetworkFailureException(String message) {
        super(message);
    }
}
