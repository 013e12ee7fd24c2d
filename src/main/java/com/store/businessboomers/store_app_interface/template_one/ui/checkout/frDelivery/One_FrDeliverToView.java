/*
 * Runs the delivery step as a form plus three cascaded spinners for country, city and area, all
 * fed by one countries request, and a list of shipping methods fed by a second request. An address
 * from preferences or a picked saved address waits in the pending fields until its list has
 * loaded, and is then selected. listedCountry and listedCity keep repeated spinner callbacks from
 * rebuilding lists. The loadShipping button checks the form and passes it to
 * Shipping_Process.Send_Shipping; Next passes the chosen method to
 * Shipping_Process.Send_Shipping_Method. Saved addresses come through One_FrDeliveryPresenter,
 * which reports back through GetAddressMethod, showMessage and onComplete.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.CustomerDataAddressing;
import com.store.businessboomers.store_app_interface.comman.services.models.GetCountriesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.Shipping_Method_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentDeliverToViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_FrDeliveryAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_UserAddressAdapter;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_AcMainPaymentView;
import com.store.businessboomers.store_app_interface.template_one.ui.sign_in.One_AcMainSignIn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout, delivery step: the delivery address (typed, or picked from the saved addresses of a
 * signed-in customer) goes to the cart; once the cart holds it ("addressing"), the shipping
 * methods load and the chosen one is sent on to the payment step.
 */
public class One_FrDeliverToView extends Fragment implements View.OnClickListener, One_IFrDeliveryPresenter {
    /**
     * The shipping method chosen in One_FrDeliveryAdapter.
     */
    public static String method_price;
    /**
     * Null until methods load or one is picked, and Next refuses to continue while it is null. It
     * is reset with method_price in onCreateView, so a choice from an earlier visit does not carry
     * over.
     */
    public static String method_code;

    private OneFragmentDeliverToViewBinding binding;
    private PreferenceHelper helper;
    /**
     * Reports back to this fragment through the One_IFrDeliveryPresenter methods below.
     */
    private One_FrDeliveryPresenter presenter;
    /**
     * Replaced by each address response, and searched by id in Update. It starts empty, so a pick
     * before any response matches nothing.
     */
    private List<UserAddressGetResponse.ResponseBean> addresses = new ArrayList<>();
    /**
     * Null until the countries request succeeds. Spinner positions index straight into its list,
     * because the country names are added in the same order.
     */
    private GetCountriesModel countries;
    /**
     * The country and city (codes) and the area (code or name) of the address to show (the last address sent, or a
     * picked saved address), selected as their lists load.
     */
    private String pendingCountry, pendingCity, pendingProvince;
    /**
     * The codes of the country whose cities, and of the city whose areas, are listed.
     */
    private String listedCountry, listedCity;
    /**
     * Time of the last accepted click in onClick; 0 lets the first click through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_deliver_to_view, container, false);
        helper = new PreferenceHelper(getActivity());
        presenter = new One_FrDeliveryPresenter(this);
        // Both static fields are cleared so a choice made on an earlier screen cannot be sent from
        // this one.
        method_price = null;
        method_code = null;

        ((TextView) binding.appBar.findViewById(R.id.toolbarTittle)).setText(getString(R.string.shipping));
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> requireActivity().onBackPressed());
        binding.loadShipping.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.signInClick.setOnClickListener(this);
        binding.addressRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.deliveryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs before loadCountries so the pending codes are already set when the country list
        // arrives.
        fillFromSavedAddress();
        // A null or empty user id means a guest: the saved-address row is hidden and the sign-in
        // prompt stays. Otherwise the prompt is hidden and the saved addresses are requested.
        if (helper.getUser_ID() == null || helper.getUser_ID().equals("")) {
            binding.addressRecyclerLayout.setVisibility(View.GONE);
        } else {
            binding.signAccount.setVisibility(View.GONE);
            getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
        }
        loadCountries();
        // The address is already on the cart: the shipping methods can be chosen.
        if ("addressing".equals(helper.getCart_Status())) {
            // A cart already in the "addressing" state skips straight to listing the shipping
            // methods.
            loadShipping();
        }
        return binding.getRoot();
    }

    /**
     * The last address sent from this device fills the form.
     */
    private void fillFromSavedAddress() {
        // The stored JSON is parsed only when present. Without it, only the stored e-mail, if any,
        // is filled in. The saved city is later matched against city codes, and the saved area by
        // code or name.
        CustomerDataAddressing saved = helper.getCustomerDataObject() == null ? null
                : new Gson().fromJson(helper.getCustomerDataObject(), CustomerDataAddressing.class);
        if (saved != null) {
            binding.etFirstName.setText(saved.getFirstName());
            binding.etLastName.setText(saved.getLastName());
            binding.etPhone.setText(saved.getPhoneNumber());
            binding.etEmail.setText(saved.getEmail());
            binding.etStartFlat.setText(saved.getStreet());
            binding.etNotes.setText(helper.getNote());
            pendingCountry = saved.getCountryCode();
            pendingCity = saved.getCity();
            pendingProvince = saved.getProvincesName();
        } else if (helper.getEmail() != null) {
            binding.etEmail.setText(helper.getEmail());
        }
    }

