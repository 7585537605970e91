/*
 * Hosts one WebView that shows pages from a single fixed site, with a banner ad requested again on
 * every button press. Four buttons load one of two site pages, step back in history, or share the
 * current page title through a chooser. A WebViewClient hands links whose path ends in certain
 * media extensions to an outside viewer. It also replaces a failed load with a small page that
 * refreshes back to the site root.
 */
package com.zenrivio.uykusuz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MainActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// loadAd looks the ad view up in the layout, so it has to run after setContentView.
		loadAd();
		
		
		// Declared final so the anonymous listeners and the client below can capture it; every
		// handler works on this one view.
		final WebView w = findViewById(R.id.webview);

		Button buton_rastgele = findViewById(R.id.button_rastgele);
		buton_rastgele.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                loadAd();
        		// The settings are applied again before each load, so the page opens with
        		// JavaScript on, automatic popups off and zoom controls shown, the same as at
        		// startup.
        		w.getSettings().setJavaScriptEnabled(true);
        		w.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        		w.getSettings().setPluginsEnabled(false);
        		w.getSettings().setPluginsEnabled(false);
        		w.getSettings().setSupportZoom(true);
        		w.getSettings().setBuiltInZoomControls(true);
        		w.setVerticalScrollBarEnabled(false);
        		w.setHorizontalScrollBarEnabled(false);
                w.loadUrl("http://app.example/index.php/g/c");
            }
        });
		

		Button buton_hakkinda = findViewById(R.id.button_hakkinda);
		buton_hakkinda.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) { 
                loadAd();
        		w.getSettings().setJavaScriptEnabled(true);
        		w.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        		w.getSettings().setPluginsEnabled(false);
        		w.getSettings().setPluginsEnabled(false);
        		w.getSettings().setSupportZoom(true);
        		w.getSettings().setBuiltInZoomControls(true);
        		w.setVerticalScrollBarEnabled(false);
        		w.setHorizontalScrollBarEnabled(false);
                w.loadUrl("http://app.example/index.php/hakkinda");
            }
        });
		
		Button buton_geri = findViewById(R.id.button_geri);
		buton_geri.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                loadAd();
                // Moves back through the WebView's own history; the ad is requested first either
                // way.
                w.goBack();
            }
        });
		
		Button buton_paylas = findViewById(R.id.button_paylas);
		buton_paylas.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                loadAd();
               shareIt();
            }
        });
		
		
        
		w.setWebViewClient(new WebViewClient() {


		// Returning true tells the WebView the app has handled the URL and it must not load it;
		// returning false lets the WebView load it itself.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

		Uri gelenurl = Uri.parse(url);
        String belirti = gelenurl.getPath();		
		// The check uses only the path, so a query string does not hide the extension: for a URL
		// ending in /a/clip.mp4?t=1 the path is /a/clip.mp4, which matches.
		if (belirti != null && (belirti.endsWith(".flv")||belirti.endsWith(".wmv")||belirti.endsWith(".avi")||belirti.endsWith(".mp4")||belirti.endsWith(".mp3")||belirti.endsWith(".adli"))){

		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		// The extension is the text after the last dot, such as "mp4", and it is looked up in the
		// system MIME table; when the table has no type, video/mp4 is used instead.
		String tur = MimeTypeMap.getSingleton().getMimeTypeFromExtension(belirti.substring(belirti.lastIndexOf('.') + 1));
		i.setDataAndType(Uri.parse(url), tur != null ? tur : "video/mp4");
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// When no installed app accepts the intent, the URL goes back to the WebView to load.
			return false;
		}

		return true;
		}
	
		return false;
		}
		
		
		

		
		@Override
		public void onReceivedError(WebView view, int errorCode,
                String description, String failingUrl) {

            // The meta refresh reloads the site root after one second; if that load also fails,
            // this handler runs again, so the placeholder keeps retrying.
            String summary = "<html><head><meta http-equiv=\"refresh\" content=\"1;url=http://app.example/\"></head><body>" +
                    "<center>" +
                    "" +
                    "<h1>Baglanti Bekleniyor....</h1>" +
                    "" +
                    "</center>" +
                    "" +
                    "</body></html>";
            w.loadData(summary, "text/html", "utf-8");
        }
                    
		
		});
		
		
		
	

      
      // Startup setup that matches the button handlers, then the first load of the site root.
      w.getSettings().setJavaScriptEnabled(true);
      w.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
      w.getSettings().setPluginsEnabled(false);
      w.getSettings().setPluginsEnabled(false);
      w.getSettings().setSupportZoom(true);
      w.getSettings().setBuiltInZoomControls(true);
      w.setVerticalScrollBarEnabled(false);
      w.setHorizontalScrollBarEnabled(false);
      w.loadUrl("http://app.example/");

        
    }
    
    
    
    /**
     * Each call builds a new non-test request and sends it to the ad view in the layout.
     */
    public void loadAd(){
    AdView adView = findViewById(R.id.adview);
    	 AdRequest r =new AdRequest();
    	 r.setTesting(false);
    	 adView.loadAd(r);

    	// Start loading the ad in the background.
    	
    }
    
        
    
    public void shareIt() {
    	final WebView w = findViewById(R.id.webview);
		w.getSettings().setJavaScriptEnabled(true);
		w.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		w.getSettings().setPluginsEnabled(false);
		w.getSettings().setPluginsEnabled(false);
		w.getSettings().setSupportZoom(true);
		w.getSettings().setBuiltInZoomControls(true);
		w.setVerticalScrollBarEnabled(false);
		w.setHorizontalScrollBarEnabled(false);
      // The shared text is a fixed heading line followed by the title of the page that is shown at
      // that moment.
      String sayfabilgisi= w.getTitle();     	
      Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
      sharingIntent.setType("text/plain");
      String shareBody = "Android Uykusuz \n"+sayfabilgisi;
      sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
      // The chooser lets the user pick the target app each time instead of using a default.
      startActivity(Intent.createChooser(sharingIntent, "Android Uykusuz"));
}
}
