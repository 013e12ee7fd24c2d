/*
 * Collects the delivery address for checkout and hands it to Shipping_Process.Send_Shipping,
 * either from a saved address picked in a list or from the typed form. onCreateView picks the
 * starting mode from the stored user id. A signed-in user triggers the presenter's address
 * request, whose answer comes back through GetAddressMethod, showMessage or onComplete, while a
 * guest goes straight to the form. The form's country, city and province spinners are filled from
 * one countries response, which the shipping and billing AddressSpinners share while each records
 * its own chosen codes and names. Next reads either selectedAddress, set by Update from the list
 * adapter, or those recorded values, checks them with formFilled, and calls the shorter or the
 * longer Send_Shipping depending on the billing box.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Shipping_Process;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.GetCountriesModel;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddBody;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressAddResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentDeliverToViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_UserAddressAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_AcMainPaymentView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcAddressBookView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.sign_in.Fr_EG_AcMainSignIn;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First checkout step: a signed-in customer picks a saved address or types a new one, a guest
 * types one; the shipping (and, when the box is unticked, billing) address goes to the cart and
 * Shipping_Process moves the checkout on to the shipping step.
 */
public class Fr_EG_FrDeliverToView extends Fragment implements Fr_EG_IFrDeliveryPresenter {

    private FrEgFragmentDeliverToViewBinding binding;
    private PreferenceHelper helper;
    private Fr_EG_FrDeliveryPresenter presenter;
    /**
     * Saved addresses from the last non-empty GetAddressMethod answer. Update searches this list,
     * so it stays null for guests and after an empty answer.
     */
    private List<UserAddressGetResponse.ResponseBean> addresses;
    /**
     * The address tapped in the list. openForm resets it to null, so Next never mixes a saved
     * address with the typed form.
     */
    private UserAddressGetResponse.ResponseBean selectedAddress;
    /**
     * Set once by a non-empty Load_Country answer. Both spinner sets index into its response list,
     * and openForm requests it again only while it is still null.
     */
    private GetCountriesModel countries;
    /**
     * The shipping and billing spinner sets share the countries data but keep separate selections,
     * so picking a billing country never changes the shipping codes.
     */
    private AddressSpinners shipping;
    private AddressSpinners billing;
    /**
     * Time of the last accepted tap on next, used for the 500 ms debounce in onCreateView.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_deliver_to_view, container, false);
        helper = new PreferenceHelper(getActivity());
        presenter = new Fr_EG_FrDeliveryPresenter(this);
        // Each set gets its own four spinners, so its listeners write only into its own code and
        // name fields.
        shipping = new AddressSpinners(binding.etFlag, binding.etCountry, binding.etCity, binding.etProvinces);
        billing = new AddressSpinners(binding.etBillingflag, binding.billingEtCountry, binding.billingEtCity, binding.billingEtProvinces);
        binding.addressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // A null or empty user id means a guest. Next applies the same test before it saves an
        // address.
        if (helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            // Signed in: the saved addresses are listed and the form stays closed until asked for.
            binding.signAccount.setVisibility(View.GONE);
            binding.viewHolder.setVisibility(View.GONE);
            binding.loader.setVisibility(View.VISIBLE);
            // The loader stays visible until GetAddressMethod, showMessage or onComplete hides it.
            presenter.getUserAddress("Bearer " + helper.getAccess_token(), helper.getUser_ID());
        } else {
            // Guests have no saved list, so the form opens at once, and this also starts the first
            // country request.
            binding.addressRecyclerLayout.setVisibility(View.GONE);
            openForm();
        }

        binding.back.setOnClickListener(v -> getActivity().finish());
        binding.signInClick.setOnClickListener(v -> startActivity(new Intent(getActivity(), Fr_EG_AcMainSignIn.class)));
        binding.selectAnotherAddressClick.setOnClickListener(v -> startActivity(new Intent(getActivity(), Fr_EG_AcAddressBookView.class)));
        // Tapping add address toggles the form. Hiding it sends Next down the saved-address path,
        // and opening it clears any tapped address.
        binding.addAddressLayout.setOnClickListener(v -> {
            if (binding.viewHolder.getVisibility() == View.VISIBLE) {
                binding.viewHolder.setVisibility(View.GONE);
            } else {
                openForm();
            }
        });
        // When ticked, billing is the same as shipping, so the billing form is hidden and Next
        // sends only the shipping address.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.billingaddress.setVisibility(isChecked ? View.GONE : View.VISIBLE));
        binding.next.setOnClickListener(v -> {
            // A tap within 500 ms of the last accepted one is dropped, so the cart is not updated
            // twice by a double tap.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Next();
        });
        return binding.getRoot();
    }

    /**
     * Shows the address form, loading the countries the first time.
     */
    private void openForm() {
        // Showing the form is what makes Next read the typed fields instead of selectedAddress.
        binding.viewHolder.setVisibility(View.VISIBLE);
        // Clearing the selection means an address tapped earlier is ignored once the user chooses
        // to type one.
        selectedAddress = null;
        // countries stays null after a failed or empty answer, so the load is tried again each
        // time the form opens until one succeeds.
        if (countries == null) {
            Load_Country();
        }
    }

