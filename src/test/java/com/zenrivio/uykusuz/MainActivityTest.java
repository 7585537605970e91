/*
 * Robolectric tests that drive MainActivity through its buttons and its WebViewClient without a
 * device or network. Each check reads what the activity did from shadows: the URL or HTML the
 * WebView last received, its history, and the intents the activity started.
 */
package com.zenrivio.uykusuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, already run
     * through create, start and resume by setup().
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.webview);
    /**
     * The shadow records loads and history instead of fetching pages, so tests can read the last
     * URL or HTML handed to the WebView.
     */
    private final ShadowWebView shadowWebView = shadowOf(webView);

    @Test
    public void launchLoadsTheSiteWithJavaScript() {
        assertEquals("http://app.example/", shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void rastgeleLoadsARandomPage() {
        activity.findViewById(R.id.button_rastgele).performClick();
        assertEquals("http://app.example/index.php/g/c", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void hakkindaLoadsTheAboutPage() {
        activity.findViewById(R.id.button_hakkinda).performClick();
        assertEquals("http://app.example/index.php/hakkinda", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void geriGoesBackInHistory() {
        // Two history entries are needed so that going back has an earlier page; after the click
        // the WebView should report the first one.
        shadowWebView.pushEntryToHistory("http://app.example/");
        shadowWebView.pushEntryToHistory("http://app.example/index.php/g/c");
        activity.findViewById(R.id.button_geri).performClick();
        assertEquals("http://app.example/", webView.getUrl());
    }

    @Test
    public void paylasSharesThePageTitle() {
        // Only the launch URL has been loaded, so the shared text should be the title, a space, a
        // newline, then the site root.
        activity.findViewById(R.id.button_paylas).performClick();
        // Each call removes the recorded intent it returns, so one click yields exactly one intent
        // to inspect here.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Android Uykusuz", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Android Uykusuz \nhttp://app.example/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mediaLinksOpenInAPlayerAndOtherLinksStayInTheWebView() {
        WebViewClient client = shadowWebView.getWebViewClient();
        String video = "http://app.example/video/a.mp4";
        // Returning true means the client handles the link itself, here by starting a viewer
        // intent typed video/mp4 instead of loading the file in the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, video));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(video), view.getData());
        assertEquals("video/mp4", view.getType());

        assertFalse(client.shouldOverrideUrlLoading(webView, "http://app.example/index.php/g/c"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:uykusuz@app.example"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectionErrorShowsAWaitPageThatRefreshesToTheSite() {
        // A connect error on the site root should make the client load inline HTML, which is read
        // back below rather than as a URL.
        shadowWebView.getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_CONNECT, "offline", "http://app.example/");
        String page = shadowWebView.getLastLoadData().data;
        assertTrue(page.contains("<h1>Baglanti Bekleniyor....</h1>"));
        // The meta refresh reloads the failed URL after one second, so the page keeps retrying
        // until the connection returns.
        assertTrue(page.contains("content=\"1;url=http://app.example/\""));
    }
}
