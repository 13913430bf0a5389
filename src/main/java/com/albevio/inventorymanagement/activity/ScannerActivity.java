package com.albevio.inventorymanagement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.ActivityScannerBinding;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

/**
 * Scans one barcode or QR code with the camera and returns its text as "BuissnessCode"
 * (RESULT_OK). Callers ask for the CAMERA permission before they start it, with request code
 * 1002. Back returns RESULT_CANCELED.
 */
public class ScannerActivity extends AppCompatActivity {
    private ActivityScannerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanner);
        binding.barcodeScanner.setStatusText(getString(R.string.scanner_prompt));
        // decodeSingle stops after the first code read, so the result is sent back only once.
        binding.barcodeScanner.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Intent intent = getIntent();
                intent.putExtra("BuissnessCode", result.getText());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.barcodeScanner.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.barcodeScanner.pause();
    }
}
