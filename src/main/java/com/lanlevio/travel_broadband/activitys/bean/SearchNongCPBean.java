/*
 * Holds one search hit as plain fields with getters and setters; SearchNongCPAdapter binds it to a
 * row.
 */
package com.lanlevio.travel_broadband.activitys.bean;

/**
 * One product found by name (portal/byNamefp).
 */
public class SearchNongCPBean {

    /**
     * An int, so an absent id reads as 0.
     */
    private int id;
    private String name;
    /**
     * A path that is appended to BaseUrl.travilurl before loading.
     */
    private String picurl;
    /**
     * Shown with a ￥ prefix; price below is shown struck through after 市场价.
     */
    private String reprice;
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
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
}
