/*
 * Holds one collected product as a flat set of fields with getters and setters.
 */
package com.lanlevio.travel_broadband.activitys.bean;

/**
 * One collected product; pid is the product id the details page is opened with.
 */
public class MyCollectBean {

    /**
     * Defaults to 0 when absent.
     */
    private int pid;
    /**
     * A path or address string as sent; nothing here prefixes a server root.
     */
    private String picurl;
    private String names;
    /**
     * sold and reprice are strings, so any formatting is left to the caller.
     */
    private String sold;
    private String reprice;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getReprice() {
        return reprice;
    }

    public void setReprice(String reprice) {
        this.reprice = reprice;
    }
}
