/*
 * Collects the delivery address for checkout and passes it on through Shipping_Process.
 * onCreateView restores the last sent address from preferences, asks the presenter for saved
 * addresses when a user id is stored, and loads the branch's countries. These three answers may
 * come in any order, so wanted selections wait in the pending fields until their list exists. The
 * country spinner fills the city spinner, which fills the province spinner, all from the one
 * countries reply, and each listener resets the choices below it. Next runs input_check and then
 * sendAddress, which may also save the address to the account before sending.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.frDelivery;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.ColorCircleDrawable;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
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
import com.store.businessboomers.store_app_interface.databinding.FragmentDeliverToViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.UserAddressAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.AcMainPaymentView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.sign_in.AcMainSignIn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout step 1, the delivery address: a signed-in customer may pick one of the saved addresses
 * to fill the form; Next checks the form and sends the address (Shipping_Process), whose success
 * broadcast opens the shipping step.
 */
public class FrDeliverToView extends Fragment implements IFrDeliveryPresenter, View.OnClickListener {
    /**
     * Set in onCreateView; getCallBack and the countries reply check it for null because they can
     * run when no view exists.
     */
    private FragmentDeliverToViewBinding binding;
    private PreferenceHelper helper;
    private FrDeliveryPresenter presenter;
    /**
     * Replaced by each GetAddressMethod reply. Update looks picked IDs up here, so a pick made
     * before the reply finds nothing.
     */
    private List<UserAddressGetResponse.ResponseBean> addresses = new ArrayList<>();
    /**
     * Stays null until a non-empty countries reply arrives; while it is null, selectCountry does
     * nothing and pendingCountry is kept for later.
     */
    private GetCountriesModel countries;
    /**
     * Holds one entry per country, in reply order and with no prompt entry, so a flag spinner
     * position indexes it directly. The country spinner differs: its position 0 is the prompt.
     */
    private final ArrayList<CountriesList> flagsList = new ArrayList<>();
    /**
     * Hold the current choices. An empty id means nothing is chosen; input_check rejects that for
     * country and city but allows it for province. phone_code holds the phone key plus a dash,
     * such as "44-" for key "44", and stays empty until the flag spinner reports a selection.
     */
    private String country_id = "", country_name = "", city_id = "", city_name = "", prov_id = "", prov_name = "", phone_code = "";
    /**
     * The country, city and province to select once their lists are loaded: from a picked saved
     * address (codes) or from the last address sent (names); and the flag of the phone code.
     */
    private String pendingCountry, pendingCity, pendingProvince, pendingPhoneKey;
    /**
     * Time of the last handled click; onClick drops any click that comes within 500 ms of it.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deliver_to_view, container, false);
        helper = new PreferenceHelper(getActivity());
        // Of the four step circles, only the first gets the primary colour; the other three are
        // grey.
        binding.layoutLocation.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.DefaultPrimaryDark)));
        binding.layoutShipping.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));
        binding.layoutPayment.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));
        binding.layoutComplete.setBackground(new ColorCircleDrawable(getResources().getColor(R.color.grey_300)));
        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getResources().getString(R.string.address));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.signInClick.setOnClickListener(this);
        binding.addAddressLayout.setOnClickListener(this);
        binding.selectAnotherAddressClick.setOnClickListener(this);
        // Only the one-address request is sent, so no billing address is asked for.
        binding.checkbox.setVisibility(View.GONE);
        binding.addressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The last sent address is kept as JSON in preferences. When fromJson gives null, the form
        // starts empty and nothing is pending.
        CustomerDataAddressing last = new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        if (last != null) {
            binding.etFirstName.setText(last.getFirstName());
            binding.etLastName.setText(last.getLastName());
            binding.etEmail.setText(last.getEmail());
            // The phone was sent as code-number (phone_code): the field gets the number alone.
            String phone = last.getPhoneNumber();
            // Splits at the first dash: "44-7700123" gives dash 2, key "44" and field "7700123".
            // With no dash, dash is -1, the key stays null and substring(0) keeps the whole
            // number.
            int dash = phone.indexOf('-');
            pendingPhoneKey = dash < 0 ? null : phone.substring(0, dash);
            binding.etPhone.setText(phone.substring(dash + 1));
            binding.etStartFlat.setText(last.getStreet());
            // The notes come from their own preference, not from the stored object.
            binding.etNotes.setText(helper.getNote());
            // These are applied later: the country by code in selectCountry, the city by code in
            // Load_City, and the province by code or name in Load_Provinces.
            pendingCountry = last.getCountryCode();
            pendingCity = last.getCity();
            pendingProvince = last.getProvincesName();
        }
        // A non-empty stored user id means signed in. The e-mail field is hidden because
        // sendAddress prefers the stored e-mail. The loader stays visible until GetAddressMethod,
        // showMessage or onComplete hides it.
        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            binding.signAccount.setVisibility(View.GONE);
            binding.etEmail.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
            // The presenter is created only on this branch, so getUserAddress is reached only for
            // signed-in users.
            presenter = new FrDeliveryPresenter(this);
            getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
        } else {
            // Guests get no saved-address list and no save checkbox, so sendAddress never posts
            // AddressAdd for them.
            binding.addressRecyclerLayout.setVisibility(View.GONE);
            binding.savecheckbox.setVisibility(View.GONE);
        }
        // Runs beside the address request. Whichever answers first, the pending fields let the
        // other one finish the selection.
        Load_Country();
        return binding.getRoot();
    }

    /**
     * Called by AcMainPaymentView with the name and e-mail of a Google credential; fills the
     * fields that are still empty.
     */
    public void getCallBack() {
        // Does nothing before onCreateView has built the view.
        if (binding == null) return;
        fillIfEmpty(binding.etFirstName, AcMainPaymentView.getGivenName);
        fillIfEmpty(binding.etLastName, AcMainPaymentView.getFamilyName);
        fillIfEmpty(binding.etEmail, AcMainPaymentView.email);
    }

