package demo;

public class Constants {

    /**
     * IS_DEBUG and removeAds are non-final, so they can change at runtime. The final String values are
     * inlined into callers, so changing them means recompiling those callers.
     */
    public static boolean IS_DEBUG = false;
    public static final String APPID = "YOUR_APP_ID";

    public static final String APP_PACKAGE_NAME = "com.wonder.soccerrace.an";

    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    public static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String REWARD_AD_ID = "YOUR_REWARD_AD_ID";
    public static final String GA_GAME_KEY = "YOUR_GA_GAME_KEY";
    public static final String GA_GAME_SECRET = "YOUR_GA_GAME_SECRET";
    public static final String Pay_RemoveAD_ID = "snowball.removeads";
    public static boolean removeAds = false;
    public static final String Adjust_AppToken = "YOUR_ADJUST_APP_TOKEN";

}
