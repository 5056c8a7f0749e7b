/*
 * Robolectric tests that open WebActivity with a "from" extra and check the results: the URL its
 * WebView last loaded, which of the WebView, no-network layout and back button are visible, how
 * the back key and back button end the screen, and the WebView cache mode when there is no
 * network. Each test builds its own activity through open.
 */
package com.tallafen.toolbox.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * setup() drives the activity through create, start and resume, so any load or visibility
     * change made in those callbacks has already happened when the caller asserts.
     */
    private static WebActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void epidemicLoadsItsPageAndBackWalksHistory() {
        WebActivity web = open("epidemic");
        assertEquals("https://alihealth.taobao.com/medicalhealth/influenzamap?noask=1", shadowOf(web.h5WebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.h5WebView.getVisibility());
        assertEquals(View.GONE, web.noNetLayout.getVisibility());
        assertEquals(View.GONE, web.webBack.getVisibility());

        // With two history entries the shadow's canGoBack is true, so the first back press is
        // expected to call goBack once and keep the activity open; the second press, with nothing
        // left to go back to, must finish it.
        shadowOf(web.h5WebView).pushEntryToHistory(shadowOf(web.h5WebView).getLastLoadedUrl());
        shadowOf(web.h5WebView).pushEntryToHistory("http://127.0.0.1/next");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(web.h5WebView).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void privacyShowsBackButtonThatCloses() {
        WebActivity web = open("privacy");
        assertEquals("http://www.privacy-portal.example/privacy/index", shadowOf(web.h5WebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.webBack.getVisibility());
        web.webBack.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineShowsNoNetAndUsesCache() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see itself offline before it is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        WebActivity web = open("user");
        assertEquals(View.VISIBLE, web.noNetLayout.getVisibility());
        assertEquals(View.GONE, web.h5WebView.getVisibility());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.h5WebView.getSettings().getCacheMode());
    }
}
