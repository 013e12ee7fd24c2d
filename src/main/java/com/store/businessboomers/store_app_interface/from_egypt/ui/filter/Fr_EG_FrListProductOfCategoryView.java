/*
 * Loads a paged product list for a category, a preset list (bestseller, newest first or featured)
 * or a JSON filter from the fragment arguments. Each fresh load fills a SendAdvancedFilterModel
 * and sends it through the view model. Its observer fills productsBeans, attaches a new adapter
 * and layout manager, and picks one of three screen states. Scrolling near the end asks
 * SortByMethod for another page, and the sort sheet uses the same method. The filter sheet is
 * built from filterResponseModel. Its Update stores the selections as filterModelSTRING, the
 * starting point of later sorts and pages.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.squareup.picasso.Picasso;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.MsgUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.OptionValuesBean;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentListProductOfCategoryViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrListProductOfCategoryViewModel;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_AdvancedFilterMainAttributesAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_AdvancedFilterMainOptionsAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_AdvancedFilterSubAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_TodayDealsGridAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_TodayDealsGridAdapterB84;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

/**
 * Serves as the click listener for the main bar and for both bottom sheets. onClick tells the
 * sources apart only by view id, so any view given this listener needs one of the ids handled
 * there.
 */
public class Fr_EG_FrListProductOfCategoryView extends Fragment implements View.OnClickListener {
    /**
     * Read from the argument "filterType", and 0 when there are no arguments. It picks the first
     * request in bundle(). SortByMethod and SaveAdvancedFilterSelections read it again to put back
     * the bestseller, date or featured settings.
     */
    int filterType;
    /**
     * Adapter for the b84 layout. Every fresh load replaces it. Page loads only notify it, because
     * they append to the same productsBeans list it was built with.
     */
    private Fr_EG_TodayDealsGridAdapterB84 todayDealsAdapterB48;
    private Fr_EG_TodayDealsGridAdapter todayDealsAdapter;
    /**
     * Shared product list. In b84 mode index 0 holds an empty ProductsBean as the header row, so
     * its size is one more than the number of loaded products. Page loads append to this same
     * list, and fresh loads replace it with a new one.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeans;
    private FrEgFragmentListProductOfCategoryViewBinding binding;
    private PreferenceHelper helper;
    /**
     * Request body for getListOfProduct. Fresh loads rebuild or reseed it. Page loads keep it and
     * change only its page, so its sort and filter fields carry over from page to page.
     */
    private SendAdvancedFilterModel filterModel;
    /**
     * One-based page number. Every fresh load resets it to 1, and the scroll listener increments
     * it just before asking for the next page.
     */
    private int page = 1;
    /**
     * Number of products asked for per request. The scroll listener also uses it to tell whether
     * the last page came back full, meaning the loaded count is at least pageLimit times page.
     */
    private int pageLimit = 36;
    /**
     * Total taken from the response's products_count. loadingData and showNoItemFound reset it to
     * 0. Once the loaded count equals it, no more pages are requested.
     */
    private int TotalSearchResult = 0;
    private FrListProductOfCategoryViewModel viewModel;
    private Gson gson;
    private BottomSheetDialog mBottomSheetDialog2;
    private BottomSheetDialog mBottomSheetDialog;
    private Receiver receiver;
    private boolean isReciverRegistered;
    private String tittle, TaxonCode, imagePath;

    /**
     * JSON of the filter last applied from the sheet, and null until the first Update. Once it is
     * set, SortByMethod starts every fresh sort from it, so the filter survives a change of sort
     * order.
     */
    private String filterModelSTRING;
    /**
     * Cleared when the price bar moves and when SaveAdvancedFilterSelections finds a selection,
     * and set back to true by clear all. While it is true, the Update button only shows a
     * snackbar.
     */
    private boolean filter_empty = true;
    /**
     * Number of rows up to the last visible one. It is shown before TotalSearchResult in the
     * "current - total" label.
     */
    private int CurrentScroll = 1;
    private boolean firstTime = true;
    /**
     * Public and static, so every instance of this class shares it. It is set true when the filter
     * button opens the sheet, false on save, on back and on the hide broadcast, and copied from
     * filterLayout's visibility in onResume.
     */
    public static boolean FILTER_VISABLE;
    /**
     * Filter data (price range, options, attributes) kept from the latest fresh load that returned
     * products, or from GetAdvancedFilterDataAPI. While it is null, the sheet shows zero prices, a
     * 0 to 100 bar and no adapters on its option and attribute rows.
     */
    private FilterModelResponse.FilterBean filterResponseModel;
    /**
     * Views of the filter bottom sheet. They are looked up again each time
     * initializeAdvancedFilterLayout inflates a new sheet, so they point at the latest sheet.
     */
    TextView minPrice;
    TextView maxPrice;
    VerticalRangeSeekBar seekbarRange;
    RelativeLayout filterPriceLayout;
    RelativeLayout filterSubLayout;
    TextView update;
    /**
     * Scroll counters, refreshed from the layout manager on every onScrolled call.
     */
    private int totalItemCount;
    private int visibleItemCount;
    private int pastVisiblesItems;
    /**
     * Wrapper lists behind the sheet's attribute and option rows. They are rebuilt with each
     * sheet, and SaveAdvancedFilterSelections reads the selected flags of their values.
     */
    private List<AdvancedFilterAttributeResponse> advancedFilterAttributeResponseList;
    private List<AdvancedFilterOptionsResponse> advancedFilterOptionsResponses;
    RecyclerView MainOptionsRecycler;
    RecyclerView subRecycler;
    RecyclerView MainAttributesRecycler;
    TextView clickPrice;
    /**
     * The sheet view whose id is view, which is not the clicked view passed to onClick. It is
     * shown when the price panel opens and hidden by UpdateFilterLayout.
     */
    View view;
    private Fr_EG_AdvancedFilterMainAttributesAdapter advancedFilterMainAttributesAdapter;
    private Fr_EG_AdvancedFilterMainOptionsAdapter advancedFilterMainOptionsAdapter;
    Bundle bundle;

    /**
     * Public static row indexes. They are set to -1 when the price panel opens, when the other row
     * is picked in UpdateFilterLayout, and in onDestroy, because static fields outlive this
     * fragment.
     */
    public static int row_index_option = -1;
    public static int row_index_attribute = -1;
    /**
     * One timestamp shared by every debounced click. A tap on one control within the threshold of
     * a tap on another is dropped as well.
     */
    private long mLastClickTime = 0;
    private Handler handler = new Handler();

