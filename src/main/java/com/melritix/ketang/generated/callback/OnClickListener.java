package com.melritix.ketang.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId ;
    @Override
    public final void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // Receives clicks together with the id of the view source that produced them.
    public static interface Listener {
        public abstract void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    };
}
