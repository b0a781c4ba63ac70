/*
 * Package-private result holder whose response code starts null and whose message starts empty.
 */
package br.com.brilerel.haven.deviceprofiling;

class HSEEventResponse {

    HSEResponseCodes responseCode = null;
    String           message      = "";

    public HSEEventResponse() {}

}