    /**
     * Inflates the data binding and turns on the options menu. The ADVANCED_FILTERS preference
     * shows the filter button for "1" and hides it for any other non-empty value. For null or
     * empty it leaves the layout's default. firstTime is reset here, so each new view starts over.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_list_product_of_category_view, container, false);
        setHasOptionsMenu(true);
        helper = new PreferenceHelper(getActivity());
        if (helper.getADVANCED_FILTERS() != null && !helper.getADVANCED_FILTERS().equals("")) {
            if (helper.getADVANCED_FILTERS().equals("1")) {
                binding.layoutFilter.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFilter.setVisibility(View.GONE);
            }
        }
        firstTime = true;
        // From API 21 on, lets the window draw outside the screen limits and hides the navigation
        // bar in immersive mode. The same pair of calls is repeated in initMainViews and onResume,
        // before fresh adapters are attached, and when a filter is saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        return binding.getRoot();
    }

    /**
     * Runs once the host activity exists. A new empty filterModel is set before initMainViews,
     * whose bundle() call starts the first request with it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        filterModel = new SendAdvancedFilterModel();
        initMainViews();
    }

    /**
     * Keeps the red, green and blue channels and only scales alpha, with rounding. Color.BLUE has
     * alpha 255, so a ratio of 0.4 gives round(102.0) = 102, which is 0x660000FF.
     */
    private int getColorWithAlpha(int color, float ratio) {
        int newColor = 0;
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Wires the main screen and starts the first load. viewModel and gson must exist before
     * bundle(), because the requests it starts use both. The layout manager and the two adapters
     * come after it, once the chosen request method has set productsBeans.
     */
    private void initMainViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The shadow view gets blue at 40 percent of full opacity.
        binding.shadow.setBackgroundColor(getColorWithAlpha(Color.BLUE, 0.4f));

        // Each tap on the filter button builds a new sheet from the current filterResponseModel
        // and marks the filter as visible. firstTime is cleared only on the first tap.
        binding.layoutFilter.setOnClickListener(view -> {

            // preventing double, using threshold of 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            if (firstTime) {
                initializeAdvancedFilterLayout();
                firstTime = false;
                binding.mainLayout.setVisibility(View.VISIBLE);
                FILTER_VISABLE = true;
            } else {
                initializeAdvancedFilterLayout();
                binding.mainLayout.setVisibility(View.VISIBLE);
                FILTER_VISABLE = true;
            }

        });

        // Scoped to this fragment through ViewModelProviders, so the same view model is returned
        // for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this).get(FrListProductOfCategoryViewModel.class);
        gson = new Gson();
        bundle();
        if (helper.getCategLayoutSelect() != null && !helper.getCategLayoutSelect().equals("")) {
            if (helper.getCategLayoutSelect().equals("1")) {
                Constants.isViewWithCatalog = Boolean.parseBoolean(helper.getCategLayoutSelect());
            }
        }
        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        binding.rvProducts.setHasFixedSize(true);

