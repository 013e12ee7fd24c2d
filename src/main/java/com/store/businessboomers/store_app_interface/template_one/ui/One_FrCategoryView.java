/*
 * Category list fragment. It requests the category tree for the device's country, keeps the
 * children that have a positive count, and switches between progress, list and error views on the
 * outcome. refresh_menu drives each attempt and load_Menu reports back through a boolean callback.
 * A 401 triggers one token refresh and a fresh refresh_menu, with Token_Loop limiting repeats.
 * Tapping the error view resets that limit and retries, and the back key is turned into a
 * broadcast.
 */
package com.store.businessboomers.store_app_interface.template_one.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Refresh_Token;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_Fragment_Category_Adapter;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_MethodSuccessSM;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_FrCategoryView extends Fragment implements View.OnClickListener{

    private View view;
    /**
     * Body of the last successful category response.
     */
    private Category_Model model_prod;
    private ProgressBar bar;
    private LinearLayout error;
    private One_Fragment_Category_Adapter category_adapter;
    private RecyclerView fragment_category_recycler;
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * List the adapter draws from; refresh_menu clears it before a load and the response clears it
     * again before refilling.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    /**
     * Count of token refreshes since the last success. At 0 a 401 may refresh the token, and above
     * 0 a 401 reports failure. It is reset by a successful response and by tapping the error view.
     */
    private int Token_Loop;
    private long mLastClickTime = 0;
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public One_FrCategoryView() {
            // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.one_fragment_category_view, container, false);
        // initialize looks views up through the view field, so the layout must be inflated and
        // stored first.
        initialize();
        return view;
    }

    private void initialize()
    {
        data_list_prod = new ArrayList<>();
        // This adapter is not attached; the recycler only receives one inside onResponse.
        category_adapter = new One_Fragment_Category_Adapter(data_list_prod, getActivity());

        bar = view.findViewById(R.id.progressBarMenu);
        error = view.findViewById(R.id.error_menu);
        error.setOnClickListener(this);
        fragment_category_recycler = view.findViewById(R.id.fragment_category_recycler);
        fragment_category_recycler.setHasFixedSize(true);
        fragment_category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh_menu();
    }
    /**
     * Shows only the progress bar, then loads. The callback leaves either the list or the error
     * view visible and always hides the progress bar.
     */
    private void refresh_menu() {
        if (data_list_prod != null)
        {
            data_list_prod.clear();
        }
        bar.setVisibility(View.VISIBLE);
        fragment_category_recycler.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        load_Menu(success -> {
            if (success)
            {
                bar.setVisibility(View.GONE);
                error.setVisibility(View.GONE);
                fragment_category_recycler.setVisibility(View.VISIBLE);
            }
            else
            {
                bar.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
                fragment_category_recycler.setVisibility(View.GONE);
            }
        });
    }
    private void load_Menu(One_MethodSuccessSM callBack) {
        // The device country code is upper-cased before being sent to the category endpoint.
        Call<Category_Model> call= ApiClient.createWithoutChannel().Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase());
        call.enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                if (response.isSuccessful()) {
                    Token_Loop=0;
                    if (response.body()!=null)
                    {
                        model_prod = response.body();
                        data_list_prod.clear();
                        // Only children whose count is above 0 are kept. For example, counts 3, 0
                        // and 5 keep two entries. The recycler ends up with an adapter over that
                        // filtered list.
                        if (model_prod.getChildren() != null) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                if (model_prod.getChildren().get(i).getCount()>0) {
                                    data_list_prod.add(model_prod.getChildren().get(i));
                                    category_adapter = new One_Fragment_Category_Adapter(data_list_prod, getActivity());
                                    fragment_category_recycler.setAdapter(category_adapter);
                                }
                            }
                            // Success is reported whenever children is non-null, even if the
                            // filter kept none, which leaves an empty visible list.
                            callBack.InterfaceMethod(true);
                        }
                        else
                        {
                            callBack.InterfaceMethod(false);
                        }
                    }
                    else
                    {
                        callBack.InterfaceMethod(false);
                    }
                } else {
                    if (response.code()==401)
                    {
                        // On a 401 with no refresh yet, the token is renewed in the background
                        // before a retry.
                        if (Token_Loop<=0)
                        {
                            Refresh_Token token=new Refresh_Token(getActivity());
                            token. BackGroundToken(success -> {
                                if (success)
                                {
                                    // On success, a new load is started through refresh_menu with
                                    // its own callback, and this attempt's callBack is not called.
                                    // Raising Token_Loop makes a later 401 report failure instead
                                    // of refreshing again.
                                    refresh_menu();
                                    Token_Loop=Token_Loop+1;
                                }
                                else
                                {
                                    // The async reply may arrive after the fragment is detached,
                                    // so the toast needs this check for a context.
                                    if (getActivity() != null)
                                        Toast.makeText(getActivity(), getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();
                                    callBack.InterfaceMethod(false);
                                }
                            });
                        }
                        else
                        {
                            callBack.InterfaceMethod(false);
                        }
                    }
                    else
                    {
                        callBack.InterfaceMethod(false);
                    }
                }
            }
            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                // Network errors and other failures end in the error view.
                callBack.InterfaceMethod(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) {
            return;
        }
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of back is consumed, and it is turned into a broadcast instead of
            // the default back handling.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                BroadcastHelper.sendInform(getActivity(), "cartPressedBackquick");
                return true;
            }
            return false;
        });
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.error_menu) {
            // Taps within 500 ms of the last accepted one are ignored, so repeated taps cannot
            // start overlapping loads.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Resetting the counter lets this manual retry refresh the token again on a 401.
            Token_Loop=0;
            refresh_menu();
        }
    }

    public void DataListener()
    {
    }

}