    /**
     * Whitespace-only text counts as empty, and text already in a field is never overwritten.
     */
    private void fillIfEmpty(EditText field, String value) {
        if (field.getText().toString().trim().isEmpty()) field.setText(value);
    }

    @Override
    public void getUserAddress(String Autf, String Uid) {
        // Delegates to the presenter, which was given this fragment as its callback target in
        // onCreateView.
        presenter.getUserAddress(Autf, Uid);
    }

    @Override
    public void GetAddressMethod(UserAddressGetResponse response) {
        binding.loader.setVisibility(View.GONE);
        // A null list counts as empty, and an empty list hides the saved-address section.
        addresses = response.getResponse() == null ? new ArrayList<>() : response.getResponse();
        if (addresses.isEmpty()) {
            binding.addressRecyclerLayout.setVisibility(View.GONE);
        } else {
            // The adapter receives this fragment as its callback, which is where Update lives.
            binding.addressRecycler.setAdapter(new UserAddressAdapter(getActivity(), this, addresses));
        }
    }

    /**
     * A saved address was picked: its fields fill the form, and its country, city and area are
     * selected as their lists load.
     */
    @Override
    public void Update(int result) {
        // Finds the picked address by ID. The break stops at the first match, and an unknown ID
        // leaves the form unchanged.
        for (UserAddressGetResponse.ResponseBean address : addresses) {
            if (address.getID() != result) continue;
            binding.etFirstName.setText(address.getFirstName());
            binding.etLastName.setText(address.getLastName());
            // A null number becomes empty, so the replace below has a string to work on.
            String phone = address.getPhoneNumber() == null ? "" : address.getPhoneNumber();
            if (address.getPhoneKey() != null && !address.getPhoneKey().equals("")) {
                // Strips the key prefix: key "44" and number "44-7700123" leave "7700123".
                // selectFlag does nothing if the flags are not loaded yet, and Load_Country calls
                // it again once they are.
                phone = phone.replace(address.getPhoneKey() + "-", "");
                pendingPhoneKey = address.getPhoneKey();
                selectFlag();
            }
            binding.etPhone.setText(phone);
            binding.etStartFlat.setText(address.getStreet());
            // The pending values are set before selectCountry runs, so if the countries are still
            // loading they wait for Load_Country to apply them.
            pendingCountry = address.getCountryCode();
            pendingCity = address.getCityName();
            pendingProvince = address.getAreaCode();
            selectCountry();
            break;
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; both the loader and the saved-address section are hidden.
        binding.loader.setVisibility(View.GONE);
        binding.addressRecyclerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        binding.loader.setVisibility(View.GONE);
    }

    private void Load_Country() {
        // One request per branch returns every country with its cities and their provinces, so
        // later spinner changes need no further request.
        DataServiceGenerator.createService(ApiInterface.class).get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID())
                .enqueue(new Callback<GetCountriesModel>() {
                    @Override
                    public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {
                        // The fragment may have left the screen before the reply arrives.
                        if (binding == null || getActivity() == null) return;
                        if (!response.isSuccessful() || response.body() == null || response.body().getResponse() == null
                                || response.body().getResponse().isEmpty()) {
                            Toast.makeText(getActivity(), getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                            return;
                        }
                        countries = response.body();
                        ArrayList<String> names = new ArrayList<>();
                        // The prompt at index 0 shifts every country by one: spinner position p is
                        // countries index p - 1, and position 0 means no country.
                        names.add(getString(R.string.country));
                        flagsList.clear();
                        for (GetCountriesModel.ResponseBean country : countries.getResponse()) {
                            names.add(country.getName());
                            CountriesList flag = new CountriesList();
                            flag.setCode(country.getPhoneKey());
                            // The flag name is "flag_" plus the lowercased country code; for
                            // example, code "AB" gives "flag_ab".
                            flag.setFlag("flag_" + country.getCode().toLowerCase());
                            flagsList.add(flag);
                        }
                        binding.etFlag.setAdapter(new Countries_Adapter(getActivity(), R.layout.countries_spinner_items, flagsList));
                        // Flag positions map straight to flagsList, so picking position 2 sets
                        // phone_code to flagsList.get(2)'s key plus "-".
                        binding.etFlag.setOnItemSelectedListener(listener(position -> phone_code = flagsList.get(position).getCode() + "-"));
                        // Applies a phone key that was restored in onCreateView or picked in
                        // Update before the flags existed.
                        selectFlag();
                        setList(binding.etCountry, names, position -> {
                            // A spinner may report the same choice twice; only a new country reloads the cities.
                            if (position == 0 || countries.getResponse().get(position - 1).getCode().equals(country_id)) return;
                            GetCountriesModel.ResponseBean country = countries.getResponse().get(position - 1);
                            country_id = country.getCode();
                            country_name = country.getName();
                            // The city and province belonged to the old country, so they are
                            // cleared before the new city list is built.
                            city_id = "";
                            prov_id = prov_name = "";
                            Load_City(country);
                        });
                        // Applies a country that was restored in onCreateView or picked in Update
                        // before this list existed.
                        selectCountry();
                    }

                    @Override
                    public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Selects pendingCountry once both it and the list exist. When that country is already chosen,
     * the spinner listener loads nothing for an unchanged country, so Load_City is called here to
     * apply the pending city; otherwise the listener loads the cities. pendingCountry is cleared
     * even when no code matches, so an unknown country is dropped.
     */
    private void selectCountry() {
        if (countries == null || pendingCountry == null) return;
        for (int i = 0; i < countries.getResponse().size(); i++) {
            if (pendingCountry.equals(countries.getResponse().get(i).getCode())) {
                boolean same = pendingCountry.equals(country_id);
                binding.etCountry.setSelection(i + 1);
                if (same) Load_City(countries.getResponse().get(i));
            }
        }
        pendingCountry = null;
    }

    /**
     * Selects the flag whose key equals pendingPhoneKey; if several entries share a key, the last
     * one wins. Nothing happens while flagsList is empty. The key is not cleared, so a later call
     * can still apply it.
     */
    private void selectFlag() {
        for (int i = 0; i < flagsList.size(); i++) {
            if (flagsList.get(i).getCode().equals(pendingPhoneKey)) binding.etFlag.setSelection(i);
        }
    }

    /**
     * Fills the city spinner with a prompt at 0 and preselects pendingCity by code; for example, a
     * match at list index 3 selects position 4. Clearing city_id first makes the listener treat
     * even the same city as new, so the provinces reload. A miss selects the prompt and leaves no
     * city chosen.
     */
    private void Load_City(GetCountriesModel.ResponseBean country) {
        List<GetCountriesModel.ResponseBean.CitiesBean> cities = country.getCities() == null ? new ArrayList<>() : country.getCities();
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.city));
        int select = 0;
        for (int i = 0; i < cities.size(); i++) {
            names.add(cities.get(i).getName());
            if (cities.get(i).getCode().equals(pendingCity)) select = i + 1;
        }
        pendingCity = null;
        city_id = "";
        setList(binding.etCity, names, position -> {
            // Position 0 or an unchanged city does nothing, so a repeated report does not clear
            // the province.
            if (position == 0 || cities.get(position - 1).getCode().equals(city_id)) return;
            city_id = cities.get(position - 1).getCode();
            city_name = cities.get(position - 1).getName();
            prov_id = prov_name = "";
            Load_Provinces(cities.get(position - 1));
        });
        binding.etCity.setSelection(select);
    }

    /**
     * pendingProvince comes from getAreaCode in Update and from getProvincesName in onCreateView,
     * so each area is matched by both code and name. The same prompt-at-0 offset applies as for
     * cities.
     */
    private void Load_Provinces(GetCountriesModel.ResponseBean.CitiesBean city) {
        List<GetCountriesModel.ResponseBean.CitiesBean.AreasBean> areas = city.getProvinces() == null ? new ArrayList<>() : city.getProvinces();
        ArrayList<String> names = new ArrayList<>();
        names.add(getString(R.string.prov));
        int select = 0;
        for (int i = 0; i < areas.size(); i++) {
            names.add(areas.get(i).getName());
            if (areas.get(i).getCode().equals(pendingProvince) || areas.get(i).getName().equals(pendingProvince)) select = i + 1;
        }
        pendingProvince = null;
        setList(binding.etProvinces, names, position -> {
            // The prompt leaves prov_id as it is; input_check never requires a province.
            if (position == 0) return;
            prov_id = areas.get(position - 1).getCode();
            prov_name = areas.get(position - 1).getName();
        });
        binding.etProvinces.setSelection(select);
    }

    /**
     * A one-method callback, so each spinner's handling can be a lambda that takes only the
     * position.
     */
    private interface Selected {
        void on(int position);
    }

    /**
     * Adapts a Selected to a spinner listener; a cleared selection is ignored.
     */
    private AdapterView.OnItemSelectedListener listener(Selected selected) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected.on(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /**
     * Each call replaces the spinner's adapter and listener, so the old list's lambdas stop
     * receiving events.
     */
    private void setList(Spinner spinner, ArrayList<String> names, Selected selected) {
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.spinner_item, names));
        spinner.setOnItemSelectedListener(listener(selected));
    }

    /**
     * Shows the message, scrolls to the field and shakes it; always false, for input_check.
     */
    private boolean missing(View field, int message) {
        Utils.scrollToView(binding.scrollView, field);
        Snackbar.make(binding.getRoot(), getString(message), Snackbar.LENGTH_LONG).show();
        Utils.showShakeError(getActivity(), field);
        return false;
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one error is shown at a
     * time. Names and street need 3 trimmed characters and the phone 7 to 20, so "123456" fails
     * with 6. The e-mail is checked only while its field is visible, which is for guests; a
     * province is optional.
     */
    private boolean input_check() {
        String email = binding.etEmail.getText().toString().trim();
        if (binding.etFirstName.getText().toString().trim().length() < 3) return missing(binding.etFirstName, R.string.miss_firstname);
        if (binding.etLastName.getText().toString().trim().length() < 3) return missing(binding.etLastName, R.string.miss_lastname);
        if (binding.etEmail.getVisibility() == View.VISIBLE && !Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return missing(binding.etEmail, R.string.miss_email);
        int phoneLength = binding.etPhone.getText().toString().trim().length();
        if (phoneLength < 7 || phoneLength > 20) return missing(binding.etPhone, R.string.miss_phone);
        if (country_id.equals("")) return missing(binding.etCountry, R.string.miss_country);
        if (city_id.equals("")) return missing(binding.etCity, R.string.miss_city);
        if (binding.etStartFlat.getText().toString().trim().length() < 3) return missing(binding.etStartFlat, R.string.miss_street);
        return true;
    }

    private void sendAddress() {
        String first = binding.etFirstName.getText().toString().trim();
        String last = binding.etLastName.getText().toString().trim();
        String street = binding.etStartFlat.getText().toString().trim();
        // The phone key goes in front: "44-" and "7700123" make "44-7700123", the form that
        // onCreateView and Update later split.
        String phone = phone_code + binding.etPhone.getText().toString().trim();
        // Saving needs both a visible checkbox, which only signed-in users have, and a tick.
        if (binding.savecheckbox.getVisibility() == View.VISIBLE && binding.savecheckbox.isChecked()) {
            UserAddressAddBody body = new UserAddressAddBody();
            body.setFirstName(first);
            body.setLastName(last);
            // The city code goes into the city-name field and the province code into the area
            // code. These are the fields Update reads back into pendingCity and pendingProvince.
            body.setCityName(city_id);
            body.setCountryCode(country_id);
            body.setAreaCode(prov_id);
            body.setStreet(street);
            body.setPhoneNumber(phone);
            // The save request is not awaited and its reply is ignored, so the shipping step
            // starts whether or not saving worked.
            DataServiceGenerator.createService(ApiInterface.class).AddressAdd("application/json", "Bearer " + helper.getAccess_token(), body, helper.getUser_ID())
                    .enqueue(new Callback<UserAddressAddResponse>() {
                        @Override
                        public void onResponse(Call<UserAddressAddResponse> call, Response<UserAddressAddResponse> response) {
                        }

                        @Override
                        public void onFailure(Call<UserAddressAddResponse> call, Throwable t) {
                        }
                    });
        }
        // A stored e-mail takes precedence over the field, which signed-in users never see.
        String email = helper.getEmail() != null ? helper.getEmail() : binding.etEmail.getText().toString().trim();
        Shipping_Process.Send_Shipping(getActivity(), first, last, country_id, country_name, prov_id, city_id, city_name, street, phone,
                email, prov_name, binding.etNotes.getText().toString().trim(), "false");
    }

    @Override
    public void onClick(View view) {
        // Applies to every button on this screen, since they all share one time field.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.btnBack:
            case R.id.back_image:
                requireActivity().finish();
                break;
            case R.id.signInClick:
                startActivity(new Intent(getActivity(), AcMainSignIn.class));
                break;
            case R.id.addAddressLayout:
                // Each tap shows or hides viewHolder.
                binding.viewHolder.setVisibility(binding.viewHolder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.selectAnotherAddressClick:
                binding.addressRecycler.setVisibility(binding.addressRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.next:
                // On a failed check, input_check has already shown the error, so nothing else
                // happens.
                if (input_check()) {
                    Utils.hideKeyboard(getActivity());
                    sendAddress();
                }
                break;
        }
    }
}
