/*
 * Plain holder for one address, with a getter and setter per field.
 */
package com.lanlevio.travel_broadband.activitys.bean;

import java.io.Serializable;

/**
 * One delivery address. Serializable because AddressListAct hands the chosen one back
 * under the "mydata" extra; checked is 1 for the default address, 0 otherwise.
 */
public class AddressListBean implements Serializable {

    /**
     * Numbers default to 0 and strings to null when a source omits them, so a missing checked
     * reads as not the default.
     */
    private int id;
    private String area;
    private String info;
    private int checked;
    private String names;
    /**
     * Phone is a string, so leading zeros and symbols survive as given.
     */
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