    /**
     * Called by One_AcMainPaymentView when a saved Google credential was read.
     */
    public void getCallBack() {
        // Reads the static fields One_AcMainPaymentView filled from the credential.
        binding.etFirstName.setText(One_AcMainPaymentView.getGivenName);
        binding.etLastName.setText(One_AcMainPaymentView.getFamilyName);
        binding.etEmail.setText(One_AcMainPaymentView.email);
    }

    private void loadCountries() {
        DataServiceGenerator.createService(ApiInterface.class)
                .get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID())
                .enqueue(new Callback<GetCountriesModel>() {
                    @Override
                    public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {
                        // The response is dropped when the fragment is detached or the body or its
                        // list is missing. A failure does the same, so the spinners then stay
                        // empty.
                        if (!isAdded() || response.body() == null || response.body().getResponse() == null) {
                            return;
                        }
                        countries = response.body();
                        List<String> names = new ArrayList<>();
                        for (GetCountriesModel.ResponseBean country : countries.getResponse()) {
                            names.add(country.getName());
                        }
                        // Names are added in response order, so spinner position i stands for
                        // countries.getResponse().get(i).
                        binding.etCountry.setAdapter(spinnerAdapter(names));
                        // The spinner reports its selection after its next layout, by which time
                        // the listeners below are attached, so the selected country's cities are
                        // listed then.
                        selectCountry();
                        binding.etCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // A spinner may report the same choice twice; only a new country lists its cities.
                                GetCountriesModel.ResponseBean country = countries.getResponse().get(position);
                                if (!country.getCode().equals(listedCountry)) listCities(country);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        binding.etCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Read from the spinners rather than the callback's position, so
                                // the city always belongs to the country currently selected.
                                GetCountriesModel.ResponseBean.CitiesBean city = selectedCity();
                                // as for the country: only a new city lists its areas
                                if (city != null && city.getCode().equals(listedCity)) return;
                                // Null when no city is selected, so the next real city always
                                // lists its areas.
                                listedCity = city == null ? null : city.getCode();
                                List<String> provinces = new ArrayList<>();
                                int select = 0;
                                if (city != null && city.getProvinces() != null) {
                                    for (GetCountriesModel.ResponseBean.CitiesBean.AreasBean area : city.getProvinces()) {
                                        // A pending area matches by code or by name, because a
                                        // record from preferences carries the name and a picked
                                        // address the code. The last match wins, and no match
                                        // leaves area 0. For example, pending "y1" against areas X
                                        // (code x1) and Y (code y1) selects 1.
                                        if (area.getCode().equals(pendingProvince) || area.getName().equals(pendingProvince)) select = provinces.size();
                                        provinces.add(area.getName());
                                    }
                                }
                                // Used once: later city changes start at the first area.
                                pendingProvince = null;
                                // A city with no areas gets an empty adapter, so selectedProvince
                                // returns null and the area is sent empty.
                                binding.etProvinces.setAdapter(spinnerAdapter(provinces));
                                binding.etProvinces.setSelection(select);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                    }
                });
    }

    /**
     * Selects the pending country, once the countries are loaded.
     */
    private void selectCountry() {
        // Waits until both the list and a pending code exist. Whichever comes second, the
        // countries response or Update, does the selecting.
        if (countries == null || pendingCountry == null) {
            return;
        }
        for (int i = 0; i < countries.getResponse().size(); i++) {
            if (countries.getResponse().get(i).getCode().equals(pendingCountry)) {
                // the country already listed reports no new choice: its cities are listed again
                boolean same = pendingCountry.equals(listedCountry);
                binding.etCountry.setSelection(i);
                if (same) listCities(countries.getResponse().get(i));
            }
        }
        // Cleared whether or not a country matched, so an unknown code leaves the current
        // selection as it is.
        pendingCountry = null;
    }

    private void listCities(GetCountriesModel.ResponseBean country) {
        // listedCity is cleared so the first city selection in the new list always lists its
        // areas.
        listedCountry = country.getCode();
        listedCity = null;
        List<String> cities = new ArrayList<>();
        int select = 0;
        for (GetCountriesModel.ResponseBean.CitiesBean city : country.getCities()) {
            // The pending city is matched by code. No match selects city 0, and the pending value
            // is cleared after this one use.
            if (city.getCode().equals(pendingCity)) select = cities.size();
            cities.add(city.getName());
        }
        pendingCity = null;
        binding.etCity.setAdapter(spinnerAdapter(cities));
        binding.etCity.setSelection(select);
    }

    private ArrayAdapter<String> spinnerAdapter(List<String> items) {
        // spinner_header draws the closed spinner and spinner_item each dropdown row.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.spinner_header, items);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        return adapter;
    }

    private GetCountriesModel.ResponseBean selectedCountry() {
        int position = binding.etCountry.getSelectedItemPosition();
        // A negative position is the spinner's "no selection" value.
        return countries == null || position < 0 ? null : countries.getResponse().get(position);
    }

    private GetCountriesModel.ResponseBean.CitiesBean selectedCity() {
        GetCountriesModel.ResponseBean country = selectedCountry();
        int position = binding.etCity.getSelectedItemPosition();
        // The bound check covers the moment when the city spinner still shows another country's
        // list. For example, position 5 right after switching to a country with 3 cities gives
        // null.
        return country == null || position < 0 || position >= country.getCities().size() ? null : country.getCities().get(position);
    }

    private GetCountriesModel.ResponseBean.CitiesBean.AreasBean selectedProvince() {
        GetCountriesModel.ResponseBean.CitiesBean city = selectedCity();
        int position = binding.etProvinces.getSelectedItemPosition();
        return city == null || city.getProvinces() == null || position < 0 || position >= city.getProvinces().size() ? null : city.getProvinces().get(position);
    }

    /**
     * Returns true, after scrolling to the field, shaking it and showing the message, when the
     * trimmed text is shorter than minLength.
     */
    private boolean missing(EditText field, int message, int minLength) {
        if (field.getText().toString().trim().length() < minLength) {
            Utils.scrollToView(binding.scrollView, field);
            Utils.showShakeError(getActivity(), field);
            Toast.makeText(getActivity(), getString(message), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Checks the form and sends the address to the cart; the payment screen then opens this step
     * again with the shipping methods.
     */
    private void sendAddress() {
        // The checks run in form order and stop at the first failure, so only one field is flagged
        // at a time. The minimums are 3 characters for the names and street and 7 for the phone.
        if (missing(binding.etFirstName, R.string.miss_firstname, 3) || missing(binding.etLastName, R.string.miss_lastname, 3)
                || missing(binding.etPhone, R.string.miss_phone, 7) || missing(binding.etStartFlat, R.string.miss_street, 3)) {
            return;
        }
        String email = binding.etEmail.getText().toString().trim();
        if (!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            Utils.showShakeError(getActivity(), binding.etEmail);
            Toast.makeText(getActivity(), getString(R.string.miss_email), Toast.LENGTH_LONG).show();
            return;
        }
        GetCountriesModel.ResponseBean country = selectedCountry();
        GetCountriesModel.ResponseBean.CitiesBean city = selectedCity();
        // Country and city are required. The area is optional and is sent as an empty code and
        // name when none is selected.
        if (country == null) {
            Toast.makeText(getActivity(), getString(R.string.miss_country), Toast.LENGTH_LONG).show();
            return;
        }
        if (city == null) {
            Toast.makeText(getActivity(), getString(R.string.miss_city), Toast.LENGTH_LONG).show();
            return;
        }
        GetCountriesModel.ResponseBean.CitiesBean.AreasBean province = selectedProvince();
        Utils.hideKeyboard(getActivity());
        // The argument order follows Send_Shipping's parameters: the area code comes between
        // country and city, and the area name after the e-mail. The save checkbox travels as the
        // text "true" or "false".
        Shipping_Process.Send_Shipping(getActivity(),
                binding.etFirstName.getText().toString().trim(),
                binding.etLastName.getText().toString().trim(),
                country.getCode(), country.getName(),
                province == null ? "" : province.getCode(),
                city.getCode(), city.getName(),
                binding.etStartFlat.getText().toString().trim(),
                binding.etPhone.getText().toString().trim(),
                email,
                province == null ? "" : province.getName(),
                binding.etNotes.getText().toString().trim(),
                String.valueOf(binding.savecheckbox.isChecked()));
    }

    private void loadShipping() {
        // The dialog is closed at the top of both callbacks, before the attached check, so a
        // detached fragment still clears it.
        AlertDialog.Companion.loading(requireActivity(), getString(R.string.loading), getString(R.string.pleasewait), false);
        // The cart id and channel currency from preferences choose the cart and the currency of
        // the returned prices.
        DataServiceGenerator.createService(ApiInterface.class)
                .get_shipping_methods(helper.getchannelCurrency(), "Bearer " + helper.getAccess_token(), helper.getCart_ID())
                .enqueue(new Callback<Shipping_Method_Model>() {
                    @Override
                    public void onResponse(Call<Shipping_Method_Model> call, Response<Shipping_Method_Model> response) {
                        AlertDialog.Companion.cancelDialog();
                        if (!isAdded()) {
                            return;
                        }
                        Shipping_Method_Model items = response.body();
                        // Only the first shipment's methods are used. A missing body, no shipments
                        // or no methods shows the empty-shipping message and leaves Next blocked.
                        if (items != null && !items.getShipments().isEmpty() && !items.getShipments().get(0).getMethods().isEmpty()) {
                            List<Shipping_Method_Model.ShipmentsBean.MethodsBean> methods = items.getShipments().get(0).getMethods();
                            // The first method is preselected so Next works without a tap; a pick
                            // in One_FrDeliveryAdapter replaces these static fields.
                            method_price = String.valueOf(methods.get(0).getPrice());
                            method_code = String.valueOf(methods.get(0).getCode());
                            binding.deliveryRecycler.setAdapter(new One_FrDeliveryAdapter(methods, getActivity()));
                            binding.deliveryTxt.setVisibility(View.VISIBLE);
                            binding.deliveryRecycler.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Shipping_Method_Model> call, Throwable t) {
                        AlertDialog.Companion.cancelDialog();
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // One 500 ms window is shared by all three buttons, so a quick second tap on any of them
        // is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        int id = v.getId();
        if (id == R.id.loadShipping) {
            sendAddress();
        } else if (id == R.id.next) {
            // No method yet: the methods have not loaded, or none came back.
            if (method_code == null) {
                Toast.makeText(getActivity(), getString(R.string.shipingempty), Toast.LENGTH_LONG).show();
            } else {
                // the note as the field holds it now (empty: none)
                String note = binding.etNotes.getText().toString().trim();
                helper.setNote(note.isEmpty() ? null : note);
                // The fee is stored before the same code and price are sent on.
                helper.setShippingFee(method_price);
                Shipping_Process.Send_Shipping_Method(getActivity(), method_code, method_price);
            }
        } else if (id == R.id.signInClick) {
            // Guests sign in through a separate activity that opens on top of this step.
            startActivity(new Intent(getActivity(), One_AcMainSignIn.class));
        }
    }

    @Override
    public void getUserAddress(String myTokenz, String headUserId) {
        // Stays visible until GetAddressMethod, showMessage or onComplete hides it.
        binding.loader.setVisibility(View.VISIBLE);
        presenter.getUserAddress(myTokenz, headUserId);
    }

    @Override
    public void GetAddressMethod(UserAddressGetResponse getUserAddressResponse) {
        // A late response after the fragment has left its activity is ignored.
        if (!isAdded()) {
            return;
        }
        binding.loader.setVisibility(View.GONE);
        // A null list counts as empty, which hides the saved-address row.
        addresses = getUserAddressResponse.getResponse() == null ? new ArrayList<>() : getUserAddressResponse.getResponse();
        if (addresses.isEmpty()) {
            binding.addressRecyclerLayout.setVisibility(View.GONE);
        } else {
            // The adapter gets this fragment so that picking an address calls Update.
            binding.addressRecycler.setAdapter(new One_UserAddressAdapter(getActivity(), this, addresses));
        }
    }

    /**
     * A saved address was picked: it fills the form.
     */
    @Override
    public void Update(int addressId) {
        // Every address with the given id fills the form; an unknown id changes nothing. The
        // location goes through the pending fields, so the spinners follow at once if the
        // countries are loaded, or else when they arrive.
        for (UserAddressGetResponse.ResponseBean address : addresses) {
            if (address.getID() == addressId) {
                binding.etFirstName.setText(address.getFirstName());
                binding.etLastName.setText(address.getLastName());
                binding.etPhone.setText(address.getPhoneNumber());
                binding.etStartFlat.setText(address.getStreet());
                pendingCountry = address.getCountryCode();
                pendingCity = address.getCityName();
                pendingProvince = address.getAreaCode();
                selectCountry();
            }
        }
    }

    /**
     * Any error hides the loader and the whole saved-address row; the message text is not shown.
     */
    @Override
    public void showMessage(String error) {
        if (isAdded()) {
            binding.loader.setVisibility(View.GONE);
            binding.addressRecyclerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loader once the request finishes; the check skips this when the view is gone.
     */
    @Override
    public void onComplete() {
        if (isAdded()) {
            binding.loader.setVisibility(View.GONE);
        }
    }
}
