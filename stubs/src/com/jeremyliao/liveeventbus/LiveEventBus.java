// Stand-in for LiveEventBus (com.jeremyliao.liveeventbus), with the old API the app calls:
// get().with(key[, type]) gives the event channel of that key (one MutableLiveData per key,
// shared by every type asked for), post() from any thread (delivered on the main thread), and
// observe(owner, observer). An observer gets only events posted after it subscribed. With
// lifecycleObserverAlwaysActive (the default, as in the library) it gets them while its owner is
// at least created, and is removed when the owner is destroyed; otherwise only while the owner is
// started (LiveData's rule: then the latest missed event on becoming active).
package com.jeremyliao.liveeventbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Channel<Object>> mChannels = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Config mConfig = new Config();
    private volatile boolean mLifecycleObserverAlwaysActive = true;

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        Channel<Object> channel = mChannels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            mChannels.put(key, channel);
        }
        return (Observable<T>) (Observable<?>) channel;
    }

    public Observable<Object> with(String key) {
        return with(key, Object.class);
    }

    public Config config() {
        return mConfig;
    }

    public interface Observable<T> {

        void post(T value);

        void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);
    }

    public final class Config {

        /** Accepted only: nothing here sends events across processes. */
        public Config supportBroadcast(Context context) {
            return this;
        }

        public Config lifecycleObserverAlwaysActive(boolean active) {
            mLifecycleObserverAlwaysActive = active;
            return this;
        }

        /** Accepted only: channels stay for the whole run, which is what autoClear(false) asks. */
        public Config autoClear(boolean clear) {
            return this;
        }
    }

    private final class Channel<T> implements Observable<T> {
        private final MutableLiveData<T> mLiveData = new MutableLiveData<>();
        /** Number of events set so far; touched on the main thread only. */
        private int mVersion;

        @Override
        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setValue(value);
                    }
                });
            }
        }

        private void setValue(T value) {
            mVersion++;
            mLiveData.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            final NewEventsObserver wrapper = new NewEventsObserver(observer);
            if (mLifecycleObserverAlwaysActive) {
                mLiveData.observeForever(wrapper);
                owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            mLiveData.removeObserver(wrapper);
                            source.getLifecycle().removeObserver(this);
                        }
                    }
                });
            } else {
                mLiveData.observe(owner, wrapper);
            }
        }

        /** Passes on only events set after it was made, each once. */
        private final class NewEventsObserver implements Observer<T> {
            private final Observer<T> mObserver;
            private int mSeenVersion = mVersion;

            NewEventsObserver(Observer<T> observer) {
                mObserver = observer;
            }

            @Override
            public void onChanged(T value) {
                if (mVersion > mSeenVersion) {
                    mSeenVersion = mVersion;
                    mObserver.onChanged(value);
                }
            }
        }
    }
}
