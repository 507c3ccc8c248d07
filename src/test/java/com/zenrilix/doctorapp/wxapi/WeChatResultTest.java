/*
 * Builds the intents WeChat would send back and opens the app's entry screens with them, one per
 * answer type. A successful sign-in answer only has to make its screen finish. A cancelled payment
 * must be passed on as a "com.orderpay" broadcast carrying its error code under "retcode" before
 * that screen finishes. startSignedIn has to run first so the app is registered with WeChat before
 * any answer arrives.
 */
package com.zenrilix.doctorapp.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenrilix.doctorapp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** WeChat hands its answers (sign-in, payment) to the app's entry screens. */
public class WeChatResultTest extends AppTest {

    @Test
    public void weChatsAnswersReachTheEntryScreens() throws Exception {
        startSignedIn();   // the start registers the app with WeChat
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-auth-code";
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth));
        assertTrue(entry.isFinishing());

        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXShareEntryActivity share = open(WXShareEntryActivity.class, fromWeChat(WXShareEntryActivity.class, pay));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, so broadcasts sent earlier in the run do not
        // matter.
        Intent result = sent.get(sent.size() - 1);
        assertEquals("com.orderpay", result.getAction());
        // The default 0 differs from the cancel code, so a missing extra fails this check.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, result.getIntExtra("retcode", 0));
        assertTrue(share.isFinishing());
    }

    /** The intent WeChat sends back: the answer's bundle, its token and the checksum of the message. WeChat is
     *  another app: the system lets it start only a screen that is exported. */
    private static Intent fromWeChat(Class<?> entry, BaseResp resp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
        Bundle answer = new Bundle();
        // toBundle writes the answer's fields into the bundle, including errCode and, for sign-in,
        // the code, which the entry screen reads back.
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        String from = "com.tencent.mm";
        // The checksum comes from the SDK's own routine over the same content, version and package
        // put in the extras, so the entry screen's check of the message passes; the command type
        // tells it which answer to rebuild from the bundle.
        return new Intent(app, entry).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", from)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, from))
                .putExtra("_wxapi_command_type", resp.getType());
    }
}
