package com.lanlevio.travel_broadband.activitys.bean;

/**
 * Coupon counts: result is "Success" or "Error", unuse and used are the two tab counts.
 */
public class CouponNumBean {

    /**
     * Compare with equals. This is null when the field is missing.
     */
    private String result;
    /**
     * Both counts stay 0 when missing from the reply.
     */
    private int unuse;
    private int used;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getUnuse() {
        return unuse;
    }

    public void setUnuse(int unuse) {
        this.unuse = unuse;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
