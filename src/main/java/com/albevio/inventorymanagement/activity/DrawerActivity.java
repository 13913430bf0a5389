/*
 * Shows the drawer layout through data binding and installs the layout's toolbar view as the
 * support action bar, so title and menu calls made on the action bar go to that toolbar.
 */
package com.albevio.inventorymanagement.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.databinding.ActivityDrawerBinding;

public class DrawerActivity extends AppCompatActivity {

    private ActivityDrawerBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drawer);
        InitView();
    }

    private void InitView() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }
}
