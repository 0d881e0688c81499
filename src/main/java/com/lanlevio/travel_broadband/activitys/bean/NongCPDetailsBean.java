/*
 * Holds the details of one product as plain fields with getters and setters. GoodSizePopupwindow
 * reads picurl, name, reprice and type from it to build the spec popup, so those four fields drive
 * what that window shows.
 */
package com.lanlevio.travel_broadband.activitys.bean;

/**
 * Details of one farm product; type holds its specs as one text, detail the picture of the
 * description.
 */
public class NongCPDetailsBean {

    private int id;
    private int pid;
    private String name;
    private String remark;
    /**
     * Shown with a ￥ prefix as the price in the spec popup.
     */
    private String reprice;
    private String price;
    private String sold;
    /**
     * The spec popup splits this on commas and makes one button per piece, so "500g,1kg" gives two
     * buttons; null or empty gives none.
     */
    private String type;
    /**
     * A path that is appended to BaseUrl.travilurl when the popup loads the image.
     */
    private String picurl;
    private String detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReprice() {
        return reprice;
    }

    public void setReprice(String reprice) {
        this.reprice = reprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
