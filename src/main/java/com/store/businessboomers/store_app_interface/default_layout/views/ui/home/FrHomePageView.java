/*
 * Builds a store home screen fragment that fills horizontal product rows (featured, best-seller,
 * new and a custom row from saved tags), a category list and an auto-rotating banner pager from
 * several asynchronous API calls. initViews styles the headings by Constant.type and starts the
 * home-filter, slider, custom-products and category requests. The home-filter and slider callbacks
 * fill their sections only while the fragment is visible. IsSliderEmpty and IsTaxonsEmpty carry
 * what those calls found, so showData and hideData can switch between the content and no-items
 * layouts later. A Timer, restarted by bannerPageSwitcher and cancelled in onDestroyView, pages
 * the banners, and tapping the no-items layout reruns the home-filter, slider and category
 * requests.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.home;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WrapContentViewPager;
import com.store.businessboomers.store_app_interface.comman.helpers.ZoomOutPageTransformer;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.HomePageMultiFilter;
import com.store.businessboomers.store_app_interface.comman.services.models.HomeSlider;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FragmentHomePageViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeBannerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeCustomProduct;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeCustomProductB48;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductAdapterB48;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductAdapterB48Best;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductAdapterB48TodayDeals;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductAdapterBestSeller;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductAdapterNewArrival;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeProductsAdapterTodayDeals;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeTaxonsAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HomeTaxonsAdapterB84;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.IgetMethodResponse;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.filter.MainCategoryActivity;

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
 * Implements View.OnClickListener for the see-more links and the no-items layout, plus three
 * callback interfaces whose methods render models handed in by other code with the same rules as
 * the inline request callbacks.
 */
public class FrHomePageView extends Fragment implements View.OnClickListener, IFrHomepageView, IgetMethodResponse, IFrHomePageCustomView {

    /**
     * Inflated in onCreateView; every view access below goes through it, so none of these methods
     * can run before onCreateView.
     */
    private FragmentHomePageViewBinding binding;

    /**
     * Armed by the first back press on the root screen and cleared by a delayed Handler post; a
     * back press while it is true finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Elapsed-realtime timestamp of the last accepted click, shared by all four onClick cases, so
     * a tap on any of those views blocks taps on the others for 500 ms too.
     */
    private long mLastClickTime = 0;
    /**
     * Created in initViews before any request; supplies channel currency, branch ID, language,
     * cart ID and the LANGUAGE_CODE setting read by the banner code.
     */
    private PreferenceHelper helper;
    /**
     * Self reference passed to every product adapter built here.
     */
    private FrHomePageView fragmentHomePageView;
    /**
     * Both category adapters are rebuilt by loadtaxons on each call; only one is attached to
     * categoryRecycler, chosen by Constant.type.
     */
    private HomeTaxonsAdapter category_adapter;
    private HomeTaxonsAdapterB84 category_adapter_b84;
    /**
     * Top-level categories kept from the last category response after the count and featured
     * filtering in loadtaxons; the category adapters are built on this list.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    /**
     * Body of the last successful category response.
     */
    private Category_Model model_prod;
    /**
     * Single timer paging the banners; bannerPageSwitcher cancels any earlier one before creating
     * a new one, and onDestroyView cancels it.
     */
    private Timer mBannerSwitcherTimer;
    /**
     * True after a slider response with no sliders; showData then leaves the banner views
     * untouched, and hideData hides them.
     */
    private boolean IsSliderEmpty = false;
    /**
     * Set by loadtaxons: true when the category call fails or returns no children; showData shows
     * proCategory for b84 only while it is false.
     */
    private boolean IsTaxonsEmpty = false;
    /**
     * Becomes true once any row is read from the tags database and nothing here resets it, so
     * later load_custom_taxons calls enter the custom block even after the tags table empties, and
     * then just hide LayoutCustom.
     */
    private boolean fav = false;

    /**
     * Public no-argument constructor, which the Fragment framework needs to recreate this
     * fragment.
     */
    public FrHomePageView() {

    }

