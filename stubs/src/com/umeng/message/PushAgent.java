// Stand-in for the Umeng push SDK's PushAgent: a plain stand-in of a push service that contacts
// no server. register() answers onSuccess (posted to the main thread) with a device token made
// on this device and kept in SharedPreferences; alias calls are logged and answered at once.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static PushAgent sInstance;

    private final Context mContext;
    private Class<? extends UmengMessageService> mPushIntentServiceClass;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = deviceToken();
        Log.i(TAG, "register: device token " + token);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    /**
     * The class is only stored and returned by the getter, so no push ever reaches it, whereas
     * Umeng delivers received messages to it.
     */
    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        mPushIntentServiceClass = serviceClass;
    }

    public Class<? extends UmengMessageService> getPushIntentServiceClass() {
        return mPushIntentServiceClass;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        Log.i(TAG, "addAlias " + alias + " (" + type + ")");
        answer(alias, callBack);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        Log.i(TAG, "deleteAlias " + alias + " (" + type + ")");
        answer(alias, callBack);
    }

    private void answer(String alias, UTrack.ICallBack callBack) {
        if (TextUtils.isEmpty(alias)) {
            callBack.onMessage(false, "alias is empty");
        } else {
            callBack.onMessage(true, "ok");
        }
    }

    /**
     * The token is made once per install from a random UUID with its dashes removed (32 hex
     * digits) and reused after that, while Umeng's token comes from its server.
     */
    private synchronized String deviceToken() {
        SharedPreferences prefs = mContext.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        return token;
    }
}
