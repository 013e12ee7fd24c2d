/*
 * Builds a store home screen that fills banner, category, today-deals, best-seller, new-arrival
 * and personalised product sections from several asynchronous web requests. initViews starts all
 * of these requests together. Each callback sets its own section's adapter and visibility, while
 * showData and hideData switch the whole screen between content and a tappable retry view. Two
 * flags, IsSliderEmpty and IsTaxonsEmpty, carry request results between those callbacks, so
 * showData and hideData do not bring back a banner or category strip that came back empty.
 * Constant.type picks between the b84 adapters with their extra views and the default adapters for
 * the product and category lists. A Timer turns the banner pages every seven seconds until the
 * view is destroyed, and onResume installs a double-press back handler that finishes the activity.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.ZoomOutPageTransformer;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentHomePageViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeBannerAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeCustomProduct;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeCustomProductB48;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductAdapterB48;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductAdapterB48Best;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductAdapterB48TodayDeals;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductAdapterBestSeller;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductAdapterNewArrival;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeProductsAdapterTodayDeals;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeTaxonsAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HomeTaxonsAdapterB84;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_IgetMethodResponse;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_MethodSuccessSM;
import com.store.businessboomers.store_app_interface.from_egypt.ui.filter.Fr_EG_MainCategoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Fragment that acts as the click listener for the see-more and retry views. It also implements
 * three callback interfaces. Their methods (GetSliderImages, GetMethodResponse, showMessage,
 * onComplete, GetCustomList) accept results handed in from outside and render them the same way as
 * the inline Retrofit callbacks do.
 */
public class Fr_EG_FrHomePageView extends Fragment implements View.OnClickListener, Fr_EG_IFrHomepageView, Fr_EG_IgetMethodResponse, Fr_EG_IFrHomePageCustomView {

    /**
     * Set in onCreateView. Every view access goes through this binding, so any method that touches
     * it needs onCreateView to have run first.
     */
    private FrEgFragmentHomePageViewBinding binding;
    /**
     * Adapter for the non-b84 category strip. It is created over an empty list in loadtaxons and
     * replaced by a new adapter once the category response arrives.
     */
    private Fr_EG_HomeTaxonsAdapter category_adapter;
    /**
     * At most one live timer. bannerPageSwitcher cancels the previous timer before scheduling a
     * new one, and onDestroyView cancels it and sets it to null.
     */
    private Timer mBannerSwitcherTimer;
    /**
     * Last category response body received by loadtaxons.
     */
    private Category_Model model_prod;
    private PreferenceHelper helper;
    /**
     * Becomes true after the first back press and is reset by a delayed Handler post, so only a
     * second press inside that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It is shared by every
     * button in onClick, so a tap on one button also blocks taps on the others for 500 ms. It
     * starts at 0 so the first click always passes.
     */
    private long mLastClickTime = 0;
    /**
     * True when the last slider response had no sliders. A failed slider request leaves it
     * unchanged. showData and hideData read it to decide whether the banner views may be shown.
     */
    private boolean IsSliderEmpty = false;
    /**
     * Set to true when the category request fails or returns no children, and to false after a
     * successful load. showData reads it before showing proCategory.
     */
    private boolean IsTaxonsEmpty = false;
    /**
     * Self reference that is passed to the product adapters. It is assigned at the end of
     * initViews, after the requests are enqueued. Their callbacks run later, so the adapters
     * receive a non-null value.
     */
    private Fr_EG_FrHomePageView fragmentHomePageView;
    /**
     * Category list shared by both category adapters. loadtaxons creates a new list on every call,
     * and adapters built earlier keep the old list.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    /**
     * Adapter for the b84 category layout. It is replaced together with category_adapter in
     * loadtaxons.
     */
    private Fr_EG_HomeTaxonsAdapterB84 category_adapter_b84;
    /**
     * Set to true when the local tag table has at least one row. No code here sets it back to
     * false, so once true it stays true for the life of this fragment instance.
     */
    private boolean fav = false;

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment. All real
     * setup happens in onCreateView and initViews.
     */
    public Fr_EG_FrHomePageView() {
    }

