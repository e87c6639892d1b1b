// Stand-in for the Umeng share SDK's PlatformConfig: platform keys are accepted and logged only.
package com.umeng.socialize;

import android.util.Log;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        Log.i("PlatformConfig", "WeChat app id " + appId);
    }
}
