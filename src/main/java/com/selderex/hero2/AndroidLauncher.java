/*
 * Hosts the libGDX game as an Android activity and connects it to banner, full-screen and
 * rewarded-video ads, exit dialogs, sharing and an online high-score list. onCreate builds the
 * game, registers this activity as its ad and game callback, then sets up the ad SDKs from Config
 * and RunLib values and creates the banner and full-screen ad holders. Methods that touch views,
 * dialogs or activities post their work through runOnUiThread, so a non-UI thread can call them.
 * Rewarded-video listener callbacks store the status, the reward flag, the type and the amount in
 * fields. The game reads these through getters and clears the flag with resetRewardedVideo.
 */
package com.selderex.hero2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.selderex.hero2.highscore.GlobalVariables;
import com.selderex.hero2.highscore.KyLuc;
import com.selderex.hero2.highscore.UserEmailFetcher;
import com.selderex.hero2.listeners.AdsRes;
import com.selderex.hero2.listeners.MyGameCallback;
import com.selderex.hero2.qc.AdsClass;
import com.selderex.hero2.qc.Config;
import com.selderex.hero2.qc.FullAdsClass;
import com.selderex.hero2.qc.GameDialogExit;
import com.selderex.hero2.qc.Tools;
import com.selderex.hero2.qc.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ppwdplib.atools.RunLib;
import com.ppwdplib.atools.f;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Implements AdsRes and MyGameCallback so that onCreate can pass this same object to the game for
 * both roles, and RewardedVideoAdListener so that it gets the rewarded-video events.
 */
public class AndroidLauncher extends AndroidApplication implements AdsRes, MyGameCallback, RewardedVideoAdListener {
    AdsClass ac;
    FullAdsClass fullAdsNormal;
    FullAdsClass fullAdsExit;
    // khai báo rewarded video
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Holds "loaded", "opened" or "closed" from the matching callback, and stays null until the
     * first of them fires.
     */
    private String mRewardedVideo_status;
    /**
     * Once onRewarded sets this, it stays true through later loads and closes until
     * resetRewardedVideo clears it.
     */
    private boolean mRewardedVideo_rewarded;
    private String mRewardedVideo_type;
    private int mRewardedVideo_amount;
    int i = 0;
    /**
     * Set in onCreate and used by the static showToast as the Toast context.
     */
    static Activity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        BomberMan game=new BomberMan();
        // Both callbacks are set before initialize hands the game to the libGDX backend.
        game.setAdsRes(this);
        game.setMyGameCallback(this);
        initialize(game, config);
        instance = this;
        // Quang Cao
        RunLib.setup(this, Config.sIdApp.trim(), Config.sApp.trim(), "GooglePlay", "pu");
        // The signature is applied only when it is non-empty and not the literal "empty".
        if (Config.sSign != null && Config.sSign.length() > 0
                && !Config.sSign.equalsIgnoreCase("empty")) {
            f.a(this, Config.sSign);
        }
        if (AdsClass.useStartApp()) {
            StartAppSDK.init(this, Config.sDevStartApp.trim(),
                    Config.sAppStartApp.trim(), true);

        }
        if (AdsClass.useAdmob() && Config.sIdAdmobAppId != null
                && Config.sIdAdmobAppId.length() > 0) {
            // MobileAds is initialised only when AdMob is enabled and an app id is configured.
            MobileAds.initialize(this, Config.sIdAdmobAppId);
        }
        addAds(this);
        fullAdsNormal = new FullAdsClass(this, false);

