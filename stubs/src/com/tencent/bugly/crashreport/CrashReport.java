// Stand-in for Tencent Bugly's CrashReport: crashes are reported nowhere; init is logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "Bugly stand-in: crash reporting off (app id " + appId + ")");
    }
}
