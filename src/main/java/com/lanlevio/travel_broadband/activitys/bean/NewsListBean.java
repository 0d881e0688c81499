/*
 * Holds one sale line as plain text fields with getters and setters: name, time, state, the two
 * counts, a picture path, an introduction and two prices. Every field is a String, so even counts
 * and prices arrive unparsed, and any comparison or arithmetic must convert them first. Nothing
 * here checks their form.
 */
package com.lanlevio.travel_broadband.activitys.bean;

/**
 * One limited-time sale line; total and leavings are counts sent as text.
 */
public class NewsListBean {

    private String travelname;
    private String time;
    /**
     * Free text; no value is checked here or mapped to a fixed set.
     */
    private String state;
    private String total;
    private String leavings;
    private String picurl;
    private String introduce;
    /**
     * Both price fields are text as well, so formatting them is left to the caller.
     */
    private String vipprice;
    private String originalprice;

    public String getTravelname() {
        return travelname;
    }

    public void setTravelname(String travelname) {
        this.travelname = travelname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getLeavings() {
        return leavings;
    }

    public void setLeavings(String leavings) {
        this.leavings = leavings;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }
}
