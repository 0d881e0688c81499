/*
 * Maps a coupon-list reply onto plain fields: an outer object with a status text and a list of
 * nested DataBean rows. Each row carries an id, start and stop texts, a mobile text, a status text
 * and a client-only boolean. All access goes through getters and setters, and nothing here checks,
 * parses or converts a value.
 */
package com.lanlevio.travel_broadband.activitys.bean;

import java.util.List;

/**
 * Reply of the coupon list: result is "Success" or "Error", data the coupons.
 */
public class MyCouponBean {

    private String result;
    /**
     * Stays null until setData is called, so readers must handle a missing list.
     */
    private List<DataBean> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon. flag is not sent by the server; the lists use it as the row's selected state.
     */
    public static class DataBean {

        /**
         * An int, so an absent id reads as 0.
         */
        private int id;
        private String start;
        private String stop;
        private String mobile;
        private String status;
        /**
         * Defaults to false, so every parsed coupon starts unselected.
         */
        private boolean flag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStop() {
            return stop;
        }

        public void setStop(String stop) {
            this.stop = stop;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
