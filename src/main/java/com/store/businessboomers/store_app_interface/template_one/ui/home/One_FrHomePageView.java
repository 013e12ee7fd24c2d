/*
 * Builds the store's home screen from four separate server requests and one local table: the
 * product rows (deals, best sellers, new arrivals), the banner slider, the category strip and the
 * interest-based row. Only the product request decides between the data layout and the retry
 * layout, through showData and hideData. The slider and category callbacks record in two flags
 * whether they came back empty, and showData reads those flags because the replies can arrive in
 * any order. A Timer drives the banner auto-scroll and is cancelled when the view is destroyed.
 * onResume reloads the interest row when the activity's flag reports a change, and installs a
 * double-back-to-exit handler.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.home;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.ZoomOutPageTransformer;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentHomePageViewBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeBannerAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeCustomProduct;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeProductAdapterBestSeller;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeProductAdapterNewArrival;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeProductsAdapterTodayDeals;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HomeTaxonsAdapter;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;
import com.store.businessboomers.store_app_interface.template_one.ui.filter.One_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home page: banner slider, categories, today's deals, best sellers, new arrivals and the row of
 * products picked from the customer's interests. Without a connection the retry layout shows.
 */
public class One_FrHomePageView extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used by every callback. Each callback returns early when the
     * fragment is no longer added, so late replies do not touch it.
     */
    private OneFragmentHomePageViewBinding binding;
    /**
     * Holds the single auto-scroll timer, so that a new slider reply or onDestroyView can cancel
     * the previous one.
     */
    private Timer mBannerSwitcherTimer;
    private PreferenceHelper helper;
    /**
     * True only during the short window after a first back press. A delayed Handler post sets it
     * back to false.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Both flags start false. If the product reply arrives before the slider or category reply,
     * showData makes those views visible before their content is known, and each of their
     * callbacks then sets the final visibility itself.
     */
    private boolean IsSliderEmpty = false;
    private boolean IsTaxonsEmpty = false;

    public One_FrHomePageView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_home_page_view, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Runs once per view creation. It sets up the five horizontal lists, clears a stale local
     * cart, shows the spinner and fires every load at once. No load waits for another, so the
     * order of these calls does not fix the order of the replies.
     */
    private void initViews() {
        helper = new PreferenceHelper(getActivity());
        binding.noItemsLayout.setOnClickListener(this);
        binding.rvTodayDeals.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvBestSeller.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvNewArrival.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCustom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // A cart that the server no longer knows is emptied locally.
        if (helper.getCart_ID() == null || helper.getCart_ID().equals("")) {
            DB_Cart_Adapter db_cart = new DB_Cart_Adapter(getActivity());
            db_cart.open();
            db_cart.clear();
            db_cart.close();
        }
        // The spinner stays up until the product reply or its failure. Only showData and hideData
        // hide it, so slider and category replies never affect it.
        binding.progressBar.setVisibility(View.VISIBLE);
        loadProducts();
        loadSlider();
        loadtaxons();
        load_custom_taxons();
    }

    /**
     * Sends the currency, the upper-cased device country code, the branch and the language from
     * preferences. The single reply carries all three product lists.
     */
    private void loadProducts() {
        ApiClient.createWithoutChannel()
                .HomeFilter(helper.getchannelCurrency(), Utils.getDeviceCountryCode(getActivity()).toUpperCase(), helper.getBranchID(), helper.getlanguage())
                .enqueue(new Callback<HomePageMultiFilter>() {
                    @Override
                    public void onResponse(Call<HomePageMultiFilter> call, Response<HomePageMultiFilter> response) {
                        // A reply that arrives after the fragment has left its activity would
                        // otherwise touch the binding and a getActivity() that may be null.
                        if (!isAdded()) {
                            return;
                        }
                        HomePageMultiFilter data = response.body();
                        // A missing body, which Retrofit gives for a non-2xx status, or missing
                        // items is handled the same as a network failure and shows the retry
                        // layout.
                        if (data == null || data.getItems() == null) {
                            hideData();
                            return;
                        }
                        // Each of the three sections is shown only when its list has entries, so
                        // an empty list hides its header and row together.
                        showData();
                        if (data.getItems().getFeatured().isEmpty()) {
                            binding.LayoutTodayDeal.setVisibility(View.GONE);
                        } else {
                            binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                            // Besides the list, this adapter gets false, the deals filter constant
                            // and the list size. The fragment itself is passed so the adapter can
                            // call back into its public methods such as getProductDetails.
                            binding.rvTodayDeals.setAdapter(new One_HomeProductsAdapterTodayDeals(getActivity(), One_FrHomePageView.this,
                                    data.getItems().getFeatured(), false, Constants.todaDealsFilter, data.getItems().getFeatured().size()));
                        }
                        if (data.getItems().getBestseller().isEmpty()) {
                            binding.LayoutBestSeller.setVisibility(View.GONE);
                        } else {
                            binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                            binding.rvBestSeller.setAdapter(new One_HomeProductAdapterBestSeller(getActivity(), One_FrHomePageView.this,
                                    data.getItems().getBestseller()));
                        }
                        if (data.getItems().getNewX().isEmpty()) {
                            binding.LayoutNewArrival.setVisibility(View.GONE);
                        } else {
                            binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                            binding.rvNewArrival.setAdapter(new One_HomeProductAdapterNewArrival(getActivity(), One_FrHomePageView.this,
                                    data.getItems().getNewX()));
                        }
                    }

                    @Override
                    public void onFailure(Call<HomePageMultiFilter> call, Throwable t) {
                        if (isAdded()) {
                            hideData();
                        }
                    }
                });
    }

    /**
     * A failure leaves the slider views and IsSliderEmpty as they were. Only a reply with at least
     * one slide shows the pager.
     */
    private void loadSlider() {
        ApiClient.createWithoutChannel().HomeSlider().enqueue(new Callback<HomeSlider>() {
            @Override
            public void onResponse(Call<HomeSlider> call, Response<HomeSlider> response) {
                if (!isAdded()) {
                    return;
                }
                HomeSlider mResponse = response.body();
                if (mResponse != null && mResponse.getSliders() != null && !mResponse.getSliders().isEmpty()) {
                    // The slides are copied into a fresh list that is handed to the adapter.
                    List<HomeSlider.SlidersBean> data = new ArrayList<>(mResponse.getSliders());
                    ViewPager mPager = binding.bannerViewPager;
                    mPager.setAdapter(new One_HomeBannerAdapter(getActivity(), data));
                    mPager.setPageTransformer(true, new ZoomOutPageTransformer());
                    // The dots follow the pager's pages. Passing true for autoRefresh makes them
                    // update when the adapter's data changes.
                    binding.bannerDotsTabLayout.setupWithViewPager(mPager, true);
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                    // A single banner needs no indicator, so the dots appear only for two or more
                    // slides.
                    binding.bannerDotsTabLayout.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
                    // For Arabic the pager is rotated 180 degrees about its vertical axis, which
                    // mirrors it for right-to-left reading.
                    if ("ar".equalsIgnoreCase(helper.getData("LANGUAGE_CODE")))
                        mPager.setRotationY(180);
                    // Each successful reply restarts auto-scroll with the new page count and
                    // cancels any earlier timer.
                    bannerPageSwitcher(data.size());
                    IsSliderEmpty = false;
                } else {
                    binding.bannerDotsTabLayout.setVisibility(View.GONE);
                    binding.bannerViewPager.setVisibility(View.GONE);
                    IsSliderEmpty = true;
                }
            }

            @Override
            public void onFailure(Call<HomeSlider> call, Throwable t) {
            }
        });
    }

    /**
     * Top-level categories that hold products.
     */
    private void loadtaxons() {
        ApiClient.createWithoutChannel()
                .Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase())
                .enqueue(new Callback<Category_Model>() {
                    @Override
                    public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                        if (!isAdded()) {
                            return;
                        }
                        // Only top-level children with a positive product count are kept. For
                        // example, counts of 3, 0 and 5 keep two categories.
                        ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod = new ArrayList<>();
                        Category_Model model_prod = response.body();
                        if (model_prod != null && model_prod.getChildren() != null) {
                            for (Category_Model.ChildrenBeanXXXX children : model_prod.getChildren()) {
                                if (children.getCount() > 0) {
                                    data_list_prod.add(children);
                                }
                            }
                        }
                        // The flag is written before the visibility is set, so a later showData
                        // agrees with what this reply decided.
                        IsTaxonsEmpty = data_list_prod.isEmpty();
                        binding.categoryRecycler.setAdapter(new One_HomeTaxonsAdapter(getActivity(), data_list_prod));
                        binding.categoryRecycler.setVisibility(IsTaxonsEmpty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<Category_Model> call, Throwable t) {
                        // The flag is a plain field and is set even when the fragment is detached.
                        // Views are touched only while the fragment is added.
                        IsTaxonsEmpty = true;
                        if (isAdded()) {
                            binding.categoryRecycler.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * The products row built from the tags saved in the interests screen; hidden with no tags.
     */
    private void load_custom_taxons() {
        // Reads the local table synchronously on the calling thread. It runs from initViews, and
        // from onResume when interests have changed.
        DB_Tags_Adapter db_tags = new DB_Tags_Adapter(getActivity());
        db_tags.openDB();
        ArrayList<String> Custom_tags = new ArrayList<>();
        Cursor cursor = db_tags.getAllData();
        while (cursor.moveToNext()) {
            // Column 3 of each tag row is taken as the taxon value sent to the server.
            Custom_tags.add(cursor.getString(3));
        }
        db_tags.close();
        // The flag is cleared as soon as the tags are read, before the request is sent. onResume
        // therefore reloads this row once per change, even if the request then fails.
        One_MainActivityView.InterestUpdated = false;
        if (Custom_tags.isEmpty()) {
            binding.LayoutCustom.setVisibility(View.GONE);
            return;
        }
        // Asks for page 1 with a limit of 15 products for the saved taxons, with the recent-view
        // flag set.
        SendAdvancedFilterModel mSendTaxons = new SendAdvancedFilterModel();
        mSendTaxons.setLimit(15);
        mSendTaxons.setPage(1);
        mSendTaxons.setRecentView(true);
        mSendTaxons.setTaxons(Custom_tags);
        ApiClient.createWithoutChannel()
                .GetCustom(helper.getchannelCurrency(), helper.getBranchID(), mSendTaxons)
                .enqueue(new Callback<FilterModelResponse>() {
                    @Override
                    public void onResponse(Call<FilterModelResponse> call, Response<FilterModelResponse> response) {
                        if (!isAdded()) {
                            return;
                        }
                        // An empty product list hides the row, just as a missing body does.
                        if (response.body() != null && !response.body().getProducts().isEmpty()) {
                            binding.rvCustom.setAdapter(new One_HomeCustomProduct(getActivity(), One_FrHomePageView.this, response.body().getProducts()));
                            binding.LayoutCustom.setVisibility(View.VISIBLE);
                        } else {
                            binding.LayoutCustom.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FilterModelResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Shows the retry layout, whose handler in onClick reloads everything except the interest row.
     */
    private void hideData() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called only from the product callback. The two flags let the category strip and banner come
     * back after an earlier hideData without overriding a reply that found them empty.
     */
    private void showData() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
        if (!IsTaxonsEmpty) {
            binding.categoryRecycler.setVisibility(View.VISIBLE);
        }
        if (!IsSliderEmpty) {
            binding.bannerViewPager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Advances the banner one page every 7 s, wrapping to the first; a new call replaces the timer.
     */
    public void bannerPageSwitcher(int mSize) {
        if (mBannerSwitcherTimer != null) {
            mBannerSwitcherTimer.cancel();
        }
        mBannerSwitcherTimer = new Timer();
        // The first switch comes 7000 ms after scheduling. scheduleAtFixedRate runs the task on
        // the Timer's own background thread, which is why the task posts its page change to the UI
        // thread.
        mBannerSwitcherTimer.scheduleAtFixedRate(new BannerSwitchTimerTask(mSize), 7000, 7000);
    }

    /**
     * Opens the products of a home row: 1000, 1001 and 1002 select the row.
     */
    public void moveToCategoryIntent(int i) {
        // Unlike getProductDetails, this sends the row number as filterType and carries no product
        // code.
        Intent intent = new Intent(getActivity(), One_MainCategoryActivity.class);
        intent.putExtra("productDetails", "Delivered");
        intent.putExtra("filterType", i);
        intent.putExtra("tittle", "productDetails");
        startActivity(intent);
    }

    /**
     * Called by the home adapters with the tapped product's code.
     */
    public void getProductDetails(String code) {
        Intent intent = new Intent(getActivity(), One_MainCategoryActivity.class);
        intent.putExtra("productDetails", "productDetails");
        intent.putExtra("tittle", "productDetails");
        intent.putExtra("product_code", code);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run when there is no view, and the key listener needs the root view.
        if (getView() == null) {
            return;
        }
        // The interest row is rebuilt only when the activity's static flag reports a change, and
        // load_custom_taxons clears that flag again.
        if (One_MainActivityView.InterestUpdated)
            load_custom_taxons();
        View mRootView = getView();
        // The root must be focusable and focused to receive key events. Focus is requested on
        // every resume because another screen may have taken it.
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        // Back once shows a hint; back again within 3 s leaves the app.
        mRootView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (doubleBackToExitPressedOnce) {
                    // A second press inside the window finishes the host activity instead of
                    // popping a back stack.
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    Snackbar.make(binding.getRoot(), getString(R.string.press_back), BaseTransientBottomBar.LENGTH_SHORT).show();
                    doubleBackToExitPressedOnce = true;
                    // The window lasts Constants.filterFromFilterIntent milliseconds. After it
                    // ends, the next press shows the hint again.
                    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, Constants.filterFromFilterIntent);
                }
                // Consuming the event stops the activity's own back handling from running.
                return true;
            }
            return false;
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops the timer thread from changing pages on a destroyed view. The
        // cancel happens before super is called.
        if (mBannerSwitcherTimer != null) {
            mBannerSwitcherTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Retry repeats the three server loads but not the interest row, which comes from the
        // local table.
        if (v.getId() == R.id.no_items_layout) {
            binding.noItemsLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            loadProducts();
            loadSlider();
            loadtaxons();
        }
    }

    /**
     * Holds the page count of the slider it was made for. For 3 pages the current item goes 0, 1,
     * 2 and then back to 0.
     */
    private class BannerSwitchTimerTask extends TimerTask {
        private final int mBannerSize;

        BannerSwitchTimerTask(int pagerSize) {
            mBannerSize = pagerSize;
        }

        @Override
        public void run() {
            // Once the fragment is detached, getActivity() is null and the tick is skipped. The
            // timer itself keeps running until it is cancelled.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // With a single page, current item 0 equals the size minus 1, so the pager stays
                // on page 0.
                if (binding.bannerViewPager.getCurrentItem() == mBannerSize - 1) {
                    binding.bannerViewPager.setCurrentItem(0);
                } else {
                    binding.bannerViewPager.setCurrentItem(binding.bannerViewPager.getCurrentItem() + 1);
                }
            });
        }
    }
}
