/*
 * Edits one collaborator's role name, active flag and View/Edit/Deny access levels for products,
 * transactions and collaborators, then saves them to the server. The record arrives as a
 * parcelable intent extra, and onCreate copies its values into the form. Three radio-group
 * listeners keep the str* fields and the record in step with what the user picks. The toolbar Done
 * item runs DoneCollaborations, which checks connectivity and the role name, then sends an update
 * request through Retrofit. Only a successful reply returns the edited record to the caller and
 * closes the screen.
 */
package com.albevio.inventorymanagement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.albevio.inventorymanagement.R;
import com.albevio.inventorymanagement.comman.ConstantData;
import com.albevio.inventorymanagement.comman.MyProgressDialog;
import com.albevio.inventorymanagement.comman.Mypref;
import com.albevio.inventorymanagement.databinding.ActivityEditCollaboratorBinding;
import com.albevio.inventorymanagement.model.baseRequest.UpdateCollaboratorsRequest;
import com.albevio.inventorymanagement.model.baseResponse.BussinessData;
import com.albevio.inventorymanagement.model.baseResponse.GetAllCollaboratorsData;
import com.albevio.inventorymanagement.model.baseResponse.UpdateCollaboratorsResponse;
import com.albevio.inventorymanagement.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditCollaboratorActivity extends AppCompatActivity {

    private ActivityEditCollaboratorBinding binding;
    private MenuItem menuDone;
    /**
     * Business data read from Mypref; its access fields receive the chosen levels when Done is
     * pressed.
     */
    private BussinessData businessData;
    /**
     * Current access strings for the three areas: they start from the record's values, follow the
     * radio groups, and are what the update request sends.
     */
    private String strProduct, strTransaction, strCollaborators;
    private GetAllCollaboratorsData collaboratorsData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_collaborator);
        businessData = Mypref.Companion.getBussinessData();
        if (getIntent().hasExtra("COLLABORATORS_DETAIL")) {
            collaboratorsData = getIntent().getParcelableExtra("COLLABORATORS_DETAIL");
        }
        // InitView runs before the radio buttons are checked, so the listeners are already
        // attached; checking a button below also runs its listener, which writes the matching enum
        // string back into collaboratorsData.
        InitView();
        binding.etRole.setText(collaboratorsData.getRoleName());
        CollaboratorsProductChecked(collaboratorsData.getAccessProducts());
        CollaboratorsTransactionChecked(collaboratorsData.getAccessTransactions());
        CollaboratorsCollaboratorsChecked(collaboratorsData.getAccessCollaborators());
        // Only the exact string "1" turns the switch on; any other value leaves it off.
        if (collaboratorsData.getIsActive().equals("1")) {
            binding.imgOnOff.setChecked(true);
        } else {
            binding.imgOnOff.setChecked(false);
        }
    }

    /**
     * Stores the incoming value unchanged and checks the matching button; a value other than
     * "View" or "Edit" is kept in strProduct but leaves both buttons unchecked.
     */
    private void CollaboratorsProductChecked(String access_products) {
        strProduct = access_products;
        switch (access_products) {
            case "View": {
                binding.tvViewProductlist.setChecked(true);
                break;
            }
            case "Edit": {
                binding.tvEditProductlist.setChecked(true);
                break;
            }
        }
    }

    private void CollaboratorsTransactionChecked(String access_transactions) {
        strTransaction = access_transactions;
        switch (access_transactions) {
            case "View": {
                binding.tvViewTransaction.setChecked(true);
                break;
            }
            case "Edit": {
                binding.tvEditTransaction.setChecked(true);
                break;
            }
        }
    }

    /**
     * Works like the product version but has a third choice, "Deny", for the collaborators area.
     */
    private void CollaboratorsCollaboratorsChecked(String access_collaborators) {
        strCollaborators = access_collaborators;
        switch (access_collaborators) {
            case "View": {
                binding.tvViewCollaborator.setChecked(true);
                break;
            }
            case "Edit": {
                binding.tvEditCollaborator.setChecked(true);
                break;
            }
            case "Deny": {
                binding.tvDenyCollaborator.setChecked(true);
                break;
            }
        }
    }

    private void InitView() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Edit Collaborators");
        }
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_font_text));
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_svg));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditCollaboratorActivity.this.onBackPressed();
            }
        });
        binding.rgProductList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the checked button to its enum string; if the id matches neither button,
                // strProduct keeps its previous value and that value is written back to the
                // record.
                if (checkedId == binding.tvViewProductlist.getId()) {
                    strProduct = MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate();
                } else if (checkedId == binding.tvEditProductlist.getId()) {
                    strProduct = MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate();
                }
                collaboratorsData.setAccessProducts(strProduct);
            }
        });

        binding.rgTransactionList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == binding.tvViewTransaction.getId()) {
                    strTransaction = MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate();
                } else if (checkedId == binding.tvEditTransaction.getId()) {
                    strTransaction = MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate();
                }
                collaboratorsData.setAccessTransactions(strTransaction);
            }
        });

        binding.rgCollaboratorList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == binding.tvViewCollaborator.getId()) {
                    strCollaborators = MyProgressDialog.EditAccessCollaborate.VIEW.getEditAccessCollaborate();
                } else if (checkedId == binding.tvEditCollaborator.getId()) {
                    strCollaborators = MyProgressDialog.EditAccessCollaborate.EDIT.getEditAccessCollaborate();
                } else if (checkedId == binding.tvDenyCollaborator.getId()) {
                    strCollaborators = MyProgressDialog.EditAccessCollaborate.DENY.getEditAccessCollaborate();
                }
                collaboratorsData.setAccessCollaborators(strCollaborators);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        // The Done item is made visible here, and selecting it triggers the save.
        menuDone = menu.findItem(R.id.action_Done);
        menuDone.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every menu item, not only Done.
        switch (item.getItemId()) {
            case R.id.action_Done:
                DoneCollaborations();
        }
        return true;
    }

    private void DoneCollaborations() {
        // Without a connection nothing is sent, and the screen stays open with a snackbar.
        if (!ConstantData.Companion.isInternetAvailable(EditCollaboratorActivity.this)) {
            MyProgressDialog.showSnackbar(EditCollaboratorActivity.this, getString(R.string.no_internet_available), findViewById(android.R.id.content));
            return;
        }
        
        // The role is compared after trimming and ignoring case, so " owner " or "YOU" is also
        // rejected and no request is sent.
        if(binding.etRole.getText().toString().trim().equalsIgnoreCase("Owner") ||
                binding.etRole.getText().toString().trim().equalsIgnoreCase("You")){
            MyProgressDialog.showSnackbar(EditCollaboratorActivity.this, "Sorry... can't insert this role name", findViewById(android.R.id.content));

        }else{
            // These calls change the business data object held by this activity; nothing in this
            // method writes it back to Mypref.
            businessData.setAccessProducts(strProduct);
            businessData.setAccessTransactions(strTransaction);
            businessData.setAccessCollaborators(strCollaborators);

            // Arguments are the business id and user email from the record, the trimmed role, the
            // three access strings, the stored token, and the active flag as "1" or "0".
            UpdateCollaboratorsRequest updateCollaboratorsRequest =
                    new UpdateCollaboratorsRequest(collaboratorsData.getBusinessId(), collaboratorsData.getUserEmail(), binding.etRole.getText().toString().trim(), strProduct, strTransaction, strCollaborators, Mypref.Companion.getData("Token"), binding.imgOnOff.isChecked() ? "1" : "0");
            RetrofitClient.getInstance().getMyApi().UpdateCollaborators(updateCollaboratorsRequest).enqueue(new Callback<UpdateCollaboratorsResponse>() {
                @Override
                public void onResponse(Call<UpdateCollaboratorsResponse> call, Response<UpdateCollaboratorsResponse> response) {
                    UpdateCollaboratorsResponse updateCollaboratorsResponse = response.body();
                    // Success needs a non-null body whose status is the string "true". Otherwise
                    // the body's message is shown, or the HTTP status message when there is no
                    // body, and the screen stays open.
                    if (updateCollaboratorsResponse == null || !updateCollaboratorsResponse.getStatus().equals("true")) {
                        MyProgressDialog.showSnackbar(EditCollaboratorActivity.this, updateCollaboratorsResponse != null ? updateCollaboratorsResponse.getMessage() : response.message(), findViewById(android.R.id.content));
                        return;
                    }
                    // Only a saved edit goes back to the caller, as the edited record with RESULT_OK.
                    Intent record = getIntent();
                    record.putExtra("COLLABORATORS_DETAIL", collaboratorsData);
                    setResult(RESULT_OK, record);
                    finish();
                }

                @Override
                public void onFailure(Call<UpdateCollaboratorsResponse> call, Throwable t) {
                    // A network or conversion failure only shows a toast; the activity stays open
                    // so the user can try again.
                    Toast.makeText(EditCollaboratorActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

            // The record takes the values just sent; the caller gets it only once the server has saved them.
            collaboratorsData.setRoleName(binding.etRole.getText().toString().trim());
            // Retrofit delivers the response on the main thread only after this method has
            // returned, so the role and this flag are already in the record when onResponse
            // returns it.
            collaboratorsData.setIsActive(binding.imgOnOff.isChecked() ? "1" : "0");
        }

    }
}
