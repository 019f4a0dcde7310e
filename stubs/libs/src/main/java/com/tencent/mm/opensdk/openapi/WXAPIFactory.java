// Stand-in for the WeChat OpenSDK's WXAPIFactory, a billing service that is not rebuilt: the api answers
// that WeChat is not installed, unless a test has said otherwise; then it takes requests and keeps the last
// one sent, and the pay result comes as the app's own WXPayEntryActivity would send it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    private static boolean installed;
    private static PayReq lastReq;

    /** For tests only: whether WeChat counts as installed (and supporting the API) from now on. */
    public static void setInstalledForTests(boolean wxAppInstalled) {
        installed = wxAppInstalled;
    }

    /** For tests only: the last request sent while WeChat counted as installed. */
    public static PayReq getLastReqForTests() {
        return lastReq;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return installed;
            }

            @Override
            public boolean registerApp(String appId) {
                return installed;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (installed) {
                    lastReq = req;
                }
                return installed;
            }
        };
    }
}
