/*
 * Keeps a user's saved addresses on one screen: it lists them from the server, deletes them, and
 * lets one form either create a new address or edit a listed one. onCreate requests the address
 * list and, when online, the countries catalogue. That catalogue drives three chained spinners:
 * choosing a country builds the city list, and choosing a city builds the province list, with each
 * step storing the chosen code in a field. Save validates the form and sends a create or an update
 * request depending on is_update, which Update sets and list reloads clear. Every successful
 * change reloads the list through getUserAddress, which rebuilds the list adapter.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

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
import androidx.recyclerview.widget.RecyclerView;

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
import com.store.businessboomers.store_app_interface.databinding.FragmentOneAcAddressBookViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.UserAddressAddVM;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_UserAddressAdapter;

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
 * Screen for the signed-in user's address book. It shows saved addresses in a horizontal list and
 * has one form that both adds and edits. is_update picks which request Save sends: true goes to
 * updateAddress with address_id, false goes to createAddress.
 */
public class One_AcAddressBookView extends AppCompatActivity {

    /**
     * Only the Rx calls use this client, through apiInterface. The Call-based requests build their
     * own service with DataServiceGenerator.createService.
     */
    private Retrofit retrofit;
    private ApiInterface apiInterface;

    /**
     * Static, so every instance of this screen shares it. Each onCreate replaces it with one bound
     * to the newest activity.
     */
    private static PreferenceHelper helper;
    /**
     * The addresses last shown in the list. Update searches it by ID to fill the form.
     */
    private List<UserAddressGetResponse.ResponseBean> ListResponses;

    private FragmentOneAcAddressBookViewBinding binding;

    /**
     * True while the form edits an existing address. Update sets it. getUserAddress, Delete,
     * createAddress and a successful update clear it, and a failed update sets it again.
     */
    boolean is_update;
    /**
     * Update sets this to the ID of the address being edited, and the update request sends it.
     * Nothing clears it after saving.
     */
    private String address_id;
    /**
     * country_id, city_id and prov_id hold the codes picked in the spinners, and the requests send
     * them. The *_name fields hold the matching display names. spinnerCity_name and
     * spinnerArea_name start null and are non-null only while Update has a city or area waiting
     * for its list to be built.
     */
    private String country_id = "", city_id = "", country_name = "", city_name = "", prov_name = "", prov_id = "",
            spinnerArea_name, spinnerCity_name;
    /**
     * Time of the last accepted Save tap, taken from SystemClock.elapsedRealtime, which wall-clock
     * changes don't affect.
     */
    private long mLastClickTime = 0L;
    UserAddressAddVM model;

    /**
     * The whole countries response. Load_City and loadProvinces index into it with positions that
     * have the spinner header removed.
     */
    private GetCountriesModel items;
    /**
     * Maps from display name to code for the current country, city and province lists. Each map is
     * rebuilt whenever its list is built, so a lookup only sees the current list.
     */
    private HashMap<String, String> HScountry;
    private HashMap<String, String> HScity;
    private HashMap<String, String> HSProvinces;
    /**
     * The country spinner's adapter. It stays null until the countries load, and Update checks for
     * that before restoring spinners.
     */
    private ArrayAdapter<String> country_spinnerArrayAdapter;
    private ArrayList<String> country_array;
    /**
     * phone_code is either "" or a flag code followed by "-", and it is prepended to the number
     * when saving.
     */
    private String phone_code = "", PhoneCodeFound = "";
    /**
     * One entry per country in response order, used by the flag spinner.
     */
    ArrayList<CountriesList> flagsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any binding field below is used.
        binding = DataBindingUtil.setContentView(this,R.layout.fragment_one__ac_address_book_view);

        // The list and delete requests go through this Rx interface.
        retrofit = DataServiceGenerator.getClient();
        apiInterface = retrofit.create(ApiInterface.class);

        helper = new PreferenceHelper(this);

        // Starts empty, so Update finds nothing to fill until the first list arrives.
        ListResponses = new ArrayList<>();

        // A layout manager is set only when the layout didn't already provide one.
        if (binding.addressesList.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false);

