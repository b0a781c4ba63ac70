package LanleRex;

/**
 * NameValuePair types are used to store variable names with their values.
 */
public class NameValuePair {

    /**
     * The name of the NameValuePair object
     */
    public String name;

    /**
     * The value of the NameValuePair object
     */
    public String value;

    /**
     * Constructor for creating a new NameValuePair object with a name and value
     * @param name Name to be associated with the value
     * @param value Value that has a name associated to it
     */
    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
