/*
 * Pairs two strings, pnum and pid, set in the constructor or by setters; each getter turns a null
 * field into an empty string, so callers never receive null.
 */
package com.lanlevio.travel_broadband.activitys.bean;

public class ShopBean {


    private String pnum;
    private String pid;

    public ShopBean(String pnum, String pid) {
        this.pnum = pnum;
        this.pid = pid;
    }
    public String getPnum() {
        return pnum == null ? "":pnum;
    }

    public void setPnum(String pnum) {
        this.pnum = pnum;
    }

    public String getPid() {
        return pid == null ? "":pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
