/*
 * Passes each intent it receives to the WeChat SDK, which calls onReq or onResp when the intent
 * carries a message. onResp shows a toast for a pay result and finishes. Because onNewIntent
 * repeats the same handling, a result that arrives while this screen is already on top is treated
 * like one delivered at creation.
 */
package com.example.link.yuejiajia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.link.yuejiajia.util.Constants;
import com.example.link.yuejiajia.util.UiUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay result screen. PropertyListActivity starts it before sending the pay request, and
 * WeChat starts it again with the result. An intent that carries no WeChat result just closes it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which relies on it already being set.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as the pay request in PropertyListActivity.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        // handleIntent returns false when the intent holds no WeChat message, and finishing here
        // keeps the empty screen from staying open.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the latest delivery.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Shows the pay result and closes. PropertyListActivity reloads the bills in onResume.
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types get no toast, but they still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                UiUtils.showToast("支付成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                UiUtils.showToast("支付已取消");
            } else {
                // Any other code, including unknown ones, counts as a failure.
                UiUtils.showToast("支付失败");
            }
        }
        finish();
    }
}
