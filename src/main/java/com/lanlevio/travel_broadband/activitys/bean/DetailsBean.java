/*
 * Wraps one Details_Bean under a single result field, read and written through one getter and
 * setter.
 */
package com.lanlevio.travel_broadband.activitys.bean;

public class DetailsBean {
    private Details_Bean result;

    public Details_Bean getResult() {
        return result;
    }

    public void setResult(Details_Bean result) {
        this.result = result;
    }
}
