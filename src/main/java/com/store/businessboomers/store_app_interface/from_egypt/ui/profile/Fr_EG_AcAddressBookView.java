/*
 * Lets a user list, add, edit and delete saved delivery addresses, using a form whose country,
 * city and area come from three chained spinners. onCreate fetches the address list with RxJava
 * and the country tree with a Retrofit callback. Choosing a country rebuilds the city spinner, and
 * choosing a city rebuilds the area spinner. Each listener stores the chosen code in a field that
 * input_check later reads. The is_update flag, set by Update and cleared after a successful save
 * or a list reload, decides whether Save sends an update for address_id or creates a new address.
 * After any successful change the list is fetched again.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConnectivityReceiver;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CountriesList;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.GetCountriesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressRequest;
import com.store.businessboomers.store_app_interface.comman.services.models.UpdateAddressResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddBody;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.comman.ui.Countries_Adapter;
import com.store.businessboomers.store_app_interface.databinding.ActivityFrEgAcAddressBookViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.UserAddressAddVM;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_UserAddressAdapter;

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

/**
 * Indices in the three location spinners are offset by one from the server lists, because position
 * 0 of each spinner holds a hint string.
 */
public class Fr_EG_AcAddressBookView extends AppCompatActivity {
    /**
     * Holds the country adapter after Load_Country, but Load_City assigns the city adapter to this
     * same field, so after a country is chosen it refers to the city list.
     */
    private ArrayAdapter<String> country_spinnerArrayAdapter;
    private ArrayList<String> country_array;
    /**
     * Maps a displayed country name to its code, and that code becomes country_id. Duplicate names
     * keep the last code put.
     */
    private HashMap<String, String> HScountry;
    /**
     * Maps a displayed city name to its city code. The map is rebuilt on every Load_City call.
     */
    private HashMap<String, String> HScity;
    /**
     * Maps the capitalized area name, as shown in the spinner, to its area code. Any name lookup
     * must therefore use the capitalized form.
     */
    private HashMap<String, String> HSProvinces;
    UserAddressAddVM model;
    /**
     * Selection state written by the spinner listeners and read by input_check. An empty
     * country_id or city_id blocks saving, while an empty prov_id is sent as it is.
     */
    private String country_id = "", city_id = "", country_name = "", city_name = "", prov_name = "", prov_id = "";
    /**
     * Names handed from Update to Load_City and loadProvinces so they can select the edited
     * address once their adapters are rebuilt. Each name is cleared to null after use.
     */
    private String spinnerCity_name, spinnerArea_name;
    /**
     * The full country, city and area tree from the last successful country load. Load_City and
     * loadProvinces index into it by list position.
     */
    private GetCountriesModel items;
    private ApiInterface apiInterface;
    private Retrofit retrofit;
    private static PreferenceHelper helper;
    /**
     * Addresses from the last non-empty fetch. Update searches this list by ID.
     */
    private List<UserAddressGetResponse.ResponseBean> ListResponses;
    /**
     * Server ID of the address being edited, set by Update and sent by updateAddress.
     */
    private String address_id;
    /**
     * True while the form edits an existing address, which makes Save call updateAddress instead
     * of createAddress.
     */
    boolean is_update;
    private ActivityFrEgAcAddressBookViewBinding binding;
    private long mLastClickTime = 0;
    private String phone_code = "";
    /**
     * Dialing code split off a stored phone number, which UpdateFlag uses to select the matching
     * flag.
     */
    private String PhoneCodeFound = "";
    /**
     * One entry per country in server order, holding its phone key and a flag name built as
     * "flag_" plus the lowercase country code. Its indices match the flag spinner.
     */
    ArrayList<CountriesList> flagsList = new ArrayList<>();

