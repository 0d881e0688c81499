/*
 * Holds fourteen String fields, each with a plain getter and setter that stores and returns the
 * value without checks, so any field not yet set reads as null. Instances are the elements of the
 * result list in NewsListZXBean. Fields are independent of one another, and no setter changes any
 * field but its own.
 */
package com.lanlevio.travel_broadband.activitys.bean;

public class SearchListBean {
    /**
     * date and uploadtime are separate strings with no parsing, so sorting or comparing by them
     * works on text, not on time.
     */
    private String date;
    private String uploadtime;
    private String travelname;
    /**
     * Prices are stored as text, so callers must parse them before doing arithmetic.
     */
    private String originalprice;
    private String picurl;
    /**
     * details and detail are two distinct fields; each setter writes only its own, and neither
     * getter falls back to the other.
     */
    private String details;
    private String collectively;
    private String salenum;
    /**
     * Being a String, status must be compared with string equality, not as a number.
     */
    private String status;
    private String starttime;
    private String travelagency;
    private String vipprice;
    private String detail;
    private String area;

    public String getTravelagency() {
        return travelagency;
    }

    public void setTravelagency(String travelagency) {
        this.travelagency = travelagency;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getVipprice() {
        return vipprice;
    }

    public void setVipprice(String vipprice) {
        this.vipprice = vipprice;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCollectively() {
        return collectively;
    }

    public void setCollectively(String collectively) {
        this.collectively = collectively;
    }

    public String getSalenum() {
        return salenum;
    }

    public void setSalenum(String salenum) {
        this.salenum = salenum;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


}
