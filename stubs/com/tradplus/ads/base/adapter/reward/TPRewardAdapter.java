// Stand-in for the TradPlus ad SDK's custom rewarded-video adapter base: the SDK's listeners log
// what the adapter reports to them.
package com.tradplus.ads.base.adapter.reward;

import android.content.Context;
import android.util.Log;

import com.tradplus.ads.base.common.TPError;

import java.util.Map;

/**
 * Unless a subclass replaces mLoadAdapterListener or mShowListener, each report an adapter makes
 * only writes an info line under tag TPRewardAdapter; clean also just logs.
 */
public abstract class TPRewardAdapter {
    private static final String TAG = "TPRewardAdapter";

    public interface LoadAdapterListener {
        void loadAdapterLoaded(Object ad);

        void loadAdapterLoadFailed(TPError error);
    }

    public interface ShowAdapterListener {
        void onAdVideoStart();

        void onReward();

        void onAdClosed();

        void onAdVideoError(TPError error);
    }

    protected LoadAdapterListener mLoadAdapterListener = new LoadAdapterListener() {
        @Override
        public void loadAdapterLoaded(Object ad) {
            Log.i(TAG, "loadAdapterLoaded");
        }

        @Override
        public void loadAdapterLoadFailed(TPError error) {
            Log.i(TAG, "loadAdapterLoadFailed " + error.getErrorMsg());
        }
    };

    protected ShowAdapterListener mShowListener = new ShowAdapterListener() {
        @Override
        public void onAdVideoStart() {
            Log.i(TAG, "onAdVideoStart");
        }

        @Override
        public void onReward() {
            Log.i(TAG, "onReward");
        }

        @Override
        public void onAdClosed() {
            Log.i(TAG, "onAdClosed");
        }

        @Override
        public void onAdVideoError(TPError error) {
            Log.i(TAG, "onAdVideoError " + error.getErrorMsg());
        }
    };

    public abstract void loadCustomAd(Context context, Map<String, Object> map, Map<String, String> serviceExtras);

    public abstract void showAd();

    public abstract boolean isReady();

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public void clean() {
        Log.i(TAG, "clean");
    }
}