    /**
     * Inflates the data-binding layout without attaching it to the container, since the fragment
     * manager adds the returned root itself, and wires all views and requests in initViews before
     * returning it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page_view, container, false);
        initViews();
        return binding.getRoot();
    }

    /**
     * Runs on each view creation. It styles the headings per type, starts the home-filter, slider,
     * custom and category requests, sets the row layout managers and clears the local cart when no
     * cart ID is stored. Later type checks override earlier ones, so the b84 and glow colours win
     * over the online and offline defaults.
     */
    private void initViews() {
        // GlobalClass.isOnline only picks which Resources object supplies the colours,
        // MyApplication.res or the fragment's own; both branches use the same colour IDs.
        if (GlobalClass.isOnline) {
            binding.NewArrivalSeeMore.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.BestSellerSeeMore.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.TodayDealSeeMore.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.CustomSeeMore.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.TodayDeal.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.BestSeller.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.NewArrival.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            binding.Custom.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
        } else {
            binding.NewArrivalSeeMore.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            binding.BestSellerSeeMore.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            binding.TodayDealSeeMore.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            binding.CustomSeeMore.setTextColor(getResources().getColor(R.color.DefaultPrimary));
            binding.TodayDeal.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.BestSeller.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.NewArrival.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.Custom.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
        }

        // Only the alfakher type shows elfakhrImage; every other type hides it.
        if (Constant.type == ConstantEnum.Type.alfakher) {
            binding.elfakhrImage.setVisibility(View.VISIBLE);
        } else {
            binding.elfakhrImage.setVisibility(View.GONE);
        }
        // b84 turns every heading and see-more link white, changes the link text to view_all and
        // gives mainView the body_background drawable.
        if (Constant.type == ConstantEnum.Type.b84) {
            binding.TodayDeal.setTextColor(getResources().getColor(R.color.white));
            binding.BestSeller.setTextColor(getResources().getColor(R.color.white));
            binding.NewArrival.setTextColor(getResources().getColor(R.color.white));
            binding.NewArrivalSeeMore.setTextColor(MyApplication.res.getColor(R.color.white));
            binding.BestSellerSeeMore.setTextColor(MyApplication.res.getColor(R.color.white));
            binding.TodayDealSeeMore.setTextColor(MyApplication.res.getColor(R.color.white));
            binding.CustomSeeMore.setTextColor(MyApplication.res.getColor(R.color.white));
            binding.Custom.setTextColor(MyApplication.res.getColor(R.color.white));
            binding.mainView.setBackground(getResources().getDrawable(R.drawable.body_background));
            binding.NewArrivalSeeMore.setText(getResources().getString(R.string.view_all));
            binding.BestSellerSeeMore.setText(getResources().getString(R.string.view_all));
            binding.TodayDealSeeMore.setText(getResources().getString(R.string.view_all));
            binding.CustomSeeMore.setText(getResources().getString(R.string.view_all));
        }
        // mori and mince hide the banner pager and dots here, and showData and the retry path keep
        // them hidden for these types.
        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            binding.bannerViewPager.setVisibility(View.GONE);
            binding.bannerDotsTabLayout.setVisibility(View.GONE);
            binding.mainView.setBackground(getResources().getDrawable(R.drawable.body_background));
        }
        // Must exist before the request below, which reads currency, branch and language from it.
        helper = new PreferenceHelper(getActivity());

        // CustomSeeMore gets no listener here; the four views registered here match the four cases
        // in onClick.
        binding.noItemsLayout.setOnClickListener(this);
        binding.TodayDealSeeMore.setOnClickListener(this);
        binding.BestSellerSeeMore.setOnClickListener(this);
        binding.NewArrivalSeeMore.setOnClickListener(this);

