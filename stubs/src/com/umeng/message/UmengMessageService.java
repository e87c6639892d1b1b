// Stand-in for the Umeng push SDK's message service: a started Service that hands each start
// intent (a push message, "body" extra holding its JSON) to onMessage on the main thread, then
// stops for that start. Nothing here receives real pushes; a test can start it with a message.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            onMessage(this, intent);
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
