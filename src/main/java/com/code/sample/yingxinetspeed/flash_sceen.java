/*
 * Splash screen that gates the app on privacy-policy consent and, once consent is stored, shows a
 * splash ad before the main screen. Consent lives as the Policy string in the MyPrefsFile
 * preferences, where the default "1st" means not yet agreed. On a first launch onCreate skips the
 * ad and onResume shows the HTML policy dialog, whose DialogCallback stores "agreed" and opens
 * MainActivity, or finishes on cancel. On later launches onCreate loads a splash ad, and
 * SplashListener opens MainActivity when the ad closes.
 */
package com.code.sample.yingxinetspeed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import app.ads.AdSize;
import app.ads.SplashLoadListener;
import app.ads.dialog.HtmlDialogFragment;
import app.ads.dialog.HtmlDialogListener;

import java.lang.ref.WeakReference;

public class flash_sceen extends AppCompatActivity {

    public TTAdManager adManager;
    public TTAdNative adNative;
    public ViewGroup adContainer;
    public CSJSplashAd splashAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sceen);
        adContainer = findViewById(R.id.splash_container);
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String policy = settings.getString("Policy", "1st");
        // Any stored value other than "1st" counts as consent; DialogCallback writes "agreed".
        if (!policy.equals("1st")) {
            adManager = TTAdSdk.getAdManager();
            if (adManager != null) {
                adNative = adManager.createAdNative(this);
            }
            float expressViewWidth = AdSize.widthDp(this);
            int adWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            float expressViewHeight = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            // getIdentifier returns 0 when the system has no such dimension, so the status bar is
            // then left out of the height.
            int resId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                expressViewHeight += getApplicationContext().getResources().getDimensionPixelSize(resId);
            }
            // adHeight keeps the full pixel height, status bar included, for the image size; only
            // expressViewHeight is converted to dp below.
            int adHeight = (int) expressViewHeight;
            float density = getResources().getDisplayMetrics().density;
if (density<=0){
    density=1.00f;
}
// Pixels to dp, rounded: a 2340 px screen plus an 80 px status bar gives 2420 px, and at density
// 3.0 that is (int)(806.67 + 0.5) = 807.
expressViewHeight = (int) (expressViewHeight / density + 0.5f);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(adWidth, adHeight)
                    .build();

            SplashListener listener = new SplashListener(this, false);
            // 3000 is the load timeout in milliseconds; SplashLoadListener receives this activity
            // and the SplashListener that handles the ad's close.
            adNative.loadSplashAd(adSlot, new SplashLoadListener(this, listener), 3000);

        }
    }

    /**
     * Holds the activity through a WeakReference, so an ad object that keeps this listener does
     * not by itself keep the activity alive.
     */
    public static class SplashListener implements CSJSplashAd.SplashAdListener {


        public WeakReference<Activity> activityRef;

        public SplashListener(Activity activity, boolean showSkip) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
			// Every close, whatever its closeType, leads to MainActivity and ends the splash, so
			// Back does not return to it.
			Intent intent = new Intent(activityRef.get(), MainActivity.class);
        activityRef.get().startActivity(intent);activityRef.get().finish();
        }
    }
/**
 * For request code 1024, returns quietly when every result is granted, including when grantResults
 * is empty. Any denial, or any other request code, shows a toast, opens this app's system settings
 * page and finishes the splash.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1024) {
        boolean isAllGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
            }
        }
        if (isAllGranted) {
            return;
        }
    }
    Toast.makeText(this,"应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
    Toast.LENGTH_LONG).show();
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri packageUri = Uri.parse("package:" + getPackageName());
    intent.setData(packageUri);
    startActivity(intent);
    finish();
}


    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String policy = settings.getString("Policy", "1st");
        // Runs on every resume until consent is stored, so leaving and returning to the screen
        // shows the dialog again.
        if (policy.equals("1st")) {
            FragmentManager fm = getSupportFragmentManager();
            String title = getResources().getString(R.string.yong_hu_xie_yi);
            String positiveText = getResources().getString(R.string.dialog_ok);
            FragmentTransaction ft = fm.beginTransaction();
            // Removes a dialog already shown under the same tag, so repeated resumes do not stack
            // copies.
            Fragment prev = fm.findFragmentByTag("tagHtmlDialogFragment");
            if (prev != null) {
                ft.remove(prev);
                ft.commit();
            }
            // The listener is a static field on HtmlDialogFragment, so it is set before show and
            // points at this instance's callback.
            HtmlDialogFragment.listener = dialogCallback;
            HtmlDialogFragment htmlDialogFragment = new HtmlDialogFragment();
            Bundle args = new Bundle();
            args.putInt("keyHtmlResId", R.raw.yinsizhengce);
            args.putString("keyTitle", title);
            args.putBoolean("keyShowNegativeButton", true);
            args.putString("keyNegativeButtonText", "取消");
            args.putBoolean("keyShowPositiveButton", true);
            args.putString("keyPositiveButtonText", positiveText);
            args.putBoolean("keyCancelable", true);
            htmlDialogFragment.setArguments(args);
            htmlDialogFragment.show(fm, "tagHtmlDialogFragment");
        }
    }

    public HtmlDialogListener dialogCallback;

    /**
     * Building the callback in the constructor ensures it exists before onResume hands it to the
     * dialog.
     */
    public flash_sceen() {
        dialogCallback = new DialogCallback(this);
    }

    
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            return true;
        case KeyEvent.KEYCODE_HOME:
            return true;
        default:
            return super.onKeyDown(keyCode, event);
    }
}

}
