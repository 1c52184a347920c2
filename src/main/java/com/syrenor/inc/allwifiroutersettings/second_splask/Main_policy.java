/*
 * Shows the privacy policy page in a WebView loaded once in onCreate, with a back image that
 * finishes the screen.
 */
package com.syrenor.inc.allwifiroutersettings.second_splask;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrenor.inc.allwifiroutersettings.R;

public class Main_policy extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy2);

        ImageView back=findViewById(R.id.iv_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView=findViewById(R.id.webb);

        // The WebView keeps its default settings, so JavaScript stays off and no WebViewClient is
        // set; links the page follows may open in another app.
        webView.loadUrl("https://policy.example/privacy-policy.html");
    }
}
