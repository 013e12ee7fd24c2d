/*
 * Shows the subcategories of one category. On creation it picks a list or a two-column grid and
 * reads product_code, tittle and IMAGE_PATH from its arguments. It then fetches the whole category
 * tree for the device's country behind a loading dialog. Children of the top-level entry whose
 * code matches feed a MoriCategoryAdapter that is given this fragment, and sendIndex broadcasts a
 * chosen index with the stored code, image and title. The back key pops the back stack and
 * restores the title.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FragmentFrMoriCategoryViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.MoriCategoryAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrMoriCategoryView extends Fragment {
    /**
     * Static, so every instance shares it and the last one to load overwrites it; sendIndex reads
     * it.
     */
    public static String TaxonCode = "";
    FragmentFrMoriCategoryViewBinding binding;
   /**
    * Top-level children whose code matches TaxonCode.
    */
   private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    private Category_Model model_prod;
        /**
         * Restored as the activity title on back press and sent in sendIndex broadcasts.
         */
        String title = "";
    String img = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fr_mori_category_view, container, false);
                return  binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //set layout manager to the recycler view
        if (Constants.isViewWithCatalog) {
            binding.rvProducts.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            // Two columns, scrolling vertically.
            binding.rvProducts.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        }
        // Without arguments no request is made and the list stays empty.
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give null; a null TaxonCode matches no code, since String.equals(null)
            // is false.
            TaxonCode = args.getString("product_code");
            title = args.getString("tittle");
            img = args.getString("IMAGE_PATH");
            GetTaxonsSlide();
        }
    }
    private void GetTaxonsSlide() {
        // requireNonNull throws if the fragment is no longer attached to an activity.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        data_list_prod = new ArrayList<>();

        // Country code is upper-cased, e.g. "in" becomes "IN". The call is asynchronous, and
        // Retrofit delivers the callback on the Android main thread.
        ApiClient.createWithoutChannel().Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase()).enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                // The dialog is closed on every path: success, HTTP error and failure.
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    if (response.body() != null) {

                        model_prod = response.body();

                        if (data_list_prod != null) {
                            data_list_prod.clear();
                        }

                        if (model_prod.getChildren() != null) {
                            // Trace for children [A, B, C] with B matching: at i=1 B is added and
                            // the adapter is built from B's children; at i=2 nothing is added but
                            // the adapter is built again from B. The adapter from the last match
                            // with non-empty children is the one that stays.
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                if(model_prod.getChildren().get(i).getCode().equals(TaxonCode)){
                                    data_list_prod.add(model_prod.getChildren().get(i));
                                }
                                if(data_list_prod.size()>0){
                                    for(int j=0; j<data_list_prod.size(); j++){
                                        if( data_list_prod.get(j).getChildren()!=null&& !data_list_prod.get(j).getChildren().isEmpty()){
                                            MoriCategoryAdapter adapter_products = new MoriCategoryAdapter( data_list_prod.get(j).getChildren(),getActivity(),FrMoriCategoryView.this);
                                            binding.rvProducts.setAdapter(adapter_products);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Shown only when the tree has no children at all; if children exist
                            // but none match, the list just stays empty.
                            binding.noProductFound.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // An empty body shows the no-items layout.
                        binding.noItemsLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // HTTP error: only the dialog is closed, nothing is shown.
                    AlertDialog.Companion.cancelDialog();
                }


            }

            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // getView is null before the view is created or after it is destroyed.
        if (getView() == null) {
            return;
        }
        // The view must be focused to receive key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Acting only on ACTION_UP handles each back press once instead of on both down and
            // up.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // If this manager's back stack is empty, the activity's manager is popped
                    // instead.
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                    ((MainActivityView) Objects.requireNonNull(getActivity())).setTittle(title);

                    // Returning true consumes the key so the activity's default back handling does
                    // not also run.
                    return true;
                }

            }
            return false;
        });
    }  public void sendIndex(int ind) {
        // Broadcasts a place_order intent under the place_orderquick key, with the index as text,
        // e.g. 3 becomes "3".
        Intent intent = new Intent("place_order");
        intent.putExtra("code", TaxonCode);
        intent.putExtra("img_url", img);
        intent.putExtra("title", title);
        intent.putExtra("index", String.valueOf(ind));
        BroadcastHelper.sendInform(getActivity(), "place_orderquick", intent);
    }

}
