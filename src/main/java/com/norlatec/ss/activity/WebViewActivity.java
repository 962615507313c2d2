/*
 * Shows a web page named by intent extras. onCreate binds the views, sets the title from "title"
 * and makes the back bar finish the screen. It then loads "url" into the WebView. A plain
 * WebViewClient keeps followed links inside this view, and the chrome client mirrors load progress
 * onto the progress bar.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

/**
 * 网页界面：打开 extra "url"，标题为 extra "title"，加载时显示进度条
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout back;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("title"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears when a later load, such as a followed link,
                // reports less.
                mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