            binding.addressesList.setLayoutManager(layoutManager);
        }

        // The address list is requested whether or not there is a connection. Countries are
        // requested only when connected. Without them country_id stays "", so input_check stops at
        // the country check.
        getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
        // Connectivity is read only once here, so coming online later does not load the countries.
        if (ConnectivityReceiver.isConnected()) {
            Load_Country();
        } else {
            Snackbar.make(binding.getRoot(), getString(R.string.no_internet), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();

        }

        this.binding.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();

            }
        });
        this.binding.addAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button only toggles the form's visibility. It leaves is_update alone, so a
                // form opened by Update stays in update mode.
                if (binding.add.getVisibility() == View.GONE) {
                    binding.add.setVisibility(View.VISIBLE);
                } else {
                    binding.add.setVisibility(View.GONE);
                }
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps within 500 ms of the last accepted tap are ignored. Only accepted taps
                // reset mLastClickTime. For example, taps at 1000 and 1300 ms send once, and a tap
                // at 1600 ms sends again.
                if (SystemClock.elapsedRealtime() - One_AcAddressBookView.this.mLastClickTime < 500) {
                    return;
                }
                // The time is read again after the check, just before validating.
                One_AcAddressBookView.this.mLastClickTime = SystemClock.elapsedRealtime();
                One_AcAddressBookView.this.input_check();
            }
        });
    }


    /**
     * This clears is_update and hides all three result views before the request. Exactly one of
     * the list, error or no-address view is shown again when the response arrives.
     */
    public void getUserAddress(String access_token, String user_id
    ) {
        // A list reload always leaves the form in add mode, even if Update had switched it to
        // update mode.
        is_update = false;
        binding.addressesList.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
        binding.noAddress.setVisibility(View.GONE);
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where views can be changed.
        apiInterface.AddressGet("application/json", access_token, user_id
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAddressGetResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserAddressGetResponse getResponse) {
                // Any status other than "failure" is treated as success.
                if (getResponse.getStatus().equals("failure")) {
                    binding.error.setVisibility(View.VISIBLE);

                } else {
                    // Only a non-empty response replaces ListResponses. When the response is
                    // empty, the earlier entries stay in ListResponses while the list view stays
                    // hidden.
                    if (getResponse.getResponse().size() > 0) {
                        // The response list replaces the old one, so Update searches the latest
                        // addresses.
                        ListResponses = getResponse.getResponse();
                        binding.addressesList.setVisibility(View.VISIBLE);
                        // A new adapter is built for each non-empty response, so the list shows
                        // the latest server data.
                        One_UserAddressAdapter adapter = new One_UserAddressAdapter(
                                One_AcAddressBookView.this,
                                One_AcAddressBookView.this, ListResponses);
                        binding.addressesList.setAdapter(adapter);
                    } else {
                        // Only the text fields are cleared. Spinner selections and their ids stay.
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
                // A network or parsing error shows the same error view as a "failure" status. All
                // three result views were hidden before the request.
                binding.error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {


            }
        });

    }


    /**
     * A "failure" status shows a toast and leaves the list as it is. Any other status reloads the
     * list from the server.
     */
    public void Delete(String Authorization, String access_token, String
            address_id) {
        // Because is_update is cleared, a Save after a delete sends a create request, even if
        // Update had opened the form for editing.
        is_update = false;


        // Both Authorization and access_token are passed to the request as given.
        apiInterface.AddressDelete("application/json", Authorization, access_token, address_id
        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserAddressDeleteResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserAddressDeleteResponse getResponse) {
                if (getResponse.getStatus().equals("failure")) {
                    Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.address_delete), Toast.LENGTH_LONG).show();
                } else {
                    // The list is reloaded rather than edited locally, so it matches the server.
                    // If the last address is gone, the reload shows the no-address view.
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
                }

            }

            @Override
            public void onError(Throwable e) {
                // An error leaves the list as it was.
                Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onComplete() {


            }
        });

    }

    /**
     * This selects the flag whose code equals PhoneCodeFound. The loop doesn't stop at the first
     * hit, so the last matching entry wins. phone_code gets a trailing "-", so code "44" gives
     * "44-".
     */
    private void UpdateFlag() {
        // An empty or null code leaves phone_code and the flag spinner unchanged.
        if (PhoneCodeFound != null && !PhoneCodeFound.equals("")) {
            for (int i = 0; i < flagsList.size(); i++) {
                if (flagsList.get(i).getCode().equals(PhoneCodeFound)) {
                    // flagsList is in response order, so position i in the flag spinner is this
                    // entry.
                    binding.etFlag.setSelection(i);
                    phone_code = flagsList.get(i).getCode() + "-";
                }
            }
        }

    }


    /**
     * This fills the form from the address whose ID equals column_id. If no ID matches, the form
     * is shown in update mode but the fields and address_id keep their previous values.
     */
    public void Update(int column_id) {
        // This is set before the search, so the form switches to update mode even when column_id
        // is not found.
        is_update = true;

        // The toggle button shows the update label. A successful updateAddress restores the add
        // label.
        binding.addAddress.setText(getResources().getString(R.string.update_address));
        if (binding.add.getVisibility() == View.GONE) {
            binding.add.setVisibility(View.VISIBLE);
        }
        // The first address with a matching ID is used, and break ends the search there.
        for (int i = 0; i < ListResponses.size(); i++) {
            if (ListResponses.get(i).getID() == column_id) {
                address_id = String.valueOf(column_id);
                binding.etFirstName.setText(ListResponses.get(i).getFirstName());
                binding.etLastName.setText(ListResponses.get(i).getLastName());
                if (ListResponses.get(i).getPhoneKey() != null && !ListResponses.get(i).getPhoneKey().equals("")) {
                    // replace removes every occurrence of the key text in the number, not only a
                    // leading one.
                    binding.etPhone.setText(ListResponses.get(i).getPhoneNumber().replace(ListResponses.get(i).getPhoneKey() + "-", "").replace(ListResponses.get(i).getPhoneKey(), ""));
                    // For example, key "20" with stored number "20-1001234567" shows as
                    // "1001234567". UpdateFlag then makes phone_code "20-", so saving sends
                    // "20-1001234567" again.
                    PhoneCodeFound = ListResponses.get(i).getPhoneKey();
                    UpdateFlag();

                } else {
                    // When there is no phone key, a literal "null-" stored in the number is
                    // removed before display.
                    if (ListResponses.get(i).getPhoneNumber().contains("null-")) {
                        // phone_code is not changed on this path, so a later save prepends
                        // whatever flag code was last set.
                        binding.etPhone.setText(ListResponses.get(i).getPhoneNumber().replace("null-", ""));
                    } else
                        binding.etPhone.setText(ListResponses.get(i).getPhoneNumber());
                }
                binding.etStartFlat.setText(ListResponses.get(i).getStreet());

                // Spinners are restored only for addresses whose country code is "EG", and that
                // country is found by its display name "Egypt". For any other country the country,
                // city and province spinners keep their current selection.
                if (ListResponses.get(i).getCountryCode().equals("EG") && country_spinnerArrayAdapter != null) {
                    // The lookup uses the display name, so it returns -1 if the country list has
                    // no entry named exactly "Egypt".
                    int country_find = country_spinnerArrayAdapter.getPosition("Egypt");
                    if (country_find != -1) {
                        binding.etCountry.setSelection(country_find);
                        if (ListResponses.get(i).getCityInfo() != null) {
                            spinnerCity_name = ListResponses.get(i).getCityInfo().getName();
                            // The city and area names are saved in spinnerCity_name and
                            // spinnerArea_name before the lookups here. Selecting the country runs
                            // Load_City, and selecting a city runs loadProvinces. Each of those
                            // reads the pending name once its list exists, then clears it, so the
                            // saved city and area are selected after the new lists are built.
                            int position = spinnerPosition(binding.etCity, spinnerCity_name);
                            binding.etCity.setSelection(position);
                            // This lookup runs against the city list already attached, before the
                            // country change rebuilds it. A miss opens the dropdown so the user
                            // can choose.
                            if (position < 0) {
                                binding.etCity.performClick();
                            }
                        }
                        if (ListResponses.get(i).getAreaInfo() != null) {
                            spinnerArea_name = ListResponses.get(i).getAreaInfo().getName();
                            // As with the city, loadProvinces applies the pending area name again
                            // once the new province list is built.
                            int position = spinnerPosition(binding.etProvinces, spinnerArea_name);
                            binding.etProvinces.setSelection(position);
                            if (position < 0) {
                                binding.etProvinces.performClick();
                            }
                        }
                    }
                }
                break;
            }

        }
    }

    // Searches the list shown by the given spinner; -1 when it has none yet.
    private int spinnerPosition(AdapterView<?> spinner, String name) {
        // The cast assumes the spinner uses an ArrayAdapter, which holds for the city and province
        // spinners set in this file.
        ArrayAdapter adapter = (ArrayAdapter) spinner.getAdapter();
        return adapter == null ? -1 : adapter.getPosition(name);
    }

    public boolean isEmpty(String text) {
        boolean result = text.matches("/s*");
        return result;
    }

    /**
     * Checks run in this order, and the first failure scrolls to its field, shows a snackbar,
     * shakes the field and returns. First name, last name and street need at least 3 characters
     * after trimming, so "Al" fails and "Ali" passes. Phone needs 7–20 characters. Country and
     * city ids must be non-empty. The province is not checked, so prov_id may be sent as "".
     */
    private void input_check() {
        // The add request sends these trimmed copies. The checks below read the fields again.
        String first_name = binding.etFirstName.getText().toString().trim();
        String last_name = binding.etLastName.getText().toString().trim();
        String street = binding.etStartFlat.getText().toString().trim();
        String phone = binding.etPhone.getText().toString().trim();

        // Lengths are counted after trimming, so "  Al  " counts as 2 characters and fails.
        if (binding.etFirstName.getText().toString().trim().length() < 3 ||
                isEmpty(binding.etFirstName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etFirstName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_firstname), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etFirstName);
            return;
        } else if (binding.etLastName.getText().toString().trim().length() < 3 ||
                isEmpty(binding.etLastName.getText().toString().trim())) {
            Utils.scrollToView(binding.scrollView, binding.etLastName);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_lastname), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etLastName);
            return;
        } else if (binding.etPhone.getText().toString().trim().length() > 20 || binding.etPhone.getText().toString().trim().length() < 7) {
            // The phone check counts characters, not digits, and there is no format check. "+20
            // 100" is 7 characters and passes.
            Utils.scrollToView(binding.scrollView, binding.etPhone);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_phone), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etPhone);
            return;
        } else if (country_id == null || country_id.equals("")) {
            // Reached while country_id is still "". Only the country spinner listener sets it, so
            // this fails until a real country is picked.
            Utils.scrollToView(binding.scrollView, binding.etCountry);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_country), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etCountry);
            return;
        } else if (city_id == null || city_id.equals("")) {

            // city_id is cleared whenever a new country is picked, so a city must be chosen again
            // after changing country.
            Utils.scrollToView(binding.scrollView, binding.etCity);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_city), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etCity);
            return;
        } else if (binding.etStartFlat.getText().toString().trim().length() < 3 ||
                isEmpty(binding.etStartFlat.getText().toString().trim())) {
            // The street is checked last, after the spinners, even though it appears earlier in
            // the form.
            Utils.scrollToView(binding.scrollView, binding.etStartFlat);
            Snackbar.make(binding.getRoot(), getString(R.string.miss_street), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.close), view -> {
                    })
                    .setActionTextColor(getResources().getColor(android.R.color.white))
                    .show();
            Utils.showShakeError(One_AcAddressBookView.this, binding.etStartFlat);
            return;
        }

        // The keyboard is hidden only once every check has passed.
        Utils.hideKeyboard(this);
        // The update branch sends the field text as typed. The add branch sends the trimmed
        // values.
        if (is_update) {
            UpdateAddressRequest model = new UpdateAddressRequest();

            model.setFirstName(binding.etFirstName.getText().toString());
            model.setLastName(binding.etLastName.getText().toString());
            // The city code goes into the city-name field and prov_id into the area code.
            model.setCityName(city_id);
            model.setCountryCode(country_id);
            model.setAreaCode(prov_id);
            model.setStreet(binding.etStartFlat.getText().toString());
            // phone_code already ends in "-", so code "44" with "5551234" sends "44-5551234". If
            // no flag was ever selected, only the digits are sent.
            model.setPhoneNumber(phone_code + binding.etPhone.getText().toString());

            // address_id comes from the last Update call. A list reload does not clear it.
            updateAddress(model, address_id);
        } else {
            UserAddressAddBody body = new UserAddressAddBody();
            body.setFirstName(first_name);
            body.setLastName(last_name);
            body.setCityName(city_id);
            body.setCountryCode(country_id);
            body.setAreaCode(prov_id);
            body.setStreet(street);
            body.setPhoneNumber(phone_code + phone);
            // On success, createAddress reloads the list and clears the text fields.
            createAddress(body);
        }
    }

    /**
     * This shows a blocking loading dialog and fetches the countries for the user's branch. Every
     * response and failure path cancels the dialog.
     */
    private void Load_Country() {
        AlertDialog.Companion.loading(One_AcAddressBookView.this, getString(R.string.loading),
                getString(R.string.pleasewait), false);
        // A fresh Call-based service, separate from apiInterface.
        ApiInterface mFinanceService = DataServiceGenerator.createService(ApiInterface.class);
        // Countries are fetched per branch, using the branch ID stored in preferences.
        Call<GetCountriesModel> call = mFinanceService.get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID());
        call.enqueue(new Callback<GetCountriesModel>() {
            @Override
            public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {
                if (response.isSuccessful()) {
                    // The dialog closes as soon as a successful response arrives, before the lists
                    // are built.
                    AlertDialog.Companion.cancelDialog();
                    // The lists are built only if there is at least one country and the first
                    // country has cities. Otherwise a toast explains what failed to load.
                    if (!response.body().getResponse().isEmpty()) {
                        if (!response.body().getResponse().get(0).getCities().isEmpty()) {
                            // items is kept only when both checks pass, so Load_City and
                            // loadProvinces always read a response with at least one country.
                            items = response.body();
                            HScountry = new HashMap<String, String>();
                            country_array = new ArrayList<>();

                            // Position 0 of every spinner list is a header, so spinner position n
                            // matches response index n - 1. For example, picking position 3 loads
                            // the cities of response country 2.
                            country_array.add(getString(R.string.country));
                            Gson gson = new Gson();
                            // The customer's saved data is read from preferences as JSON and may
                            // be null. When it is null or names no listed country, nothing is
                            // preselected.
                            CustomerDataAddressing customerDataObject = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
                            boolean is_find = false;
                            for (int i = 0; i < items.getResponse().size(); i++) {
                                CountriesList countriesList = new CountriesList();
                                // flagsList has no header row, so flag position i matches response
                                // index i directly. It is added to and never cleared, so it is
                                // only correct while Load_Country runs once.
                                countriesList.setCode(items.getResponse().get(i).getPhoneKey());
                                // The flag resource name comes from the country code, for example
                                // "EG" gives "flag_eg".
                                countriesList.setFlag("flag_" + items.getResponse().get(i).getCode().toLowerCase());
                                flagsList.add(countriesList);
                                // This code is what country_id is set to and what the requests
                                // send as the country code.
                                String currency_code = items.getResponse().get(i).getCode();
                                // Appending "" turns a null name into the text "null" rather than
                                // null.
                                String currency_name = items.getResponse().get(i).getName() + "";
                                country_array.add(currency_name);
                                // The map is keyed by display name. If two countries share a name,
                                // the last one's code wins.
                                HScountry.put(currency_name, currency_code);

                                // The null check is on the country code, but the match is on the
                                // country name.
                                if (customerDataObject != null && customerDataObject.getCountryCode() != null
                                        && currency_name.equals(customerDataObject.getCountryName()))
                                    is_find = true;
                            }

                            // The flag spinner uses its own Countries_Adapter over flagsList.
                            binding.etFlag.setAdapter(new Countries_Adapter(One_AcAddressBookView.this, R.layout.countries_spinner_items, flagsList));
                            binding.etFlag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Every flag selection, whether made by the user or by
                                    // UpdateFlag, overwrites phone_code. position is a direct
                                    // flagsList index.
                                    phone_code = flagsList.get(position).getCode() + "-";
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                            // The country adapter is kept in a field so Update can look countries
                            // up by name.
                            One_AcAddressBookView.this.country_spinnerArrayAdapter =
                                    new adapter_spinner(One_AcAddressBookView.this,
                                            R.layout.spinner_header, country_array);
                            One_AcAddressBookView.this.country_spinnerArrayAdapter
                                    .setDropDownViewResource(R.layout.spinner_item);
                            binding.etCountry.setAdapter(country_spinnerArrayAdapter);

                            // This preselects the customer's saved country. The selection listener
                            // then loads its cities.
                            if (is_find) {
                                // getPosition is safe from a miss here because is_find already
                                // showed that the saved name is in country_array.
                                int spinnerPosition = country_spinnerArrayAdapter
                                        .getPosition(customerDataObject.getCountryName());
                                binding.etCountry.setSelection(spinnerPosition);
                            }
                            binding.etCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                                    String item = (String) parent.getItemAtPosition(i);
                                    // Position 0 is the header and is ignored. Picking a country
                                    // clears city_id, so a city from the previous country can't
                                    // pass validation or be sent.
                                    if (i > 0) {
                                        // The code is looked up by the picked display name through
                                        // HScountry.
                                        country_id = HScountry.get(item);
                                        country_name = item;
                                        city_id = "";
                                        // i - 1 removes the header offset, so Load_City builds the
                                        // cities of that response country.
                                        Load_City(i - 1);

                                    }

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            // Nothing is built, so country_id stays "" and Save stops at the
                            // country check.
                            Toast.makeText(One_AcAddressBookView.this, getString(R.string.failed_to_load_city), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(One_AcAddressBookView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An unsuccessful HTTP response closes the dialog without a message, and the
                    // spinners stay empty.
                    AlertDialog.Companion.cancelDialog();
                }
            }

            @Override
            public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(One_AcAddressBookView.this, getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * postion is an index into items.getResponse() and already has the header offset removed.
     * The city list gets its own adapter, so country_spinnerArrayAdapter keeps the country list.
     */
    private void Load_City(int postion) {
        // Position 0 is the city header, so spinner position n is city n - 1 of this country.
        ArrayList<String> city_array = new ArrayList<>();
        city_array.add(getString(R.string.city));

        HScity = new HashMap<String, String>();
        Gson gson = new Gson();
        // The customer's saved city is matched by name so it can be preselected.
        CustomerDataAddressing customerDataObject = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean city_find = false;

        for (int i = 0; i < items.getResponse().get(postion).getCities().size(); i++) {
            String currency_code = items.getResponse().get(postion).getCities().get(i).getCode();
            String currency_name = items.getResponse().get(postion).getCities().get(i).getName();
            city_array.add(currency_name);
            HScity.put(currency_name, currency_code);
            // The null check is on getCity, but the match is on getCityName.
            if (customerDataObject != null && customerDataObject.getCity() != null
                    && currency_name.equals(customerDataObject.getCityName()))
                city_find = true;
        }

        // A new adapter on each call replaces the previous country's cities.
        ArrayAdapter<String> city_spinnerArrayAdapter = new adapter_spinner(One_AcAddressBookView.this,
                R.layout.spinner_header, city_array);
        city_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

        binding.etCity.setAdapter(city_spinnerArrayAdapter);

        if (city_find) {
            int spinnerPosition = city_spinnerArrayAdapter
                    .getPosition(customerDataObject.getCityName());

            // As with the country spinner, the listener set below handles this preselection and
            // loads its provinces.
            binding.etCity.setSelection(spinnerPosition);
        }
        binding.etCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // The captured postion ties this listener to the country it was built for. Picking
                // another country installs a new listener.
                String item = (String) parent.getItemAtPosition(i);
                if (i > 0) {
                    city_name = item;
                    city_id = HScity.get(item);
                    // Picking a city clears prov_id, so a province from the previous city is never
                    // sent.
                    prov_id = "";

                    // i - 1 removes the header offset from the city position.
                    loadProvinces(postion, i - 1);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });
        // With no saved city and no pending name from Update, the dropdown opens so the user is
        // prompted to choose.
        if (!city_find && spinnerCity_name == null) {
            binding.etCity.performClick();
        }
        // A pending name from Update is applied once. If it isn't in the list, getPosition returns
        // -1 and the dropdown opens instead.
        if (spinnerCity_name != null) {
            int position = city_spinnerArrayAdapter.getPosition(spinnerCity_name);
            binding.etCity.setSelection(position);
            if (position < 0) {
                binding.etCity.performClick();
            }
            spinnerCity_name = null;
        }
    }


    /**
     * If the city's province list is null, only the header row is shown and prov_id stays "",
     * because a selection only counts when i > 0.
     */
    private void loadProvinces(int countryPosition, int cityPosition) {
        // Position 0 is the province header.
        ArrayList<String> prov_array = new ArrayList<>();
        prov_array.add(getString(R.string.prov));

        HSProvinces = new HashMap<String, String>();
        Gson gson = new Gson();
        CustomerDataAddressing customerDataObject = gson.fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        boolean prov_find = false;
        // A null province list leaves only the header, and an empty list does the same.
        if (items.getResponse().get(countryPosition).getCities().get(cityPosition).getProvinces() != null) {
            for (int i = 0; i < items.getResponse().get(countryPosition).getCities().get(cityPosition).getProvinces().size(); i++) {
                String currency_code = items.getResponse().get(countryPosition).getCities().get(cityPosition).getProvinces().get(i).getCode();
                String currency_name = items.getResponse().get(countryPosition).getCities().get(cityPosition).getProvinces().get(i).getName();
                // Capitalize the first letter of each word
                if (currency_name.contains("cairo/")) {
                    // Every "cairo/" is removed before capitalising. The match is case-sensitive,
                    // so "Cairo/" stays. For example, "cairo/nasr city" becomes "Nasr City".
                    String arr = currency_name.replace("cairo/", "");
                    // A word is changed only if it starts with a lowercase a–z letter after a word
                    // boundary, and only its first letter is raised. For example, "el-maadi"
                    // becomes "El-Maadi" because "-" is a boundary. Words starting with a digit or
                    // a capital stay as they are.
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");

                    Matcher matcher = pattern.matcher(arr);

                    StringBuffer sb = new StringBuffer();

                    while (matcher.find())

                        matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2));
                    currency_name = matcher.appendTail(sb).toString();
                } else {
                    // The same capitalisation without the prefix removal. For example, "6th of
                    // october" becomes "6th Of October", because "6th" starts with a digit.
                    Pattern pattern = Pattern.compile("\\b([a-z])([\\w]*)");

                    Matcher matcher = pattern.matcher(currency_name);

                    StringBuffer sb = new StringBuffer();

                    while (matcher.find())

                        matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2));
                    currency_name = matcher.appendTail(sb).toString();
                }

                prov_array.add(currency_name);
                // The map is keyed by the capitalised name, which is the text the spinner shows,
                // so the listener's lookup matches.
                HSProvinces.put(currency_name, currency_code);
                // A saved province name is preselected only if it equals the capitalised form.
                if (customerDataObject != null && customerDataObject.getProvincesName() != null
                        && currency_name.equals(customerDataObject.getProvincesName()))
                    prov_find = true;

            }
        }

        ArrayAdapter prov_spinnerArrayAdapter =
                new adapter_spinner(One_AcAddressBookView.this,
                        R.layout.spinner_header, prov_array);
        prov_spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);

        binding.etProvinces.setAdapter(prov_spinnerArrayAdapter);

        if (prov_find) {
            int spinnerPosition = prov_spinnerArrayAdapter
                    .getPosition(customerDataObject.getProvincesName());

            binding.etProvinces.setSelection(spinnerPosition);
        }
        binding.etProvinces.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                String item = (String) parent.getItemAtPosition(i);
                if (i > 0) {
                    prov_name = item;
                    // Only a real province row sets prov_id, and nothing checks it before saving.
                    prov_id = HSProvinces.get(item);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same prompting rules as the city spinner in Load_City.
        if (!prov_find && spinnerArea_name == null) {
            binding.etProvinces.performClick();
        }
        if (spinnerArea_name != null) {
            int position = prov_spinnerArrayAdapter.getPosition(spinnerArea_name);
            binding.etProvinces.setSelection(position);
            if (position < 0) {
                binding.etProvinces.performClick();
            }
            spinnerArea_name = null;
        }
    }



    /**
     * On success, the list is reloaded and the text fields are cleared. Spinner selections and ids
     * are kept for the next entry. On failure the form is left unchanged.
     */
    public void createAddress(
            UserAddressAddBody body) {
        // The create path always leaves is_update false.
        is_update = false;
        AlertDialog.Companion.loading(One_AcAddressBookView.this, getString(R.string.loading),
                getString(R.string.pleasewait), false);
        ApiInterface mFinanceService = DataServiceGenerator.createService(ApiInterface.class);
        // The user ID is sent along with the request body.
        Call<UserAddressAddResponse> call = mFinanceService.AddressAdd("application/json", "Bearer " + helper.getAccess_token(),
                body, helper.getUser_ID());
        call.enqueue(new Callback<UserAddressAddResponse>() {
            @Override
            public void onResponse(Call<UserAddressAddResponse> call, Response<UserAddressAddResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.address_add), Toast.LENGTH_LONG).show();
                    // The reload runs asynchronously, so clearing the fields right after it is not
                    // undone.
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());

                    binding.etFirstName.setText("");
                    binding.etLastName.setText("");
                    binding.etStartFlat.setText("");
                    binding.etPhone.setText("");
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserAddressAddResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();


            }
        });

    }

    /**
     * On success, the screen returns to add mode. On failure, is_update is set back to true so the
     * next Save retries the update with the same address_id.
     */
    public void updateAddress(
            UpdateAddressRequest model, String id) {
        // id is the address_id captured by Update.
        AlertDialog.Companion.loading(One_AcAddressBookView.this, getString(R.string.loading),
                getString(R.string.pleasewait), false);
        ApiInterface mFinanceService = DataServiceGenerator.createService(ApiInterface.class);
        Call<UpdateAddressResponse> call = mFinanceService.updateAddress("application/json", "Bearer " + helper.getAccess_token(),
                model, helper.getUser_ID(), id);
        call.enqueue(new Callback<UpdateAddressResponse>() {
            @Override
            public void onResponse(Call<UpdateAddressResponse> call, Response<UpdateAddressResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // Back to add mode, matching the add label set next.
                    is_update = false;
                    binding.addAddress.setText(getResources().getString(R.string.add_address));

                    Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.address_update), Toast.LENGTH_LONG).show();
                    getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());

                    binding.etFirstName.setText("");
                    binding.etLastName.setText("");
                    binding.etStartFlat.setText("");
                    binding.etPhone.setText("");

                } else {
                    // The form stays in update mode, so the next Save resends the update.
                    is_update = true;
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateAddressResponse> call, Throwable t) {

                is_update = true;
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(One_AcAddressBookView.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
            }
        });

    }

