/*
 * Keeps only resultStatus from the Alipay result map and drops the other keys.
 */
package com.example.link.yuejiajia.pay;

import java.util.Map;

/**
 * Reads the result map that Alipay's PayTask.payV2 returns. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // Null when the map has no resultStatus key.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
