/*
 * Lets the user add a delivery address by picking a country, city and province from cascading
 * spinners fed by one server response, then posting the validated form. onCreate loads the country
 * list, which fills the country and phone-code spinners. Each country pick fills the city spinner
 * from the stored response, and each city pick fills the province spinner. Those picks set the id
 * fields that input_check reads to build the request body for createAddress. A saved customer
 * record, read from preferences, is used to preselect matching entries at each level.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.annotation.SuppressLint;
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
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddBody;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.comman.ui.Countries_Adapter;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAddAddressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_add_addressActivity extends AppCompatActivity {
    private boolean login_OnPorgress = false;

    /**
     * Shared by the back and cancel buttons, so a tap on either within 500 ms of the last accepted
     * tap on either is ignored.
     */
    private long mLastClickTime = 0;
    private List<UserAddressGetResponse.ResponseBean> ListResponses;
    private PreferenceHelper helper;
    /**
     * Set by the spinner listeners and read by input_check, which rejects the form while
     * country_id or city_id is still empty.
     */
    private String country_id = "";
    private String city_id = "";
    private String country_name = "";
    private String city_name = "";
    private String prov_name = "";
    private String prov_id = "";
    /**
     * Holds the selected dialling code plus a trailing dash, prefixed to the typed phone number
     * when the body is built.
     */
    private String phone_code = "";
    /**
     * Each map goes from the name shown in a spinner to its server code, so two entries with the
     * same name keep only the code of the later one.
     */
    private HashMap<String, String> HScountry;
    private HashMap<String, String> HScity;
    private HashMap<String, String> HSProvinces;
    private ArrayList<String> country_array;
    private String spinnerArea_name;
    private String spinnerCity_name;
    private ArrayAdapter<String> country_spinnerArrayAdapter;
    /**
     * The full country response, kept so Load_City and loadProvinces can index into it by spinner
     * position without another request.
     */
    private GetCountriesModel items;
    private String PhoneCodeFound = "";
    ActivityFrEgAddAddressBinding binding;

    /**
     * Flag spinner rows, in the same order as the server countries, so a flag spinner position
     * indexes this list directly.
     */
    ArrayList<CountriesList> flagsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fr__eg_add_address);

        helper = new PreferenceHelper(this);
        changeStatusBarColor();


        // Without a connection the spinners stay unfilled and the form cannot pass the country
        // check.
        if (ConnectivityReceiver.isConnected()) {
            Load_Country();
        } else {
            Snackbar.make(binding.getRoot(), getString(R.string.no_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();

        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 0.5 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens the profile screen and finishes this one, so the form is not left on the
                // back stack.
                Intent intent = new Intent(Fr_EG_add_addressActivity.this, Fr_EG_AcProfileView.class);
                startActivity(intent);
                finish();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 0.5 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(Fr_EG_add_addressActivity.this, Fr_EG_AcProfileView.class);
                startActivity(intent);
                finish();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving only validates here; the network call happens in input_check once every
                // check passes.
                input_check();
            }
        });
    }


    public boolean isEmpty(String str) {
        return str.matches("/s*");
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, which scrolls to the field,
     * shows a snackbar and shakes it. The order is first name, last name, phone, country, city and
     * street. The province is not checked, so prov_id may be empty in the body.
     */
    private void input_check() {
        String InputtedFirst_otherPhone = binding.etFirstName.getText().toString().trim();
        String InputtedLast_otherPhone = binding.etLastName.getText().toString().trim();
        String InputtedAddress = binding.etStartFlat.getText().toString().trim();
        String InputtedPhone_otherPhone = binding.etPhone.getText().toString().trim();


        if (binding.etFirstName.getText().toString().trim().length() >= 3 && !isEmpty(binding.etFirstName.getText().toString().trim())) {
            if (binding.etLastName.getText().toString().trim().length() >= 3 && !isEmpty(binding.etLastName.getText().toString().trim())) {

                // Phone length is checked on the trimmed text only, from 7 to 20 characters, and
                // the dialling code is not counted.
                if (binding.etPhone.getText().toString().trim().length() <= 20 && binding.etPhone.getText().toString().trim().length() >= 7) {

                    if (country_id != null && !country_id.equals("")) {
                        if (city_id != null && !city_id.equals("")) {
                            if (binding.etStartFlat.getText().toString().trim().length() >= 3 && !isEmpty(binding.etStartFlat.getText().toString().trim())) {
                                Utils.hideKeyboard(Fr_EG_add_addressActivity.this);
                                UserAddressAddBody body = new UserAddressAddBody();
                                body.setFirstName(InputtedFirst_otherPhone);
                                body.setLastName(InputtedLast_otherPhone);

                                body.setCityName(city_id);
                                body.setCountryCode(country_id);
                                body.setStreet(InputtedAddress);
                                body.setAreaCode(prov_id);
                                // For example, a selected code of 20 and a typed number of
                                // 1001234567 give 20-1001234567.
                                body.setPhoneNumber(phone_code + "" + InputtedPhone_otherPhone);


                                createAddress(body);

                            } else {
                                Utils.scrollToView(binding.scrollView, binding.etStartFlat);
                                Snackbar.make(binding.getRoot(), getString(R.string.miss_street), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
                                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                                Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etStartFlat);
                            }
                        } else {
                            Utils.scrollToView(binding.scrollView, binding.etCity);
                            Snackbar.make(binding.getRoot(), getString(R.string.miss_city), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
                            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                            Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etCity);
                        }
                    } else {
                        Utils.scrollToView(binding.scrollView, binding.etCountry);
                        Snackbar.make(binding.getRoot(), getString(R.string.miss_country), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
                        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                        Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etCountry);
                    }
                } else {
                    Utils.scrollToView(binding.scrollView, binding.etPhone);
                    Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etPhone);
                }
            } else {
                Utils.scrollToView(binding.scrollView, binding.etLastName);
                Snackbar.make(binding.getRoot(), getString(R.string.miss_lastname), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
                }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etLastName);
            }
        } else {
            Utils.scrollToView(binding.scrollView, binding.etFirstName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_firstname), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_add_addressActivity.this, binding.etFirstName);
        }


    }

    private void Load_Country() {

        // Shows a blocking loading dialog that every response and failure path below cancels.
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        Call<GetCountriesModel> call = apiService.get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID());
        call.enqueue(new Callback<GetCountriesModel>() {
            @Override
            public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {

                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // The lists are built only when there is at least one country and the first
                    // country has cities; otherwise a toast is shown and the spinners stay empty.
                    if (!response.body().getResponse().isEmpty()) {
                        if (!response.body().getResponse().get(0).getCities().isEmpty()) {
                            items = response.body();
                            HScountry = new HashMap<String, String>();
                            country_array = new ArrayList<String>();
                            // The hint text takes index 0, so every country sits one position
                            // after its index in the response.
                            country_array.add(getString(R.string.country));
                            // The saved customer record is parsed on every load and may be null,
                            // which skips preselection.
                            CustomerDataAddressing addressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
                            boolean logic_ToFindCounrty = false;

                            for (int i = 0; i < items.getResponse().size(); i++) {


                                CountriesList dialogList = new CountriesList();
                                dialogList.setCode(items.getResponse().get(i).getPhoneKey());
                                // Flag names come from the lowercased country code, for example
                                // code AB gives flag_ab, for Countries_Adapter to resolve.
                                dialogList.setFlag("flag_" + items.getResponse().get(i).getCode().toLowerCase());
                                flagsList.add(dialogList);

                                String countryID = items.getResponse().get(i).getCode();
                                String countryName = "" + items.getResponse().get(i).getName();
                                country_array.add(countryName);
                                HScountry.put(countryName, countryID);

                                // The guard is on the saved country code, but the match is by
                                // display name, so a renamed country will not be preselected.
                                if (addressing != null && addressing.getCountryCode() != null) {

                                    if (countryName.equals(addressing.getCountryName())) {
                                        logic_ToFindCounrty = true;

                                    }
                                }

                            }
                            binding.etFlag.setAdapter(new Countries_Adapter(Fr_EG_add_addressActivity.this, R.layout.countries_spinner_items, flagsList));

                            binding.etFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Selecting a flag changes only the dialling code; it does not
                                    // change the country spinner.
                                    phone_code = flagsList.get(position).getCode() + "-";
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                            country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_add_addressActivity.this, R.layout.spinner_header, country_array);

                            country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                            binding.etCountry.setAdapter(country_spinnerArrayAdapter);
                            // Because Spinner reports a selection on its next layout, the listener
                            // attached below still receives this preselection and loads the
                            // cities.
                            if (logic_ToFindCounrty) {
                                int spinnerPostion = country_spinnerArrayAdapter.getPosition(addressing.getCountryName());
                                binding.etCountry.setSelection(spinnerPostion);
                            }
                            binding.etCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                @Override
                                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                                    String selectedItemText = (String) arg0.getItemAtPosition(position);
                                    // Position 0 is the hint and is ignored. Any real pick clears
                                    // city_id, so a city from the previous country cannot be
                                    // submitted, and passes position minus one to reach the
                                    // matching country in items.
                                    if (position > 0) {
                                        country_id = HScountry.get(selectedItemText);
                                        country_name = selectedItemText;
                                        city_id = "";
                                        Load_City(position - 1);

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            Toast.makeText(Fr_EG_add_addressActivity.this, getString(R.string.failed_to_load_city), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(Fr_EG_add_addressActivity.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_add_addressActivity.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
            }
        });

    }


    /**
     * Fills the city spinner for the country at index postion in items and preselects the saved
     * city by name. A city pick then loads provinces. It relies on items having been set by
     * Load_Country.
     */
    private void Load_City(int postion) {


        ArrayList<String> City_array = new ArrayList<>();
        City_array.add(getString(R.string.city));
        HScity = new HashMap<String, String>();
        CustomerDataAddressing addressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean logic_ToFindCounrty = false;
        for (int i = 0; i < items.getResponse().get(postion).getCities().size(); i++) {
            String countryID = items.getResponse().get(postion).getCities().get(i).getCode();
            String countryName = items.getResponse().get(postion).getCities().get(i).getName();
            City_array.add(countryName);
            HScity.put(countryName, countryID);
            // The guard checks the saved city object but compares the saved city name against each
            // entry.
            if (addressing != null && addressing.getCity() != null) {

                if (countryName.equals(addressing.getCityName())) {
                    logic_ToFindCounrty = true;

                }
            }
        }


        // Replaces the field adapter, which the province step also reads.
        country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_add_addressActivity.this, R.layout.spinner_header, City_array);
        country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);


        binding.etCity.setAdapter(country_spinnerArrayAdapter);

        if (logic_ToFindCounrty) {
            int spinnerPostion = country_spinnerArrayAdapter.getPosition(addressing.getCityName());
            binding.etCity.setSelection(spinnerPostion);
        }


        // A city pick clears prov_id so a province from the previous city is not sent, then loads
        // provinces using both the country and the city index.
        binding.etCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                if (position > 0) {
                    city_name = selectedItemText;
                    city_id = HScity.get(selectedItemText);
                    prov_id = "";
                    loadProvinces(postion, position - 1);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // When nothing was preselected, the drop-down opens at once to prompt the next choice.
        if (!logic_ToFindCounrty && spinnerCity_name == null) {

            binding.etCity.performClick();
        }
        // A pending city name is applied once and then cleared; if it is not in the list,
        // getPosition gives -1 and the drop-down opens instead.
        if (spinnerCity_name != null) {
            int position = country_spinnerArrayAdapter.getPosition(spinnerCity_name);
            binding.etCity.setSelection(position);
            if (position < 0) {
                binding.etCity.performClick();
            }
            spinnerCity_name = null;

        }
    }

    /**
     * Fills the province spinner for city postion1 of country postion. A null province list leaves
     * only the hint row, so prov_id stays empty.
     */
    private void loadProvinces(int postion, int postion1) {
        ArrayList<String> City_array = new ArrayList<>();
        City_array.add(getString(R.string.prov));
        HSProvinces = new HashMap<String, String>();
        CustomerDataAddressing addressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean logic_ToFindCounrty = false;
        if (items.getResponse().get(postion).getCities().get(postion1).getProvinces() != null) {
            for (int i = 0; i < items.getResponse().get(postion).getCities().get(postion1).getProvinces().size(); i++) {
                String CodeID = items.getResponse().get(postion).getCities().get(postion1).getProvinces().get(i).getCode();
                String ProvinceName = items.getResponse().get(postion).getCities().get(postion1).getProvinces().get(i).getName();

                // Capitalize the first letter of each word
                if (ProvinceName.contains("cairo/")) {
                    ProvinceName = ProvinceName.replace("cairo/", "");
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher m = pattern.matcher(ProvinceName);
                    StringBuffer result = new StringBuffer();
                    while (m.find()) {
                        m.appendReplacement(result, m.group(1).toUpperCase() + m.group(2));
                    }
                    ProvinceName = m.appendTail(result).toString();
                } else {
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher m = pattern.matcher(ProvinceName);
                    StringBuffer result = new StringBuffer();
                    while (m.find()) {
                        m.appendReplacement(result, m.group(1).toUpperCase() + m.group(2));
                    }
                    ProvinceName = m.appendTail(result).toString();

                }

                City_array.add(ProvinceName);
                // Keys are the reformatted names, so the saved province name must match the
                // capitalised form for preselection to work.
                HSProvinces.put(ProvinceName, CodeID);
                if (addressing != null && addressing.getProvincesName() != null) {

                    if (ProvinceName.equals(addressing.getProvincesName())) {
                        logic_ToFindCounrty = true;

                    }
                }
            }

        }


        // This local adapter is separate from the field of the same name.
        ArrayAdapter<String> country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_add_addressActivity.this, R.layout.spinner_header, City_array);
        country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);


        binding.etProvinces.setAdapter(country_spinnerArrayAdapter);

        if (logic_ToFindCounrty) {
            int spinnerPostion = country_spinnerArrayAdapter.getPosition(addressing.getProvincesName());
            binding.etProvinces.setSelection(spinnerPostion);
        }


        binding.etProvinces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemText = (String) parent.getItemAtPosition(position);
                // Skipping the hint row keeps prov_id empty until a real province is picked.
                if (position > 0) {
                    prov_name = selectedItemText;
                    prov_id = HSProvinces.get(selectedItemText);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // As with cities, opens the province drop-down when nothing was preselected and no pending
        // name is set.
        if (!logic_ToFindCounrty && spinnerArea_name == null) {
            binding.etProvinces.performClick();
        }
        if (spinnerArea_name != null) {
            int position = this.country_spinnerArrayAdapter.getPosition(spinnerArea_name);
            binding.etProvinces.setSelection(position);
            if (position < 0) {
                binding.etProvinces.performClick();
            }
            spinnerArea_name = null;

        }
    }

    /**
     * Adapter whose row 0 is a hint: it cannot be picked, it is styled apart in the drop-down, and
     * it keeps the layout's default text color in the closed spinner.
     */
    public class adapter_spinner extends ArrayAdapter<String> {
        ArrayList<String> arrayList;

        private adapter_spinner(Context context, int textViewResourceId, ArrayList<String> belongings) {
            super(context, textViewResourceId, belongings);
            this.arrayList = belongings;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // The drop-down rows use the layout set through setDropDownViewResource, which must
            // have a TextView as its root for this cast.
            final View view = super.getDropDownView(position, cnvtView, prnt);
            TextView tv = (TextView) view;
            if (position == 0) {
                // Hint item color
                tv.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            } else {
                tv.setTextColor(getResources().getColor(R.color.gray));
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner view is inflated fresh on every call from spinner_text_start,
            // ignoring any recycled view.
            return getCustomView(position, parent);
        }


        @Override
        public boolean isEnabled(int position) {
            // Returning false for row 0 stops the user from choosing the hint in the drop-down.
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }
        }

        private View getCustomView(int position, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(Fr_EG_add_addressActivity.this);
            View layout = inflater.inflate(R.layout.spinner_text_start, parent, false);
            TextView worktype = (TextView) layout.findViewById(R.id.spinner_textView);
            worktype.setText(arrayList.get(position));
            // Only real entries get black text; the hint row keeps the layout's default color.
            if (isEnabled(position)) {
                worktype.setTextColor(getResources().getColor(R.color.black));
            }
            return layout;
        }


    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Fr_EG_add_addressActivity.this, Fr_EG_AcProfileView.class);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }


    public void createAddress(UserAddressAddBody addBody) {

        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        // Sends a JSON content type, a bearer token from preferences and the stored user id
        // together with the body.
        Call<UserAddressAddResponse> call = apiService.AddressAdd("application/json", "" + "Bearer " + helper.getAccess_token(), addBody, helper.getUser_ID());


        call.enqueue(new Callback<UserAddressAddResponse>() {
            @Override
            public void onResponse(Call<UserAddressAddResponse> call, Response<UserAddressAddResponse> response) {
                // On success the user is told, sent to the profile screen and this screen is
                // finished; any other status or a network failure only shows an error toast, so
                // the form stays filled in for another try.
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_add_addressActivity.this, getResources().getString(R.string.address_add), Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Fr_EG_add_addressActivity.this, Fr_EG_AcProfileView.class));
                    finish();

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_add_addressActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

                }
            }


            @Override
            public void onFailure(Call<UserAddressAddResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_add_addressActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

            }
        });

    }

    @SuppressLint({"NewApi", "RestrictedApi"})
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // When online the color is read from the application-wide resources, otherwise from
            // this activity's resources.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


}