        // b84 uses two columns with a full-width header row at position 0, and other types use
        // three plain columns. Constants.isViewWithCatalog swaps either grid for a one-column
        // list.
        if (Constant.type.equals(ConstantEnum.Type.b84)) {
            int numOfColumn = 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 spans both columns (2) and every other item takes one column, so
                    // the header fills its own row and products pair up below it.
                    return (position == 0) ? numOfColumn : 1;
                }
            });

            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                    new LinearLayoutManager(getActivity()) : gridLayoutManager);
        } else {
            int numOfColumn = 3;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                    new LinearLayoutManager(getActivity()) : gridLayoutManager);
        }

        // Created here but not attached, so the layout toggles in onClick can notify an adapter
        // that is not null before a response arrives. The observer of each fresh load replaces the
        // adapter for the current type.
        todayDealsAdapter = new Fr_EG_TodayDealsGridAdapter(getActivity(), productsBeans);
        todayDealsAdapterB48 = new Fr_EG_TodayDealsGridAdapterB84(getActivity(), productsBeans,
                imagePath);
        // b84 styling puts white text on the body background. Category lists also get a header
        // naming the category, and the other list kinds hide the taxon description.
        if (Constant.type.equals(ConstantEnum.Type.b84)) {
            binding.mainLayout.setBackground(getResources().getDrawable(R.drawable.body_background));
            binding.tvTotalItem.setTextColor(getResources().getColor(R.color.white));
            binding.totalSearch.setTextColor(getResources().getColor(R.color.white));
            if (filterType == Constants.CategoryCode) {
                TaxonCode = bundle.getString("product_code");
                tittle = bundle.getString("tittle");
                binding.tvMainTaxon.setText(tittle);
                binding.tvCategoryName.setText(tittle);
            } else {
                if (filterType == Constants.filterFromFilterIntent) {
                    binding.layoutTaxonDescription.setVisibility(View.GONE);
                } else {
                    binding.layoutTaxonDescription.setVisibility(View.GONE);

                }
            }
            binding.tvCouldnt.setTextColor(getResources().getColor(R.color.white));
            binding.tvNoPRoductFoundDetails.setTextColor(getResources().getColor(R.color.white));
            binding.tvNoProduct.setTextColor(getResources().getColor(R.color.white));
        }
        binding.layoutSort.setOnClickListener(this);
        binding.layoutChangeClick.setOnClickListener(this);
        binding.layoutGrid.setOnClickListener(this);


        // Pages in more products as the user scrolls down. The cast to LinearLayoutManager works
        // for both layouts, because GridLayoutManager extends LinearLayoutManager.
        binding.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can load more. The else branch below only refreshes the
                // label.
                if (dy > 0) {
                    // childCount is the number of rows on screen, itemCount the number of all
                    // rows, and findFirstVisibleItemPosition the top visible row.
                    visibleItemCount = Objects.requireNonNull(
                            recyclerView.getLayoutManager()).getChildCount();
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();
                    if (Constant.type.equals(ConstantEnum.Type.b84)) {
                        // the b84 list carries a header item at position 0
                        CurrentScroll = visibleItemCount + pastVisiblesItems - 1;
                        // Loads when the last visible row is within 15 of the end. With b84, 36
                        // products plus the header give totalItemCount 37, and first visible 12
                        // with 10 visible gives 22 >= 22. Then 37 - 1 = 36 >= 36 * 1 shows page 1
                        // came back full, so with a total of 100 it asks for page 2.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 15) {
                            if (productsBeans.size() - 1 >= pageLimit * page
                                    && productsBeans.size() - 1 != TotalSearchResult) {
                                // Raising page before the request also blocks repeats. Until page
                                // 2 arrives, 36 >= 36 * 2 is false, so further scroll events send
                                // nothing.
                                page++;
                                SortByMethod("Pagination", true);
                            }
                        }
                    } else {
                        CurrentScroll = visibleItemCount + pastVisiblesItems;
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 15) {
                            // Without a header the count is used as it is. If page 1 brought only
                            // 20 products, then 20 < 36 and no further page is ever requested.
                            if (productsBeans.size() >= pageLimit * page
                                    && productsBeans.size() != TotalSearchResult) {
                                page++;
                                SortByMethod("Pagination", true);
                            }
                        }
                    }

                    // The label reads "visible - total". For example, 10 visible rows from
                    // position 12 without a header and a total of 100 give "22 - 100".
                    binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(TotalSearchResult));
                } else {
                    visibleItemCount = Objects.requireNonNull(
                            recyclerView.getLayoutManager()).getChildCount();
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition();

                    if (Constant.type.equals(ConstantEnum.Type.b84)) {
                        CurrentScroll = visibleItemCount + pastVisiblesItems - 1;
                    } else {
                        CurrentScroll = visibleItemCount + pastVisiblesItems;
                    }
                    binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(TotalSearchResult));
                }
            }
        });
    }

    /**
     * Reads the fragment arguments and starts the first load. IMAGE_PATH matters only for b84,
     * where a missing path hides the total label, and for from_egypt, where Picasso shows it in
     * the header image. filterType then picks the request: a category code, a JSON filter in
     * "product_code", or a preset list.
     */
    private void bundle() {
        bundle = getArguments();
        if (Constant.type.equals(ConstantEnum.Type.b84)) {
            imagePath = bundle.getString("IMAGE_PATH");
            if (imagePath == null) {
                binding.totalSearchLayout.setVisibility(View.GONE);
            }
        } else if (Constant.type.equals(ConstantEnum.Type.from_egypt)) {

            imagePath = bundle.getString("IMAGE_PATH");
            if (imagePath == null) {
                // Without a path the header shows the cart_background drawable.
                Picasso.get().load(R.drawable.cart_background).into(binding.image);
            } else {
                Picasso.get().load(imagePath)
                        .into(binding.image);
            }
        }

        filterType = 0;
        if (bundle != null) {
            filterType = bundle.getInt("filterType");
        }

        // For category lists TaxonCode is stored, so later sorts, pages and filters stay inside
        // this category. The request itself uses the code directly.
        if (filterType == Constants.CategoryCode) {
            TaxonCode = bundle.getString("product_code");
            getFilteredListOfProduct(bundle.getString("product_code"));
            tittle = bundle.getString("tittle");
            binding.title.setText(tittle);

            setTittle(tittle);
        } else if (filterType == Constants.filterFromFilterIntent) {
            setTittle(getString(R.string.list_product));
            getFilteredFromFilterIntent(bundle.getString("product_code"));
        } else {
            getFilteredListOfProduct(filterType);
        }
    }

    /**
     * The response arrived with an empty product list, so the not-found view is shown. This method
     * and the next two each close the loading dialog, and that is how the JSON-filter load
     * dismisses it.
     */
    private void showNoItemInCategory() {
        AlertDialog.Companion.cancelDialog();
        binding.noProductFound.setVisibility(View.VISIBLE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);

    }

    /**
     * Shows the product list. It also runs after a page load, even an empty one, so paging never
     * hides what is already loaded.
     */
    private void showProduct() {
        AlertDialog.Companion.cancelDialog();
        binding.rvProducts.setVisibility(View.VISIBLE);
        binding.nestedscroll.setVisibility(View.VISIBLE);
        binding.noProductFound.setVisibility(View.GONE);

        binding.noItemsLayout.setVisibility(View.GONE);
    }

    /**
     * Null response: shows the no-items view and resets both the total and its label to 0.
     */
    private void showNoItemFound() {
        AlertDialog.Companion.cancelDialog();
        binding.noItemsLayout.setVisibility(View.VISIBLE);
        binding.totalSearch.setText("0");
        TotalSearchResult = 0;
        binding.noProductFound.setVisibility(View.GONE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
    }

    /**
     * Hides all three result views while a fresh request runs and resets the total to 0. A
     * response whose products_count is 0 therefore leaves the label at "0".
     */
    private void loadingData() {

        binding.totalSearch.setText("0");
        TotalSearchResult = 0;
        binding.noItemsLayout.setVisibility(View.GONE);
        binding.noProductFound.setVisibility(View.GONE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
    }

    /**
     * Inflates and shows a new filter sheet on every call and rebuilds its two wrapper lists from
     * filterResponseModel. The dismiss listener nulls mBottomSheetDialog2, so the back handler and
     * onDestroy skip a sheet that is already gone.
     */
    private void initializeAdvancedFilterLayout() {
        View propertyView = getLayoutInflater().inflate(R.layout.fr_eg_activity_ac_filter_view, null);
        mBottomSheetDialog2 = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        mBottomSheetDialog2.setContentView(propertyView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(mBottomSheetDialog2.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!mBottomSheetDialog2.isShowing()) {
            mBottomSheetDialog2.show();
        }
        mBottomSheetDialog2.setOnDismissListener(dialog -> mBottomSheetDialog2 = null);
        subRecycler = propertyView.findViewById(R.id.sub_recycler);
        MainOptionsRecycler = propertyView.findViewById(R.id.MainOptionsRecycler);
        MainAttributesRecycler = propertyView.findViewById(R.id.MainAttributesRecycler);
        clickPrice = propertyView.findViewById(R.id.click_price);
        view = propertyView.findViewById(R.id.view);
        update = propertyView.findViewById(R.id.update);
        minPrice = propertyView.findViewById(R.id.min_price);
        maxPrice = propertyView.findViewById(R.id.max_price);
        seekbarRange = propertyView.findViewById(R.id.seekbarRange);

        filterPriceLayout = propertyView.findViewById(R.id.filter_price_layout);
        filterSubLayout =propertyView. findViewById(R.id.filter_sub_layout);

        advancedFilterOptionsResponses = new ArrayList<>();
        advancedFilterAttributeResponseList = new ArrayList<>();

        // Option and attribute headers scroll sideways. The values of the chosen header are listed
        // vertically in subRecycler.
        LinearLayoutManager horizontalLayoutManager1 =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        MainOptionsRecycler.setLayoutManager(horizontalLayoutManager1);

        LinearLayoutManager horizontalLayoutManager2 =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        MainAttributesRecycler.setLayoutManager(horizontalLayoutManager2);
        subRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        clickPrice.setOnClickListener(this);
        update.setOnClickListener(this);
        propertyView.findViewById(R.id.clear_all).setOnClickListener(this);


        // Placeholder text. Every branch below writes the labels again, except when the JSON step
        // throws.
        minPrice.setText(String.valueOf(seekbarRange.getLeft()));
        maxPrice.setText(String.valueOf(seekbarRange.getRight()));
        // Each move writes the rounded bar values into the labels. After a move they therefore
        // hold hundreds (for example 15 and 99), not the raw prices shown at first.
        seekbarRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                int leftValueInteger = Math.round(leftValue);
                int rightValueInteger = Math.round(rightValue);

                minPrice.setText(String.valueOf(leftValueInteger));
                maxPrice.setText(String.valueOf(rightValueInteger));
                // a bold price label marks the price range as selected
                clickPrice.setTypeface(clickPrice.getTypeface(), Typeface.BOLD);
                filter_empty = false;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // A new sheet starts with a normal label, so a price range is sent only if the bar is
        // moved on this sheet.
        clickPrice.setTypeface(clickPrice.getTypeface(), Typeface.NORMAL);
        int min = 0;
        int max = 100;
        if (filterResponseModel != null) {
            try {
                // Gson leaves null fields out by default, so "price_range" appears in the JSON
                // only when the range is set. The labels get the raw server values.
                String yourJson = new Gson().toJson(filterResponseModel);
                JSONObject jsonObject = new JSONObject(yourJson);
                if (hasKey(jsonObject, "price_range")) {
                    if (filterResponseModel.getPrice_range() != null) {
                        minPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMin()));
                        maxPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMax()));

                        // The bar works in hundreds. Integer division drops the remainder, so a
                        // min of 1540 gives 15, and a min of zero or less gives 0.
                        min = filterResponseModel.getPrice_range().getMin() > 0 ? filterResponseModel.getPrice_range().getMin() / 100 : 0;
                        // A max of 9900 gives 99 (1540 is rounded up to 16), and a max of zero or
                        // less falls back to 100.
                        // When max is not above min (min 5000, max 5000), max becomes 100 + 50 =
                        // 150, so the bar always has a range wider than zero above min.
                        max = filterResponseModel.getPrice_range().getMax() > 0 ?
                                filterResponseModel.getPrice_range().getMax() <=
                                        filterResponseModel.getPrice_range().getMin() ? 100
                                        + filterResponseModel.getPrice_range().getMax() / 100 :
                                        (int) Math.ceil(filterResponseModel.getPrice_range().getMax() / 100.0) : 100;
                    } else {
                        minPrice.setText(String.valueOf(0));
                        maxPrice.setText(String.valueOf(0));
                    }
                } else {
                    minPrice.setText(String.valueOf(0));
                    maxPrice.setText(String.valueOf(0));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            minPrice.setText(String.valueOf(0));
            maxPrice.setText(String.valueOf(0));
        }
        // Bounds are set first, then both thumbs go to the ends, so the whole range starts
        // selected. With no filter data the bar runs from 0 to 100.
        seekbarRange.setRange(min, max);
        seekbarRange.setValue(min, max);
        if (filterResponseModel != null) {
            // Each option becomes a wrapper holding its code, name, translations and values. With
            // no options the row is hidden, though its adapter is still set.
            if (filterResponseModel.getOptions().size() > 0) {
                for (int c = 0; c < filterResponseModel.getOptions().size(); c++) {
                    AdvancedFilterOptionsResponse advancedFilterOptionsResponse = new AdvancedFilterOptionsResponse();
                    advancedFilterOptionsResponse.setCode(filterResponseModel.getOptions().get(c).getCode());
                    advancedFilterOptionsResponse.setName(filterResponseModel.getOptions().get(c).getName());
                    advancedFilterOptionsResponse.setTranslations(filterResponseModel.getOptions().get(c).getTranslations());
                    advancedFilterOptionsResponse.setOption_values(filterResponseModel.getOptions().get(c).getOption_values());
                    advancedFilterOptionsResponses.add(advancedFilterOptionsResponse);
                }

            } else {
                MainOptionsRecycler.setVisibility(View.GONE);
            }

            advancedFilterMainOptionsAdapter = new Fr_EG_AdvancedFilterMainOptionsAdapter(advancedFilterOptionsResponses, getActivity());
            MainOptionsRecycler.setAdapter(advancedFilterMainOptionsAdapter);

            // Attributes are copied the same way. An empty attribute list still gets an adapter,
            // with no items.
            if (filterResponseModel.getAttribute().size() > 0) {
                for (int d = 0; d < filterResponseModel.getAttribute().size(); d++) {
                    AdvancedFilterAttributeResponse advancedFilterAttributeResponse = new AdvancedFilterAttributeResponse();
                    advancedFilterAttributeResponse.setCode(filterResponseModel.getAttribute().get(d).getCode());
                    advancedFilterAttributeResponse.setName(filterResponseModel.getAttribute().get(d).getName());
                    advancedFilterAttributeResponse.setTranslations(filterResponseModel.getAttribute().get(d).getTranslations());
                    advancedFilterAttributeResponse.setValues(filterResponseModel.getAttribute().get(d).getValues());
                    advancedFilterAttributeResponseList.add(advancedFilterAttributeResponse);
                }
            }

            advancedFilterMainAttributesAdapter = new Fr_EG_AdvancedFilterMainAttributesAdapter(getActivity(), advancedFilterAttributeResponseList);
            MainAttributesRecycler.setAdapter(advancedFilterMainAttributesAdapter);
        }
    }

    /**
     * Null-safe form of JSONObject.has: a null object counts as not having the key.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    /**
     * Loads from a serialized filter model, both for arguments and for filters saved from the
     * sheet. The JSON must parse to a model. When TaxonCode is set, it replaces the model's taxons
     * so category lists stay scoped. Page and limit are taken from the JSON as they are.
     */
    private void getFilteredFromFilterIntent(String det) {
        page = 1;
        loadingData();
        filterModel = gson.fromJson(det, SendAdvancedFilterModel.class);
        if (TaxonCode != null && !TaxonCode.equals("")) {
            List<String> Taxons = new ArrayList<>();
            Taxons.add(TaxonCode);
            filterModel.setTaxons(Taxons);
        }
        productsBeans = new ArrayList<>();
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);
        // Only English and Arabic map to a locale (en_US, ar_EG). Any other language sends an
        // empty string. The other loaders use the same mapping.
        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        // The observer is tied to this fragment's lifecycle. A response with products fills the
        // list, keeps its filter data and attaches a new adapter. An empty list shows the
        // not-found view and null shows the no-items view. Each branch ends in a method that
        // closes the loading dialog.
        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, locale).observe(this, new Observer<FilterModelResponse>() {
            @Override
            public void onChanged(@Nullable FilterModelResponse response) {
                if (response != null) {
                    if (response.getProducts().size() > 0) {
                        productsBeans.addAll(response.getProducts());
                        filterResponseModel = response.getFilter();
                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            // The header placeholder is inserted at index 0 after the products are
                            // added. Products therefore start at position 1, and the scroll logic
                            // subtracts 1.
                            productsBeans.add(0, new FilterModelResponse.ProductsBean());

                            todayDealsAdapterB48 = new Fr_EG_TodayDealsGridAdapterB84(getActivity(), productsBeans,
                                    imagePath);
                            binding.rvProducts.setAdapter(todayDealsAdapterB48);

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                getActivity().getWindow()
                                        .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                                getActivity().getWindow().getDecorView()
                                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                            todayDealsAdapter = new Fr_EG_TodayDealsGridAdapter(getActivity(), productsBeans);
                            binding.rvProducts.setAdapter(todayDealsAdapter);
                        }

                        // A count of zero or less leaves TotalSearchResult at the 0 set by
                        // loadingData. Paging then stops only when a page comes back short.
                        if (response.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(response.getProducts_count()));
                            TotalSearchResult = response.getProducts_count();
                        }


                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            todayDealsAdapterB48.notifyDataSetChanged();
                        } else {
                            todayDealsAdapter.notifyDataSetChanged();
                        }

                        // A new layout manager is built to match the adapter just attached. It has
                        // two columns with the header spanning both for b84, three columns
                        // otherwise, or a plain list in catalog view.
                        int numOfColumn = 2;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return (position == 0) ? numOfColumn : 1;
                            }

                        });
                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                    new LinearLayoutManager(getActivity()) : gridLayoutManager);
                        } else {
                            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                    new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                        }
                        showProduct();
                    } else {
                        showNoItemInCategory();
                    }
                } else {
                    showNoItemFound();
                }
            }

        });
    }

    /**
     * Category load: page 1, limit 36 and a taxon list holding only this code, set on the
     * filterModel made in onActivityCreated. Any other fields already on that model are sent
     * along.
     */
    private void getFilteredListOfProduct(String code) {
        page = 1;
        productsBeans = new ArrayList<>();
        if (filterModel == null) {
            filterModel = new SendAdvancedFilterModel();
        }
        filterModel.setPage(page);
        filterModel.setLimit(pageLimit);
        List<String> Taxons = new ArrayList<>();
        Taxons.add(code);
        filterModel.setTaxons(Taxons);

        loadingData();
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);
        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, locale).observe(this, new Observer<FilterModelResponse>() {
            @Override
            public void onChanged(@Nullable FilterModelResponse response) {
                if (response != null) {
                    AlertDialog.Companion.cancelDialog();
                    if (response.getProducts().size() > 0) {

                        productsBeans.addAll(response.getProducts());
                        filterResponseModel = response.getFilter();

                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            productsBeans.add(0, new FilterModelResponse.ProductsBean());

                            todayDealsAdapterB48 = new Fr_EG_TodayDealsGridAdapterB84(getActivity(),
                                    productsBeans, imagePath);
                            binding.rvProducts.setAdapter(todayDealsAdapterB48);

                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                getActivity().getWindow()
                                        .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                                getActivity().getWindow().getDecorView()
                                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                            }
                            todayDealsAdapter = new Fr_EG_TodayDealsGridAdapter(getActivity(), productsBeans);
                            binding.rvProducts.setAdapter(todayDealsAdapter);
                        }

                        if (response.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(response.getProducts_count()));
                            TotalSearchResult = response.getProducts_count();
                        }


                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            todayDealsAdapterB48.notifyDataSetChanged();
                        } else {
                            todayDealsAdapter.notifyDataSetChanged();
                        }

                        int numOfColumn = 2;
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return (position == 0) ? numOfColumn : 1;
                            }

                        });

                        if (Constant.type.equals(ConstantEnum.Type.b84)) {
                            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                    new LinearLayoutManager(getActivity()) : gridLayoutManager);
                        } else {
                            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                            binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                    new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                        }

                        showProduct();
                    } else {
                        showNoItemInCategory();
                    }
                } else {
                    showNoItemFound();
                }
            }
        });
    }

    /**
     * Preset load chosen by type. Bestseller sets the bestseller flag, new arrival sorts by date
     * descending, and today deals sets the featured flag. Each also sets page 1, limit 36,
     * TaxonCode when it is set, and its own title. A type matching none of them sends the model
     * unchanged.
     */
    private void getFilteredListOfProduct(int type) {
        page = 1;
        productsBeans = new ArrayList<>();
        if (filterModel == null) {
            filterModel = new SendAdvancedFilterModel();
        }
        String locale = "";
        if (type == Constants.bestSellerFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setBestseller("true");
            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> Taxons = new ArrayList<>();
                Taxons.add(TaxonCode);
                filterModel.setTaxons(Taxons);
            }
            tittle = getResources().getString(R.string.bestSeller);
            setTittle(tittle);
        } else if (type == Constants.newArrivalFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setSort("date");
            filterModel.setOrder("desc");
            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> Taxons = new ArrayList<>();
                Taxons.add(TaxonCode);
                filterModel.setTaxons(Taxons);
            }
            tittle = getResources().getString(R.string.newArrival);
            setTittle(tittle);
        } else if (type == Constants.todaDealsFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setFeatured("true");
            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> Taxons = new ArrayList<>();
                Taxons.add(TaxonCode);
                filterModel.setTaxons(Taxons);
            }
            tittle = getResources().getString(R.string.todayDeals);
            setTittle(tittle);

        }

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);
        loadingData();

        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, locale).
                observe(this, new Observer<FilterModelResponse>() {
                    @Override
                    public void onChanged(@Nullable FilterModelResponse response) {
                        // The dialog is closed first, even when the response is null.
                        AlertDialog.Companion.cancelDialog();
                        if (response != null) {
                            if (response.getProducts().size() > 0) {
                                productsBeans.addAll(response.getProducts());
                                filterResponseModel = response.getFilter();
                                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                    productsBeans.add(0, new FilterModelResponse.ProductsBean());

                                    todayDealsAdapterB48 = new Fr_EG_TodayDealsGridAdapterB84(getActivity(),
                                            productsBeans, imagePath);
                                    binding.rvProducts.setAdapter(todayDealsAdapterB48);

                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        getActivity().getWindow()
                                                .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                                        getActivity().getWindow().getDecorView()
                                                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                    }
                                    todayDealsAdapter = new Fr_EG_TodayDealsGridAdapter(getActivity(), productsBeans);
                                    binding.rvProducts.setAdapter(todayDealsAdapter);
                                }

                                if (response.getProducts_count() > 0) {
                                    binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(response.getProducts_count()));
                                    TotalSearchResult = response.getProducts_count();
                                }


                                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                    todayDealsAdapterB48.notifyDataSetChanged();
                                } else {
                                    todayDealsAdapter.notifyDataSetChanged();
                                }

                                int numOfColumn = 2;
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return (position == 0) ? numOfColumn : 1;
                                    }

                                });

                                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                            new LinearLayoutManager(getActivity()) : gridLayoutManager);
                                } else {
                                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                            new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                                }

                                showProduct();
                            } else {
                                showNoItemInCategory();
                            }
                        } else {
                            showNoItemFound();
                        }
                    }

                });

    }

    /**
     * Reloads the list for a sort choice, or fetches the next page. With pagination true it
     * appends to productsBeans and notifies the current adapter. With false it starts a new list,
     * attaches a new adapter and rebuilds the layout manager. BestRated only shows a toast and
     * sends nothing.
     */
    private void SortByMethod(String method, boolean pagination) {
        if (method.equals("BestRated")) {
            MsgUtils.showToast(getActivity(), Toast.LENGTH_LONG, this.getResources().
                    getString(R.string.waiting_api), MsgUtils.ToastLength.LONG);
            return;
        }
        if (pagination) {
            if (productsBeans == null) {
                productsBeans = new ArrayList<>();
            }
        } else {
            productsBeans = new ArrayList<>();
        }
        if (pagination) {
            // Paging keeps the current model, which already holds the applied filter and sort, and
            // only the page number changes, so the next page matches the current result set. A page
            // request reuses the loaded list; products are appended to it.
            if (filterModel == null && filterModelSTRING != null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            }
        } else {
            // A new sort keeps the applied filter but starts a fresh list. Without a saved filter
            // it starts from the list's own base model (the passed-in filter, or the bestseller or
            // featured flag), so sort flags from an earlier sort are not carried over.
            if (filterModelSTRING != null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            } else if (filterType == Constants.filterFromFilterIntent) {
                filterModel = gson.fromJson(bundle.getString("product_code"), SendAdvancedFilterModel.class);
            } else {
                filterModel = new SendAdvancedFilterModel();
                if (filterType == Constants.bestSellerFilter) {
                    filterModel.setBestseller("true");
                } else if (filterType == Constants.todaDealsFilter) {
                    filterModel.setFeatured("true");
                }
            }
        }

        // Every fresh sort sets page to 1, which the scroll listener's page-size check depends on.
        // Pagination keeps the page the listener just raised. Every case re-adds TaxonCode when it
        // is set, and an unknown method name sends the model unchanged.
        switch (method) {
            case "Popularirty":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                // Popularity is requested through the recentView flag. The two price cases sort by
                // price with order desc or asc.
                filterModel.setRecentView(true);
                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> Taxons = new ArrayList<>();
                    Taxons.add(TaxonCode);
                    filterModel.setTaxons(Taxons);
                }

                break;
            case "HighPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("desc");
                filterModel.setSort("price");
                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> Taxons = new ArrayList<>();
                    Taxons.add(TaxonCode);
                    filterModel.setTaxons(Taxons);
                }
                break;
            case "LowPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("asc");
                filterModel.setSort("price");
                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> Taxons = new ArrayList<>();
                    Taxons.add(TaxonCode);
                    filterModel.setTaxons(Taxons);
                }
                break;
            case "Pagination":
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> Taxons = new ArrayList<>();
                    Taxons.add(TaxonCode);
                    filterModel.setTaxons(Taxons);
                }
                break;
            case "ChangeLayout":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> Taxons = new ArrayList<>();
                    Taxons.add(TaxonCode);
                    filterModel.setTaxons(Taxons);
                }
                break;
        }


        // Only fresh loads hide the list. During paging the list stays visible while the dialog
        // shows.
        if (!pagination) {
            loadingData();
        }
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);
        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, locale).
                observe(this, new Observer<FilterModelResponse>() {
                    @Override
                    public void onChanged(@Nullable FilterModelResponse response) {
                        AlertDialog.Companion.cancelDialog();
                        if (response != null) {
                            if (response.getProducts().size() > 0) {
                                productsBeans.addAll(response.getProducts());
                                // Page results were appended above. No header is added again,
                                // because the b84 placeholder already sits at index 0.
                                if (pagination) {
                                    if (response.getProducts_count() > 0) {
                                        binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(response.getProducts_count()));
                                        TotalSearchResult = response.getProducts_count();
                                    }
                                    if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                        todayDealsAdapterB48.notifyDataSetChanged();
                                    } else {
                                        todayDealsAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (response.getProducts_count() > 0) {
                                        binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(response.getProducts_count()));
                                        TotalSearchResult = response.getProducts_count();
                                    }
                                    // A fresh sort rebuilds the screen like the first load: header
                                    // placeholder for b84, new adapter, new layout manager.
                                    if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                        productsBeans.add(0, new FilterModelResponse.ProductsBean());

                                        todayDealsAdapterB48 = new Fr_EG_TodayDealsGridAdapterB84(getActivity(),
                                                productsBeans, imagePath);
                                        binding.rvProducts.setAdapter(todayDealsAdapterB48);
                                        todayDealsAdapterB48.notifyDataSetChanged();
                                    } else {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                            getActivity().getWindow()
                                                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                                            getActivity().getWindow().getDecorView()
                                                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                        }
                                        todayDealsAdapter = new Fr_EG_TodayDealsGridAdapter(getActivity(), productsBeans);
                                        binding.rvProducts.setAdapter(todayDealsAdapter);
                                        todayDealsAdapter.notifyDataSetChanged();
                                    }

                                    int numOfColumn = 2;
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                        @Override
                                        public int getSpanSize(int position) {
                                            return (position == 0) ? numOfColumn : 1;
                                        }
                                    });

                                    if (Constant.type.equals(ConstantEnum.Type.b84)) {
                                        binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                                new LinearLayoutManager(getActivity()) : gridLayoutManager);
                                    } else {
                                        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                                        binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                                                new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                                    }
                                }

                                showProduct();
                            } else if (pagination) {
                                showProduct();
                            } else {
                                showNoItemInCategory();
                            }
                        } else if (pagination) {
                            showProduct();
                        } else {
                            showNoItemFound();
                        }
                    }

                });


    }

    /**
     * Handles clicks from the main bar (sort and layout toggles) and from the filter sheet (clear
     * all, price, update). The sheet's ids only arrive while a sheet exists, because
     * initializeAdvancedFilterLayout sets this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_all:
                // preventing double, using threshold of 200 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // The lists are emptied before the layout is rebuilt, because
                // initializeAdvancedFilterLayout refills them from filterResponseModel. Their values
                // are filterResponseModel's own, so their selections are cleared first, and
                // filter_empty returns to true. The sheet on screen is closed first, without its
                // listener, which would clear the new sheet.
                for (AdvancedFilterOptionsResponse option : advancedFilterOptionsResponses)
                    if (option.getOption_values() != null) for (OptionValuesBean value : option.getOption_values()) value.setSelected(false);
                for (AdvancedFilterAttributeResponse attribute : advancedFilterAttributeResponseList)
                    if (attribute.getValues() != null) for (FilterModelResponse.FilterBean.AttributeBean.ValuesBean value : attribute.getValues()) value.setSelected(false);
                advancedFilterOptionsResponses.clear();
                advancedFilterAttributeResponseList.clear();
                filter_empty = true;
                mBottomSheetDialog2.setOnDismissListener(null);
                mBottomSheetDialog2.dismiss();
                // The rebuilt sheet reads filterResponseModel again, so its price bar returns to
                // the full range with a normal label.
                initializeAdvancedFilterLayout();
                break;
            case R.id.click_price:

                // preventing double, using threshold of 200 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // this.view is the sheet's view field, not the clicked view parameter of this
                // method.
                this.view.setVisibility(View.VISIBLE);
                // No header stays marked. Both rows lose their clicked flag, both static indexes
                // go back to -1, and the price panel replaces the value list.
                if (advancedFilterMainOptionsAdapter != null) {
                    for (int i = 0; i < advancedFilterOptionsResponses.size(); i++) {
                        advancedFilterOptionsResponses.get(i).setClicked(false);
                    }
                    advancedFilterMainOptionsAdapter.notifyDataSetChanged();
                }
                if (advancedFilterMainAttributesAdapter != null) {
                    for (int i = 0; i < advancedFilterAttributeResponseList.size(); i++) {
                        advancedFilterAttributeResponseList.get(i).setClicked(false);
                    }
                    advancedFilterMainAttributesAdapter.notifyDataSetChanged();
                }
                filterPriceLayout.setVisibility(View.VISIBLE);
                filterSubLayout.setVisibility(View.GONE);

                row_index_option = -1;
                row_index_attribute = -1;
                break;
            // Flips the static catalog flag, attaches a matching layout manager, rebinds the items
            // and stores the choice. The layoutGrid case below does exactly the same.
            case R.id.layoutChangeClick: {
                Constants.isViewWithCatalog = !Constants.isViewWithCatalog;
                binding.rvProducts.setHasFixedSize(true);
                int numOfColumn = 2;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 0) ? numOfColumn : 1;
                    }

                });

                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                            new LinearLayoutManager(getActivity()) : gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                            new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                }

                // Notifies the adapter for the current type. initMainViews created both adapters,
                // so it is not null here even before data arrives.
                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                    todayDealsAdapterB48.notifyDataSetChanged();
                } else {
                    todayDealsAdapter.notifyDataSetChanged();
                }
                // Stored as text: String.valueOf writes "true" or "false".
                helper.setCategLayoutSelect(String.valueOf(Constants.isViewWithCatalog));
                break;
            }
            case R.id.layoutGrid: {
                Constants.isViewWithCatalog = !Constants.isViewWithCatalog;
                binding.rvProducts.setHasFixedSize(true);
                int numOfColumn = 2;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numOfColumn, GridLayoutManager.VERTICAL, false);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return (position == 0) ? numOfColumn : 1;
                    }

                });
                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                            new LinearLayoutManager(getActivity()) : gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ?
                            new LinearLayoutManager(getActivity()) : gridLayoutManager1);
                }

                if (Constant.type.equals(ConstantEnum.Type.b84)) {
                    todayDealsAdapterB48.notifyDataSetChanged();
                } else {
                    todayDealsAdapter.notifyDataSetChanged();
                }
                helper.setCategLayoutSelect(String.valueOf(Constants.isViewWithCatalog));
                break;
            }
            // Opens a new sort sheet on each tap. mBottomSheetDialog is nulled only when that
            // sheet is dismissed.
            case R.id.layoutSort: {
                // preventing double, using threshold of 300 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // open the sort options in a bottom sheet dialog
                View propertyView = getLayoutInflater().inflate(R.layout.fr_eg_cuastom_dialoug_for_sort, null);

                mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);

                mBottomSheetDialog.setContentView(propertyView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                if (!mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.show();
                }
                mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

                RadioButton popularirty = propertyView.findViewById(R.id.rbPopularirty);

                RadioButton highToLow = propertyView.findViewById(R.id.rbHighPrice);

                RadioButton lowToHigh = propertyView.findViewById(R.id.rbLowPrice);

                RadioButton bestRated = propertyView.findViewById(R.id.rbBestRated);

                // each option closes the dialog and reloads the list sorted accordingly
                popularirty.setOnCheckedChangeListener((compoundButton, b) -> {
                    // hide() is used, not dismiss(), so the dismiss listener does not run and
                    // mBottomSheetDialog keeps this sheet.
                    mBottomSheetDialog.hide();
                    SortByMethod("Popularirty", false);
                });

                highToLow.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("HighPrice", false);
                });

                lowToHigh.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("LowPrice", false);
                });

                bestRated.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("BestRated", false);
                });
                break;
            }
            case R.id.update:

                // preventing double, using threshold of 300 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                // The filter sheet is hidden, not dismissed, so mBottomSheetDialog2 keeps it for
                // the back handler and onDestroy to dismiss.
                mBottomSheetDialog2.hide();
                // When nothing is chosen, a snackbar says so. Its close action has an empty body,
                // since tapping a snackbar action dismisses the snackbar anyway.
                if (filter_empty) {
                    Snackbar.make(this.binding.getRoot(), getString(R.string.nothingToUpdate), Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.close), v -> {
                            }).setActionTextColor(getResources().getColor(android.R.color.white))
                            .show();
                } else {
                    SaveAdvancedFilterSelections();
                }
                break;
        }
    }

    /**
     * Fetches filter data directly through ApiClient for the saved currency and branch. It fills
     * the inline includeLayout filter views, not the bottom sheet, using the same price scaling
     * and option and attribute wrappers. A failed response or a network error closes the dialog
     * and shows a toast.
     */
    public void GetAdvancedFilterDataAPI() {
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);
        ApiClient.create().GetFilter(helper.getchannelCurrency(), helper.getBranchID()).enqueue(new Callback<FilterModelResponse>() {
            @Override
            public void onResponse(Call<FilterModelResponse> call, Response<FilterModelResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // The fetched data replaces filterResponseModel, so the next bottom sheet is
                    // built from it as well.
                    filterResponseModel = response.body().getFilter();
                    binding.includeLayout.clickPrice.setTypeface(binding.includeLayout.clickPrice.getTypeface(), Typeface.NORMAL);
                    // Labels get the raw values and the bar gets the scaled ones. Min 1540 and max
                    // 9900 show those numbers while the bar runs from 15 to 99.
                    binding.includeLayout.minPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMin()));
                    binding.includeLayout.maxPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMax()));

                    // Same scaling as in initializeAdvancedFilterLayout: values are divided by 100
                    // for the bar (max rounded up), and a max not above min is pushed to 100 + max/100.
                    int min = filterResponseModel.getPrice_range().getMin() > 0 ? filterResponseModel.getPrice_range().getMin() / 100 : 0;
                    int max = filterResponseModel.getPrice_range().getMax() > 0 ?
                            filterResponseModel.getPrice_range().getMax() <=
                                    filterResponseModel.getPrice_range().getMin() ? 100
                                    + filterResponseModel.getPrice_range().getMax() / 100 :
                                    (int) Math.ceil(filterResponseModel.getPrice_range().getMax() / 100.0) : 100;
                    binding.includeLayout.seekbarRange.setRange(min, max);
                    binding.includeLayout.seekbarRange.setValue(min, max);
                    if (filterResponseModel != null) {
                        if (filterResponseModel.getOptions().size() > 0) {

                            for (int c = 0; c < filterResponseModel.getOptions().size(); c++) {
                                AdvancedFilterOptionsResponse advancedFilterOptionsResponse = new AdvancedFilterOptionsResponse();
                                advancedFilterOptionsResponse.setCode(filterResponseModel.getOptions().get(c).getCode());
                                advancedFilterOptionsResponse.setName(filterResponseModel.getOptions().get(c).getName());
                                advancedFilterOptionsResponse.setTranslations(filterResponseModel.getOptions().get(c).getTranslations());
                                advancedFilterOptionsResponse.setOption_values(filterResponseModel.getOptions().get(c).getOption_values());
                                advancedFilterOptionsResponses.add(advancedFilterOptionsResponse);
                            }

                        }

                        // Adapters are attached to the inline rows even when their lists are
                        // empty.
                        advancedFilterMainOptionsAdapter = new Fr_EG_AdvancedFilterMainOptionsAdapter(advancedFilterOptionsResponses, getActivity());
                        binding.includeLayout.MainOptionsRecycler.setAdapter(advancedFilterMainOptionsAdapter);

                        if (filterResponseModel.getAttribute().size() > 0) {

                            for (int d = 0; d < filterResponseModel.getAttribute().size(); d++) {
                                AdvancedFilterAttributeResponse advancedFilterAttributeResponse = new AdvancedFilterAttributeResponse();
                                advancedFilterAttributeResponse.setCode(filterResponseModel.getAttribute().get(d).getCode());
                                advancedFilterAttributeResponse.setName(filterResponseModel.getAttribute().get(d).getName());
                                advancedFilterAttributeResponse.setTranslations(filterResponseModel.getAttribute().get(d).getTranslations());
                                advancedFilterAttributeResponse.setValues(filterResponseModel.getAttribute().get(d).getValues());
                                advancedFilterAttributeResponseList.add(advancedFilterAttributeResponse);
                            }

                        }
                        advancedFilterMainAttributesAdapter = new Fr_EG_AdvancedFilterMainAttributesAdapter(getActivity(), advancedFilterAttributeResponseList);
                        binding.includeLayout.MainAttributesRecycler.setAdapter(advancedFilterMainAttributesAdapter);
                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(getActivity(), getString(R.string.loading_data_fail), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<FilterModelResponse> call, Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(getActivity(), getString(R.string.loading_data_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Turns the sheet's selections into a new filter model and loads it. Selected option values
     * become OptionsBean codes and selected attribute values AttributesBean codes. The price is
     * sent only when its label is bold. The model is saved as filterModelSTRING and loaded through
     * getFilteredFromFilterIntent, which also adds TaxonCode.
     */
    private void SaveAdvancedFilterSelections() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        page = 1;
        filterModel = new SendAdvancedFilterModel();
        List<SendAdvancedFilterModel.OptionsBean> options = new ArrayList<>();
        List<SendAdvancedFilterModel.AttributesBean> attributes = new ArrayList<>();
        // Walks every value of every header, skipping headers whose value list is null.
        for (int i = 0; i < advancedFilterOptionsResponses.size(); i++) {
            if (advancedFilterOptionsResponses.get(i).getOption_values() != null) {
                for (int v = 0; v < advancedFilterOptionsResponses.get(i).getOption_values().size(); v++) {
                    if (advancedFilterOptionsResponses.get(i).getOption_values().get(v).isSelected()) {
                        options.add(new SendAdvancedFilterModel.OptionsBean(advancedFilterOptionsResponses.get(i).getOption_values().get(v).getCode()));
                        filter_empty = false;
                    }
                }
            }
        }

        for (int z = 0; z < advancedFilterAttributeResponseList.size(); z++) {
            if (advancedFilterAttributeResponseList.get(z).getValues() != null) {
                for (int m = 0; m < advancedFilterAttributeResponseList.get(z).getValues().size(); m++) {
                    if (advancedFilterAttributeResponseList.get(z).getValues().get(m).isSelected()) {
                        attributes.add(new SendAdvancedFilterModel.AttributesBean(advancedFilterAttributeResponseList.get(z).getValues().get(m).getCode()));
                        filter_empty = false;
                    }
                }
            }
        }

        // A bold label marks a moved bar. The labels then hold integers in hundreds, so 15 and 99
        // give "1500:9900".
        if (clickPrice.getTypeface().isBold()) {

            int min = Integer.parseInt(minPrice.getText().toString()) * 100;
            int max = Integer.parseInt(maxPrice.getText().toString()) * 100;
            String price = String.valueOf(min) + ':' + String.valueOf(max);
            filterModel.setPrice(price);
        }
        filterModel.setLimit(pageLimit);
        filterModel.setPage(page);
        // Empty lists are not set, so the model leaves those fields unset.
        if (!options.isEmpty()) {
            filterModel.setOptions(options);
        }

        if (!attributes.isEmpty()) {
            filterModel.setAttributes(attributes);
        }

        // Puts back the preset the list was opened with, so a filtered bestseller list still asks
        // only for bestsellers.
        if (filterType == Constants.bestSellerFilter) {
            filterModel.setBestseller("true");
        } else if (filterType == Constants.newArrivalFilter) {
            filterModel.setSort("date");
            filterModel.setOrder("desc");
        } else if (filterType == Constants.todaDealsFilter) {
            filterModel.setFeatured("true");

        }
        // Saved before loading, so later sorts and pages start from this filter. Page 1 and limit
        // 36 are stored inside it.
        filterModelSTRING = new Gson().toJson(filterModel);
        setTittle(getString(R.string.list_product));
        getFilteredFromFilterIntent(filterModelSTRING);
        // Back to the list: the main layout shows, the inline filter layout hides, and
        // FILTER_VISABLE follows.
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.filterLayout.setVisibility(View.GONE);
        FILTER_VISABLE = false;
    }

    /**
     * Opens the value list of one header. type "option" or "attribute" picks the list and pos
     * picks the entry. Only that entry is marked clicked, the other row is cleared, and its static
     * index is set to -1. Any other type still hides view and switches from the price panel to the
     * value list.
     */
    private void UpdateFilterLayout(String type, int pos) {
        view.setVisibility(View.GONE);
        if (type.equals("option")) {

            // The sub-adapter gets the whole list plus pos. true is passed on the option path and
            // false on the attribute path.
            Fr_EG_AdvancedFilterSubAdapter advancedFilterSubAdapter = new Fr_EG_AdvancedFilterSubAdapter(advancedFilterOptionsResponses, getActivity(), true, pos);
            subRecycler.setAdapter(advancedFilterSubAdapter);
            row_index_attribute = -1;
            if (advancedFilterMainOptionsAdapter != null) {
                for (int i = 0; i < advancedFilterOptionsResponses.size(); i++) {

                    if (i == pos) {
                        advancedFilterOptionsResponses.get(i).setClicked(true);
                    } else {
                        advancedFilterOptionsResponses.get(i).setClicked(false);
                    }
                }
                advancedFilterMainOptionsAdapter.notifyDataSetChanged();
            }

            if (advancedFilterMainAttributesAdapter != null) {
                for (int i = 0; i < advancedFilterAttributeResponseList.size(); i++) {

                    advancedFilterAttributeResponseList.get(i).setClicked(false);

                }
                advancedFilterMainAttributesAdapter.notifyDataSetChanged();
            }

        } else if (type.equals("attribute")) {
            Fr_EG_AdvancedFilterSubAdapter advancedFilterSubAdapter = new Fr_EG_AdvancedFilterSubAdapter
                    (getActivity(), advancedFilterAttributeResponseList, false, pos);
            subRecycler.setAdapter(advancedFilterSubAdapter);
            row_index_option = -1;
            if (advancedFilterMainAttributesAdapter != null) {
                for (int i = 0; i < advancedFilterAttributeResponseList.size(); i++) {

                    if (i == pos) {
                        advancedFilterAttributeResponseList.get(i).setClicked(true);
                    } else {
                        advancedFilterAttributeResponseList.get(i).setClicked(false);
                    }
                }
                advancedFilterMainAttributesAdapter.notifyDataSetChanged();
            }

            if (advancedFilterMainOptionsAdapter != null) {
                for (int i = 0; i < advancedFilterOptionsResponses.size(); i++) {

                    advancedFilterOptionsResponses.get(i).setClicked(false);

                }
                advancedFilterMainOptionsAdapter.notifyDataSetChanged();
            }
        }

        filterPriceLayout.setVisibility(View.GONE);
        filterSubLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Re-applies the full-screen flags and the title, registers the broadcast receiver once, and
     * takes over the back key.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setTittle(tittle);

        // Registered once per instance, for the action written in the filter.
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from being delivered.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter("@string/bc");

            Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        super.onResume();
        FILTER_VISABLE = binding.filterLayout.getVisibility() == View.VISIBLE;
        // The root view must be focusable and focused to get key events through its OnKeyListener.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Back on key up: if the inline filter is showing, it is closed and the event
            // consumed. Otherwise any filter sheet is dismissed, the activity handles back, and
            // false is returned. Every other event, the back key's key down included, is reported
            // as handled.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.filterLayout.getVisibility() == View.VISIBLE) {
                        binding.filterLayout.setVisibility(View.GONE);
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        if (mBottomSheetDialog2 != null) {
                            mBottomSheetDialog2.dismiss();
                        }
                        FILTER_VISABLE = false;
                    } else {
                        if (mBottomSheetDialog2 != null) {
                            mBottomSheetDialog2.dismiss();
                        }
                        getActivity().onBackPressed();
                        return false;
                    }
                    return true;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        });
    }

    /**
     * Dismisses a filter sheet that is still held and unregisters the receiver if onResume
     * registered it. It also resets the static row indexes, which would otherwise carry this
     * screen's selection into the next instance.
     */
    @Override
    public void onDestroy() {
        if (mBottomSheetDialog2 != null) {
            mBottomSheetDialog2.dismiss();
        }
        if (isReciverRegistered) {
            if (receiver != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
            }
        }
        row_index_option = -1;
        row_index_attribute = -1;
        super.onDestroy();

    }

    /**
     * The host must be Fr_EG_MainCategoryActivity. Any other host throws ClassCastException, and a
     * detached fragment throws NullPointerException.
     */
    private void setTittle(String tittle) {
        Objects.requireNonNull((Fr_EG_MainCategoryActivity) getActivity()).setTittle(tittle);
    }

    /**
     * Shows the items at indexes 1 and 2, so the menu must already hold at least three items.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem searchItem = menu.getItem(1);
        searchItem.setVisible(true);

        MenuItem shoppingCart = menu.getItem(2);
        shoppingCart.setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Adds no items itself. The menu that onPrepareOptionsMenu reads must already hold them.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {


        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The search item only shows a toast. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                MsgUtils.showToast(getActivity(), Toast.LENGTH_LONG, this.getResources().
                        getString(R.string.Soon), MsgUtils.ToastLength.LONG);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Receives the broadcasts registered in onResume and acts on the key in the extra named in
     * getStringExtra.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String key = intent.getStringExtra("@string/mn");
            // A missing or empty key, or one that matches neither case, is ignored.
            // "filter_method_updatequick" needs "list_type" and "pos", with pos as decimal text.
            // Text that is not numeric makes Integer.parseInt throw NumberFormatException.
            if (key != null && key.length() > 0) {
                switch (key) {
                    case "filter_method_updatequick":
                        UpdateFilterLayout(intent.getStringExtra("list_type"),
                                Integer.parseInt(intent.getStringExtra("pos")));

                        break;
                    // Closes the inline filter and returns to the list.
                    case "hideLayoutquick":
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.filterLayout.setVisibility(View.GONE);

                        FILTER_VISABLE = false;

                        break;

                }
            }

        }
    }
}
