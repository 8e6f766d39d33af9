/*
 * Watches a content URI and forwards every change to an ObserverListener. Nothing is observed
 * until Register is called with the URI. Notifications arrive on the Handler given to the
 * constructor, and the selfChange flag is ignored.
 */
package com.syvitor.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

//亮度变化观察者
public class BrightnessObserver extends ContentObserver {
    private Context mContext;
    private ObserverListener mListener;

    public BrightnessObserver(Handler handler, Context context, ObserverListener listener) {
        super(handler);
        mContext = context;
        mListener = listener;
    }

    public void Register(Uri uri) {
        mContext.getContentResolver().registerContentObserver(uri, false, this);
    }

    @Override
    public void onChange(boolean selfChange) {
        mListener.OnChange();
    }
}
