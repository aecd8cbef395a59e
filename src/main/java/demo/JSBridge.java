/*
 * Static methods that relay the game's requests to MainActivity or run them on the main thread
 * through the shared m_Handler. Banner and interstitial calls return early when debug is true. The
 * splash methods post runnables that act on MainActivity.mSplashDialog, so that dialog must exist
 * when the runnables run. getLanguageCall replies asynchronously through
 * ExportJavaFunction.CallBackToJS under the same name.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {

    /**
     * This Handler is bound to the main looper, so posted runnables run on the UI thread whichever
     * thread calls in.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    public static String TAG = "yjr:";
    /**
     * When true, showBanner, hideBanner and showInsert do nothing.
     */
    public static Boolean debug = false;

    public JSBridge() {
    }

    public static void onCommentBtn(){
        Log.v(TAG, "onCommentBtn");
        MainActivity.onCommentBtn();
    }

    public static void getLanguageCall(final String jsonstr) {
        // Locale.toString yields forms such as "en_US", or just "en" when no country is set.
        final String language = Locale.getDefault().toString();
        Log.d(TAG, "getLanguageCall: " + language);
        // The reply is posted, so it reaches JavaScript after this method has returned.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getLanguageCall", language);
            }
        });
    }

    /**
     * Unlike the banner and interstitial calls, this one does not check debug.
     */
    public static void showVideo(final String jsonstr) {
        Log.v(TAG, "显示激励视频广告");
        MainActivity.showVideo("");
    }

    public static void showBanner() {
        if(debug){
            return;
        }
        Log.v(TAG, "showBanner");
        MainActivity.addBanner("");
    }

    public static void hideBanner() {
        if(debug){
            return;
        }
        Log.v(TAG, "hideBanner");
        MainActivity.hideBanner();
    }

    public static void showInsert(final String jsonstr) {
        if(debug){
            return;
        }
        Log.v(TAG, "显示插屏");
        MainActivity.showInsert("");
    }

    public static void buyRemoveADs(final String jsonstr) {
        Log.v(TAG, "checkPurchasesInApp");
        // A fixed argument "111" is passed regardless of jsonstr.
        MainActivity.buyRemoveADs("111");
    }

    public static void checkPurchasesInApp() {
        Log.v(TAG, "checkPurchasesInApp");
        MainActivity.checkPurchasesInApp();
    }

    public static void vibrate(double duration){
        MainActivity.vibrate(duration);
    }

    public static void vibrate(){
        // Uses a default duration of 500.
        MainActivity.vibrate(500);
    }

    public static void sendMsg(String key,String message){
        Log.v(TAG, "## sendMsg  key:"+key+"  param: "+message);
        MainActivity.sendMsg(key,message);
    }
    public static void sendMsg(String message){
        Log.v(TAG, "## sendMsg  param: "+message);
        MainActivity.sendMsg(message);
    }




    public static void hideSplash() {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                // mSplashDialog must be non-null by the time this runnable runs.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                // parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color. Any other input
                // leaves the color as it was.
                try {
                    MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // The JSON array is copied into a String array in order. Any JSONException
                    // aborts the whole update, so the dialog keeps its previous tips.
                    String[] tipsText = new String[tips.length()];
                    for (int i = 0; i< tips.length(); i++) {
                        tipsText[i]= tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipsText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // This follows the same parse rules as setFontColor, and bad input leaves the
                    // background unchanged.
                    MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                // The cast truncates toward zero, so 42.9 becomes 42.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {

            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

}
