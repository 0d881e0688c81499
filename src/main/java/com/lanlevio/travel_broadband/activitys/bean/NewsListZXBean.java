/*
 * Wraps a list of SearchListBean entries as result; getResult returns null until setResult is
 * called.
 */
package com.lanlevio.travel_broadband.activitys.bean;

import java.util.List;

public class NewsListZXBean {

    private List<SearchListBean> result;

    public List<SearchListBean> getResult() {
        return result;
    }

    public void setResult(List<SearchListBean> result) {
        this.result = result;
    }
}
