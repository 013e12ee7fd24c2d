/*
 * Fragment that loads the signed-in user's saved addresses from the web API and shows them as a
 * list, an error message or a "no address" message. onCreateView builds the API interface and
 * preference helper, then starts the first load through getUserAddress. The adapter it creates
 * receives this fragment so each row can call Delete or Update, and a successful Delete reloads
 * the list. Adding and updating are not done here but handed to broadcast receivers. Every request
 * subscription goes into one CompositeDisposable that onDestroyView clears.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressDeleteResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiInterface;
import com.store.businessboomers.store_app_interface.comman.services.webApi.DataServiceGenerator;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrEgFrMyAddressViewBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_UserAddressAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class Fr_EG_FrMyAddressView extends Fragment  {
    private FragmentFrEgFrMyAddressViewBinding binding;
    private static PreferenceHelper helper;
    private Retrofit retrofit;
    private ApiInterface apiInterface;
    /**
     * Replaced, not appended to, by each non-empty successful load.
     */
    private List<UserAddressGetResponse.ResponseBean> ListResponses;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted tap on the add button, used to
     * drop repeat taps within 500 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Collects every request subscription so pending calls can be dropped together when the view
     * is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr__eg__fr_my_address_view, container, false);
        retrofit = DataServiceGenerator.getClient();
        // Must be created before getUserAddress below and before any Delete call, since both go
        // through this interface.
        apiInterface = retrofit.create(ApiInterface.class);
        helper = new PreferenceHelper(getActivity());
        ListResponses=new ArrayList<>();
        binding.addressesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The stored token gets the "Bearer " prefix here because getUserAddress passes its
        // argument straight through as the Authorization value.
        getUserAddress("Bearer " + helper.getAccess_token(),helper.getUser_ID());

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a tap at 10000 ms followed by one at 10300 ms gives 300 < 500, so the
                // second is ignored; a tap at 10600 ms passes and resets the timer.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Whatever receives the "addAddress" broadcast opens the add screen; this fragment
                // only announces the request.
                BroadcastHelper.sendInform(getActivity(),"addAddress");
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so their callbacks do not touch the binding of a destroyed
        // view; clear() leaves the container usable for a later view.
        disposables.clear();
        super.onDestroyView();
    }



    /**
     * Shows a loading dialog, hides all three result views, then requests the list; onNext or
     * onError makes one of them visible again. Authorization must already carry its scheme prefix.
     */
    public void getUserAddress(String Authorization, String userID) {

        // requireNonNull throws if the fragment is no longer attached to an activity.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()),getString(R.string.loading),getString(R.string.pleasewait), false);

        binding.addressesList.setVisibility(View.GONE);
        binding.error.setVisibility(View.GONE);
        binding.noAddress.setVisibility(View.GONE);

        // The request runs on the io scheduler and results arrive on the main thread, which the
        // view updates below need.
        apiInterface.AddressGet("application/json", Authorization, userID).
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressGetResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    AlertDialog.Companion.cancelDialog();

                }

                @Override
                public void onNext(UserAddressGetResponse userAddressGetResponse) {
                    AlertDialog.Companion.cancelDialog();

                    if (userAddressGetResponse.getStatus().equals("failure")) {
                        binding.error.setVisibility(View.VISIBLE);
                    }
                    else{

                        // A success with an empty list shows the "no address" view instead of the
                        // list.
                        if (userAddressGetResponse.getResponse().size() > 0) {
                            ListResponses=userAddressGetResponse.getResponse();

                            binding.addressesList.setVisibility(View.VISIBLE);
                            // A new adapter is built on every load; it holds this fragment so row
                            // actions can reach Delete and Update.
                            Fr_EG_UserAddressAdapter adapter = new Fr_EG_UserAddressAdapter(getActivity(), Fr_EG_FrMyAddressView.this, ListResponses);
                            binding.addressesList.setAdapter(adapter);

                        }else {
                            binding.noAddress.setVisibility(View.VISIBLE);
                        }
                    }

                }


                    @Override
                    public void onError(Throwable e) {
                        AlertDialog.Companion.cancelDialog();
                        binding.error.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onComplete() {
                        AlertDialog.Companion.cancelDialog();

                    }
                });
        }

    /**
     * No loading dialog is shown here. On success the list is reloaded with the token and user id
     * from preferences, not with the arguments passed in.
     */
    public void Delete(String Authorization, String userID, String addressID) {
        apiInterface.AddressDelete("application/json", Authorization, userID, addressID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAddressDeleteResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(UserAddressDeleteResponse userAddressDeleteResponse) {
                        if (userAddressDeleteResponse.getStatus().equals("failure")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.address_delete), Toast.LENGTH_LONG).show();
                        }else{
                         getUserAddress("Bearer " + helper.getAccess_token(),helper.getUser_ID());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * The id goes into a static field on Fr_EG_AcProfileView before the broadcast, so the receiver
     * can read it when it handles "updateProfileAddress".
     */
    public void Update(int addressID)
    {
        Fr_EG_AcProfileView.addressID=addressID;
        BroadcastHelper.sendInform(getActivity(),"updateProfileAddress");
    }

}