    /**
     * Builds the screen and starts two independent loads. The address list is always requested,
     * but the country tree is requested only when ConnectivityReceiver reports a connection;
     * otherwise a Snackbar is shown. A horizontal layout manager is installed only if the layout
     * did not already provide one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fr__eg__ac_address_book_view);
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);
        helper = new PreferenceHelper(Fr_EG_AcAddressBookView.this);
        ListResponses = new ArrayList<>();
        if (binding.addressesList.getLayoutManager() == null) {
            LinearLayoutManager accountsLayoutManager = new LinearLayoutManager(Fr_EG_AcAddressBookView.this, LinearLayoutManager.HORIZONTAL, false);
            binding.addressesList.setLayoutManager(accountsLayoutManager);
        }
        getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
        if (ConnectivityReceiver.isConnected()) {
            Load_Country();
        } else {
            // The Close action has an empty listener, and clicking a Snackbar action dismisses the
            // bar.
            Snackbar.make(binding.getRoot(), getString(R.string.no_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();

        }
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fr_EG_AcAddressBookView.this.finish();
            }
        });

        // Toggles the add/edit form between shown and hidden.
        binding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.add.getVisibility() == View.GONE) {
                    binding.add.setVisibility(View.VISIBLE);
                } else {
                    binding.add.setVisibility(View.GONE);
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                // The elapsed-realtime clock counts from boot, so with mLastClickTime starting at
                // 0 the first tap passes the check.
                mLastClickTime = SystemClock.elapsedRealtime();
                input_check();
            }
        });

    }
    /**
     * Fetches the user's addresses on an IO thread and handles the result on the main thread. It
     * leaves edit mode first and hides the list, error and empty views, so exactly one of them is
     * shown again when the answer arrives. If onError runs, only the error view becomes visible.
     */
    public void getUserAddress(String Authorization, String user_id) {
        is_update = false;
        binding.addressesList.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
        binding.noAddress.setVisibility(View.GONE);
        apiInterface.AddressGet("application/json", Authorization, user_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAddressGetResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserAddressGetResponse response) {
                // The status string "failure" means the request failed. Any other status is
                // treated as success and the list is read.
                if (response.getStatus().equals("failure")) {
                    binding.error.setVisibility(View.VISIBLE);
                } else {
                    if (response.getResponse().size() > 0) {
                        ListResponses = response.getResponse();
                        binding.addressesList.setVisibility(View.VISIBLE);
                        // A new adapter is built on every fetch, so the RecyclerView always shows
                        // the latest ListResponses.
                        Fr_EG_UserAddressAdapter mAdapter = new Fr_EG_UserAddressAdapter(Fr_EG_AcAddressBookView.this, Fr_EG_AcAddressBookView.this, ListResponses);
                        binding.addressesList.setAdapter(mAdapter);
                    } else {
                        // An empty result clears the text fields and shows the empty view.
                        // ListResponses keeps its previous contents in this case.
                        binding.etFirstName.setText("");
                        binding.etLastName.setText("");
                        binding.etStartFlat.setText("");
                        binding.etPhone.setText("");
                        binding.noAddress.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                binding.error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Asks the server to delete one address and leaves edit mode. A non-failure status triggers
     * getUserAddress, so the list reflects the deletion. A failure status shows the address_delete
     * message, and a thrown error shows the generic error text.
     */
    public void Delete(String Authorization, String user_id, String address_id) {
        is_update = false;
        apiInterface.AddressDelete("application/json", Authorization, user_id, address_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAddressDeleteResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserAddressDeleteResponse response) {
                if (response.getStatus().equals("failure")) {
                    Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.address_delete), Toast.LENGTH_LONG).show();
                } else {
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Selects the flag whose phone key equals PhoneCodeFound and rebuilds phone_code as that key
     * plus "-". The loop does not stop at a match, so with duplicate keys the last one wins.
     * Nothing happens if flagsList is still empty.
     */
    private void UpdateFlag() {
        if (PhoneCodeFound != null && !PhoneCodeFound.equals("")) {
            for (int i = 0; i < flagsList.size(); i++) {
                if (flagsList.get(i).getCode().equals(PhoneCodeFound)) {
                    binding.etFlag.setSelection(i);
                    phone_code = flagsList.get(i).getCode() + "-";
                }
            }
        }
    }

    /**
     * Fills the form from the listed address with the given ID and switches Save to update mode. A
     * phone number is split at its first "-": for example "44-1234567" shows "1234567" in the
     * field and sets PhoneCodeFound to "44". A number without "-" fills the field as it is and
     * keeps the current flag.
     */
    public void Update(int ID) {
        is_update = true;
        binding.addAddress.setText(getResources().getString(R.string.update_address));
        if (binding.add.getVisibility() == View.GONE) {
            binding.add.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < ListResponses.size(); i++) {
            if (ListResponses.get(i).getID() == ID) {
                address_id = String.valueOf(ID);
                binding.etFirstName.setText(ListResponses.get(i).getFirstName());
                binding.etLastName.setText(ListResponses.get(i).getLastName());
                if (ListResponses.get(i).getPhoneNumber().contains("-")) {
                    binding.etPhone.setText(ListResponses.get(i).getPhoneNumber().substring(ListResponses.get(i).getPhoneNumber().indexOf("-") + 1));
                    PhoneCodeFound = ListResponses.get(i).getPhoneNumber().substring(0, ListResponses.get(i).getPhoneNumber().indexOf("-"));
                    UpdateFlag();
                } else {
                    binding.etPhone.setText(ListResponses.get(i).getPhoneNumber());
                }
                binding.etStartFlat.setText(ListResponses.get(i).getStreet());
                // Only addresses with country code "EG" get their spinners restored. Every address
                // then waits for the user's Save.
                if (ListResponses.get(i).getCountryCode().equals("EG")) {
                    // Each getPosition call in this method searches the adapter of the spinner it
                    // selects in: countries, cities or areas.
                    int spinnerPosition_country = spinnerPosition(binding.etCountry, "Egypt");
                    // If the country list has not loaded or lacks "Egypt", the method returns
                    // here, so the city and area of that address are not restored.
                    if (spinnerPosition_country != -1) {
                        binding.etCountry.setSelection(spinnerPosition_country);
                    } else {
                        return;
                    }
                    if (ListResponses.get(i).getCityInfo() != null) {
                        // Selecting Egypt fires the country listener, which rebuilds the city list
                        // through Load_City. The name is stored here so Load_City can select it in
                        // the new list.
                        spinnerCity_name = ListResponses.get(i).getCityInfo().getName();
                        int spinnerPosition_city = spinnerPosition(binding.etCity, spinnerCity_name);
                        binding.etCity.setSelection(spinnerPosition_city);
                        // When the name is not in the current city list, the dropdown is opened so
                        // the user can pick one.
                        if (spinnerPosition_city < 0)
                            binding.etCity.performClick();
                    }
                    if (ListResponses.get(i).getAreaInfo() != null) {
                        // As with the city, loadProvinces reads this name once it rebuilds the
                        // area list, then clears it.
                        spinnerArea_name = ListResponses.get(i).getAreaInfo().getName();
                        int spinnerPosition_area = spinnerPosition(binding.etProvinces, spinnerArea_name);
                        binding.etProvinces.setSelection(spinnerPosition_area);
                        if (spinnerPosition_area < 0)
                            binding.etProvinces.performClick();
                    }
                }
                // IDs are assumed unique, so the search stops at the first match.
                break;
            }
        }
    }

    public boolean isEmpty(String s) {
        return s.matches("/s*");
    }

    // Searches the list shown by the given spinner; -1 when it has none yet.
    private int spinnerPosition(AdapterView<?> spinner, String name) {
        ArrayAdapter adapter = (ArrayAdapter) spinner.getAdapter();
        return adapter == null ? -1 : adapter.getPosition(name);
    }

    /**
     * Validates the form in a fixed order: first name, last name, phone, country, city, street. At
     * the first failure it scrolls to that field, shows a Snackbar, shakes the field and returns
     * without saving. Names and street need at least 3 trimmed characters, and the phone needs 7
     * to 20. Example: a phone of "12345" has length 5, fails, and the request is never built.
     */
    private void input_check() {
        String firstname = binding.etFirstName.getText().toString().trim();
        String lastname = binding.etLastName.getText().toString().trim();
        String street = binding.etStartFlat.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();

        if (binding.etFirstName.getText().toString().trim().length() < 3 || isEmpty(binding.etFirstName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etFirstName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_firstname), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etFirstName);
            return;
        }

        if (binding.etLastName.getText().toString().trim().length() < 3 || isEmpty(binding.etLastName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etLastName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_lastname), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etLastName);
            return;
        }

        if (binding.etPhone.getText().toString().trim().length() > 20 || binding.etPhone.getText().toString().trim().length() < 7) {
            Utils.scrollToView(binding.scrollView, binding.etPhone);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etPhone);
            return;
        }

        // country_id and city_id are set only by the spinner listeners, and only for positions
        // above the hint, so a spinner left on its hint blocks saving.
        if (country_id == null || country_id.equals("")) {
            Utils.scrollToView(binding.scrollView, binding.etCountry);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_country), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etCountry);
            return;
        }
        if (city_id == null || city_id.equals("")) {
            Utils.scrollToView(binding.scrollView, binding.etCity);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_city), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etCity);
            return;
        }
        if (binding.etStartFlat.getText().toString().trim().length() < 3 || isEmpty(binding.etStartFlat.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etStartFlat);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_street), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
            Utils.showShakeError(Fr_EG_AcAddressBookView.this, binding.etStartFlat);
            return;
        }
        Utils.hideKeyboard(Fr_EG_AcAddressBookView.this);

        // Both request bodies send city_id as the city name field and prov_id as the area code,
        // and prefix the phone with phone_code, which is "" until a flag is selected.
        if (is_update) {
            UpdateAddressRequest model = new UpdateAddressRequest();
            model.setFirstName(binding.etFirstName.getText().toString());
            model.setLastName(binding.etLastName.getText().toString());
            model.setCityName(city_id);
            model.setCountryCode(country_id);
            model.setAreaCode(prov_id);
            model.setStreet(binding.etStartFlat.getText().toString());
            model.setPhoneNumber(phone_code + binding.etPhone.getText().toString());
            updateAddress(model, address_id);

        } else {
            UserAddressAddBody model = new UserAddressAddBody();
            model.setFirstName(firstname);
            model.setLastName(lastname);
            model.setCityName(city_id);
            model.setCountryCode(country_id);
            model.setAreaCode(prov_id);
            model.setStreet(street);
            model.setPhoneNumber(phone_code + phone);
            createAddress(model);
        }
    }


    /**
     * Downloads the country tree for the user's branch behind a modal loading dialog. On success
     * it fills the flag spinner and the country spinner and installs the country listener. Saving
     * further requires the response to be non-empty and its first country to have at least one
     * city; otherwise a toast is shown and no spinner is filled. An unsuccessful HTTP response
     * only closes the dialog.
     */
    private void Load_Country() {
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        Call<GetCountriesModel> GetCountries = DataServiceGenerator.createService(ApiInterface.class).get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID());

        GetCountries.enqueue(new Callback<GetCountriesModel>() {
            @Override
            public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    if (!response.body().getResponse().isEmpty()) {
                        if (!response.body().getResponse().get(0).getCities().isEmpty()) {
                            items = response.body();
                            HScountry = new HashMap<>();
                            country_array = new ArrayList<>();
                            // The hint goes in at index 0, so country i of the response appears at
                            // spinner position i + 1.
                            country_array.add(getString(R.string.country));

                            // Saved customer data from preferences is parsed with Gson to decide
                            // whether to preselect a country. A missing object leaves it null, and
                            // nothing is preselected.
                            CustomerDataAddressing customerDataAddressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
                            boolean select_country = false;
                            for (int i = 0; i < items.getResponse().size(); i++) {
                                CountriesList model = new CountriesList();
                                model.setCode(items.getResponse().get(i).getPhoneKey());
                                model.setFlag("flag_" + items.getResponse().get(i).getCode().toLowerCase());
                                // flagsList is appended to, not rebuilt, so calling this method
                                // twice would list each flag twice.
                                flagsList.add(model);

                                String id = items.getResponse().get(i).getCode();
                                String country_name = items.getResponse().get(i).getName() + "";
                                country_array.add(country_name);
                                HScountry.put(country_name, id);

                                if (customerDataAddressing != null && customerDataAddressing.getCountryCode() != null && country_name.equals(customerDataAddressing.getCountryName())) {
                                    select_country = true;
                                }
                            }

                            binding.etFlag.setAdapter(new Countries_Adapter(Fr_EG_AcAddressBookView.this, R.layout.countries_spinner_items, flagsList));
                            binding.etFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                    // Every flag selection, including the first one the spinner
                                    // reports after the adapter is set, overwrites phone_code, so
                                    // the saved number gets that key plus "-".
                                    phone_code = flagsList.get(pos).getCode() + "-";
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                            country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_AcAddressBookView.this, R.layout.spinner_header, country_array);
                            country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
                            binding.etCountry.setAdapter(country_spinnerArrayAdapter);

                            if (select_country) {
                                // Preselecting a country here fires the country listener, which
                                // loads that country's cities.
                                int spinnerPosition = country_spinnerArrayAdapter.getPosition(customerDataAddressing.getCountryName());
                                binding.etCountry.setSelection(spinnerPosition);
                            }
                            binding.etCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view,
                                                           int i, long l) {
                                    String item = (String) adapterView.getItemAtPosition(i);
                                    // Position 0 is the hint and is ignored. For any other
                                    // position the old city code is cleared and the cities of
                                    // response index i - 1 are loaded. Example: position 2 loads
                                    // the cities of the second country in the response.
                                    if (i > 0) {
                                        country_id = HScountry.get(item);
                                        country_name = item;
                                        city_id = "";
                                        Load_City(i - 1);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            Toast.makeText(Fr_EG_AcAddressBookView.this, getString(R.string.failed_to_load_city), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(Fr_EG_AcAddressBookView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_AcAddressBookView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rebuilds the city spinner for the country at response index Code_name and installs the city
     * listener. It needs items to be loaded. After the list is built, either a saved customer city
     * or a pending spinnerCity_name from Update is selected. If neither applies, the dropdown is
     * opened so the user must choose.
     */
    private void Load_City(int Code_name) {
        ArrayList<String> city_array = new ArrayList<>();
        city_array.add(getString(R.string.city));
        HScity = new HashMap<>();

        CustomerDataAddressing customerDataAddressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean select_city = false;
        for (int i = 0; i < items.getResponse().get(Code_name).getCities().size(); i++) {
            String id = items.getResponse().get(Code_name).getCities().get(i).getCode();
            String city_name = items.getResponse().get(Code_name).getCities().get(i).getName();
            city_array.add(city_name);
            HScity.put(city_name, id);

            // The preselect check compares the saved city name against each server city name. A
            // match only sets a flag; the selection happens after the adapter is installed.
            if (customerDataAddressing != null && customerDataAddressing.getCity() != null && city_name.equals(customerDataAddressing.getCityName())) {
                select_city = true;
            }
        }

        country_spinnerArrayAdapter = new adapter_spinner(Fr_EG_AcAddressBookView.this, R.layout.spinner_header, city_array);
        country_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.etCity.setAdapter(country_spinnerArrayAdapter);

        if (select_city) {
            int spinnerPosition_city = country_spinnerArrayAdapter.getPosition(customerDataAddressing.getCityName());
            binding.etCity.setSelection(spinnerPosition_city);
        }

        binding.etCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = (String) adapterView.getItemAtPosition(i);
                // Choosing a city clears prov_id and rebuilds the areas for this country and city;
                // i - 1 skips the hint. Example: position 1 loads the areas of the first city.
                if (i > 0) {
                    city_name = item;
                    city_id = HScity.get(item);
                    prov_id = "";
                    loadProvinces(Code_name, i - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With no saved match and nothing pending from Update, the dropdown opens automatically so
        // the user picks a city.
        if (!select_city && spinnerCity_name == null) {
            binding.etCity.performClick();
        }

        // A pending name from Update wins over the saved customer city because it is applied last.
        // The name is cleared so a later country change does not reuse it.
        if (spinnerCity_name != null) {
            int spinnerPosition_city = country_spinnerArrayAdapter.getPosition(spinnerCity_name);
            binding.etCity.setSelection(spinnerPosition_city);
            if (spinnerPosition_city < 0)
                binding.etCity.performClick();
            spinnerCity_name = null;
        }
    }

    /**
     * Rebuilds the area spinner for one city of one country and installs its listener. When the
     * city has no area list, the spinner holds only the hint. Names are shown capitalized, and
     * both the map keys and any name matching use that form.
     */
    private void loadProvinces(int Code_country, int Code_city) {
        ArrayList<String> provinces_array = new ArrayList<>();
        provinces_array.add(getString(R.string.prov));
        HSProvinces = new HashMap<>();

        CustomerDataAddressing customerDataAddressing = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean select_area = false;

        List<GetCountriesModel.ResponseBean.CitiesBean.AreasBean> area = items.getResponse().get(Code_country).getCities().get(Code_city).getProvinces();
        if (area != null) {
            for (int i = 0; i < items.getResponse().get(Code_country).getCities().get(Code_city).getProvinces().size(); i++) {
                String id = items.getResponse().get(Code_country).getCities().get(Code_city).getProvinces().get(i).getCode();
                String prove_name = items.getResponse().get(Code_country).getCities().get(Code_city).getProvinces().get(i).getName();
                String cap_prov_name = "";
                // Capitalize the first letter of every word
                if (prove_name.contains("cairo/")) {
                    String remove = prove_name.replace("cairo/", "");
                    Pattern ptr = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher mtch = ptr.matcher(remove);
                    StringBuffer result = new StringBuffer();
                    while (mtch.find()) {
                        // Group contents are word characters only, so they hold no "$" or "\" that
                        // appendReplacement would treat as special.
                        mtch.appendReplacement(result, mtch.group(1).toUpperCase() + mtch.group(2));
                    }
                    cap_prov_name = mtch.appendTail(result).toString();
                } else {
                    Pattern ptr = Pattern.compile("\\b([a-z])([\\w]*)");
                    Matcher mtch = ptr.matcher(prove_name);
                    StringBuffer result = new StringBuffer();
                    while (mtch.find()) {
                        mtch.appendReplacement(result, mtch.group(1).toUpperCase() + mtch.group(2));
                    }
                    cap_prov_name = mtch.appendTail(result).toString();
                }
                provinces_array.add(cap_prov_name);
                HSProvinces.put(cap_prov_name, id);
                // A saved customer area is matched against the capitalized name, so the saved
                // value must already be in that form to be preselected.
                if (customerDataAddressing != null && customerDataAddressing.getProvincesName() != null && cap_prov_name.equals(customerDataAddressing.getProvincesName())) {
                    select_area = true;
                }
            }
        }

        ArrayAdapter<String> provincesArrayAdapter = new adapter_spinner(Fr_EG_AcAddressBookView.this, R.layout.spinner_header, provinces_array);
        provincesArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.etProvinces.setAdapter(provincesArrayAdapter);

        if (select_area) {
            int spinnerPosition_area = provincesArrayAdapter.getPosition(customerDataAddressing.getProvincesName());
            binding.etProvinces.setSelection(spinnerPosition_area);
        }

        binding.etProvinces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String item = (String) adapterView.getItemAtPosition(i);
                // Only real areas update prov_name and prov_id. Keeping the hint selected leaves
                // prov_id at "", as Load_City set it.
                if (i > 0) {
                    prov_name = item;
                    prov_id = HSProvinces.get(item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The same rule as for cities applies: with nothing to preselect, the dropdown opens so
        // the user picks an area.
        if (!select_area && spinnerArea_name == null) {
            binding.etProvinces.performClick();
        }

        // The pending name from Update is applied last and then cleared, so it is used for one
        // load only.
        if (spinnerArea_name != null) {
            int spinnerPosition_area = provincesArrayAdapter.getPosition(spinnerArea_name);
            binding.etProvinces.setSelection(spinnerPosition_area);
            if (spinnerPosition_area < 0)
                binding.etProvinces.performClick();
            spinnerArea_name = null;
        }
    }

    /**
     * Posts a new address for the current user behind a loading dialog. A successful HTTP response
     * shows a toast, reloads the list and clears the four text fields. The spinner selections and
     * their stored codes are kept, ready for the next entry. Any other outcome only closes the
     * dialog and shows the error toast.
     */
    public void createAddress(UserAddressAddBody body) {
        is_update = false;
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        Call<UserAddressAddResponse> createCustomer = DataServiceGenerator.createService(ApiInterface.class).AddressAdd("application/json", "Bearer " + helper.getAccess_token(), body,helper.getUser_ID());
        createCustomer.enqueue(new Callback<UserAddressAddResponse>() {
            @Override
            public void onResponse(Call<UserAddressAddResponse> call, Response<UserAddressAddResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.address_add), Toast.LENGTH_LONG).show();
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
                    binding.etFirstName.setText("");
                    binding.etLastName.setText("");
                    binding.etStartFlat.setText("");
                    binding.etPhone.setText("");

                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserAddressAddResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the edited address for address_id. On success it resets the button text, leaves edit
     * mode, reloads the list and clears the text fields. On an error response or a network failure
     * it keeps is_update true, so the next Save retries as an update.
     */
    public void updateAddress(UpdateAddressRequest body, String address_id) {
        AlertDialog.Companion.loading(this, getString(R.string.loading), getString(R.string.pleasewait), false);
        Call<UpdateAddressResponse> updateAddress = DataServiceGenerator.createService(ApiInterface.class).updateAddress("application/json", "Bearer " + helper.getAccess_token(), body, helper.getUser_ID(), address_id);
        updateAddress.enqueue(new Callback<UpdateAddressResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressResponse> call, Response<UpdateAddressResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    binding.addAddress.setText(getResources().getString(R.string.add_address));
                    is_update = false;
                    Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.address_update), Toast.LENGTH_LONG).show();
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
                    binding.etFirstName.setText("");
                    binding.etLastName.setText("");
                    binding.etStartFlat.setText("");
                    binding.etPhone.setText("");

                } else {
                    is_update = true;
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateAddressResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                is_update = true;
                Toast.makeText(Fr_EG_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * ArrayAdapter for the location spinners that treats position 0 as a hint. The hint cannot be
     * chosen, and the closed spinner and the dropdown style it differently from real entries. As
     * an inner class it uses the activity's resources and inflater.
     */
    public class adapter_spinner extends ArrayAdapter<String> {
        ArrayList<String> arrayList;

        private adapter_spinner(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.arrayList = objects;
        }

        /**
         * In the dropdown, the hint row takes the DefaultPrimary color and every other row is
         * gray. The row view comes from the base adapter, which must be a TextView.
         */
        @Override
        public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {

            View mView = super.getDropDownView(position, convertView, parent);
            TextView mTextView = (TextView) mView;
            if (position == 0) {
                mTextView.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            } else {
                mTextView.setTextColor(getResources().getColor(R.color.gray));
            }

            return mView;
        }

        /**
         * The closed spinner always inflates a fresh spinner_text_start view through
         * getCustomView, so convertView is not reused.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        /**
         * Returning false for position 0 keeps the hint row from being picked in the dropdown.
         */
        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }
        }

        /**
         * Shows the list entry at this position. Real entries are drawn in black, while the hint
         * keeps the layout's default text color.
         */
        private View getCustomView(int position, ViewGroup parent) {
            LayoutInflater inflater;
            inflater = LayoutInflater.from(Fr_EG_AcAddressBookView.this);
            View view = inflater.inflate(R.layout.spinner_text_start, parent, false);
            TextView spinnerTextView = (TextView) view.findViewById(R.id.spinner_textView);
            String spinnerText = arrayList.get(position);
            spinnerTextView.setText(spinnerText);

            if (isEnabled(position)) { // position other than 0
                spinnerTextView.setTextColor(getResources().getColor(R.color.black));
            }
            return view;
        }

    }

}
