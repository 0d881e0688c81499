/*
 * Holds one order row as plain fields with getters and setters: creation time, status, picture
 * path, product name and type, and unit and total price as text, plus an int order number and pid.
 * The prices stay strings, so any arithmetic on them must parse them first.
 */
package com.lanlevio.travel_broadband.activitys.bean;

/**
 * One order row; status is the Chinese state text (e.g. 已发货), ordernum the order number.
 */
public class MyOrderBean {

    private String createtime;
    private String status;
    private String picurl;
    private String pname;
    private String ptype;
    /**
     * Kept as text exactly as received; nothing here checks that it is numeric.
     */
    private String proprice;
    private String totalprice;
    /**
     * Held as an int, so order numbers must stay within Integer.MAX_VALUE, and an absent one reads
     * as 0.
     */
    private int ordernum;
    private int pid;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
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

    public String getProprice() {
        return proprice;
    }

    public void setProprice(String proprice) {
        this.proprice = proprice;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
