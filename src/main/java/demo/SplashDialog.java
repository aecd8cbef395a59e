/*
 * A full-screen dialog that is not cancellable covers the game while it loads. It shows a coloured
 * background and, centred at the bottom, a tip line above a percent line. setTips starts a
 * rotation driven by a main-looper Handler, which reposts showNextTip every TIP_INTERVAL_MS while
 * more than one tip is set. dismissSplash stops that rotation before closing the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen splash over the engine's view while the game loads: a background colour, a line of
 * tips that turn every few seconds, and the loading percent.
 */
public class SplashDialog extends Dialog {

    private static final long TIP_INTERVAL_MS = 3000;

    private LinearLayout mLayout;
    private TextView mTipsView;
    private TextView mPercentView;
    private String[] mTips = new String[0];
    private int mTipIndex = 0;
    /**
     * Bound to the main looper, so tips change on the UI thread whichever thread calls setTips.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mNextTip = new Runnable() {
        @Override
        public void run() {
            showNextTip();
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mTipsView = new TextView(context);
        mPercentView = new TextView(context);
        mLayout.addView(mTipsView);
        mLayout.addView(mPercentView);
        setContentView(mLayout);
        // The back key cannot close the splash; only dismissSplash or dismiss does.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        // Drops a pending tip change so the rotation does not keep running after the dialog
        // closes.
        mHandler.removeCallbacks(mNextTip);
        dismiss();
    }

    public void setFontColor(int color) {
        mTipsView.setTextColor(color);
        mPercentView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        mLayout.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // An int such as 42 becomes "42%"; callers must drop any fraction first.
        mPercentView.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps the lines' space, so the layout does not shift when they come back.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mTipsView.setVisibility(visibility);
        mPercentView.setVisibility(visibility);
    }

    /** Shows the first tip at once; given several, the next one each TIP_INTERVAL_MS, round again. */
    public void setTips(String[] tips) {
        // Removing the pending change first keeps a single rotation chain; without it, each call
        // would add a chain and the tips would advance faster.
        mHandler.removeCallbacks(mNextTip);
        mTips = tips;
        mTipIndex = 0;
        showNextTip();
    }

    private void showNextTip() {
        // An empty array shows nothing and leaves the old text; a null array fails here at length.
        if (mTips.length == 0) {
            return;
        }
        mTipsView.setText(mTips[mTipIndex]);
        // The index wraps round; with three tips it goes 0, 1, 2, 0.
        mTipIndex = (mTipIndex + 1) % mTips.length;
        // A single tip is set once and is not reposted.
        if (mTips.length > 1) {
            mHandler.postDelayed(mNextTip, TIP_INTERVAL_MS);
        }
    }
}
