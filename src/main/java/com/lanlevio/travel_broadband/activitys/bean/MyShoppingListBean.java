/*
 * Holds one cart row as plain fields with getters and setters. SubmitNongCPAllOrderActAdapter
 * shows pname and ptype, shows reprice with a ￥ sign and price struck through, and shows pnum with
 * an x prefix as the count.
 */
package com.lanlevio.travel_broadband.activitys.bean;

import java.io.Serializable;

/**
 * One cart row. Serializable because the checked rows go to SubmitNongCPAllOrderAct as the
 * "listdetail" extra; flag is the row's checked state, kept on the client only.
 */
public class MyShoppingListBean implements Serializable {

    /**
     * Separate from pid; both are ints that read as 0 when absent.
     */
    private int id;
    private int pid;
    private String pname;
    private String ptype;
    private int pnum;
    /**
     * Shown struck through as the old price, while reprice below is shown as the current price.
     */
    private String price;
    private String reprice;
    private String picurl;
    /**
     * Not transient, so the checked state is serialized with the row when the row is passed along.
     */
    private boolean flag;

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

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public int getPnum() {
        return pnum;
    }

    public void setPnum(int pnum) {
        this.pnum = pnum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReprice() {
        return reprice;
    }

    public void setReprice(String reprice) {
        this.reprice = reprice;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
