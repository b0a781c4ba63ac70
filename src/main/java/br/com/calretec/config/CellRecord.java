/*
 * Holds one cell's identity and signal values, each written by its own setter. The class declares
 * no getters, so nothing in it reads the values back. Every field starts null, and a field the
 * caller never sets stays null.
 */
package br.com.calretec.config;

/** One cell's identity and signal; a field the cell type has no value for stays null. */
public class CellRecord {
    private Integer arfcn;
    private Integer bsic;
    private Integer cid;
    private Integer lac;
    /**
     * mcc and mnc are Strings, unlike the numeric fields, so any leading zeros the caller gives
     * are kept.
     */
    private String mcc;
    private String mnc;
    private Integer asuLevel;
    private Integer dbm;
    private Integer level;
    /**
     * Boxed, so it is null until set, but setRegistered takes a primitive and so can never store
     * null.
     */
    private Boolean registered;
    /**
     * Integer rather than a decimal type, so these hold only whole numbers in whatever unit the
     * caller uses.
     */
    private Integer latitude;
    private Integer longitude;
    private Integer basestationId;
    private Integer networkId;
    private Integer systemId;
    private Integer ci;
    private Integer earfcn;
    private Integer pci;
    private Integer tac;
    private Integer psc;
    private Integer uarfcn;

    /**
     * Setters store the value as given, with no range check, so passing null clears an Integer or
     * String field.
     */
    public void setArfcn(Integer arfcn) {
        this.arfcn = arfcn;
    }

    public void setBsic(Integer bsic) {
        this.bsic = bsic;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setAsuLevel(Integer asuLevel) {
        this.asuLevel = asuLevel;
    }

    public void setDbm(Integer dbm) {
        this.dbm = dbm;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setLatitude(Integer latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Integer longitude) {
        this.longitude = longitude;
    }

    public void setBasestationId(Integer basestationId) {
        this.basestationId = basestationId;
    }

    public void setNetworkId(Integer networkId) {
        this.networkId = networkId;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public void setCi(Integer ci) {
        this.ci = ci;
    }

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setUarfcn(Integer uarfcn) {
        this.uarfcn = uarfcn;
    }
}
