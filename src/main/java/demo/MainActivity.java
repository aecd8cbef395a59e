/*
 * Runs the game as a fullscreen activity: it shows a splash, loads assets/config.ini, checks the
 * network and an optional APK update, and then starts the LayaAir engine view. While starting up
 * it also sets up Google billing, Adjust, Umeng, GameAnalytics and AppLovin MAX ads. Most static
 * entry points reach the live activity through the static mActivity, so they assume onCreate has
 * already run. Interstitial state lives in static flags that showInsert sets and this class's
 * MaxAdListener callbacks update; banners and rewarded videos are handed to BannerAd and
 * RewardAdCall. Pause, resume and destroy are forwarded to the engine only after initEngine sets
 * isLoad.
 */
package demo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.gameanalytics.sdk.GAPlatform;
import com.gameanalytics.sdk.GameAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity implements MaxAdListener {

    /**
     * Request code passed to settingNetwork's startActivityForResult; onActivityResult matches it
     * to run the update check again when the user returns from network settings.
     */
    public static final int		AR_CHECK_UPDATE	= 1;
    private static final String TAG = "#yjr:";
    /**
     * Set in onCreate and read by nearly every static method, including the preference helpers
     * that need its SharePreferencesName.
     */
    private static MainActivity mActivity;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true only at the end of initEngine, so the lifecycle callbacks call into mPlugin
     * only once the engine exists.
     */
    boolean isLoad = false;
    boolean isExit = false;
    private static Vibrator vibrator;
    /**
     * Set by showInsert when no interstitial is ready, so that onAdLoaded shows the ad as soon as
     * it arrives; cleared when an ad is shown or displayed.
     */
    private static boolean needToShowInterstitial;
    /**
     * Interstitial load state: 0 means idle or failed, 1 means loading, 2 means loaded. showInsert
     * starts a new load only from 0, which keeps it from stacking loads while one is in flight.
     */
    private static int InterstitialLoadState;
    /**
     * Checked by showInsert, addBanner and hideBanner; showVideo and hideBanner2 ignore it.
     */
    public static boolean removeAds = false;
    private BannerAd bannerAd;
    private RewardAdCall rewardCall;
    public String BannerId = "YOUR_BANNER_AD_UNIT_ID";
    private static String IntersitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static String RewardVideoId = "YOUR_REWARDED_AD_UNIT_ID";

    private String firstEnterGameCountKey = "firstEnterGameCount";
    /**
     * Launch counter kept in preferences under firstEnterGameCountKey as a decimal string.
     */
    private int firstEnterGameCount = 0;
    /**
     * Name of the private preferences file that the two static preference helpers read and write.
     */
    private String SharePreferencesName = "yjrGoogle_snowballRun" ;
    /**
     * Adjust event token that sendUserActivation tracks each time an interstitial closes.
     */
    private String UserActivationKey = "YOUR_ADJUST_EVENT_TOKEN" ;
    private static GoogleBillingUtil mGoogleBillingUtil;
    private static String mProductID;
    public static MainActivity getInstance() { return mActivity;}
    public static SplashDialog mSplashDialog;
    /**
     * True from onAdDisplayed until onAdHidden; showInsert returns early while it is set, so a
     * second interstitial cannot be started on top of one already showing.
     */
    private static boolean isShowingFullVideo;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before any content view is set, and content is set later in
        // initEngine.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            	WindowManager.LayoutParams.FLAG_FULLSCREEN);

        JSBridge.mMainActivity = this;

        // The splash is stored in a static field so other code can reach it after the activity
        // moves on.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        // Loads config.ini and begins the network and update check; a result of 1 from that check
        // starts the engine, any other result finishes the activity.
        checkApkUpdate(this);
        // Has to be assigned before initAll and checkFirstEnterGameCount, because billing, Umeng,
        // GameAnalytics and the preference helpers all read mActivity.
        mActivity = this;
        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        initAll();
        try {
            // Computes a SHA-1 digest ("SHA" in the Java security API) of each signing certificate
            // of Constants.APP_PACKAGE_NAME and logs it Base64-encoded; both exceptions are
            // swallowed so startup continues.
            PackageInfo info = getPackageManager().getPackageInfo(
                    Constants.APP_PACKAGE_NAME,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("yjr:KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
           
        } catch (NoSuchAlgorithmException ignored) {
        }
       
        checkFirstEnterGameCount();
    }

    private void checkFirstEnterGameCount(){
        // An empty string is returned when the key is missing, and that is how a first launch is
        // detected.
        String firstEnterCountSP = getStringKeyForValue(this,firstEnterGameCountKey);
        if(!TextUtils.isEmpty(firstEnterCountSP)) {
            // For example, a stored "3" is parsed to 3, and addFirstEnterGameCount then raises it
            // to 4 and writes back "4".
            firstEnterGameCount = Integer.valueOf(firstEnterCountSP);
            Log.v(TAG, "检查本地 存在 _firstEnterGameCountKey 值:" + firstEnterGameCount);
            addFirstEnterGameCount();
        }else {
            // First launch: the counter starts at 1 and is saved right away, so the next launch
            // takes the branch above.
            firstEnterGameCount = 1;
            Log.v(TAG, "检查本地 不存在 _firstEnterGameCountKey 值则:" + firstEnterGameCount);
            setSharePreferences(this,firstEnterGameCountKey,firstEnterGameCount+"");
        }
    }

    private void addFirstEnterGameCount(){
        firstEnterGameCount ++;
        Log.v(TAG, "addFirstEnterGameCount-------:" + firstEnterGameCount);
        setSharePreferences(this,firstEnterGameCountKey,firstEnterGameCount+"");
    }

    public static void setSharePreferences(Context context, String key,String value){
        // Takes the file name from mActivity rather than from the context argument, so it only
        // works after onCreate has assigned mActivity.
        SharedPreferences sharedPre=context.getSharedPreferences(mActivity.SharePreferencesName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPre.edit();
        editor.putString(key,value);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
        Log.v(TAG, "setSharePreferences-------:" +"  key:" + key +" value:"+value);
    }

    public static String getStringKeyForValue(Context context, String key){
        SharedPreferences sharedPre=context.getSharedPreferences(mActivity.SharePreferencesName, Context.MODE_PRIVATE);
        // Defaults to an empty string when the key is absent, never to null.
        String	 value=sharedPre.getString(key, "");
        Log.v(TAG, "getStringKeyForValue :" + key + "  " + value);
        return value;
    }

    public static void AdjustEvent(String token){
        Log.v(TAG, "AdjustEvent："+token);
        AdjustEvent adjustEvent = new AdjustEvent(token);
        // Each call creates a fresh AdjustEvent from the token and tracks it at once.
        Adjust.trackEvent(adjustEvent);
    }

    private void initAll(){
        // All five setups run on the main thread during onCreate, before the launch counter is
        // updated.
        initGoogleBilling();
        initAdjust();
        initUM();
        initGA();
        initSdk();
    }

    private void initGoogleBilling(){
        Log.i(TAG,"---initGoogleBilling-----");
        GoogleBillingUtil.isDebug(true);
        // Registers the billing listener field before build, so billing callbacks have a receiver
        // from the start.
        mGoogleBillingUtil = GoogleBillingUtil.getInstance()
            .addOnGoogleBillingListener(mActivity,onGoogleBillingListener)
            .build(mActivity);
    }

    private void initUM(){
        String appkey = "YOUR_UMENG_APP_KEY";
        String Channel = "goole";
        UMConfigure.init(mActivity, appkey, Channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // Manual page mode leaves session reporting to the MobclickAgent.onResume and onPause
        // calls in this activity's lifecycle methods.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
        Log.v(TAG, "初始化友盟:" + Channel);
    }

    private static void initGA(){
        // Enable debug mode
        GameAnalytics.setEnabledInfoLog(true);
        GameAnalytics.setEnabledVerboseLog(true);
        PackageManager manager = mActivity.getPackageManager();
        PackageInfo info = null;
        try {
            // The app's own versionName becomes the GameAnalytics build string; it is configured
            // before initializeWithGameKey.
            info = manager.getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        GameAnalytics.configureBuild(info.versionName);

        GameAnalytics.initializeWithGameKey(mActivity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY");

        GAPlatform.initializeWithActivity(mActivity);

        Log.v(TAG, "initGA-" + info.versionName);
    }

    private void initAdjust(){
        // The launch intent's data URI, which is null on a plain launch, is handed to Adjust for
        // deep-link attribution.
        Uri uri = getIntent().getData();
        Adjust.appWillOpenUrl(uri, getApplicationContext());
    }

    public void initSdk() {
        //AppLovin设置介质
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );

        // Initialize the SDK/backend, load the ad.
        AppLovinSdk.getInstance( this ).initializeSdk( new AppLovinSdk.SdkInitializationListener()
        {
            // Ad objects are created only here, after the SDK has initialized. Until then
            // showInsert, showVideo and the banner calls do nothing.
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                Log.i(TAG,"initSdk初始化sdk完成");
                createBannerAd();
                createInterstitialAd();
                createRewardAd();
                // In debug builds the mediation debugger UI opens as soon as the SDK is ready.
                if ( Constants.IS_DEBUG )
                {
                    // Show the mediation debugger
                    AppLovinSdk.getInstance( mActivity ).showMediationDebugger();
                }
            }
        } );
    }

    //初始化banner
    void createBannerAd(){
        // BannerAd builds its own view; addBanner and hideBanner only act once this has run.
        bannerAd = new BannerAd( this );
        bannerAd.createBannerAd();
    }

    //初始化激励视频
    void createRewardAd(){
        // Ad objects returned by getInstance are shared per ad unit id; RewardAdCall becomes their
        // listener and starts the first load.
        rewardedAd = MaxRewardedAd.getInstance( RewardVideoId, this );
        rewardCall = new RewardAdCall(this, rewardedAd);
        rewardedAd.setListener(rewardCall);
        rewardCall.loadVideoAd();
    }

    //初始化插屏
    void createInterstitialAd()
    {
        interstitialAd = new MaxInterstitialAd(IntersitialId, this);
        // The activity itself is the interstitial's listener, so the onAd* methods below handle
        // interstitial events only.
        interstitialAd.setListener( this );

        // Load the first ad
        loadInterstitialAd();
    }

    public void loadInterstitialAd(){
        Log.i(TAG,"加载插屏");
        interstitialAd.loadAd();
        // The state is set after loadAd returns; a synchronous failure callback would still leave
        // it at 1.
        InterstitialLoadState = 1;//正在加载中
    }

    public static void showInsert(String msg){
        Log.i(TAG,"显示插屏");
        // Before the SDK finishes initializing, interstitialAd is null and the call returns
        // without doing anything.
        if(removeAds || mActivity.interstitialAd == null){
            return;
        }

        if(isShowingFullVideo){
            Log.i(TAG,"插屏显示中");
            return;
        }

        // Either shows the ad now or asks for one to be shown later. For example, with state 0 and
        // no ad ready, a load starts, state becomes 1 and needToShowInterstitial becomes true;
        // onAdLoaded then shows the ad.
        if(mActivity.interstitialAd.isReady()){
            needToShowInterstitial = false;
            Log.i(TAG,"存在插屏 直接展示");
            mActivity.interstitialAd.showAd();
        }
        else{
            Log.i(TAG,"不存在插屏 加载插屏");
            if(InterstitialLoadState == 0) {
                mActivity.loadInterstitialAd();
            }
            needToShowInterstitial = true;
        }
    }

    public static void showVideo(String msg) {
        Log.i(TAG,"showVideo：");
        // rewardCall stays null until AppLovin finishes initializing; rewarded videos do not check
        // removeAds.
        if(mActivity.rewardCall == null){
            return;
        }
        mActivity.rewardCall.showVideo();
    }

    public static void addBanner(String msg){
        Log.i(TAG,"显示banner");
        if(removeAds || mActivity.bannerAd == null){
            return;
        }
        mActivity.bannerAd.showBanner();
    }

    public static void hideBanner() {
        Log.i(TAG,"隐藏banner");
        if(removeAds || mActivity.bannerAd == null){
            return;
        }
        mActivity.bannerAd.hideBanner();
    }

    public static void hideBanner2() {
        // Unlike hideBanner, this hides the banner even when removeAds is set, for example right
        // after ads have been removed.
        if(mActivity.bannerAd == null){
            return;
        }
        mActivity.bannerAd.hideBanner();
    }

    public static void vibrate(double duration) {
        Log.v(TAG, "vibrate " + duration);
        // The duration is truncated to whole milliseconds, so 15.7 becomes 15.
        vibrator.vibrate((long)duration);
    }

    public static void sendMsg(String msg) {
        Log.v(TAG, "sendEvent:" + msg);
        MobclickAgent.onEvent(mActivity, msg);
        // The event name goes to both Umeng and GameAnalytics; in the two-argument form the value
        // is passed only to Umeng.
        GAsendMsg(msg);
    }

    public static void sendMsg(String msg, String value){
        Log.v(TAG, "sendEvent " + msg + " " + value);
        MobclickAgent.onEvent(mActivity, msg, value);
        GAsendMsg(msg);
    }

    public static void sendUserActivation(){
        AdjustEvent(mActivity.UserActivationKey);
    }

    public static void GAsendMsg(String msg){
        Log.v(TAG,"GAsendMsg-1级：" + msg);
        GameAnalytics.addDesignEventWithEventId(msg);
    }

    public static void onCommentBtn(){
        Log.i(TAG,"好评引导 onCommentBtn");
        try{
            // Starts from the Play Store launch intent, or a web intent if that is missing, then
            // overwrites the action and data so either one opens the market details page.
            Intent intent = mActivity.getPackageManager()
                .getLaunchIntentForPackage("com.android.vending"); //play商店
            if (intent == null) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wonder.pixelcraft.an"));
            }
             //设置action动作
            intent.setAction(Intent.ACTION_VIEW);
            //设置应用详情页地址
            intent.setData(Uri.parse("market://details?id=com.wonder.pixelcraft.an"));
            // Starts the intent only when some activity can handle it; otherwise it tries a
            // package-restricted market intent and, failing that, only logs.
            if(intent.resolveActivity(mActivity.getPackageManager()) != null) {
                mActivity.startActivity(intent);
                Log.i(TAG,"评星onCommentBtn 1");
            }
            else{
                Log.i(TAG,"评星 没有Google Play");
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                Uri uri2 = Uri.parse("market://details?id=com.wonder.pixelcraft.an");
                intent2.setData(uri2);
                intent2.setPackage("com.wonder.pixelcraft.an");
                if(intent2.resolveActivity(mActivity.getPackageManager()) != null){
                    mActivity.startActivity(intent2);
                    Log.i(TAG,"评星 有应用市场");
                }
                else{
                    Log.i(TAG,"评星 没有应用市场");
                }
            }
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no handler exists at start time, it falls back to the web details page.
            Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.wonder.pixelcraft.an"));
            mActivity.startActivity(i2);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    private MaxInterstitialAd interstitialAd;
    /**
     * Reset to 0 on each successful interstitial load; this class reads it nowhere else.
     */
    private int retryAttempt;
    private MaxRewardedAd rewardedAd;

    @Override
    public void onAdLoaded( final MaxAd ad )
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
        Log.i(TAG,"插屏加载完成 network="+ad.getNetworkName());
        // Marks the loaded state, and a show that was requested while loading happens right away.
        InterstitialLoadState = 2;
        if(needToShowInterstitial){
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdLoadFailed( final String adUnitId, final MaxError error )
    {
        // Interstitial ad failed to load 
        InterstitialLoadState = 0;
        Log.i(TAG,"插屏 onAdLoadFailed "+error.hashCode()+error.getMessage());
    }

    @Override
    public void onAdDisplayed( final MaxAd ad )
    {
        needToShowInterstitial = false;
        isShowingFullVideo = true;
    }

    @Override
    public void onAdDisplayFailed( final MaxAd ad, final MaxError error )
    {
        // Interstitial ad failed to display.
        InterstitialLoadState = 0;
        Log.i(TAG,"插屏 onAdDisplayFailed "+error.hashCode()+error.getMessage());
    }

    @Override
    public void onAdHidden( final MaxAd ad )
    {
        // Interstitial ad is hidden. Pre-load the next ad
        Log.i(TAG,"插屏隐藏");
        isShowingFullVideo = false;
        // Preloads the next interstitial and then reports the activation event to Adjust each time
        // an interstitial closes.
        loadInterstitialAd();
        sendUserActivation();
    }

    @Override
    public void onAdClicked( final MaxAd ad )
    {
        Log.i(TAG,"插屏被点击");
        String msg = "ClickAd_";
        // The event name is "ClickAd_" followed by the network name and the ad format, sent with a
        // null value.
        msg += (ad.getNetworkName()+ad.getFormat());
        Log.i(TAG,"点击激励视频："+msg);
        MainActivity.getInstance().sendMsg(msg,null);
    }

    public static void buyRemoveADs(String product_id) {
        Log.v(TAG,"buySomething = ");
        // Buys Constants.Pay_RemoveAD_ID only when billing was built and Google Play services are
        // available; otherwise nothing happens.
        if (mGoogleBillingUtil != null && GoogleBillingUtil.isGooglePlayServicesAvailable(mActivity)) {
            mGoogleBillingUtil.purchaseInApp(mActivity, Constants.Pay_RemoveAD_ID);
        }
    }

    public static void checkPurchasesInApp(){
        Log.v(TAG,"checkPurchasesInApp = =");
        restoreRemoveADs();
    }

    public static void restoreRemoveADs()
    {
        // Queries existing in-app purchases through the billing helper set up in
        // initGoogleBilling.
        mGoogleBillingUtil.queryPurchasesInApp(mActivity);
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        // The runtime proxy has to be attached before the options are set and game_plugin_init
        // runs; the engine's view then becomes the whole content view.
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // When the config turns network checking off, the device is treated as online.
        if (!config.GetInstance().m_bCheckNetwork)
            return true;	
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is unavailable or not connected, counts as offline.
        if ((connManager.getActiveNetworkInfo() == null) || !connManager.getActiveNetworkInfo().isAvailable() || !connManager.getActiveNetworkInfo().isConnected())
            return false;
        return true;
    }

    public void settingNetwork(Context context, int requestCode) {
        // 跳转到系统的网络设置界面
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by an outside touch; the user either opens the settings,
        // which reruns the check through onActivityResult, or declines and the activity finishes.
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage(
        "是否对网络进行设置?");
        builder.setPositiveButton("是",
        new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is parsed from its string form; above API 10 the standard
                    // wireless settings action is used, otherwise the settings component is named
                    // directly.
                    if (Integer.valueOf(Build.VERSION.SDK).intValue() > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    public void checkApkUpdate(Context context, final ValueCallback<Integer> callback) {
        if (!isOpenNetwork(context)) {
            settingNetwork(context, AR_CHECK_UPDATE);
            return;
        }
        // Any IsHandleUpdateAPK value other than "0" (the default) hands the decision to
        // AutoUpdateAPK, which forwards its result; otherwise 1 is reported straight away, which
        // starts the engine.
        if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
            Log.e("0", "==============Java流程 checkApkUpdate");
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {

                @Override
                public void onReceiveValue(Integer value) {
                    Log.e("", ">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(value);
                }
            });
        }else{
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");

            callback.onReceiveValue(1);
        }
        return;
    }

    public void checkApkUpdate(Context context) {
        // config.ini is reloaded on every call, including the retry from onActivityResult, before
        // the network check reads its settings.
        InputStream in = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(in);
        checkApkUpdate(context, new ValueCallback<Integer>(){
            @Override
            public void onReceiveValue(Integer value) {
                // 1 means the update check passed and the game can start
                if (value == 1) {
                    initEngine();
                }else{
                    finish();
                } 
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == AR_CHECK_UPDATE) {
            // Returning from network settings runs the whole check again, whatever the result
            // code.
            checkApkUpdate(this);
        }  
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Engine calls are skipped until initEngine has run; Adjust and Umeng are paused every
        // time.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
        Adjust.onPause();
        MobclickAgent.onPause(mActivity);
        Log.i(TAG,"onPause ");
        // isForeground is cleared only when the app's process no longer has foreground importance,
        // not on every pause.
        if(!isAppOnForeground()){
            isForeground = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
        Adjust.onResume();
        MobclickAgent.onResume(mActivity);
        Log.i(TAG,"onResume ");
        if(!isForeground){
            isForeground = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            // Only an engine that was actually created is told to shut down.
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override 
    public boolean onKeyDown(int keyCode,KeyEvent event) 
    { 
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set to true in onResume and cleared in onPause only once the app's process has left the
     * foreground.
     */
    public boolean isForeground = false;
    public boolean isAppOnForeground() 
    { 
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE); 
        String packageName = getApplicationContext().getPackageName(); 
        // Looks for a running process named after this package that has foreground importance; a
        // null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses(); 
        if (appProcesses == null) 
            return false; 
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) 
        { 
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) 
            { 
                return true; 
            } 
        } 
        return false; 
    }


    /********************************************GOOGLE内购相关********************************************/

    private OnGoogleBillingListener onGoogleBillingListener = new OnGoogleBillingListener();


}