/// Header Spinner Adapter


    public class adapter_spinner extends ArrayAdapter<String> {
        /**
         * The same list handed to the superclass. getCustomView reads labels from it by position.
         */
        ArrayList<String> arrayList;

        /**
         * This is private but still callable from the enclosing activity, because this is a nested
         * class.
         */
        private adapter_spinner(Context context, int resource,
                               ArrayList<String> arrayList) {
            super(context, resource, arrayList);
            this.arrayList = arrayList;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The superclass inflates the drop-down resource set with setDropDownViewResource, and
            // the cast assumes its root is a TextView.
            View view = super.getDropDownView(position, convertView, parent);
            TextView mTextView = (TextView) view;
            if (position == 0) {
                // Header item in the primary color
                mTextView.setTextColor(getResources().getColor(R.color.OnePrimary));
            } else {
                // All other items in gray
                mTextView.setTextColor(getResources().getColor(R.color.gray));
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The closed spinner always uses spinner_text_start, not the resource passed to the
            // constructor.
            return getCustomView(position, parent);
        }

        // The visible view
        private View getCustomView(int position, ViewGroup parent) {

            // The view is inflated with parent for its layout params but is not attached, because
            // the adapter returns it.
            LayoutInflater inflater = LayoutInflater.from(One_AcAddressBookView.this);
            View spinner_layout = inflater.inflate(R.layout.spinner_text_start, parent, false);
            TextView spinner_textView = spinner_layout.findViewById(R.id.spinner_textView);

            spinner_textView.setText(arrayList.get(position));
            // If this is not disable item
            if (isEnabled(position)) {

                // Position 0 is disabled, so the header keeps the layout's own text colour while
                // real choices are black.
                spinner_textView.setTextColor(getResources().getColor(R.color.black));
            }
            return spinner_layout;
        }

        @Override
        public boolean isEnabled(int position) {
            // The header row can't be picked from the drop-down, and the selection listeners also
            // ignore position 0.
            return position != 0;
        }

    }
}
