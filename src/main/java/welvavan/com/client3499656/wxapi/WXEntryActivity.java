/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the incoming Intent to the
 * shared API object in MyApplication, with this activity as the handler for onReq and onResp. A
 * request just finishes the activity, while a response shows a long toast chosen by its error code
 * and then finishes.
 */
package welvavan.com.client3499656.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import welvavan.com.client3499656.MyApplication;
import welvavan.com.client3499656.R;

import unnamed.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wxApi.handleIntent(this.getIntent(), this);
        LogUtil.log("onCreate");
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.log("onReq");
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int strId;
        // Codes -4, -2 and 0 each get their own message, and every other code falls through to the
        // failure message.
        switch(resp.errCode) {
            case -4:
                strId = R.string.wx_denied;
                break;
            case -2:
                strId = R.string.wx_cancelled;
                break;
            case 0:
                strId = R.string.wx_sent;
                break;
            default:
                strId = R.string.wx_failed;
                break;
        }

        Toast.makeText(this, strId, Toast.LENGTH_LONG).show();
        LogUtil.log("onResp");
        this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.log("onNewIntent");
        // setIntent makes getIntent return the new Intent from now on, before the SDK handles it
        // and the activity finishes.
        this.setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        this.finish();
    }
}
