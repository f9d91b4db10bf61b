/*
 * Starts MainActivity through the package's launcher intent under Robolectric, then checks that
 * the intent targets this activity and that the bridge's WebView loaded the local app URL.
 */
package com.dortevel.placar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartLoadsTheWebApp() {
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        // Registers a current WebView package with version 120.0, so lookups of the WebView
        // provider during activity setup find one.
        ShadowWebView.setCurrentWebViewPackage(webView);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dortevel.placar");
        // setup() runs create, start and resume, so any initial page load has already been
        // requested.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(activity.getComponentName(), launch.getComponent());
        // The shadow records the URL of the most recent load request on the WebView.
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
