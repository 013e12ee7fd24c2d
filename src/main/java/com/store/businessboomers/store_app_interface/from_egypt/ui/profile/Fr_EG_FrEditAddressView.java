/*
 * Lets the user edit one saved delivery address and send the change to the server. On create it
 * starts two requests side by side. One fetches the user's addresses and fills the name, phone and
 * street fields from the entry whose ID equals Fr_EG_AcProfileView.addressID. The other loads the
 * branch's country tree into the phone-flag spinner and the country spinner; picking a country
 * fills the city spinner, and picking a city fills the province spinner. The spinner listeners
 * write country_id, city_id, prov_id and phone_code, which input_check reads to validate the form
 * and build the update request; on success the screen returns to the profile.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CountriesList;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.GetCountriesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.comman.ui.Countries_Adapter;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrEditAddressViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.UserAddressAddVM;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Fr_EG_FrEditAddressView extends AppCompatActivity {


    /**
     * Set once in onCreate by DataBindingUtil; every view reference in this class goes through it.
     */
    FragmentFrEgFrEditAddressViewBinding binding;
    UserAddressAddVM model;
    /**
     * Static, but replaced with a new instance on each onCreate; it supplies the access token,
     * user ID, branch ID and the cached customer data.
     */
    private static PreferenceHelper helper;
    /**
     * Maps a country's display name to its code, so the name the spinner returns can be turned
     * into country_id; a repeated name keeps only the last code.
     */
    private HashMap<String, String> HScountry;
    /**
     * Stays empty until a country other than the hint is picked, and input_check refuses to save
     * while it is empty.
     */
    private String country_id = "";
    private ArrayList<String> country_array;
    private HashMap<String, String> HScity;
    /**
     * Cleared to "" each time a new country is picked, so a city has to be chosen again before the
     * form can be saved.
     */
    private String city_id = "";
    private String country_name = "";
    private String city_name = "";
    private String prov_name = "";
    /**
     * Cleared each time a new city is picked; input_check never checks it, so the request can
     * carry an empty area code.
     */
    private String prov_id = "";
    /**
     * Read by Load_City and loadProvinces: when non-null, the spinner entry with that name is
     * selected and the field is set back to null, so it applies only once.
     */
    private String spinnerArea_name, spinnerCity_name;
    /**
     * One timestamp is shared by the cancel and back buttons, so a tap on either one blocks both
     * for the next 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Holds the phone key followed by a dash, such as "20-"; it is put in front of the typed
     * number when the request is built.
     */
    private String phone_code = "";
    /**
     * The phone key of the address being edited; UpdateFlag uses it to select the matching flag.
     */
    private String PhoneCodeFound = "";
    /**
     * Built in the same order as the country response, so a flag spinner index is also an index
     * into this list.
     */
    ArrayList<CountriesList> flagsList = new ArrayList<>();
    /**
     * Shared by the country and city spinners: Load_City replaces it with the city adapter.
     */
    private ArrayAdapter<String> country_spinnerArrayAdapter;
    private HashMap<String, String> HSProvinces;
    /**
     * The full country → city → province tree from the server; Load_City and loadProvinces index
     * into it and need Load_Country to have filled it first.
     */
    private GetCountriesModel items;
    private Retrofit retrofit;
    private ApiInterface apiInterface;
    private List<UserAddressGetResponse.ResponseBean> ListResponses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_fr__eg__fr_edit_address_view);
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
        helper = new PreferenceHelper(this);
        ListResponses = new ArrayList<>();
        // Started before the country list and not waited for; the two responses can arrive in
        // either order, which is why UpdateFlag is called from both callbacks.
        getUserAddress("Bearer " + helper.getAccess_token(),helper.getUser_ID());
        // Only the country load depends on the connectivity check; the address fetch above runs
        // either way.
        if (ConnectivityReceiver.isConnected()) {
            Load_Country();}else {
            Snackbar.make(binding.getRoot(), getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
        }
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and, if it passes, the update request both happen inside input_check.
                input_check();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mis-clicking prevention, using threshold of 500 ms


                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens a new profile screen and finishes this one instead of just popping back.
                Intent intent = new Intent(Fr_EG_FrEditAddressView.this, Fr_EG_AcProfileView.class);
                startActivity(intent);
                finish();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(Fr_EG_FrEditAddressView.this, Fr_EG_AcProfileView.class);
                startActivity(intent);
                finish();
            }
        });
        changeStatusBarColor();

    }

    /**
     * Sets the status bar color and makes the window draw behind the system bars in immersive
     * mode, with the navigation bar hidden.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Same color resource either way; only the Resources object it comes from depends on
            // GlobalClass.isOnline.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // FLAG_LAYOUT_NO_LIMITS lets the content extend under the system bars; the next call
            // hides the navigation bar.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }

    }
    /**
     * Selects the flag whose phone key equals PhoneCodeFound and sets phone_code to match. It does
     * nothing until both the flag list and the address are loaded, so it runs from both callbacks
     * and whichever finishes last does the work. The loop does not stop at a match, so if two
     * countries share a key, the last one wins.
     */
    private void UpdateFlag() {
         if (PhoneCodeFound != null) {
            if (!PhoneCodeFound.equals(""))
                for (int i = 0; i < flagsList.size(); i++) {
                    if (flagsList.get(i).getCode().equals(PhoneCodeFound)) {
                        binding.etFlag.setSelection(i);
                        phone_code = flagsList.get(i).getCode() + "-";

                    }
                }
        }
    }
    /**
     * Fetches the user's addresses on an IO thread and handles the result on the main thread,
     * since the callback writes to views.
     */
    public void getUserAddress(String token  , String UserId){
        apiInterface.AddressGet("application/json", token,UserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressGetResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserAddressGetResponse response) {
                        // Any status other than "failure" counts as success; an empty list leaves
                        // the form blank.
                        if (!response.getStatus().equals("failure")){
                            if (response.getResponse().size() > 0){
                                ListResponses = response.getResponse();
                                // The form is filled from the address that was tapped for editing.
                                for (int i = 0 ; i < ListResponses.size() ; i++){
                                    // Only the entry being edited fills the form; every other
                                    // address is skipped.
                                    if (ListResponses.get(i).getID() != Fr_EG_AcProfileView.addressID) continue;
                                    binding.etFirstName.setText(ListResponses.get(i).getFirstName());
                                    binding.etLastName.setText(ListResponses.get(i).getLastName());
                                    // Removes the stored key prefix from the number; for a key 20,
                                    // "20-1001234567" is shown as "1001234567".
                                    binding.etPhone.setText(ListResponses.get(i).getPhoneNumber().replace(ListResponses.get(i).getPhoneKey() + "-", ""));
                                    binding.etStartFlat.setText(ListResponses.get(i).getStreet());
                                    // The key is kept as a string so UpdateFlag can compare it
                                    // with the flag codes.
                                    PhoneCodeFound = String.valueOf(ListResponses.get(i).getPhoneKey());
                                    UpdateFlag();


                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public boolean isEmpty(String s)
    {
        return s.matches("/s*");
    }


    /**
     * Checks the fields top to bottom and stops at the first one that fails: it scrolls to that
     * field, shows a snackbar and shakes the field. The request is sent only when every check
     * passes.
     */
    private void input_check() {
        // Names are trimmed first, so "  Al " counts as 2 characters and is rejected.
        if ((binding.etFirstName.getText().toString().trim().length() < 3) || isEmpty(binding.etFirstName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etFirstName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_firstname), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(this, binding.etFirstName);
        } else if ((binding.etLastName.getText().toString().trim().length() < 3) || isEmpty(binding.etLastName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etLastName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_lastname), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(this, binding.etLastName);
        } else if(binding.etPhone.getText().toString().trim().length() > 20 || binding.etPhone.getText().toString().trim().length() < 7){
            Utils.scrollToView(binding.scrollView, binding.etPhone);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {

                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(this, binding.etPhone);
        }else if((country_id == null) || (country_id.equals(""))){
            Utils.scrollToView(binding.scrollView, binding.etCountry);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_country), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(this, binding.etCountry);
        } else if ((city_id == null) || (city_id.equals(""))) {
            Utils.scrollToView(binding.scrollView, binding.etCity);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_city), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(this, binding.etCity);
        } else if ((binding.etStartFlat.getText().toString().trim().length() < 3) ||
                isEmpty(binding.etStartFlat.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etStartFlat);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_street), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
             Utils.showShakeError(this, binding.etStartFlat);
        }

        else {

            // The province is not checked, so prov_id may be empty when it is sent.
            UpdateAddressRequest request = new UpdateAddressRequest();
            // The names are sent as typed, untrimmed, even though the checks above used the
            // trimmed text.
            request.setFirstName(binding.etFirstName.getText().toString());
            request.setLastName(binding.etLastName.getText().toString());
            request.setCityName(city_id);
            request.setCountryCode(country_id);
            request.setAreaCode(prov_id);
            request.setStreet(binding.etStartFlat.getText().toString());
            // For phone_code "20-" and input "1001234567", the number sent is "20-1001234567". If
            // no flag was ever selected, phone_code is still "" and only the number goes out.
            request.setPhoneNumber(phone_code + binding.etPhone.getText().toString());

            // The address ID comes from the static field on the profile screen, the same one used
            // to pick the entry to fill the form.
            updateAddress(request , String.valueOf(Fr_EG_AcProfileView.addressID));


        }
    }

    /**
     * Shows a blocking loading dialog and sends the update through a service made by createService
     * rather than the apiInterface field. Every path through the callback closes the dialog.
     */
    public void updateAddress(UpdateAddressRequest request , String addressID) {

        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface apiService =
                DataServiceGenerator.createService(ApiInterface.class);
        Call<UpdateAddressResponse> call = apiService.updateAddress("application/json" , "Bearer " + helper.getAccess_token(),
                request,helper.getUser_ID(),addressID);
        call.enqueue(new Callback<UpdateAddressResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressResponse> call, Response<UpdateAddressResponse> response) {

                // Only a 2xx response counts as success; the response body is not read.
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_FrEditAddressView.this, getResources().getString(R.string.address_update), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(Fr_EG_FrEditAddressView.this , Fr_EG_AcProfileView.class);
                    startActivity(intent);
                    finish();



                } else {
                    AlertDialog.Companion.cancelDialog();

                    // A non-2xx response keeps the user on the form with the entered data so they
                    // can try again.
                    Toast.makeText(Fr_EG_FrEditAddressView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateAddressResponse> call, Throwable t) {

                AlertDialog.Companion.cancelDialog();
                // Network or parsing failures show the same generic error as a non-2xx response.
                Toast.makeText(Fr_EG_FrEditAddressView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Opens a new profile screen before finishing, the same as the cancel and back buttons.
        startActivity(new Intent(Fr_EG_FrEditAddressView.this, Fr_EG_AcProfileView.class));

        finish();
        super.onBackPressed();
    }

    /**
     * Loads the branch's countries under a blocking dialog. It builds the flag spinner and the
     * country spinner from the response and selects the saved country when its name matches. It
     * then wires the country listener that chains into Load_City.
     */
    private void Load_Country() {
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface apiService =
                DataServiceGenerator.createService(ApiInterface.class);
        Call<GetCountriesModel> call = apiService.get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID());
        call.enqueue(new Callback<GetCountriesModel>() {
            @Override
            public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {

                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();

                    // Only the first country's city list is checked; if it is empty, the whole
                    // load is shown as a city-load failure.
                    if (!response.body().getResponse().isEmpty()) {
                        if (!response.body().getResponse().get(0).getCities().isEmpty()) {
                            items = response.body();
                            HScountry = new HashMap<>();
                            country_array = new ArrayList<>();
                            // The hint sits at index 0, so spinner index n matches response index
                            // n - 1.
                            country_array.add(getString(R.string.country));
                            boolean found = false;
                            Gson gson = new Gson();
                            // Customer data cached in preferences as JSON; it is used only to
                            // preselect the country by name, and a null result skips preselection.
                            CustomerDataAddressing data = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);

                            for (int i = 0; i < items.getResponse().size(); i++) {
                                CountriesList countriesList = new CountriesList();
                                countriesList.setCode(items.getResponse().get(i).getPhoneKey());
                                // The flag resource name comes from the lowercased country code;
                                // code "EG" gives "flag_eg".
                                countriesList.setFlag("flag_" + items.getResponse().get(i).getCode().toLowerCase());
                                flagsList.add(countriesList);

                                String code = items.getResponse().get(i).getCode();
                                String country_name = items.getResponse().get(i).getName() + "";
                                country_array.add(country_name);
                                HScountry.put(country_name, code);

                                if (data != null)

                                    if (data.getCountryCode() != null) {
                                        if (country_name.equals(data.getCountryName())) {
                                            found = true;
                                        }
                                    }

                            }
                            binding.etFlag.setAdapter(new Countries_Adapter(Fr_EG_FrEditAddressView.this
                                    , R.layout.countries_spinner_items, flagsList));
                            // Runs here for the case where the address arrived before the
                            // countries.
                            UpdateFlag();

                            binding.etFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // A manual flag pick replaces the phone key that came from the
                                    // saved address.
                                    phone_code = flagsList.get(i).getCode() + "-";
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });


                            country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_FrEditAddressView.this, R.layout.spinner_header, country_array);
                            country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                            binding.etCountry.setAdapter(country_spinnerArrayAdapter);

                            // getPosition returns -1 if the name is missing, but found is true
                            // only when the name was added above, so a real index comes back.
                            if (found) {
                                int spinnerPosition;
                                spinnerPosition = country_spinnerArrayAdapter.getPosition(data.getCountryName());
                                binding.etCountry.setSelection(spinnerPosition);
                            }
                            binding.etCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                                    String country = (String) parent.getItemAtPosition(position);
                                    // Index 0 is the hint, so selecting it changes nothing.
                                    if (position > 0) {
                                        country_id = HScountry.get(country);
                                        country_name = country;
                                        city_id = "";
                                        // Country spinner position 3 loads cities for response
                                        // index 2.
                                        Load_City(position - 1);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {

                            Toast.makeText(Fr_EG_FrEditAddressView.this, getString(R.string.failed_to_load_city), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(Fr_EG_FrEditAddressView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();

                    }

                } else {
                    // A non-2xx response only closes the dialog; no message is shown.
                    AlertDialog.Companion.cancelDialog();

                }
            }

            @Override
            public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_FrEditAddressView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();


            }
        });
    }

    /**
     * Fills the city spinner from the country at response index postion. It selects the saved city
     * when its name matches, and otherwise opens the drop-down so the user is prompted to choose.
     * It also wires the listener that loads provinces.
     */
    private void Load_City(final int postion) {
        // A local list with the same name as the country field; the country list is not changed.
        ArrayList<String> country_array = new ArrayList<>();
        country_array.add(getString(R.string.city));
        HScity = new HashMap<>();
        Gson gson = new Gson();
        CustomerDataAddressing data = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean found = false;
        for (int j = 0; j < items.getResponse().get(postion).getCities().size(); j++) {

            String code = items.getResponse().get(postion).getCities().get(j).getCode();
            String country_name = items.getResponse().get(postion).getCities().get(j).getName();
            country_array.add(country_name);
            HScity.put(country_name, code);
            // The null check is on getCity, but the match below compares getCityName.
            if (data != null)
                if (data.getCity() != null) {
                    if (country_name.equals(data.getCityName())) {
                        found = true;
                    }
                }
        }

        // Replaces the shared adapter field, so from here on it holds cities, not countries.
        country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_FrEditAddressView.this, R.layout.spinner_header, country_array);
        country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.etCity.setAdapter(country_spinnerArrayAdapter);

        if (found) {
            int spinnerPosition = country_spinnerArrayAdapter.getPosition(data.getCityName());
            binding.etCity.setSelection(spinnerPosition);
        }

        binding.etCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                String country = (String) parent.getItemAtPosition(position);
                // Skips the hint; city position 2 loads provinces for city index 1 of the same
                // country.
                if (position > 0) {
                    city_name = country;
                    city_id = HScity.get(city_name);
                    // Cleared so a province from the previous city cannot be sent with the new
                    // one.
                    prov_id = "";
                    loadProvinces(postion,position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Opens the city drop-down by code when no saved city matched, so the user is led to the
        // next choice.
        if (!found && spinnerCity_name == null) {
            binding.etCity.performClick();
        }

        if (spinnerCity_name != null) {
            int spinnerPosition = country_spinnerArrayAdapter.getPosition(spinnerCity_name);
            binding.etCity.setSelection(spinnerPosition);
            // A name not in the list gives -1; the drop-down is then opened so the user picks one
            // instead.
            if (spinnerPosition < 0) {
                binding.etCity.performClick();
            }
            spinnerCity_name = null;
        }
    }

    /**
     * Fills the province spinner for one city, chosen by country and city indices into items. A
     * null province list leaves only the hint. Names are cleaned before they are shown and used as
     * keys.
     */
    private void loadProvinces(int postion,int city) {

        ArrayList<String> country_array;
        country_array = new ArrayList<>();
        country_array.add(getString(R.string.prov));
        HSProvinces = new HashMap<>();
        Gson gson = new Gson();
        CustomerDataAddressing data = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean found = false;
        if (items.getResponse().get(postion).getCities().get(city).getProvinces() != null){
            for (int j = 0; j < items.getResponse().get(postion).getCities().get(city).getProvinces().size(); j++) {

                String code = items.getResponse().get(postion).getCities().get(city).getProvinces().get(j).getCode();
                String provName = items.getResponse().get(postion).getCities().get(city).getProvinces().get(j).getName();
                // Drops the "cairo/" prefix, so "cairo/maadi" is shown as "Maadi".
                if (provName.contains("cairo/")) {
                    String input = provName.replace("cairo/" , "");
                    // Capitalizes each word that starts with a lowercase letter: "new cairo"
                    // becomes "New Cairo"; words that are already capitalized stay as they are.
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher matcher = pattern.matcher(input);
                    StringBuffer output = new StringBuffer();
                    while (matcher.find()) {
                        matcher.appendReplacement(output, matcher.group(1).toUpperCase() + matcher.group(2));
                    }
                    provName = matcher.appendTail(output).toString();

                }else {
                    // The same capitalization as above, used for names without the prefix.
                    String input = provName;
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher matcher = pattern.matcher(input);
                    StringBuffer output = new StringBuffer();
                    while (matcher.find()) {
                        matcher.appendReplacement(output, matcher.group(1).toUpperCase() + matcher.group(2));
                    }
                    provName = matcher.appendTail(output).toString();

                }
                country_array.add(provName);

                // Keyed by the cleaned name, so the spinner's text maps back to the code; two
                // names that clean to the same text keep only the last code.
                HSProvinces.put(provName, code);

                if (data != null) {
                    if (data.getProvincesName() != null) {
                        // The saved province name must equal the cleaned name for preselection to
                        // happen.
                        if (provName.equals(data.getProvincesName())) {
                            found = true;
                        }
                    }
                }
            }
        }


        // A local adapter, unlike the city and country spinners, so the shared field keeps the
        // city adapter.
        ArrayAdapter<String> adapter = new adapter_spinner(Fr_EG_FrEditAddressView.this, R.layout.spinner_header, country_array);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        binding.etProvinces.setAdapter(adapter);

        if (found) {
            int spinnerPosition = adapter.getPosition(data.getProvincesName());
            binding.etProvinces.setSelection(spinnerPosition);
        }

        binding.etProvinces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                String country = (String) parent.getItemAtPosition(position);
                // Only a real province sets prov_id; the hint leaves it as it was, which is ""
                // after a city change.
                if (position > 0) {
                    prov_name = country;
                    prov_id = HSProvinces.get(prov_name);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Opens the province drop-down when no saved province matched, the last step in the
        // country → city → province prompts.
        if (!found && spinnerArea_name == null) {
            binding.etProvinces.performClick();
        }

        if (spinnerArea_name != null) {
            int spinnerPosition = country_spinnerArrayAdapter.getPosition(spinnerArea_name);
            binding.etProvinces.setSelection(spinnerPosition);
            if (spinnerPosition < 0) {
                binding.etProvinces.performClick();
            }
            spinnerArea_name = null;
        }
    }



    /**
     * Spinner adapter that treats index 0 as a hint that cannot be selected. It draws the closed
     * spinner from its own layout, and colors drop-down rows so the hint stands out from the real
     * choices.
     */
    public class adapter_spinner extends ArrayAdapter<String> {

        ArrayList<String> arrayList;

        private adapter_spinner(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            // Keeps the list passed in so getCustomView can read the text for each position.
            arrayList = objects;
        }

        @Override
        public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            // The cast below needs the drop-down layout's root view to be a TextView.
            View row = super.getDropDownView(position, convertView, parent);
            //Declare TextView for spinner
            TextView tv = (TextView) row;
            // The first (hint) item is highlighted in the primary color
            if (position == 0) {
                tv.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            } else {
                // Every entry after the hint is shown in gray in the drop-down.
                tv.setTextColor(getResources().getColor(R.color.gray));
            }

            return row;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the Custom View
            View columnLine = getCustomView(position, parent);

            return columnLine;
        }

        // Function to create the custom spinner header views
        private View getCustomView(final int position, ViewGroup parent) {
            // Inflating the layout for the custom Spinner
            LayoutInflater inflater = LayoutInflater.from(Fr_EG_FrEditAddressView.this);
            // Inflated with attachToRoot false so the spinner can attach the returned view itself.
            View layout = inflater.inflate(R.layout.spinner_text_start, parent, false);

            // Declare TextView for spinner
            TextView tv = (TextView) layout.findViewById(R.id.spinner_textView);
            // Sets the text from the stored list, so positions match the order the list was built
            // in.
            tv.setText(arrayList.get(position));
            // Enabled items get black text
            if (isEnabled(position)) {
                tv.setTextColor(getResources().getColor(R.color.black));
            }
            return layout;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disable the first spinner item
            return position != 0;
        }
    }
}
