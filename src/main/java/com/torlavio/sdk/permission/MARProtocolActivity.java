/*
 * Full-screen WebView page. showProtocol and showUserAgreement look up an address in SDKParams by
 * key and start this activity with it as an intent extra. onCreate then loads that extra into a
 * fresh WebView, which it sets as the whole content view.
 */
package com.torlavio.sdk.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.torlavio.sdk.MARSDK;

/**
 * 隐私协议/用户协议页面，地址来自SDK配置
 */
public class MARProtocolActivity extends Activity {

    /**
     * Key under which open stores the address and onCreate reads it back; both sides must use the
     * same name.
     */
    private static final String EXTRA_URL = "url";

    public static void showProtocol(Activity activity) {
        open(activity, "MAR_PROTOCOL_URL");
    }

    public static void showUserAgreement(Activity activity) {
        open(activity, "MAR_USER_AGREEMENT_URL");
    }

    private static void open(Activity activity, String urlKey) {
        Intent intent = new Intent(activity, MARProtocolActivity.class);
        intent.putExtra(EXTRA_URL, MARSDK.getInstance().getSDKParams().getString(urlKey));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
