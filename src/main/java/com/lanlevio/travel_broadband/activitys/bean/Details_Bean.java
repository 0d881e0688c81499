/*
 * Holds fifteen String fields, each exposed through a plain getter and setter pair that stores and
 * returns the value with no checks, trimming, conversion or defaulting. A getter therefore returns
 * null until its setter has run, and an empty or non-numeric string is kept as is. Instances are
 * what DetailsBean holds as its result, so a caller reaches these values through
 * DetailsBean.getResult. No field depends on another, so the setters may be called in any order or
 * not at all.
 */
package com.lanlevio.travel_broadband.activitys.bean;

public class Details_Bean {
    /**
     * Prices and counts are all kept as text, so any sum or comparison must first parse them and
     * deal with a null or non-numeric value itself.
     */
    private String vipprice;
    private String salenum;
    private String total;
    private String leavings;
    /**
     * sale and salenum are separate fields; setting one leaves the other unchanged.
     */
    private String sale;
    private String details;
    private String area;
    /**
     * Kept exactly as set, with no prefix or check of its form added here.
     */
    private String picurl;
    private String originalprice;
    private String travelname;
    /**
     * Times are plain strings with no parsing, so their format is whatever the setter received.
     */
    private String starttime;
    private String travelagency;
    private String limittime;
    private String referencetravel;
    private String introduce;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getTravelagency() {
        return travelagency;
    }

    public void setTravelagency(String travelagency) {
        this.travelagency = travelagency;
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

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getReferencetravel() {
        return referencetravel;
    }

    public void setReferencetravel(String referencetravel) {
        this.referencetravel = referencetravel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public String getTravelname() {
        return travelname;
    }

    public void setTravelname(String travelname) {
        this.travelname = travelname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * details and introduce are independent strings; neither getter falls back to the other when
     * one is null.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getLimittime() {
        return limittime;
    }

    public void setLimittime(String limittime) {
        this.limittime = limittime;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
