/*
 * Shows a bundled help page: the layout's WebView loads an HTML file from the app's assets folder,
 * and focus moves to the WebView so it receives key and scroll input at once.
 */
package com.albevio.inventorymanagement.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.ActivityHelpBinding;

public class HelpActivity extends AppCompatActivity {

    private ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.webView.loadUrl("file:///android_asset/help_file/help.html");
        binding.webView.requestFocus();
    }
}