        // One request returns the featured, best-seller and new product lists, keyed by channel
        // currency, upper-cased device country code, branch ID and language.
        ApiClient.createWithoutChannel().HomeFilter(
                helper.getchannelCurrency(),
                Utils.getDeviceCountryCode(getActivity()).toUpperCase(),
                helper.getBranchID(),
                helper.getlanguage()
        ).enqueue(new Callback<HomePageMultiFilter>() {


            @Override
            public void onResponse(Call<HomePageMultiFilter> call, Response<HomePageMultiFilter> response) {
                // Views are changed only while the fragment is visible, since the response can
                // arrive after the user has left the screen.
                if (isVisible()) {
                    HomePageMultiFilter model = response.body();
                    if (model != null) {
                        // Hides the progress bar and shows content before the rows are filled; a
                        // null body leaves the progress bar as initViews left it.
                        showData();
                        // A non-empty featured list shows the today-deals row with an adapter
                        // chosen by type, given the list, Constants.todaDealsFilter and the list
                        // size; b84 also shows proTodayDeals.
                        if (!Objects.requireNonNull(model).getItems().getFeatured().isEmpty()) {
                            binding.rvTodayDeals.setVisibility(View.VISIBLE);
                            binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                            if (Constant.type == ConstantEnum.Type.b84) {
                                HomeProductAdapterB48TodayDeals todayDealsAdapter = new HomeProductAdapterB48TodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                                binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                                binding.proTodayDeals.setVisibility(View.VISIBLE);
                            } else {
                                HomeProductsAdapterTodayDeals todayDealsAdapter = new HomeProductsAdapterTodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                                binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                                binding.proTodayDeals.setVisibility(View.GONE);
                            }
                            // The see-more link appears from ten items on: nine items leave it as
                            // the layout defined it, ten or more make it visible, and no branch in
                            // this file hides it again.
                            if (model.getItems().getFeatured().size() >= 10) {
                                binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.rvTodayDeals.setVisibility(View.GONE);
                            binding.LayoutTodayDeal.setVisibility(View.GONE);
                        }


                        // Best sellers follow the same pattern: row and layout shown,
                        // proBestSeller only for b84, see-more link from ten items.
                        if (!model.getItems().getBestseller().isEmpty()) {
                            binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                            binding.rvBestSeller.setVisibility(View.VISIBLE);

                            if (Constant.type == ConstantEnum.Type.b84) {
                                HomeProductAdapterB48Best homeProductAdapterBestSeller = new HomeProductAdapterB48Best(getActivity(), fragmentHomePageView,
                                        model.getItems().getBestseller());
                                binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                                binding.proBestSeller.setVisibility(View.VISIBLE);
                            } else {
                                HomeProductAdapterBestSeller homeProductAdapterBestSeller = new HomeProductAdapterBestSeller(getActivity(), fragmentHomePageView,
                                        model.getItems().getBestseller());
                                binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                                binding.proBestSeller.setVisibility(View.GONE);
                            }
                            if (model.getItems().getBestseller().size() >= 10) {
                                binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.rvBestSeller.setVisibility(View.GONE);
                            binding.LayoutBestSeller.setVisibility(View.GONE);
                        }


                        // New arrivals follow the same rule, though no pro view is toggled for
                        // this row.
                        if (!model.getItems().getNewX().isEmpty()) {
                            binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                            binding.rvNewArrival.setVisibility(View.VISIBLE);
                            if (Constant.type == ConstantEnum.Type.b84) {
                                HomeProductAdapterB48 homeProductAdapterNewArrival = new HomeProductAdapterB48(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                                );
                                binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                            } else {
                                HomeProductAdapterNewArrival homeProductAdapterNewArrival = new HomeProductAdapterNewArrival(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                                );
                                binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                            }
                            if (model.getItems().getNewX().size() >= 10) {
                                binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                            }


                        } else {
                            binding.rvNewArrival.setVisibility(View.GONE);
                            binding.LayoutNewArrival.setVisibility(View.GONE);
                        }

                    }
                }
            }

            // A failed request switches to the no-items layout, which the user can tap to retry.
            @Override
            public void onFailure(Call<HomePageMultiFilter> call, Throwable t) {
                if (isVisible()) hideData();
            }
        });

        // The slider request runs independently of the product request, so either may answer
        // first.
        ApiClient.createWithoutChannel().HomeSlider().enqueue(new Callback<HomeSlider>() {
            @Override
            public void onResponse(Call<HomeSlider> call, Response<HomeSlider> response) {
                if (isVisible()) {
                    HomeSlider model = response.body();
                    if (model != null) {
                        if (model.getSliders() != null && !model.getSliders().isEmpty()) {

                            // Copies the sliders into a raw list for the banner adapter.
                            List bannerList = new ArrayList<>(model.getSliders());
                            WrapContentViewPager pager = binding.bannerViewPager;
                            HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), bannerList);
                            pager.setAdapter(adapter);
                            pager.setPageTransformer(true, new ZoomOutPageTransformer());
                            pager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Links the dots to the pager; they are made visible only when there
                            // is more than one banner, so a single banner leaves them as they
                            // were.
                            binding.bannerDotsTabLayout.setupWithViewPager(pager, true);
                            if (bannerList.size() > 1) {
                                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                            }
                            // For the ar language code the pager is mirrored with a 180-degree Y
                            // rotation so the pages read right to left.
                            if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
                                pager.setRotationY(180);
                            }
                            // Restarts the auto-paging timer with the banner count, which the task
                            // needs to know where to wrap.
                            bannerPageSwitcher(bannerList.size());
                            // Recorded so that showData and hideData treat the banner section the
                            // right way later.
                            IsSliderEmpty = false;
                        } else {
                            binding.bannerDotsTabLayout.setVisibility(View.GONE);
                            binding.bannerViewPager.setVisibility(View.GONE);
                            IsSliderEmpty = true;
                        }

                    }
                }
            }

            // A failed slider call changes nothing: the banner views keep their state and
            // IsSliderEmpty keeps its last value.
            @Override
            public void onFailure(Call<HomeSlider> call, Throwable t) {

            }
        });


        // load_custom_taxons ends by hiding the progress bar, so the next line must come after it
        // to keep the bar visible until a product response or the custom response hides it.
        load_custom_taxons();
        binding.progressBar.setVisibility(View.VISIBLE);
        // Set after the requests are enqueued; their callbacks run asynchronously later and read
        // this field when building adapters.
        fragmentHomePageView = this;

        // Three separate managers are needed because a RecyclerView layout manager can be attached
        // to only one RecyclerView at a time.
        LinearLayoutManager layoutManagerToday = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerBestSeller = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManagerNewArrival = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


        binding.rvTodayDeals.setLayoutManager(layoutManagerToday);
        binding.rvBestSeller.setLayoutManager(layoutManagerBestSeller);
        binding.rvNewArrival.setLayoutManager(layoutManagerNewArrival);


        // glow loads its heading font from the app assets, sets the four headings to 30 scaled
        // pixels, the TextView default unit, and reapplies the dark primary colour.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface custom_font1 = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            binding.TodayDeal.setTypeface(custom_font1);
            binding.BestSeller.setTypeface(custom_font1);
            binding.NewArrival.setTypeface(custom_font1);
            binding.Custom.setTypeface(custom_font1);
            binding.TodayDeal.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.BestSeller.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.NewArrival.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.Custom.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.TodayDeal.setTextSize(30);
            binding.BestSeller.setTextSize(30);
            binding.NewArrival.setTextSize(30);
            binding.Custom.setTextSize(30);
        }

        // With no stored cart ID, null or empty, the local cart table is opened, cleared and
        // closed; this check runs on every view creation.
        if (helper.getCart_ID() == null || helper.getCart_ID().equals("")) {
            DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
            db_cart_adapter.open();
            db_cart_adapter.clear();
            db_cart_adapter.close();
        }


        // A false result hides the category list and proCategory; on true, loadtaxons has already
        // set visibility itself.
        loadtaxons(isSuccess -> {
            if (!isSuccess) {
                binding.categoryRecycler.setVisibility(View.GONE);
                binding.proCategory.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads saved tag names from the tags database and, when there are any or
     * MainActivityView.InterestUpdated is set, requests products for them and fills the custom
     * row. Called from initViews and again from onResume whenever InterestUpdated is true.
     */
    private void load_custom_taxons() {

        DB_Tags_Adapter db_tags_adapter = new DB_Tags_Adapter(getActivity());
        db_tags_adapter.openDB();
        ArrayList<String> data_Taxons = new ArrayList<>();
        data_Taxons.clear();
        // Each row contributes its fourth column, index 3, to the taxon list, and any row at all
        // sets fav.
        Cursor res = db_tags_adapter.getAllData();
        while (res.moveToNext()) {
            data_Taxons.add(res.getString(3));
            fav = true;

        }
        db_tags_adapter.close();

        // With no saved tags ever read and no pending interest update, the block is skipped and
        // LayoutCustom keeps its current visibility.
        if (fav || MainActivityView.InterestUpdated) {
            LinearLayoutManager layoutManagerNewArrival = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.rvCustom.setLayoutManager(layoutManagerNewArrival);
            // Asks for the first page of 15 products matching the saved taxons, with the
            // recent-view flag set.
            SendAdvancedFilterModel sendAdvancedFilterModel = new SendAdvancedFilterModel();
            sendAdvancedFilterModel.setLimit(15);
            sendAdvancedFilterModel.setPage(1);
            sendAdvancedFilterModel.setRecentView(true);
            sendAdvancedFilterModel.setTaxons(data_Taxons);
            // An empty tag list, for example InterestUpdated set but zero rows read, hides the
            // custom row without a request and leaves InterestUpdated set.
            if (data_Taxons.size() > 0) {
                binding.progressBar.setVisibility(View.VISIBLE);

                // Cleared before the request is sent, so onResume will not reload again even if
                // this request fails.
                MainActivityView.InterestUpdated = false;
                ApiClient.createWithoutChannel().GetCustom(helper.getchannelCurrency(), helper.getBranchID(), sendAdvancedFilterModel).enqueue(new Callback<FilterModelResponse>() {
                    @Override
                    public void onResponse(Call<FilterModelResponse> call, Response<FilterModelResponse> response) {


                        // Hides the progress bar on any answer, before the body is checked.
                        binding.progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (!(response.body().getProducts().isEmpty())) {
                                // A non-empty custom result also reveals the content layout
                                // through showData; b84 uses its own adapter and shows proCustom.
                                showData();
                                if (Constant.type == ConstantEnum.Type.b84) {
                                    HomeCustomProductB48 custom = new HomeCustomProductB48(getActivity(), fragmentHomePageView, response.body().getProducts());
                                    binding.rvCustom.setAdapter(custom);
                                    binding.proCustom.setVisibility(View.VISIBLE);
                                } else {
                                    HomeCustomProduct homeProductAdapterNewArrival = new HomeCustomProduct(getActivity(), fragmentHomePageView, response.body().getProducts());
                                    binding.rvCustom.setAdapter(homeProductAdapterNewArrival);
                                }

                                binding.LayoutCustom.setVisibility(View.VISIBLE);
                            } else {
                                binding.LayoutCustom.setVisibility(View.GONE);

                            }
                        } else {
                            binding.LayoutCustom.setVisibility(View.GONE);
                        }
                    }

                    // A failed custom request leaves LayoutCustom as it was.
                    @Override
                    public void onFailure(Call<FilterModelResponse> call, Throwable t) {

                    }
                });
            } else {

                binding.LayoutCustom.setVisibility(View.GONE);
            }

        }


        // Runs right after enqueue returns, before any response, so this method always ends with
        // the progress bar hidden whichever path it took.
        binding.progressBar.setVisibility(View.GONE);

    }


    /**
     * Replaces any running banner timer with one that ticks at once and then every 7000 ms. The
     * first tick normally only clears firstTime, so the first page change comes seven seconds
     * after scheduling. Scheduling exceptions are printed and swallowed.
     */
    public void bannerPageSwitcher(int banners) {
        try {
            // cancel stops the old timer and purge drops its cancelled tasks, so repeated slider
            // responses do not stack timers.
            if (mBannerSwitcherTimer != null) {
                mBannerSwitcherTimer.cancel();
                mBannerSwitcherTimer.purge();
            }
            mBannerSwitcherTimer = new Timer();
            mBannerSwitcherTimer.scheduleAtFixedRate(
                    new BannerSwitchTimerTask(banners),
                    0L,
                    7000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Same banner setup as the slider callback in initViews, for a HomeSlider delivered through
     * the view interface; only the slider list is null-checked, so model itself must be non-null.
     */
    @Override
    public void GetSliderImages(HomeSlider model) {
        if (isVisible()) {
            if (model.getSliders() != null && !model.getSliders().isEmpty()) {

                List bannerList = new ArrayList<>(model.getSliders());
                WrapContentViewPager pager = binding.bannerViewPager;
                HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), bannerList);
                pager.setAdapter(adapter);
                pager.setPageTransformer(true, new ZoomOutPageTransformer());
                pager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.bannerDotsTabLayout.setupWithViewPager(pager, true);
                if (bannerList.size() > 1) {
                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                }
                if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
                    pager.setRotationY(180);
                }
                bannerPageSwitcher(bannerList.size());
                IsSliderEmpty = false;
            } else {
                binding.bannerDotsTabLayout.setVisibility(View.GONE);
                binding.bannerViewPager.setVisibility(View.GONE);
                IsSliderEmpty = true;
            }

        }
    }

    /**
     * Renders the three product rows from a response passed in through IgetMethodResponse, with
     * the same ten-item see-more rule; unlike the inline callback it does not call showData, so
     * progress and content layout keep their state.
     */
    @Override
    public void GetMethodResponse(Object response_data) {
        if (isVisible()) {
            if (response_data != null) {
                {
                    // The cast throws ClassCastException for any argument that is not a
                    // HomePageMultiFilter.
                    HomePageMultiFilter model = (HomePageMultiFilter) response_data;
                    if (!model.getItems().getFeatured().isEmpty()) {
                        binding.rvTodayDeals.setVisibility(View.VISIBLE);
                        binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                        if (Constant.type == ConstantEnum.Type.b84) {
                            HomeProductAdapterB48TodayDeals todayDealsAdapter = new HomeProductAdapterB48TodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                            binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                            binding.proTodayDeals.setVisibility(View.VISIBLE);
                        } else {
                            HomeProductsAdapterTodayDeals todayDealsAdapter = new HomeProductsAdapterTodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                            binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                            binding.proTodayDeals.setVisibility(View.GONE);
                        }
                        if (model.getItems().getFeatured().size() >= 10) {
                            binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rvTodayDeals.setVisibility(View.GONE);
                        binding.LayoutTodayDeal.setVisibility(View.GONE);
                    }


                    if (!model.getItems().getBestseller().isEmpty()) {
                        binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                        binding.rvBestSeller.setVisibility(View.VISIBLE);
                        if (Constant.type == ConstantEnum.Type.b84) {
                            HomeProductAdapterB48Best homeProductAdapterBestSeller = new HomeProductAdapterB48Best(getActivity(), fragmentHomePageView,
                                    model.getItems().getBestseller());
                            binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                            binding.proBestSeller.setVisibility(View.VISIBLE);
                        } else {
                            HomeProductAdapterBestSeller homeProductAdapterBestSeller = new HomeProductAdapterBestSeller(getActivity(), fragmentHomePageView,
                                    model.getItems().getBestseller());
                            binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                            binding.proBestSeller.setVisibility(View.GONE);
                        }
                        if (model.getItems().getBestseller().size() >= 10) {
                            binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                        }


                    } else {
                        binding.rvBestSeller.setVisibility(View.GONE);
                        binding.LayoutBestSeller.setVisibility(View.GONE);
                    }


                    if (!model.getItems().getNewX().isEmpty()) {
                        binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                        binding.rvNewArrival.setVisibility(View.VISIBLE);
                        if (Constant.type == ConstantEnum.Type.b84) {
                            HomeProductAdapterB48 homeProductAdapterNewArrival = new HomeProductAdapterB48(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                            );
                            binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                        } else {
                            HomeProductAdapterNewArrival homeProductAdapterNewArrival = new HomeProductAdapterNewArrival(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                            );
                            binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                        }
                        if (model.getItems().getNewX().size() >= 10) {
                            binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                        }

                    } else {
                        binding.rvNewArrival.setVisibility(View.GONE);
                        binding.LayoutNewArrival.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only the literal text null switches to the no-items layout; any other message is ignored.
     */
    @Override
    public void showMessage(String message) {
        if (message.equals("null")) {
            hideData();
        }
    }

    /**
     * Completion reported through the view interface reveals the content via showData.
     */
    @Override
    public void onComplete() {
        showData();
    }

    /**
     * Shows the no-items layout after hiding progress, content and category views. The category
     * views are already gone when the flag checks run, so the check that matters is the banner
     * pair, hidden only when the last slider response was empty; otherwise the banners keep their
     * state.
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
        if (IsSliderEmpty) {
            binding.bannerViewPager.setVisibility(View.GONE);
            binding.bannerDotsTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the no-items layout for content. mori and mince keep layoutData hidden even here, so
     * for those types this method never shows it.
     */
    private void showData() {
        binding.progressBar.setVisibility(View.GONE);
        if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince) {
            binding.layoutData.setVisibility(View.VISIBLE);
        } else {
            binding.layoutData.setVisibility(View.GONE);
        }
        // The category list is shown whatever IsTaxonsEmpty holds; the flag below only decides
        // proCategory, and only for b84.
        binding.categoryRecycler.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
        if (!IsTaxonsEmpty) {
            binding.categoryRecycler.setVisibility(View.VISIBLE);
            if (Constant.type == ConstantEnum.Type.b84) {
                binding.proCategory.setVisibility(View.VISIBLE);
            }
        }
        // Banner views are touched only when the last slider response had entries: b84 and every
        // type besides mori and mince show both, while mori and mince hide both.
        if (!IsSliderEmpty) {
            if (Constant.type == ConstantEnum.Type.b84) {
                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                binding.bannerViewPager.setVisibility(View.VISIBLE);
            } else if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince) {
                binding.bannerViewPager.setVisibility(View.VISIBLE);
                binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bannerViewPager.setVisibility(View.GONE);
                binding.bannerDotsTabLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens MainCategoryActivity as a filtered list: productDetails holds Delivered and filterType
     * carries the filter ID, which the see-more clicks pass as todaDealsFilter, bestSellerFilter
     * or newArrivalFilter. Public, so code holding this fragment can call it.
     */
    public void moveToCategoryIntent(int type) {
        Intent intent = new Intent(getActivity(), MainCategoryActivity.class);
        intent.putExtra("productDetails", "Delivered");
        intent.putExtra("filterType", type);
        intent.putExtra("tittle", "productDetails");
        startActivity(intent);
    }

    /**
     * Opens MainCategoryActivity for one product: the productDetails extra holds productDetails
     * instead of Delivered, and product_code carries the code instead of a filter type.
     */
    public void getProductDetails(String productCode) {
        Intent intent = new Intent(getActivity(), MainCategoryActivity.class);
        intent.putExtra("productDetails", "productDetails");
        intent.putExtra("tittle", "productDetails");
        intent.putExtra("product_code", productCode);
        startActivity(intent);
    }


    /**
     * Reloads the custom row when interests changed while the screen was away, then installs a key
     * listener that handles back presses for this screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Without a view there is nothing to focus or attach the listener to.
        if (getView() == null) {
            return;
        }
        if (MainActivityView.InterestUpdated) {
            load_custom_taxons();
        }
        // The root must be focusable and focused, since a view's key listener receives key events
        // only while that view has focus.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of the back key is handled here; its press-down and every other key
            // fall to the else branch.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // An empty back stack means this is the root screen: the first press shows a
                // snackbar and arms the flag, and a second press before the delayed reset finishes
                // the activity; a second press after the reset just shows the snackbar again.
                if (getFragmentManager().getBackStackEntryCount() == 0) {

                    if (doubleBackToExitPressedOnce) {
                        Objects.requireNonNull(getActivity()).finish();

                    } else {
                        // The close action has an empty handler, so tapping it only dismisses the
                        // snackbar.
                        Snackbar.make(binding.getRoot(), getString(R.string.press_back), Snackbar.LENGTH_SHORT)
                                .setAction(getString(R.string.close), mOnClickListener -> {
                                })
                                .setActionTextColor(getResources().getColor(android.R.color.white))
                                .show();
                        doubleBackToExitPressedOnce = true;
                        // Disarms the flag after the delay held in
                        // Constants.filterFromFilterIntent, posted to the looper of the thread
                        // handling the key event.
                        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, Constants.filterFromFilterIntent);
                    }
                } else {
                    // With fragments on the back stack, back pops the top one instead of leaving.
                    getFragmentManager().popBackStack();
                }
                // Returning true consumes the back release so the activity does not handle it as
                // well.
                return true;
            } else {
                // Every other key event, including the back key's down event, resets the host
                // title to Home and is passed on by returning false; the cast needs
                // MainActivityView as the host.
                Objects.requireNonNull((MainActivityView) getActivity()).setTittle(getResources().getString(R.string.Home));
                return false;
            }
        });
    }

    /**
     * Dispatches the four registered views by ID. Each case first drops taps within 500 ms of the
     * last accepted one: taps at elapsed 10,000 and 10,300 ms keep only the first, since 300 is
     * under 500.
     */
    @Override
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.TodayDealSeeMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                moveToCategoryIntent(Constants.todaDealsFilter);
                break;
            case R.id.BestSellerSeeMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                moveToCategoryIntent(Constants.bestSellerFilter);
                break;
            case R.id.NewArrivalSeeMore:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                moveToCategoryIntent(Constants.newArrivalFilter);
                break;
            // Retry from the no-items layout: shows progress and, for the types that use them, the
            // banner pair, then reruns the home-filter, slider and category requests; the custom
            // row is not reloaded here.
            case R.id.no_items_layout:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.noItemsLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                if (Constant.type == ConstantEnum.Type.b84) {
                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                } else if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince) {
                    binding.bannerViewPager.setVisibility(View.VISIBLE);
                    binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.bannerViewPager.setVisibility(View.GONE);
                    binding.bannerDotsTabLayout.setVisibility(View.GONE);
                }

                // Same rendering as the initViews callback, with the same visibility check,
                // showData call and ten-item see-more rule.
                ApiClient.createWithoutChannel().HomeFilter(
                        helper.getchannelCurrency(),
                        Utils.getDeviceCountryCode(getActivity()).toUpperCase(),
                        helper.getBranchID(),
                        helper.getlanguage()
                ).enqueue(new Callback<HomePageMultiFilter>() {
                    @Override
                    public void onResponse(Call<HomePageMultiFilter> call, Response<HomePageMultiFilter> response) {
                        if (isVisible()) {
                            if (response.body() != null) {
                                showData();
                                HomePageMultiFilter model = response.body();

                                if (!model.getItems().getFeatured().isEmpty()) {
                                    binding.rvTodayDeals.setVisibility(View.VISIBLE);
                                    binding.LayoutTodayDeal.setVisibility(View.VISIBLE);
                                    if (Constant.type == ConstantEnum.Type.b84) {
                                        HomeProductAdapterB48TodayDeals todayDealsAdapter = new HomeProductAdapterB48TodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                                        binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                                        binding.proTodayDeals.setVisibility(View.VISIBLE);
                                    } else {
                                        HomeProductsAdapterTodayDeals todayDealsAdapter = new HomeProductsAdapterTodayDeals(getActivity(), fragmentHomePageView, model.getItems().getFeatured(), false, Constants.todaDealsFilter, model.getItems().getFeatured().size());
                                        binding.rvTodayDeals.setAdapter(todayDealsAdapter);
                                        binding.proTodayDeals.setVisibility(View.GONE);
                                    }
                                    if (model.getItems().getFeatured().size() >= 10) {
                                        binding.TodayDealSeeMore.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.rvTodayDeals.setVisibility(View.GONE);
                                    binding.LayoutTodayDeal.setVisibility(View.GONE);
                                }


                                if (!model.getItems().getBestseller().isEmpty()) {
                                    binding.LayoutBestSeller.setVisibility(View.VISIBLE);
                                    binding.rvBestSeller.setVisibility(View.VISIBLE);

                                    if (Constant.type == ConstantEnum.Type.b84) {
                                        HomeProductAdapterB48Best homeProductAdapterBestSeller = new HomeProductAdapterB48Best(getActivity(), fragmentHomePageView,
                                                model.getItems().getBestseller());
                                        binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                                        binding.proBestSeller.setVisibility(View.VISIBLE);
                                    } else {
                                        HomeProductAdapterBestSeller homeProductAdapterBestSeller = new HomeProductAdapterBestSeller(getActivity(), fragmentHomePageView,
                                                model.getItems().getBestseller());
                                        binding.rvBestSeller.setAdapter(homeProductAdapterBestSeller);
                                        binding.proBestSeller.setVisibility(View.GONE);
                                    }
                                    if (model.getItems().getBestseller().size() >= 10) {
                                        binding.BestSellerSeeMore.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.rvBestSeller.setVisibility(View.GONE);
                                    binding.LayoutBestSeller.setVisibility(View.GONE);
                                }


                                if (!model.getItems().getNewX().isEmpty()) {
                                    binding.LayoutNewArrival.setVisibility(View.VISIBLE);
                                    binding.rvNewArrival.setVisibility(View.VISIBLE);

                                    if (Constant.type == ConstantEnum.Type.b84) {
                                        HomeProductAdapterB48 homeProductAdapterNewArrival = new HomeProductAdapterB48(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                                        );
                                        binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                                    } else {
                                        HomeProductAdapterNewArrival homeProductAdapterNewArrival = new HomeProductAdapterNewArrival(getActivity(), fragmentHomePageView, model.getItems().getNewX()
                                        );
                                        binding.rvNewArrival.setAdapter(homeProductAdapterNewArrival);
                                    }
                                    if (model.getItems().getNewX().size() >= 10) {
                                        binding.NewArrivalSeeMore.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    binding.rvNewArrival.setVisibility(View.GONE);
                                    binding.LayoutNewArrival.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HomePageMultiFilter> call, Throwable t) {
                        if (isVisible()) hideData();
                    }
                });
                // Same banner setup as in initViews; the body is read before the visibility check,
                // but views are changed only while visible.
                ApiClient.createWithoutChannel().HomeSlider().enqueue(new Callback<HomeSlider>() {
                    @Override
                    public void onResponse(Call<HomeSlider> call, Response<HomeSlider> response) {
                        HomeSlider model = response.body();
                        if (isVisible()) {
                            if (model != null) {
                                if (model.getSliders() != null && !model.getSliders().isEmpty()) {

                                    List bannerList = new ArrayList<>(model.getSliders());
                                    WrapContentViewPager pager = binding.bannerViewPager;
                                    HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), bannerList);
                                    pager.setAdapter(adapter);
                                    pager.setPageTransformer(true, new ZoomOutPageTransformer());
                                    pager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    binding.bannerDotsTabLayout.setupWithViewPager(pager, true);
                                    if (bannerList.size() > 1) {
                                        binding.bannerDotsTabLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (helper.getData("LANGUAGE_CODE").equalsIgnoreCase("ar")) {
                                        pager.setRotationY(180);
                                    }
                                    bannerPageSwitcher(bannerList.size());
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


                // Same category result handling as in initViews.
                loadtaxons(isSuccess -> {
                    if (!isSuccess) {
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
     * Fetches the category tree for the device country, keeps the qualifying top-level children in
     * data_list_prod, attaches the adapter for the current type and reports true or false to
     * _callBack. The list and both adapters are rebuilt on each call, so a retry starts from an
     * empty list.
     */
    private void loadtaxons(final MethodSuccessSM _callBack) {
        data_list_prod = new ArrayList<>();
        category_adapter = new HomeTaxonsAdapter(getActivity(), data_list_prod);
        category_adapter_b84 = new HomeTaxonsAdapterB84(getActivity(), data_list_prod);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself on updates.
        binding.categoryRecycler.setHasFixedSize(true);
        // b84 stacks categories vertically, the other types except mori and mince scroll them
        // horizontally, and mori and mince use a one-column grid.
        if (Constant.type == ConstantEnum.Type.b84) {
            binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince) {
            binding.categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.categoryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        }
        ApiClient.createWithoutChannel().Category_Model(Utils.getDeviceCountryCode(getActivity()).toUpperCase()).enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                // An HTTP error, a null body and null children all report false and set
                // IsTaxonsEmpty.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        model_prod = response.body();
                        if (null != model_prod.getChildren()) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                // Filtering example: children A (featured, count 3), B (not
                                // featured, count 5), C (featured, count 0). mori and mince keep A
                                // and B, needing only a count above zero; every other type keeps
                                // only A.
                                if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
                                    if (model_prod.getChildren().get(i).getCount() > 0) {
                                        data_list_prod.add(model_prod.getChildren().get(i));
                                    }
                                } else {
                                    if (model_prod.getChildren().get(i).isFeatured()) {
                                        if (model_prod.getChildren().get(i).getCount() > 0) {
                                            data_list_prod.add(model_prod.getChildren().get(i));
                                        }
                                    }
                                }
                            }

                            // b84 shows proCategory only when at least one category survived the
                            // filter; mori and mince use the b84 adapter without it.
                            if (Constant.type == ConstantEnum.Type.b84) {
                                category_adapter_b84 = new HomeTaxonsAdapterB84(getActivity(), data_list_prod);
                                binding.categoryRecycler.setAdapter(category_adapter_b84);
                                if (data_list_prod.size() > 0) {
                                    binding.proCategory.setVisibility(View.VISIBLE);
                                }
                            } else if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
                                category_adapter_b84 = new HomeTaxonsAdapterB84(getActivity(), data_list_prod);
                                binding.categoryRecycler.setAdapter(category_adapter_b84);
                            } else {
                                category_adapter = new HomeTaxonsAdapter(getActivity(), data_list_prod);
                                binding.categoryRecycler.setAdapter(category_adapter);
                            }

                            // Success is reported whenever children came back, even if the filter
                            // kept none; the callback runs before IsTaxonsEmpty is updated, so it
                            // still sees the previous value.
                            binding.categoryRecycler.setVisibility(View.VISIBLE);
                            _callBack.InterfaceMethod(true);
                            IsTaxonsEmpty = false;
                        } else {
                            _callBack.InterfaceMethod(false);
                            IsTaxonsEmpty = true;
                        }
                    } else {
                        _callBack.InterfaceMethod(false);
                        IsTaxonsEmpty = true;
                    }
                } else {
                    _callBack.InterfaceMethod(false);
                    IsTaxonsEmpty = true;
                }
            }

            // A network failure is treated like an empty result.
            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                _callBack.InterfaceMethod(false);
                IsTaxonsEmpty = true;
            }

        });
    }

    /**
     * Custom-row rendering for a FilterModelResponse delivered through IFrHomePageCustomView; it
     * hides the progress bar first and, unlike the inline callback, neither checks visibility nor
     * calls showData.
     */
    @Override
    public void GetCustomList(FilterModelResponse model) {
        binding.progressBar.setVisibility(View.GONE);
        if (model != null) {
            if (!(model.getProducts().isEmpty())) {
                if (Constant.type == ConstantEnum.Type.b84) {
                    HomeCustomProductB48 custom = new HomeCustomProductB48(getActivity(), fragmentHomePageView, model.getProducts());
                    binding.rvCustom.setAdapter(custom);
                    binding.proCustom.setVisibility(View.VISIBLE);
                } else {
                    HomeCustomProduct homeProductAdapterNewArrival = new HomeCustomProduct(getActivity(), fragmentHomePageView, model.getProducts());
                    binding.rvCustom.setAdapter(homeProductAdapterNewArrival);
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
     * The banner timer is cancelled before the view goes away, since its task changes
     * binding.bannerViewPager; nulling it makes bannerPageSwitcher skip the cancel for the next
     * view.
     */
    @Override
    public void onDestroyView() {
        if (mBannerSwitcherTimer != null) {
            mBannerSwitcherTimer.cancel();
            mBannerSwitcherTimer = null;
        }
        super.onDestroyView();
    }

    // Advances the banner pager on each tick, wrapping back to the first page after the last one
    private class BannerSwitchTimerTask extends TimerTask {

        /**
         * Banner count at scheduling time; reaching index mBannerSize - 1 sends the pager back to
         * page 0.
         */
        private final int mBannerSize;
        /**
         * Makes the first tick leave the page unchanged unless the pager already sits on the last
         * page.
         */
        boolean firstTime = true;

        BannerSwitchTimerTask(int banners) {
            mBannerSize = banners;
        }

        @Override
        public void run() {
            try {
                // Timer ticks run on a background thread, so the pager is changed on the UI
                // thread. Once the fragment is detached, getActivity() is null and the exception
                // is caught.
                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                    // Example with 3 banners: ticks at 0, 7, 14 and 21 seconds keep page 0, then
                    // move to 1, to 2 and back to 0. With one banner the index 0 equals
                    // mBannerSize - 1, so each tick just sets page 0.
                    if (binding.bannerViewPager.getCurrentItem() == mBannerSize - 1) {
                        binding.bannerViewPager.setCurrentItem(0);

                    } else {
                        if (firstTime) {
                            // Setting the current index again moves nothing; this tick only clears
                            // firstTime.
                            binding.bannerViewPager.setCurrentItem(binding.bannerViewPager.getCurrentItem());
                            firstTime = false;
                        } else {
                            binding.bannerViewPager.setCurrentItem(binding.bannerViewPager.getCurrentItem() + 1);
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