    /**
     * Fills the form with the name and email of the account the host activity read from the
     * saved credentials.
     */
    public void getCallBack() {
        // The three values are static fields of the host activity, read when this method is
        // called, not when the fragment is created.
        binding.etEmail.setText(Fr_EG_AcMainPaymentView.email);
        binding.etFirstName.setText(Fr_EG_AcMainPaymentView.getGivenName);
        binding.etLastName.setText(Fr_EG_AcMainPaymentView.getFamilyName);
    }

    /**
     * Requests the checkout countries for the stored branch behind a loading dialog that both
     * callbacks close.
     */
    private void Load_Country() {
        AlertDialog.Companion.loading(getActivity(), getString(R.string.loading), getString(R.string.pleasewait), false);
        ApiInterface apiService = DataServiceGenerator.createService(ApiInterface.class);
        apiService.get_checkout_country("Bearer " + helper.getAccess_token(), helper.getBranchID()).enqueue(new Callback<GetCountriesModel>() {
            @Override
            public void onResponse(Call<GetCountriesModel> call, Response<GetCountriesModel> response) {
                AlertDialog.Companion.cancelDialog();
                // An empty country list counts as a failure, so countries stays null and the
                // spinners stay unfilled.
                if (response.isSuccessful() && response.body() != null && !response.body().getResponse().isEmpty()) {
                    countries = response.body();
                    // Both sets are filled from the same response, and each adds its own hint row
                    // at position 0 of the name lists.
                    shipping.setCountries();
                    billing.setCountries();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GetCountriesModel> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(getActivity(), getString(R.string.failed_to_load_country), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the shipping request from either the saved address or the form. Every failed check
     * shows an error and returns before anything is sent.
     */
    private void Next() {
        Utils.hideKeyboard(getActivity());
        // A stored email takes priority over the typed one, and in that case the email format
        // check below is skipped.
        String email = helper.getEmail() != null ? helper.getEmail() : binding.etEmail.getText().toString().trim();
        String note = binding.etNotes.getText().toString().trim();

        // A hidden form means the saved-address path.
        if (binding.viewHolder.getVisibility() != View.VISIBLE) {
            // A saved address: its city field holds the city code, as the address book saves it.
            if (selectedAddress == null) {
                showError(binding.addressRecycler, getString(R.string.enter_address));
                return;
            }
            // The shown city and area names come from the nested info objects when present.
            // Otherwise the city falls back to the stored city field and the area to its code.
            String cityName = selectedAddress.getCityInfo() != null ? selectedAddress.getCityInfo().getName() : selectedAddress.getCityName();
            String areaName = selectedAddress.getAreaInfo() != null ? selectedAddress.getAreaInfo().getName() : selectedAddress.getAreaCode();
            Shipping_Process.Send_Shipping(getActivity(), selectedAddress.getFirstName(), selectedAddress.getLastName(),
                    selectedAddress.getCountryCode(), selectedAddress.getCountryCode(), selectedAddress.getAreaCode(),
                    selectedAddress.getCityName(), cityName, selectedAddress.getStreet(), selectedAddress.getPhoneNumber(),
                    email, areaName, note, "false");
            return;
        }

        // The shipping fields are checked first. Only a user with no stored email then has the
        // typed email format checked.
        if (!formFilled(binding.etFirstName, binding.etLastName, binding.etPhone, binding.etStartFlat, shipping)) {
            return;
        }
        // The pattern needs 1 to 256 allowed characters, an @, a domain label that starts with a
        // letter or digit, and at least one more dot-separated label, so a domain with no dot
        // fails.
        if (helper.getEmail() == null && !email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            showError(binding.etEmail, getString(R.string.miss_email));
            return;
        }
        // phoneCode already ends in a dash, so a key of 12 and a typed number 3456789 give
        // 12-3456789.
        String phone = shipping.phoneCode + binding.etPhone.getText().toString().trim();
        String street = binding.etStartFlat.getText().toString().trim();

        // The address is saved only for a signed-in user with the save box ticked. The request
        // runs in the background and checkout goes on without waiting for its answer.
        if (binding.savecheckbox.isChecked() && helper.getUser_ID() != null && !helper.getUser_ID().equals("")) {
            UserAddressAddBody body = new UserAddressAddBody();
            body.setFirstName(binding.etFirstName.getText().toString().trim());
            body.setLastName(binding.etLastName.getText().toString().trim());
            body.setCountryCode(shipping.countryCode);
            body.setCityName(shipping.cityCode);
            body.setAreaCode(shipping.provinceCode);
            body.setPhoneNumber(phone);
            body.setStreet(street);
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

        // Ticked box: only the shipping address is sent. Unticked: the billing form must also pass
        // formFilled before the longer call that carries both addresses.
        if (binding.checkbox.isChecked()) {
            Shipping_Process.Send_Shipping(getActivity(), binding.etFirstName.getText().toString().trim(), binding.etLastName.getText().toString().trim(),
                    shipping.countryCode, shipping.countryName, shipping.provinceCode, shipping.cityCode, shipping.cityName,
                    street, phone, email, shipping.provinceName, note, "false");
        } else {
            // The billing form is checked after the optional save request has already been sent.
            if (!formFilled(binding.billingEtFirstName, binding.billingEtLastName, binding.billingEtPhone, binding.billingEtStartFlat, billing)) {
                return;
            }
            // The billing phone gets the billing set's own phone key prefix, which does not depend
            // on the shipping one.
            Shipping_Process.Send_Shipping(getActivity(), binding.etFirstName.getText().toString().trim(), binding.etLastName.getText().toString().trim(),
                    shipping.countryCode, shipping.countryName, shipping.provinceCode, shipping.cityCode, shipping.cityName,
                    street, phone, email,
                    binding.billingEtFirstName.getText().toString().trim(), binding.billingEtLastName.getText().toString().trim(),
                    billing.countryCode, billing.countryName, billing.provinceCode, billing.cityCode, billing.cityName,
                    binding.billingEtStartFlat.getText().toString().trim(), billing.phoneCode + binding.billingEtPhone.getText().toString().trim(),
                    shipping.provinceName, billing.provinceName, note);
        }
    }

    /**
     * Names and street need 3 characters, the phone 7 to 20, and a country and city must be
     * picked; the first gap found is pointed out.
     */
    private boolean formFilled(EditText firstName, EditText lastName, EditText phone, EditText street, AddressSpinners spinners) {
        // The checks run in screen order and stop at the first gap, so each tap shows a single
        // error.
        if (firstName.getText().toString().trim().length() < 3) {
            showError(firstName, getString(R.string.miss_firstname));
        } else if (lastName.getText().toString().trim().length() < 3) {
            showError(lastName, getString(R.string.miss_lastname));
        } else if (phone.getText().toString().trim().length() < 7 || phone.getText().toString().trim().length() > 20) {
            showError(phone, getString(R.string.miss_phone));
        } else if (spinners.countryCode.equals("")) {
            showError(spinners.country, getString(R.string.miss_country));
        } else if (spinners.cityCode.equals("")) {
            showError(spinners.city, getString(R.string.miss_city));
        } else if (street.getText().toString().trim().length() < 3) {
            showError(street, getString(R.string.miss_street));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Scrolls the field into view, shows a snackbar whose close action has no extra effect, and
     * shakes the field.
     */
    private void showError(View view, String message) {
        Utils.scrollToView(binding.scrollView, view);
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).setAction(getString(R.string.close), v -> {
        }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
        Utils.showShakeError(getActivity(), view);
    }

    /**
     * Passes the call straight to the presenter, which reports back through the callbacks below.
     */
    @Override
    public void getUserAddress(String authtoken, String id) {
        presenter.getUserAddress(authtoken, id);
    }

    /**
     * Called with the presenter's address answer.
     */
    @Override
    public void GetAddressMethod(UserAddressGetResponse data) {
        binding.loader.setVisibility(View.GONE);
        // A null or empty list is handled like having no saved addresses, and the form opens.
        if (data.getResponse() != null && !data.getResponse().isEmpty()) {
            addresses = data.getResponse();
            // The adapter is given this fragment, so a tapped row reports its id through Update.
            binding.addressRecycler.setAdapter(new Fr_EG_UserAddressAdapter(getActivity(), this, addresses));
        } else {
            openForm();
        }
    }

    /**
     * The message text is not shown. Any failure of the address request falls back to the form.
     */
    @Override
    public void showMessage(String data) {
        binding.loader.setVisibility(View.GONE);
        openForm();
    }

    @Override
    public void onComplete() {
        binding.loader.setVisibility(View.GONE);
    }

    /**
     * Called by Fr_EG_UserAddressAdapter with the id of the tapped address.
     */
    @Override
    public void Update(int data) {
        // The loop has no break, so with duplicate ids the last match wins. An id that matches
        // nothing keeps the previous selection.
        for (UserAddressGetResponse.ResponseBean address : addresses) {
            if (address.getID() == data) {
                selectedAddress = address;
            }
        }
        // Hiding the form makes Next use selectedAddress.
        binding.viewHolder.setVisibility(View.GONE);
    }

    /**
     * One address's phone key, country, city and province spinners, and what is picked on them;
     * row 0 of country, city and province is a hint.
     */
    private class AddressSpinners {
        /**
         * Spinners for the phone key, country, city and province of one address.
         */
        final Spinner flag, country, city, provinces;
        /**
         * Every value starts empty. formFilled treats an empty country or city code as not picked.
         */
        String phoneCode = "", countryCode = "", countryName = "", cityCode = "", cityName = "", provinceCode = "", provinceName = "";

        AddressSpinners(Spinner flag, Spinner country, Spinner city, Spinner provinces) {
            this.flag = flag;
            this.country = country;
            this.city = city;
            this.provinces = provinces;
        }

        /**
         * keys has no hint row, so flag positions map straight to countries, while names is
         * shifted by one because of the hint.
         */
        void setCountries() {
            ArrayList<String> keys = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            names.add(getString(R.string.country));
            for (GetCountriesModel.ResponseBean item : countries.getResponse()) {
                keys.add(item.getPhoneKey());
                names.add(item.getName());
            }
            // The flag spinner shows the phone keys in the same order as the countries.
            flag.setAdapter(adapter(keys));
            // Every flag selection sets phoneCode, including position 0, because this list has no
            // hint row.
            flag.setOnItemSelectedListener(listener(position -> phoneCode = keys.get(position) + "-"));
            country.setAdapter(adapter(names));
            // Picking a real country clears cityCode and rebuilds the city list. Going back to the
            // hint row keeps the earlier values.
            country.setOnItemSelectedListener(listener(position -> {
                if (position > 0) {
                    // position - 1 skips the hint row, so position 3 reads the third country in
                    // the response.
                    GetCountriesModel.ResponseBean item = countries.getResponse().get(position - 1);
                    countryCode = item.getCode();
                    countryName = item.getName();
                    // The city name and the province values are not cleared here. They are
                    // replaced when a city in the new list is picked.
                    cityCode = "";
                    setCities(item.getCities());
                }
            }));
        }

        /**
         * Fills the city spinner with one country's cities and records the picked one.
         */
        private void setCities(List<GetCountriesModel.ResponseBean.CitiesBean> cities) {
            ArrayList<String> names = new ArrayList<>();
            names.add(getString(R.string.city));
            for (GetCountriesModel.ResponseBean.CitiesBean item : cities) {
                names.add(item.getName());
            }
            city.setAdapter(adapter(names));
            city.setOnItemSelectedListener(listener(position -> {
                if (position > 0) {
                    // Same shift as the country list: position 1 is the first city.
                    GetCountriesModel.ResponseBean.CitiesBean item = cities.get(position - 1);
                    cityCode = item.getCode();
                    cityName = item.getName();
                    // The old province belonged to the previous city, so it is cleared. If no
                    // province is then picked, both values stay empty.
                    provinceCode = "";
                    provinceName = "";
                    setProvinces(item.getProvinces());
                }
            }));
        }

        /**
         * Fills the province spinner for one city. Areas may be null.
         */
        private void setProvinces(List<GetCountriesModel.ResponseBean.CitiesBean.AreasBean> areas) {
            ArrayList<String> names = new ArrayList<>();
            names.add(getString(R.string.prov));
            // A city with no areas gives a list that holds only the hint row.
            if (areas != null) {
                for (GetCountriesModel.ResponseBean.CitiesBean.AreasBean item : areas) {
                    names.add(item.getName());
                }
            }
            provinces.setAdapter(adapter(names));
            provinces.setOnItemSelectedListener(listener(position -> {
                if (position > 0) {
                    // areas can't be null here, because a position above 0 exists only when areas
                    // added rows.
                    provinceCode = areas.get(position - 1).getCode();
                    provinceName = areas.get(position - 1).getName();
                }
            }));
        }

        /**
         * spinner_header styles the closed spinner and spinner_item styles each dropdown row.
         */
        private ArrayAdapter<String> adapter(ArrayList<String> rows) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_header, rows);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            return adapter;
        }

        /**
         * Adapts a Selected to the platform listener, so each spinner needs only its position
         * handler. A cleared selection does nothing.
         */
        private AdapterView.OnItemSelectedListener listener(Selected selected) {
            return new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selected.at(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            };
        }
    }

    /**
     * Position-only callback that listener turns into an item-selected listener.
     */
    private interface Selected {
        void at(int position);
    }
}
