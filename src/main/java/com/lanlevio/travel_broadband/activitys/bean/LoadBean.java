package com.lanlevio.travel_broadband.activitys.bean;

/**
 * One city of the city picker with its full pinyin and its index letter (A-Z or #).
 */
public class LoadBean {

    private String city;
    private String pinYin;
    /**
     * Holds one letter A-Z or "#". The other fields stay null when missing.
     */
    private String firstPinYin;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
