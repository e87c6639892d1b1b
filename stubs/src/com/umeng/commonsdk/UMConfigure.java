// Stand-in for the Umeng common SDK's UMConfigure: initialisation contacts nothing and is
// logged only.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init appkey " + appkey + ", channel " + channel);
    }
}
