// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which is not served from Maven Central.
// A billing stand-in: there is no Alipay here, so every payment answers unpaid (resultStatus "6001",
// user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Arguments ignored; the real SDK also returns result and memo.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocking; the result map holds resultStatus. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
