/*
 * Wraps one rewarded ad and answers the game once per attempt to show a video. showVideo either
 * shows a loaded ad or starts loading one. While an ad is showing, onUserRewarded sets a flag.
 * When the ad closes, onAdHidden sends that flag to the game's "showVideo" callback, and a failed
 * display sends false. Both of those then load the next ad, so a later request can find one ready.
 */
package demo;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import layaair.game.browser.ExportJavaFunction;

/**
 * Loads and shows the rewarded video, and tells the game through "showVideo" whether the reward was
 * earned once the video closes.
 */
public class RewardAdCall implements MaxRewardedAdListener {

    private static final String TAG = "#yjr_reward:";

    private MainActivity mActivity;
    private MaxRewardedAd mRewardedAd;
    /**
     * Set only between showAd and the closing callback; it is reset before each showing so an
     * earlier reward cannot carry over.
     */
    private boolean mRewarded;

    public RewardAdCall(MainActivity activity, MaxRewardedAd rewardedAd) {
        mActivity = activity;
        mRewardedAd = rewardedAd;
    }

    public void loadVideoAd() {
        Log.i(TAG, "loadVideoAd");
        mRewardedAd.loadAd();
    }

    /** Shows a loaded video; with none loaded it loads one, and the game asks again. */
    public void showVideo() {
        // When no ad is ready, the game gets no "showVideo" answer for this request; it has to ask
        // again after the load.
        if (mRewardedAd.isReady()) {
            mRewarded = false;
            mRewardedAd.showAd();
        } else {
            loadVideoAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        Log.i(TAG, "onUserRewarded " + reward.getAmount());
        mRewarded = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.i(TAG, "onAdHidden rewarded=" + mRewarded);
        // true only if onUserRewarded fired during this showing; closing early reports false.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showVideo", mRewarded);
        loadVideoAd();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i(TAG, "onAdDisplayFailed code:" + error.getCode() + " msg:" + error.getMessage());
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showVideo", false);
        loadVideoAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Joins the network name and the format's text with no separator, e.g. "ClickAd_AppLovin"
        // followed by the format.
        String msg = "ClickAd_" + ad.getNetworkName() + ad.getFormat();
        Log.i(TAG, "点击激励视频：" + msg);
        mActivity.sendMsg(msg, null);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i(TAG, "onAdLoaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // A failed load is only logged; the next showVideo or closing callback starts another
        // load.
        Log.i(TAG, "onAdLoadFailed code:" + error.getCode() + " msg:" + error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i(TAG, "onAdDisplayed");
    }
}