        // When RunLib reports the same value for the full and exit ads, one FullAdsClass is
        // shared, so both show paths and both loaded checks act on the same ad.
        if (RunLib.getAdFull() == RunLib.getAdExit()) {
            fullAdsExit = fullAdsNormal;
        } else {
            fullAdsExit = new FullAdsClass(this, true);
        }
        // The rewarded ad is created and loaded only when a reward unit id is configured;
        // otherwise mRewardedVideoAd stays null.
        if (Config.sIdAdmobReward != null && Config.sIdAdmobReward.length() > 0
                && !Config.sIdAdmobReward.equalsIgnoreCase("emmpty")) {
            // rewarded video
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAd();
        }
        // End Quang Cao
    }
    @Override
    protected void onDestroy() {
        // ac is null only if addAds never ran, so the check avoids a NullPointerException during
        // teardown.
        if (ac != null) {
            ac.destroyAdmob();
        }
        super.onDestroy();
    }
    /**
     * Position "3" parses and is kept. "9" falls outside 1 to 6 and becomes 5. Text that will not
     * parse throws, the empty catch swallows it, and pos keeps its default "5".
     */
    public void addAds(Activity activity) {
        String pos = "5";
        try {
            int po = Integer.parseInt(RunLib.getAdPos1().trim());
            if (po < 1 || po > 6) {
                po = 5;
            }
            pos = String.valueOf(po);
        } catch (Exception e) {
        }
        ac = new AdsClass(activity, pos, Config.sBannerTransparent);
    }
    /**
     * Does not post to runOnUiThread, so it must be called on a thread with a Looper, normally the
     * UI thread.
     */
    public static void showToast(final String msg){
        Toast.makeText(instance, msg, Toast.LENGTH_LONG).show();
    }
    public void showFullAdsNormal() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the ad has not finished loading, nothing is shown and no reload is started
                // here.
                if (fullAdsNormal.checkLoaded()) {
                    fullAdsNormal.showFullAds();
                }
            }
        });
    }
    /**
     * True only when the network is available and RunLib's exit status is 1.
     */
    public boolean isAd() {
        if (Tools.isNetworkAvailable(this)
                && RunLib.getExitStatus() == 1) {
            return true;
        }
        return false;
    }
    public void showDialogGame(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameDialogExit gameDialogExit = new GameDialogExit(AndroidLauncher.this);
                gameDialogExit.show();
            }
        });
    }
    public static String email;


    /**
     * Banner visibility changes run on the UI thread, and the method does nothing while ac is
     * null; Hidde works the same way.
     */
    public void Show() {
        if(ac != null)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    ac.showAdds();
                }
            });

        }

    }

    public void Hidde() {
        if(ac != null)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    ac.hideAdds();
                }
            });

        }
    }

    public void shareFaceBook() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.shareFacebook(AndroidLauncher.this);
            }
        });
    }

    public void rateInGooglePlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.rateGooglePlay(AndroidLauncher.this);
            }
        });
    }

    public void showFullAdsWhenExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike showFullAdsNormal, this calls show with no loaded check;
                // checkAdFullExitLoaded can be queried first.
                fullAdsExit.showFullAds();
            }
        });

    }

    public void showQuangCao() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The exit dialog appears only when the exit status is 1, while showDialogGame
                // shows it unconditionally.
                if (RunLib.getExitStatus() == 1 ) {
                    GameDialogExit gameDialogExit = new GameDialogExit(AndroidLauncher.this);
                    gameDialogExit.show();
                }
            }
        });
    }

    private void loadRewardedVideoAd() {
        // A load is requested only when no ad is ready, so repeated calls do not start another
        // load while one is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(Config.sIdAdmobReward,
                    new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloads right after closing so that the next showRewardedVideo has an ad ready.
        loadRewardedVideoAd();
        mRewardedVideo_status = "closed";
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {


    }

    @Override
    public void onRewardedVideoAdLoaded() {
        mRewardedVideo_status = "loaded";
    }

    @Override
    public void onRewardedVideoAdOpened() {
        mRewardedVideo_status = "opened";
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Records the reward type and amount for the game to poll, and does not touch the status
        // string.
        mRewardedVideo_rewarded = true;
        mRewardedVideo_type = reward.getType();
        mRewardedVideo_amount = reward.getAmount();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    public void showRewardedVideo() {
        runOnUiThread(new Runnable() {
            public void run() {
                // If no ad is loaded, the request is silently dropped.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }
            }
        });
    }

    public void resetRewardedVideo() {
        mRewardedVideo_rewarded = false;
    }

    public String getRewardedVideo_Status(){
        return mRewardedVideo_status;
    }

    public boolean getRewardedVideo_Rewarded(){
        return mRewardedVideo_rewarded;
    }

    public String getRewardedVideo_Type(){
        return mRewardedVideo_type;
    }

    public int getRewardedVideo_Amount(){
        return mRewardedVideo_amount;
    }

    public boolean checkAdFullStartLoaded() {
        return fullAdsNormal.checkLoaded();
    }

    public boolean checkAdFullExitLoaded() {
        return fullAdsExit.checkLoaded();
    }
    @Override
    public void showInterstitial(boolean exit) {
        // With exit true, the exit dialog is shown instead of an interstitial; with false, the
        // normal full-screen ad is shown if loaded.
        if(exit){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    GameDialogExit exit = new GameDialogExit(AndroidLauncher.this);
                    exit.show();
                }
            });

        }
        else {
            showFullAdsNormal();
        }
    }
    @Override
    public void showReward() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the same exit dialog as showDialogGame, not the rewarded video.
                GameDialogExit gameDialogExit = new GameDialogExit(AndroidLauncher.this);
                gameDialogExit.show();
            }
        });
    }

    @Override
    public void onStartHighscore() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getApplicationContext(), KyLuc.class);
                // Starts KyLuc with request code 0.
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    public void onUpHighscore(final int score) {
        // Each call runs the blocking HTTP upload on its own thread, because Android rejects
        // network calls on the main thread; separate uploads are not ordered.
        new Thread(new Runnable() {
            @Override
            public void run() {
                upscore(score);
            }
        }).start();

    }
    /**
     * Posts the score together with the device's ANDROID_ID and the fetched account email to
     * GlobalVariables.urlUpScore.
     */
    private void upscore(int score){
        // mark
        String mark = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // user email
        String meMail = UserEmailFetcher.getEmail(this);
        if (meMail == null)
            meMail = "";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(GlobalVariables.urlUpScore);
        try {

            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("partner_id",GlobalVariables.partner_id));
            nameValuePairs.add(new BasicNameValuePair("game_id", GlobalVariables.game_id));
            nameValuePairs.add(new BasicNameValuePair("score",String.valueOf(score)));
            // The name is the part before the first "@", or the whole string when it has no "@".
            nameValuePairs.add(new BasicNameValuePair("name",meMail.split("@")[0]));
            nameValuePairs.add(new BasicNameValuePair("mark",mark));
            nameValuePairs.add(new BasicNameValuePair("email",meMail));

            // The fields are form-urlencoded into the POST body; the response is ignored, and
            // protocol and I/O failures are only printed.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            httpclient.execute(httppost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
