/*
 * Shows a bundled HTML page from the app's assets in a full-screen WebView and reports a screen
 * event to YandexMetrica when the page opens.
 */
package com.rennolix.horoscope.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.metrica.YandexMetrica;

public class PolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView;
        // If creating the WebView with the activity context throws Resources.NotFoundException,
        // the application context is used instead.
        try {
            webView = new WebView(this);
        } catch (Resources.NotFoundException e) {
            webView = new WebView(getApplicationContext());
        }

        // -1 is MATCH_PARENT for both width and height.
        webView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        setContentView(webView);
        webView.loadUrl("file:///android_asset/html/pp.htm");
        YandexMetrica.reportEvent("\u042d\u043a\u0440\u0430\u043d Policy");
    }
}