    /**
     * Inflates the data-binding layout, wires the views and starts every home request through
     * initViews, then applies full-screen window flags and returns the root for the framework to
     * attach.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the framework adds the returned root to the container
        // itself. Adding it here as well would attach it twice.
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fr_eg_fragment_home_page_view, container, false);
        initViews();
        // Only on API 21 and above. FLAG_LAYOUT_NO_LIMITS lets the window draw under the system
        // bars, and the immersive flag plus the hide-navigation flag keep the navigation bar
        // hidden until the user swipes it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView =
                    getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        return binding.getRoot();
    }

    /**
     * Returns the same colour with its alpha scaled by ratio while red, green and blue are kept.
     * For example, an opaque colour with alpha 255 and ratio 0.5 gives round(127.5) = 128, and
     * ratio 0.4 gives 102. The ratio must stay between 0 and 1 so the alpha stays within 0 to 255.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int newColor;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Wires listeners, fires the home filter, slider, custom-product and category requests, sets
     * up the list layout managers and clears the local cart when no cart id is stored. The
     * requests are only enqueued here, so their callbacks always run after this method returns.
     */
    private void initViews() {
        // Created first because every request below takes its currency, branch, language or stored
        // values from this helper.
        helper = new PreferenceHelper(getActivity());

        // In non-sticky immersive mode the bars stay visible once the user swipes them in.
        // Re-applying the flags on every touch of the content hides them again.
        binding.layoutData.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    View decorView = getActivity().getWindow().getDecorView();
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
                // Returning false leaves the touch unconsumed, so children and scrolling still
                // receive it.
                return false;
            }
        });
        // These four views share onClick, which tells them apart by view id. noItemsLayout is the
        // retry view that hideData shows.
        binding.noItemsLayout.setOnClickListener(this);
        binding.TodayDealSeeMore.setOnClickListener(this);
        binding.BestSellerSeeMore.setOnClickListener(this);
        binding.NewArrivalSeeMore.setOnClickListener(this);
        // Sends the home filter with the stored currency, the device country code in upper case,
        // the branch id and the language. Retrofit on Android delivers these callbacks on the main
        // thread, so the views can be updated directly inside them.
        ApiClient.createWithoutChannel()
                .HomeFilter(helper.getchannelCurrency(), Utils.getDeviceCountryCode(getActivity()).toUpperCase(), helper.getBranchID(), helper.getlanguage())
                .enqueue(new Callback<HomePageMultiFilter>() {
                    @Override
                    public void onResponse(Call<HomePageMultiFilter> call, Response<HomePageMultiFilter> response) {
                        // Drops the response when the fragment is not currently visible, so
                        // binding is not touched for a screen that is not showing. Nothing retries
                        // the request later.
                        if (Fr_EG_FrHomePageView.this.isVisible()) {
                            HomePageMultiFilter data = response.body();
                            // A null body, as Retrofit gives for a non-2xx status, changes
                            // nothing. The progress bar stays visible in that case.
                            if (data != null) {
                                // showData runs first to reveal the main layout and hide the retry
                                // view. The three sections then adjust their own visibility.
                                showData();

                                // Each section follows the same rule: an empty list hides both its
                                // heading layout and its list. getItems() and each list getter
                                // must return non-null values, or a NullPointerException is thrown
                                // here.
                                if (Objects.requireNonNull(data)
                                        .getItems().getFeatured().isEmpty()) {
                                    binding.rvTodayDeals.setVisibility(View.GONE);
                                    binding.LayoutTodayDeal.setVisibility(View.GONE);
                                } else {
                                    binding.rvTodayDeals.setVisibility(View.VISIBLE);
                                    binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                                    // The b84 type uses the B48 deals adapter and shows
                                    // proTodayDeals. Every other type uses the default adapter and
                                    // hides that view.
                                    if (Constant.type == ConstantEnum.Type.b84){

                                        // The adapter receives the featured list, false, the
                                        // today-deals filter constant and the list size as
                                        // separate arguments. The size is read again here, so it
                                        // matches the list being passed.
                                        Fr_EG_HomeProductAdapterB48TodayDeals  mAdapterFeatured = new Fr_EG_HomeProductAdapterB48TodayDeals(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getFeatured(),
                                                false,
                                                Constants.todaDealsFilter, data
                                                .getItems().getFeatured().size());
                                        binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                                        binding.proTodayDeals.setVisibility(View.VISIBLE);
                                    }else{
                                        Fr_EG_HomeProductsAdapterTodayDeals mAdapterFeatured = new Fr_EG_HomeProductsAdapterTodayDeals(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getFeatured(),
                                                false,
                                                Constants.todaDealsFilter, data
                                                .getItems().getFeatured().size());
                                        binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                                        binding.proTodayDeals.setVisibility(View.GONE);

                                    }
                                    // The see-more button appears once a section has 10 or more
                                    // items. With 9 items it keeps whatever visibility the layout
                                    // gave it, and with 10 it becomes visible. This code only ever
                                    // makes it visible.
                                    if (data
                                            .getItems().getFeatured().size() >= 10) {
                                        binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Best sellers follow the same pattern. Both adapters here take
                                // only the list.
                                if (data
                                        .getItems().getBestseller().isEmpty()) {
                                    binding.rvBestSeller.setVisibility(View.GONE);
                                    binding.LayoutBestSeller.setVisibility(View.GONE);

                                } else {
                                    binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                                    binding.rvBestSeller.setVisibility(View.VISIBLE);
                                    if (Constant.type == ConstantEnum.Type.b84){


                                        Fr_EG_HomeProductAdapterB48Best mAdapterFeatured = new Fr_EG_HomeProductAdapterB48Best(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getBestseller());
                                        binding.rvBestSeller.setAdapter(mAdapterFeatured);
                                        binding.proBestSeller.setVisibility(View.VISIBLE);
                                    }else{
                                        Fr_EG_HomeProductAdapterBestSeller mAdapterFeatured = new Fr_EG_HomeProductAdapterBestSeller(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getBestseller());
                                        binding.rvBestSeller.setAdapter(mAdapterFeatured);
                                        binding.proBestSeller.setVisibility(View.GONE);

                                    }
                                    if (data
                                            .getItems().getBestseller().size() >= 10) {
                                        binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                                    }
                                }

                                // New arrivals follow the same pattern, with the list read through
                                // getNewX(). Neither branch changes any pro view here.
                                if (data
                                        .getItems().getNewX().isEmpty()) {
                                    binding.rvNewArrival.setVisibility(View.GONE);
                                    binding.LayoutNewArrival.setVisibility(View.GONE);
                                } else {
                                    binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                                    binding.rvNewArrival.setVisibility(View.VISIBLE);

                                    if (Constant.type == ConstantEnum.Type.b84){


                                        Fr_EG_HomeProductAdapterB48 mAdapterFeatured = new Fr_EG_HomeProductAdapterB48(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getNewX());
                                        binding.rvNewArrival.setAdapter(mAdapterFeatured);
                                    }else{
                                        Fr_EG_HomeProductAdapterNewArrival mAdapterFeatured = new Fr_EG_HomeProductAdapterNewArrival(getActivity(),
                                                fragmentHomePageView,
                                                data
                                                        .getItems().getNewX());
                                        binding.rvNewArrival.setAdapter(mAdapterFeatured);

                                    }
                                    if (data
                                            .getItems().getNewX().size() >= 10) {
                                        binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    // When the request fails and the fragment is visible, the screen switches to
                    // the retry layout through hideData.
                    @Override
                    public void onFailure(Call<HomePageMultiFilter> call, Throwable t) {
                        if (Fr_EG_FrHomePageView.this.isVisible()) {
                            hideData();
                        }
                    }
                });

        // The slider request takes no parameters and runs independently of the home filter. Either
        // response may arrive first, which is why IsSliderEmpty records the outcome for showData
        // and hideData.
        ApiClient.createWithoutChannel()
                .HomeSlider()
                .enqueue(new Callback<HomeSlider>() {
                    @Override
                    public void onResponse(Call<HomeSlider> call, Response<HomeSlider> response) {
                        if (Fr_EG_FrHomePageView.this.isVisible()) {
                            HomeSlider mResponse = response.body();
                            if (mResponse != null) {
                                // A null or empty slider list hides the pager and its dots and
                                // marks the slider as empty, so a later showData does not reveal
                                // them again.
                                if (mResponse.getSliders() != null && !mResponse.getSliders().isEmpty()) {
                                    // Copies the sliders into a new list before handing it to the
                                    // banner adapter.
                                    List<HomeSlider.SlidersBean> data = new ArrayList<>(mResponse.getSliders());
                                    ViewPager mPager = binding.bannerViewPager;
                                    Fr_EG_HomeBannerAdapter mPageradapter = new Fr_EG_HomeBannerAdapter(getActivity(), data);
                                    mPager.setAdapter(mPageradapter);
                                    // Passing true to setPageTransformer draws pages in reverse
                                    // order while the zoom-out transformer animates them.
                                    mPager.setPageTransformer(true, new ZoomOutPageTransformer());
                                    // Links the dot tabs to the pager. The true argument makes the
                                    // tabs follow later adapter changes.
                                    binding.bannerDotsTabLayout.setupWithViewPager(mPager, true);

                                    // The dots are only made visible here when there are at least
                                    // two banners. With a single banner this line leaves them as
                                    // they are.
                                    if (data
                                            .size() > 1) {
                                        binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                                    }
                                    // For Arabic, rotating the pager 180 degrees around Y mirrors
                                    // it horizontally, so swiping matches right-to-left reading.
                                    // getData must not return null for this key, or
                                    // equalsIgnoreCase throws.
                                    if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar"))
                                        mPager.setRotationY(180);
                                    // Restarts the automatic page rotation with the new page
                                    // count, replacing any earlier timer.
                                    bannerPageSwitcher(data
                                            .size());

                                    IsSliderEmpty = false;

                                } else {
                                    binding.bannerDotsTabLayout.setVisibility(View.GONE);
                                    binding.bannerViewPager.setVisibility(View.GONE);
                                    IsSliderEmpty = true;

                                }
                            }
                        }
                    }

                    // A failed slider request leaves the banner views and IsSliderEmpty unchanged.
                    @Override
                    public void onFailure(Call<HomeSlider> call, Throwable t) {
                    }
                });
        // Loads the personalised section from the local tags first. That method ends by hiding the
        // progress bar, so the next line shows it again until a response arrives and showData or
        // hideData hides it.
        load_custom_taxons();
        binding.progressBar.setVisibility(View.VISIBLE);

        // Assigned after the requests are enqueued. Because their callbacks run later on the main
        // thread, the product adapters receive a non-null reference.
        fragmentHomePageView = this;

        // The three product lists scroll horizontally. Their layout managers are set synchronously
        // here, before any callback attaches an adapter.
        LinearLayoutManager mBestSealManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager mTodayDealsManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        LinearLayoutManager mNewArrivalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        binding.rvTodayDeals.setLayoutManager(mTodayDealsManager);
        binding.rvBestSeller.setLayoutManager(mBestSealManager);
        binding.rvNewArrival.setLayoutManager(mNewArrivalManager);


        // With no stored cart id, null or empty, the local cart table is cleared. The database is
        // opened before clear() and closed afterwards.
        if (helper.getCart_ID() == null || helper.getCart_ID().equals("")) {
            DB_Cart_Adapter db_cart = new DB_Cart_Adapter(getActivity());
            db_cart.open();
            db_cart.clear();
            db_cart.close();
        }

        // The callback only handles failure, by hiding the category strip and proCategory. Success
        // is rendered inside loadtaxons.
        loadtaxons(MethodSuccess -> {
            if (!MethodSuccess) {
                binding.categoryRecycler.setVisibility(View.GONE);
                binding.proCategory.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Builds the personalised product row from the tags saved in the local tag table. It requests
     * products for those tags only when a tag exists or the shared InterestUpdated flag is set,
     * then hides the progress bar.
     */
    private void load_custom_taxons() {

        // The tag database is opened before reading and closed once every row has been read.
        DB_Tags_Adapter db_tags = new DB_Tags_Adapter(getActivity());
        db_tags.openDB();
        ArrayList<String> Custom_tags = new ArrayList<>();
        Custom_tags.clear();


        // check if user older or not
        Cursor cursor = db_tags.getAllData();

        // Takes the string in column index 3 of each row as a tag. Any row at all sets fav to
        // true.
        while (cursor.moveToNext()) {
            String tags = cursor.getString(3);
            Custom_tags.add(tags);
            fav = true;

        }
        db_tags.close();

        // Runs when a tag has been seen now or earlier (fav), or when
        // MainActivityView.InterestUpdated has been set. Otherwise the custom section is left
        // untouched.
        if (fav || MainActivityView.InterestUpdated) {
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvCustom.setLayoutManager(linearLayoutManager2);
            // The request asks for 15 products from page 1, with the recent-view flag set and the
            // collected tags as the filter.
            SendAdvancedFilterModel mSendTaxons = new SendAdvancedFilterModel();
            mSendTaxons.setLimit(15);
            mSendTaxons.setPage(1);
            mSendTaxons.setRecentView(true);
            mSendTaxons.setTaxons(Custom_tags);
            // When there are no tags, the custom section is hidden and no request is sent. This
            // happens, for example, when InterestUpdated is true but the table is empty.
            if (Custom_tags.size() > 0) {
                binding.progressBar.setVisibility(View.VISIBLE);
                // The flag is cleared as soon as the request is sent. onResume therefore will not
                // reload the section again, even if this request fails.
                MainActivityView.InterestUpdated = false;
                ApiClient.createWithoutChannel()
                        .GetCustom(helper.getchannelCurrency(), helper.getBranchID(), mSendTaxons)
                        .enqueue(new Callback<FilterModelResponse>() {
                            @Override
                            public void onResponse(Call<FilterModelResponse> call, Response<FilterModelResponse> response) {
                                // The progress bar is hidden before the body is checked. Unlike
                                // the home filter callbacks, this callback does not check
                                // isVisible before touching binding.
                                binding.progressBar.setVisibility(View.GONE);
                                if (response.body() != null) {
                                    // getProducts() must be non-null here. An empty product list
                                    // hides the custom section.
                                    if (!response.body().getProducts().isEmpty()) {
                                        // showData also reveals the main layout and hides the
                                        // retry view, so a custom result on its own can bring the
                                        // content back.
                                        showData();
                                        if (Constant.type == ConstantEnum.Type.b84){
                                                Fr_EG_HomeCustomProductB48 mAdapterFeatured = new Fr_EG_HomeCustomProductB48(getActivity(), Fr_EG_FrHomePageView.this.fragmentHomePageView, response.body()
                                                        .getProducts());
                                                binding.rvCustom.setAdapter(mAdapterFeatured);
                                                binding.proCustom.setVisibility(View.VISIBLE);

                                        }else{
                                            Fr_EG_HomeCustomProduct mAdapterFeatured = new Fr_EG_HomeCustomProduct(getActivity(), Fr_EG_FrHomePageView.this.fragmentHomePageView, response.body()
                                                    .getProducts());
                                            binding.rvCustom.setAdapter(mAdapterFeatured);
                                        }
                                        binding.LayoutCustom.setVisibility(View.VISIBLE);

                                    } else {
                                        binding.LayoutCustom.setVisibility(View.GONE);
                                    }
                                } else {
                                    binding.LayoutCustom.setVisibility(View.GONE);
                                }
                            }

                            // A failed custom request leaves the section as it was and the
                            // progress bar visible.
                            @Override
                            public void onFailure(Call<FilterModelResponse> call, Throwable t) {

                            }
                        });
            } else {
                binding.LayoutCustom.setVisibility(View.GONE);
            }

        }

        // Runs straight after the request is enqueued, not after it completes. The bar shown for
        // the request is therefore hidden immediately when this method returns.
        binding.progressBar.setVisibility(View.GONE);

    }

    /**
     * Starts automatic banner rotation for mSize pages. Any running timer is stopped first, so
     * only one task ever moves the pager.
     */
    public void bannerPageSwitcher(int mSize) {
        try {
            // A cancelled Timer cannot take new tasks. The old timer is therefore cancelled and
            // purged, and a fresh Timer is created below.
            if (mBannerSwitcherTimer != null) {
                mBannerSwitcherTimer.cancel();
                mBannerSwitcherTimer.purge();
            }

            mBannerSwitcherTimer = new Timer();
            // The first run happens immediately and later runs follow every 7000 ms. With 3
            // banners, the task fires at 0 s, 7 s, 14 s, 21 s and so on.
            mBannerSwitcherTimer.scheduleAtFixedRate(new BannerSwitchTimerTask(mSize), 0, 7000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders a slider response handed in through the callback interface, in the same way as the
     * inline slider callback. The difference is that mResponse is not null-checked here, so it
     * must be non-null.
     */
    @Override
    public void GetSliderImages(HomeSlider mResponse) {
        if (isVisible()) {
            if (mResponse.getSliders() != null && !mResponse.getSliders().isEmpty()) {
                List<HomeSlider.SlidersBean> data = new ArrayList<>(mResponse.getSliders());
                ViewPager mPager = binding.bannerViewPager;
                Fr_EG_HomeBannerAdapter mPageradapter = new Fr_EG_HomeBannerAdapter(getActivity(), data);
                mPager.setAdapter(mPageradapter);

                mPager.setPageTransformer(true, new ZoomOutPageTransformer());
                binding.bannerDotsTabLayout.setupWithViewPager(mPager, true);

                if (data
                        .size() > 1) {
                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                }
                if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar"))
                    mPager.setRotationY(180);
                bannerPageSwitcher(data
                        .size());

                IsSliderEmpty = false;

            } else {
                binding.bannerDotsTabLayout.setVisibility(View.GONE);
                binding.bannerViewPager.setVisibility(View.GONE);
                IsSliderEmpty = true;

            }
        }
    }

    /**
     * Renders a home filter result handed in as an Object. A non-null obj must be a
     * HomePageMultiFilter, or the cast throws ClassCastException, and a null obj is ignored.
     * Unlike the inline callback, this does not call showData, so the main layout is revealed only
     * through onComplete or another path.
     */
    @Override
    public void GetMethodResponse(Object obj) {
        if (isVisible()) {
            if (obj != null) {
                HomePageMultiFilter data = (HomePageMultiFilter) obj;

                // Same section rules as the inline callback: an empty list hides the section, b84
                // picks the B48 adapter and its pro view, and 10 or more items show see-more.
                if (data
                        .getItems().getFeatured().isEmpty()) {
                    binding.rvTodayDeals.setVisibility(View.GONE);
                    binding.LayoutTodayDeal.setVisibility(View.GONE);
                } else {
                    binding.rvTodayDeals.setVisibility(View.VISIBLE);
                    binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                    if (Constant.type == ConstantEnum.Type.b84){


                        Fr_EG_HomeProductAdapterB48TodayDeals  mAdapterFeatured = new Fr_EG_HomeProductAdapterB48TodayDeals(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getFeatured(),
                                false,
                                Constants.todaDealsFilter, data
                                .getItems().getFeatured().size());
                        binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                        binding.proTodayDeals.setVisibility(View.VISIBLE);
                    }else{
                        Fr_EG_HomeProductsAdapterTodayDeals mAdapterFeatured = new Fr_EG_HomeProductsAdapterTodayDeals(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getFeatured(),
                                false,
                                Constants.todaDealsFilter, data
                                .getItems().getFeatured().size());
                        binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                        binding.proTodayDeals.setVisibility(View.GONE);

                    }
                    if (data
                            .getItems().getFeatured().size() >= 10) {
                        binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                    }
                }

                if (data
                        .getItems().getBestseller().isEmpty()) {
                    binding.rvBestSeller.setVisibility(View.GONE);
                    binding.LayoutBestSeller.setVisibility(View.GONE);

                } else {
                    binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                    binding.rvBestSeller.setVisibility(View.VISIBLE);
                    if (Constant.type == ConstantEnum.Type.b84){


                        Fr_EG_HomeProductAdapterB48Best mAdapterFeatured = new Fr_EG_HomeProductAdapterB48Best(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getBestseller());
                        binding.rvBestSeller.setAdapter(mAdapterFeatured);
                        binding.proBestSeller.setVisibility(View.VISIBLE);
                    }else{
                        Fr_EG_HomeProductAdapterBestSeller mAdapterFeatured = new Fr_EG_HomeProductAdapterBestSeller(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getBestseller());
                        binding.rvBestSeller.setAdapter(mAdapterFeatured);
                        binding.proBestSeller.setVisibility(View.GONE);

                    }

                    if (data
                            .getItems().getBestseller().size() >= 10) {
                        binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                    }
                }

                if (data
                        .getItems().getNewX().isEmpty()) {
                    binding.rvNewArrival.setVisibility(View.GONE);
                    binding.LayoutNewArrival.setVisibility(View.GONE);
                } else {
                    binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                    binding.rvNewArrival.setVisibility(View.VISIBLE);

                    if (Constant.type == ConstantEnum.Type.b84){


                        Fr_EG_HomeProductAdapterB48 mAdapterFeatured = new Fr_EG_HomeProductAdapterB48(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getNewX());
                        binding.rvNewArrival.setAdapter(mAdapterFeatured);
                    }else{
                        Fr_EG_HomeProductAdapterNewArrival mAdapterFeatured = new Fr_EG_HomeProductAdapterNewArrival(getActivity(),
                                fragmentHomePageView,
                                data
                                        .getItems().getNewX());
                        binding.rvNewArrival.setAdapter(mAdapterFeatured);

                    }
                    if (data
                            .getItems().getNewX().size() >= 10) {
                        binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only the exact text "null" switches to the retry layout, and every other message is ignored.
     * A null message throws NullPointerException at equals.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("null")) {
            hideData();
        }
    }

    /**
     * Reveals the content layout once the caller reports completion.
     */
    @Override
    public void onComplete() {
        showData();
    }

    /**
     * Switches the screen to the retry view. It hides the progress bar, main layout and category
     * strip, and shows noItemsLayout, whose click in onClick repeats the requests.
     */
    private void hideData() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.GONE);
        binding.categoryRecycler.setVisibility(View.GONE);
        binding.proCategory.setVisibility(View.GONE);

        binding.noItemsLayout.setVisibility(View.VISIBLE);

        if (IsTaxonsEmpty) {
            binding.categoryRecycler.setVisibility(View.GONE);
            binding.proCategory.setVisibility(View.GONE);

        }
        // The banner views are hidden only when the last slider result was empty. Otherwise their
        // visibility is left as it was.
        if (IsSliderEmpty) {
            binding.bannerViewPager.setVisibility(View.GONE);
            binding.bannerDotsTabLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Reveals the main layout and category strip and hides the retry view and progress bar. The
     * two flags decide whether proCategory and the banner views come back as well.
     */
    private void showData() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutData.setVisibility(View.VISIBLE);
        binding.categoryRecycler.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);

        // proCategory appears only for the b84 type, and only while categories are not known to be
        // empty.
        if (!IsTaxonsEmpty) {
            binding.categoryRecycler.setVisibility(View.VISIBLE);
            if (Constant.type == ConstantEnum.Type.b84) {
                binding.proCategory.setVisibility(View.VISIBLE);

            }
        }

        // Both branches show the pager and its dots, so the dots become visible here even when
        // there is a single banner.
        if (!IsSliderEmpty) {
            if (Constant.type == ConstantEnum.Type.b84){

                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                binding.bannerViewPager.setVisibility(View.VISIBLE);
            }else{
                binding.bannerViewPager.setVisibility(View.VISIBLE);
                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);

            }
        }


    }

    /**
     * Opens the category activity in list mode with an integer filter type, such as one of the
     * Constants filters used by the see-more buttons. The extra keys are plain strings, including
     * "tittle", and must match exactly what the receiving side looks up.
     */
    public void moveToCategoryIntent(int i) {
        Intent intent = new Intent(getActivity(), Fr_EG_MainCategoryActivity.class);
        intent.putExtra("productDetails", "Delivered");
        intent.putExtra("filterType", i);
        intent.putExtra("tittle", "productDetails");
        startActivity(intent);
    }

    /**
     * Opens the same activity in product-details mode for one product code, passing the code under
     * the "product_code" key.
     */
    public void getProductDetails(String code) {
        Intent intent = new Intent(getActivity(), Fr_EG_MainCategoryActivity.class);
        intent.putExtra("productDetails", "productDetails");
        intent.putExtra("tittle", "productDetails");
        intent.putExtra("product_code", code);
        startActivity(intent);
    }

    /**
     * Makes sure the support action bar is shown again when this screen stops. getActivity() must
     * be an AppCompatActivity with an action bar, or the cast or show() call throws.
     */
    @Override
    public void onStop() {
        super.onStop();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    /**
     * Cancels the banner timer before the view goes away, so the task stops posting pager changes
     * against a destroyed binding. Setting it to null lets bannerPageSwitcher start cleanly next
     * time.
     */
    @Override
    public void onDestroyView() {
        if (mBannerSwitcherTimer != null) {
            mBannerSwitcherTimer.cancel();
            mBannerSwitcherTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Restores the full-screen look, reloads the personalised row when the interest flag is set,
     * and installs the double-press back handler on the fragment's root view.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView =
                    getActivity().getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // Everything below needs the fragment's view, so the method stops here when none exists.
        if (getView() == null) {
            return;
        }
        // The shared InterestUpdated flag triggers a fresh custom-product load. load_custom_taxons
        // clears the flag once it sends its request.
        if (MainActivityView.InterestUpdated)
            load_custom_taxons();

        // The root view must be focusable in touch mode and focused, or the key listener below
        // never receives the back key.
        View mRootView = getView();
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocus();
        // A view holds only one OnKeyListener, so setting it on each resume replaces the previous
        // one instead of stacking them.
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_UP of the back key is handled. The first press shows a snackbar and
            // arms the flag for Constants.filterFromFilterIntent milliseconds. A second press
            // inside that window finishes the activity, and after the window the sequence starts
            // over.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (doubleBackToExitPressedOnce) {
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    // The close action has an empty handler. Tapping it just dismisses the
                    // snackbar, as Snackbar does after any action click.
                    Snackbar.make(binding.getRoot(), getString(R.string.press_back),
                            BaseTransientBottomBar.LENGTH_SHORT).setAction(getString(R.string.close), view -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                    doubleBackToExitPressedOnce = true;
                    // new Handler() binds to the looper of the current thread, which here is the
                    // main thread because onResume runs there. The reset therefore runs on the UI
                    // thread.
                    new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, Constants.filterFromFilterIntent);
                }
                // Consuming the release keeps the back key from its default handling, so the
                // activity is not closed on the first press.
                return true;
            }
            return false;
        });
    }

    /**
     * Handles taps on the see-more buttons and the retry view. Each case applies a shared 500 ms
     * debounce before acting.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.BestSellerSeeMore:
                // Example: a tap accepted at 10000 ms stores that time, and a second tap at 10300
                // ms gives 300 < 500, so it is ignored. A tap at 10600 ms passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Opens the category list with the best-seller filter.
                moveToCategoryIntent(Constants.bestSellerFilter);
                break;
            case R.id.NewArrivalSeeMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                moveToCategoryIntent(Constants.newArrivalFilter);
                break;
            case R.id.TodayDealSeeMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                moveToCategoryIntent(Constants.todaDealsFilter);
                break;


            // Retry: hides the retry view, shows progress and the banner views, and then repeats
            // the home filter, slider and category requests. The custom-product load is not
            // repeated here.
            case R.id.no_items_layout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.noItemsLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                // Both branches show the pager and its dots.
                if (Constant.type == ConstantEnum.Type.b84){

                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                }else{
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);

                }
                // Same request and rendering as in initViews. A visible response with a body
                // reveals the content, and a failure shows the retry view again.
                ApiClient.createWithoutChannel()
                        .HomeFilter(helper.getchannelCurrency(), Utils.getDeviceCountryCode(getActivity()).toUpperCase(),
                                helper.getBranchID(), helper.getlanguage())
                        .enqueue(new Callback<HomePageMultiFilter>() {
                            @Override
                            public void onResponse(Call<HomePageMultiFilter> call, Response<HomePageMultiFilter> response) {
                                if (Fr_EG_FrHomePageView.this.isVisible()) {
                                    if (response.body() != null) {
                                        showData();
                                        HomePageMultiFilter data = response.body();
                                        // Same section rules: an empty list hides the section, b84
                                        // picks the B48 adapter and its pro view, and 10 or more
                                        // items reveal see-more.
                                        if (data
                                                .getItems().getFeatured().isEmpty()) {
                                            binding.rvTodayDeals.setVisibility(View.GONE);
                                            binding.LayoutTodayDeal.setVisibility(View.GONE);
                                        } else {
                                            binding.rvTodayDeals.setVisibility(View.VISIBLE);
                                            binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                                            if (Constant.type == ConstantEnum.Type.b84){


                                                Fr_EG_HomeProductAdapterB48TodayDeals  mAdapterFeatured = new Fr_EG_HomeProductAdapterB48TodayDeals(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getFeatured(),
                                                        false,
                                                        Constants.todaDealsFilter, data
                                                        .getItems().getFeatured().size());
                                                binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                                                binding.proTodayDeals.setVisibility(View.VISIBLE);
                                            }else{
                                                Fr_EG_HomeProductsAdapterTodayDeals mAdapterFeatured = new Fr_EG_HomeProductsAdapterTodayDeals(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getFeatured(),
                                                        false,
                                                        Constants.todaDealsFilter, data
                                                        .getItems().getFeatured().size());
                                                binding.rvTodayDeals.setAdapter(mAdapterFeatured);
                                                binding.proTodayDeals.setVisibility(View.GONE);

                                            }
                                            if (data
                                                    .getItems().getFeatured().size() >= 10) {
                                                binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (data
                                                .getItems().getBestseller().isEmpty()) {
                                            binding.rvBestSeller.setVisibility(View.GONE);
                                            binding.LayoutBestSeller.setVisibility(View.GONE);

                                        } else {
                                            binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                                            binding.rvBestSeller.setVisibility(View.VISIBLE);
                                            if (Constant.type == ConstantEnum.Type.b84){


                                                Fr_EG_HomeProductAdapterB48Best mAdapterFeatured = new Fr_EG_HomeProductAdapterB48Best(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getBestseller());
                                                binding.rvBestSeller.setAdapter(mAdapterFeatured);
                                                binding.proBestSeller.setVisibility(View.VISIBLE);
                                            }else{
                                                Fr_EG_HomeProductAdapterBestSeller mAdapterFeatured = new Fr_EG_HomeProductAdapterBestSeller(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getBestseller());
                                                binding.rvBestSeller.setAdapter(mAdapterFeatured);
                                                binding.proBestSeller.setVisibility(View.GONE);

                                            }
                                            if (data
                                                    .getItems().getBestseller().size() >= 10) {
                                                binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (data
                                                .getItems().getNewX().isEmpty()) {
                                            binding.rvNewArrival.setVisibility(View.GONE);
                                            binding.LayoutNewArrival.setVisibility(View.GONE);
                                        } else {
                                            binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                                            binding.rvNewArrival.setVisibility(View.VISIBLE);

                                            if (Constant.type == ConstantEnum.Type.b84){


                                                Fr_EG_HomeProductAdapterB48 mAdapterFeatured = new Fr_EG_HomeProductAdapterB48(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getNewX());
                                                binding.rvNewArrival.setAdapter(mAdapterFeatured);
                                            }else{
                                                Fr_EG_HomeProductAdapterNewArrival mAdapterFeatured = new Fr_EG_HomeProductAdapterNewArrival(getActivity(),
                                                        fragmentHomePageView,
                                                        data
                                                                .getItems().getNewX());
                                                binding.rvNewArrival.setAdapter(mAdapterFeatured);

                                            }
                                            if (data
                                                    .getItems().getNewX().size() >= 10) {
                                                binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<HomePageMultiFilter> call, Throwable t) {
                                if (Fr_EG_FrHomePageView.this.isVisible()) {
                                    hideData();
                                }
                            }
                        });

                ApiClient.createWithoutChannel()
                        .HomeSlider()
                        .enqueue(new Callback<HomeSlider>() {
                            @Override
                            public void onResponse(Call<HomeSlider> call, Response<HomeSlider> response) {
                                // The body is read before the visibility check, but it is used
                                // only when the fragment is visible.
                                HomeSlider mResponse = response.body();
                                if (isVisible()) {
                                    if (mResponse != null) {
                                        // Null or empty sliders hide the banner views that were
                                        // just shown and set IsSliderEmpty. Otherwise the pager is
                                        // rebuilt and its rotation restarted.
                                        if (mResponse.getSliders() != null && !mResponse.getSliders().isEmpty()) {
                                            List<HomeSlider.SlidersBean> data = new ArrayList<>(mResponse.getSliders());
                                            ViewPager mPager = binding.bannerViewPager;
                                            Fr_EG_HomeBannerAdapter mPageradapter = new Fr_EG_HomeBannerAdapter(getActivity(), data);
                                            mPager.setAdapter(mPageradapter);
                                            mPager.setPageTransformer(true, new ZoomOutPageTransformer());
                                            binding.bannerDotsTabLayout.setupWithViewPager(mPager, true);

                                            if (data
                                                    .size() > 1) {
                                                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                                            }
                                            if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar"))
                                                mPager.setRotationY(180);
                                            bannerPageSwitcher(data
                                                    .size());

                                            IsSliderEmpty = false;

                                        } else {
                                            binding.bannerDotsTabLayout.setVisibility(View.GONE);
                                            binding.bannerViewPager.setVisibility(View.GONE);
                                            IsSliderEmpty = true;

                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<HomeSlider> call, Throwable t) {
                            }
                        });
                // Reloads the categories. On failure the callback hides the strip again.
                loadtaxons(MethodSuccess -> {
                    if (!MethodSuccess) {
                        binding.categoryRecycler.setVisibility(View.GONE);
                        binding.proCategory.setVisibility(View.GONE);

                    }
                });

                break;


            default:
                break;

        }

    }

    /**
     * Loads the top-level categories and shows those that have items. The layout is vertical for
     * b84 and horizontal otherwise. The result is reported through CallBack: true once the strip
     * has been filled, false on any failure.
     */
    private void loadtaxons(Fr_EG_MethodSuccessSM CallBack) {
        // A new list on every call. The adapters created just below are built over it while it is
        // still empty, and they are replaced once data arrives.
        data_list_prod = new ArrayList<>();

        category_adapter = new Fr_EG_HomeTaxonsAdapter(getActivity(), data_list_prod);
        category_adapter_b84 = new Fr_EG_HomeTaxonsAdapterB84(getActivity(), data_list_prod);

        // The b84 type lays categories out vertically. Every other type uses a horizontal strip.
        if (Constant.type == ConstantEnum.Type.b84) {
            binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        }else{
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.categoryRecycler.setLayoutManager(linearLayoutManager);

        }

        // Requests the category tree for the device country code in upper case.
        ApiClient.createWithoutChannel()
                .Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase())
                .enqueue(new Callback<Category_Model>() {
                    @Override
                    public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                        // Success needs a 2xx status, a non-null body and a non-null children
                        // list. Each failing case calls back false and marks the categories as
                        // empty. Unlike the home filter callbacks, this callback does not check
                        // isVisible before touching binding.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                model_prod = response.body();

                                if (model_prod != null && model_prod.getChildren() != null) {
                                    for (int i = 0; i < model_prod.getChildren()
                                            .size(); i++) {
                                        Category_Model.ChildrenBeanXXXX children = model_prod.getChildren().get(i);
                                        // Keeps only children whose count is above zero. Example:
                                        // counts 3, 0 and 5 add the first and third child, giving
                                        // two entries.
                                        if (children.getCount() > 0) {
                                            data_list_prod.add(children);
                                        }
                                    }

                                    // A fresh adapter is built over the filled list and replaces
                                    // the one set up front. For b84, proCategory appears only when
                                    // at least one category was kept.
                                    if (Constant.type == ConstantEnum.Type.b84) {
                                        category_adapter_b84 = new Fr_EG_HomeTaxonsAdapterB84(getActivity(), data_list_prod);
                                        binding.categoryRecycler.setAdapter(category_adapter_b84);
                                        if (data_list_prod.size() > 0) {
                                            binding.proCategory.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        category_adapter = new Fr_EG_HomeTaxonsAdapter(getActivity(), data_list_prod);
                                        binding.categoryRecycler.setAdapter(category_adapter);

                                    }
                                    binding.categoryRecycler.setVisibility(View.VISIBLE);
                                    // The callback runs before IsTaxonsEmpty is updated on the
                                    // next line, so it sees the previous flag value and must not
                                    // depend on it.
                                    CallBack.InterfaceMethod(true);

                                    IsTaxonsEmpty = false;

                                } else {
                                    // A body without a children list counts as a failure.
                                    CallBack.InterfaceMethod(false
                                    );

                                    IsTaxonsEmpty = true;

                                }
                            } else {
                                CallBack.InterfaceMethod(false
                                );

                                IsTaxonsEmpty = true;

                            }
                        } else {
                            CallBack.InterfaceMethod(false
                            );

                            IsTaxonsEmpty = true;

                        }
                    }

                    @Override
                    public void onFailure(Call<Category_Model> call, Throwable t) {
                        // A network or conversion failure calls back false and marks the
                        // categories as empty, so showData will not show proCategory.
                        CallBack.InterfaceMethod(false);

                        IsTaxonsEmpty = true;

                    }
                });
    }

    /**
     * Renders a custom-product result handed in through the callback interface. It uses the same
     * rules as the inline custom callback but does not call showData. A null body or an empty
     * product list hides the section, and getProducts() must be non-null when body is present.
     */
    @Override
    public void GetCustomList(FilterModelResponse body) {
        binding.progressBar.setVisibility(View.GONE);
        if (body != null) {
            if (!body.getProducts().isEmpty()) {
                if (Constant.type == ConstantEnum.Type.b84){

                        Fr_EG_HomeCustomProductB48 mAdapterFeatured = new Fr_EG_HomeCustomProductB48(getActivity(), Fr_EG_FrHomePageView.this.fragmentHomePageView, body
                                .getProducts());
                        binding.rvCustom.setAdapter(mAdapterFeatured);
                        binding.proCustom.setVisibility(View.VISIBLE);

                }else{
                    Fr_EG_HomeCustomProduct mAdapterFeatured = new Fr_EG_HomeCustomProduct(getActivity(), Fr_EG_FrHomePageView.this.fragmentHomePageView, body
                            .getProducts());
                    binding.rvCustom.setAdapter(mAdapterFeatured);
                }
                binding.LayoutCustom.setVisibility(View.VISIBLE);

            } else {
                binding.LayoutCustom.setVisibility(View.GONE);
            }
        } else {
            binding.LayoutCustom.setVisibility(View.GONE);
        }
    }

    /**
     * Timer task that moves the banner pager one page forward per run and wraps to the first page
     * after the last. It is built with a fixed page count by bannerPageSwitcher.
     */
    private class BannerSwitchTimerTask extends TimerTask {
        /**
         * The page count is fixed when the task is created. A new slider response replaces the
         * task through bannerPageSwitcher rather than changing this value.
         */
        private final int mBannerSize;

        BannerSwitchTimerTask(int pagerSize) {
            mBannerSize = pagerSize;
        }
        /**
         * The first run fires at time 0. This flag makes that run leave the page in place, so the
         * first banner is shown for a full period.
         */
        boolean firstTime = true;

        @Override
        public void run() {
            try {
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    // Trace for 3 pages starting on page 0: the run at 0 s keeps page 0 and clears
                    // firstTime, 7 s moves to page 1, 14 s moves to page 2, and 21 s sees the last
                    // page (2 = 3 − 1) and returns to page 0. With a single page, every run resets
                    // to page 0.
                    if (binding.bannerViewPager.getCurrentItem() == mBannerSize - 1) {
                        binding.bannerViewPager.setCurrentItem(0);
                    }else if (firstTime){
                        binding.bannerViewPager.setCurrentItem(binding.bannerViewPager.getCurrentItem());
                        firstTime = false;
                    }
                    else {
                        binding.bannerViewPager.setCurrentItem(binding.bannerViewPager.getCurrentItem() + 1);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
