/*
 * Copies the three values out of the result map once, at construction, and then exposes them
 * read-only.
 */
package com.lanlevio.travel_broadband.alipay;

import java.util.Map;

/**
 * 支付宝同步返回结果：从 PayTask.payV2 返回的 Map 中取出 resultStatus、result 和 memo。
 * resultStatus 9000 表示成功，6001 用户取消，6002 网络出错，5000 重复请求。
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * rawResult must not be null; a missing key leaves that field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // Produces, for example, resultStatus={9000};memo={};result={...}, and a null field shows
        // as "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
