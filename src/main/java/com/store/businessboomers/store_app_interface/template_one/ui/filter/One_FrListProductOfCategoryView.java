/*
 * Shows a paged product list for one category or for a preset listing (best sellers, new arrivals,
 * featured deals, or a filter handed in as JSON), with a sort sheet, a list/grid toggle and an
 * advanced filter panel. The fragment arguments pick the first query in bundle(), which fills a
 * SendAdvancedFilterModel and asks the view model for products; the first-load observers fill
 * productsBeans, rebuild the adapter and switch the visible layout. Scrolling near the end calls
 * SortByMethod in pagination mode to append the next page, and the sort sheet calls it to restart
 * from page one. The filter panel is built on first open from the filter data that came with the
 * last first-page response. Applying it serializes a new model, which later sorts start from.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.filter;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.helpers.MsgUtils;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterAttributeResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.AdvancedFilterOptionsResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentListProductOfCategoryViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrListProductOfCategoryViewModel;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_AdvancedFilterMainAttributesAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_AdvancedFilterMainOptionsAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_TodayDealsGridAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the sort button, layout toggle and the filter panel's Update
 * and Clear buttons all go through one onClick dispatch by view id.
 */
public class One_FrListProductOfCategoryView extends Fragment implements View.OnClickListener {
    private OneFragmentListProductOfCategoryViewBinding binding;
    /**
     * Option groups copied from the filter data when the panel is built;
     * SaveAdvancedFilterSelections reads isSelected() on the values held here.
     */
    private List<AdvancedFilterOptionsResponse> advancedFilterOptionsResponses;
    private One_AdvancedFilterMainOptionsAdapter advancedFilterMainOptionsAdapter;
    /**
     * Attribute groups copied the same way as the options and read back the same way when the
     * filter is applied.
     */
    private List<AdvancedFilterAttributeResponse> advancedFilterAttributeResponseList;
    private One_AdvancedFilterMainAttributesAdapter advancedFilterMainAttributesAdapter;
    private One_TodayDealsGridAdapter todayDealsAdapter;
    /**
     * Request body for every product query; the load and sort paths either mutate it in place or
     * replace it before calling the view model.
     */
    private SendAdvancedFilterModel filterModel;
    /**
     * One-based number of the last requested page; pagination increments it before the request,
     * and first loads and sorts reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent as limit; the scroll trigger compares productsBeans.size() against pageLimit
     * * page, so with 36 and page 2 the list must hold 72 items before page 3 is asked for.
     */
    private int pageLimit = 36;
    private PreferenceHelper helper;
    private FrListProductOfCategoryViewModel viewModel;
    /**
     * All products loaded so far across pages; the adapter is built over this list, so a
     * pagination response only needs addAll plus notifyDataSetChanged.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeans;
    private Gson gson;
    /**
     * JSON of the last filter applied with Update; stays null until then, and while set every new
     * sort starts from a parsed copy of it.
     */
    private String filterModelSTRING;
    /**
     * CurrentScroll is the position just past the last visible item and TotalSearchResult the
     * server's product count; together they form the "x - total" counter text.
     */
    private int visibleItemCount, totalItemCount, pastVisiblesItems, TotalSearchResult = 0, CurrentScroll = 1;
    /**
     * Category code from the arguments; when non-empty it is sent as the single taxon in every
     * query path.
     */
    private String TaxonCode;
    Bundle bundle;
    private String tittle;
    // Sort options bottom sheet.
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Static, so the value is shared by all instances and readable without a reference to this
     * fragment; true while the filter panel is on screen.
     */
    public static boolean FILTER_VISABLE;
    /**
     * filter_empty stays true until the price slider moves or a selected option or attribute is
     * found; firstTime stays true until the filter panel has been built once for the current view.
     */
    private boolean isReciverRegistered = false, filter_empty = true, firstTime = true;
    private Receiver receiver;
    /**
     * Chosen from the "filterType" argument and defaulting to 0; decides the first query and which
     * preset flags are re-applied on sort and filter.
     */
    int filterType;
    // To prevent double click.
    private long mLastClickTime = 0;
    /**
     * Price range, options and attributes returned with the latest first-page response;
     * initializeAdvancedFilterLayout builds the panel from it.
     */
    private FilterModelResponse.FilterBean filterResponseModel;

    /**
     * Inflates the data-bound layout and shows the filter entry point only when the stored
     * advanced-filter preference enables it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_list_product_of_category_view, container, false);
        // Needed so the host calls onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        helper = new PreferenceHelper(getActivity());

        // A null or empty preference leaves both views as the layout declares them; only "1" shows
        // them, any other value hides them.
        if (helper.getADVANCED_FILTERS() != null && !helper.getADVANCED_FILTERS().equals(""))
            if (helper.getADVANCED_FILTERS().equals("1")) {
                binding.layoutFilter.setVisibility(View.VISIBLE);
                binding.viewFilter.setVisibility(View.VISIBLE);
            } else {
                binding.layoutFilter.setVisibility(View.GONE);
                binding.viewFilter.setVisibility(View.GONE);
            }

        // Reset on each new view so the filter panel is built again against the new binding.
        firstTime = true;
        return binding.getRoot();
    }

    /**
     * Runs after the view exists, so initMainViews can touch the binding and start the first
     * query.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initMainViews because bundle() inside it starts the first query, and the
        // category and preset paths set page, limit and taxon on this object.
        filterModel = new SendAdvancedFilterModel();
        initMainViews();
    }

    /**
     * Wires the filter button, creates the view model, starts the first query and sets up the
     * list; the view model must exist before bundle() runs because every load path calls it.
     */
    private void initMainViews() {
        binding.layoutFilter.setOnClickListener(v -> {
            // 500 ms debounce; mLastClickTime is shared with the onClick handlers, so a tap here
            // also delays the next sort or update tap.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The panel is built only on first open so selections survive closing and reopening;
            // it depends on filterResponseModel, and when that is still null the price fields show
            // 0 and no option lists are attached.
            if (firstTime) {
                initializeAdvancedFilterLayout();
                firstTime = false;
                binding.mainLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                FILTER_VISABLE = true;
            } else {
                binding.mainLayout.setVisibility(View.GONE);
                binding.filterLayout.setVisibility(View.VISIBLE);
                FILTER_VISABLE = true;
            }
        });

        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProviders.of(this).get(FrListProductOfCategoryViewModel.class);
        gson = new Gson();
        bundle();

        // A null or empty preference keeps whatever value the shared Constants flag already had.
        if (helper.getCategLayoutSelect() != null && !helper.getCategLayoutSelect().equals(""))
            if (helper.getCategLayoutSelect().equals("1")) {
                // Only the string "1" reaches this line; Boolean.parseBoolean returns true only
                // for "true" (case ignored), so here it yields false, which selects the two-column
                // grid below.
                Constants.isViewWithCatalog = Boolean.parseBoolean(helper.getCategLayoutSelect());
            }

        binding.rvProducts.setHasFixedSize(true);
        // GridLayoutManager extends LinearLayoutManager, so the cast in the scroll listener works
        // for both modes.
        binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        binding.layoutChange.setBackground(ContextCompat.getDrawable(Constants.isViewWithCatalog ? Objects.requireNonNull(getActivity()) : Objects.requireNonNull(getActivity()), Constants.isViewWithCatalog ? R.drawable.list_two : R.drawable.list_one));

        // Built over the list bundle() just created, so the layout toggle can call
        // notifyDataSetChanged even before the first response arrives.
        todayDealsAdapter = new One_TodayDealsGridAdapter(getActivity(), productsBeans);
        binding.layoutSort.setOnClickListener(this);
        binding.layoutChangeClick.setOnClickListener(this);

        // Keeps the "x - total" counter current in both directions and requests the next page when
        // scrolling down near the end.
        binding.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means scrolling down, the only direction that can trigger a page
                // load.
                if (dy > 0) {
                    visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Example: first visible position 10 with 6 children on screen gives 16, shown
                    // as "16 - 200" when the total is 200.
                    CurrentScroll = visibleItemCount + pastVisiblesItems;
                    binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(TotalSearchResult));
                    // Fires once the visible end is within 15 items of the adapter's item count,
                    // so the next page loads before the user reaches the bottom.
                    if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 15)) {
                        // The size check needs the last page to have been full and the count check
                        // stops once everything is loaded; because page is incremented before the
                        // request, further scroll events need 36 more items before they can fire
                        // again, which prevents duplicate requests.
                        if (productsBeans.size() >= (pageLimit * (page)) && productsBeans.size() != TotalSearchResult) {
                            // Do pagination.. i.e. fetch new data
                            page++;
                            SortByMethod("Pagination", true);
                        }
                    }
                } else {
                    // Scrolling up or sideways only refreshes the counter and never requests a
                    // page.
                    visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    CurrentScroll = visibleItemCount + pastVisiblesItems;
                    binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(TotalSearchResult));
                }
            }
        });
    }

    /**
     * Reads the fragment arguments and starts the matching first query; without arguments
     * filterType stays 0.
     */
    private void bundle() {
        bundle = getArguments();
        filterType = 0;

        if (bundle != null) {
            filterType = bundle.getInt("filterType");
        }

        // In this path "product_code" is a taxon code, and "tittle" supplies the toolbar title.
        if (filterType == Constants.CategoryCode) {
            TaxonCode = bundle.getString("product_code");
            getFilteredListOfProduct(bundle.getString("product_code"));
            tittle = bundle.getString("tittle");
            setTittle(tittle);
        } else if (filterType == Constants.filterFromFilterIntent) {
            // In this path "product_code" holds a serialized SendAdvancedFilterModel, not a taxon
            // code.
            setTittle(getString(R.string.list_product));
            getFilteredFromFilterIntent(bundle.getString("product_code"));
        } else {
            // Any other value is treated as a preset listing code; getFilteredListOfProduct(int)
            // sets the title itself.
            getFilteredListOfProduct(filterType);
        }
    }

    /**
     * Shown when a response arrives with an empty product list; like the other state helpers it
     * also dismisses the loading dialog.
     */
    private void showNoItemInCategory() {
        AlertDialog.Companion.cancelDialog();
        binding.noProductFound.setVisibility(View.VISIBLE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    private void showProduct() {
        AlertDialog.Companion.cancelDialog();
        binding.rvProducts.setVisibility(View.VISIBLE);
        binding.nestedscroll.setVisibility(View.VISIBLE);
        binding.noProductFound.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    /**
     * Shown when the response itself is null; also clears the counter and the stored total.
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
     * Hides every content state and clears the counter while a non-pagination request is running.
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
     * Builds the filter panel from filterResponseModel; Clear calls it again, which recreates both
     * lists and adapters and so drops every selection.
     */
    private void initializeAdvancedFilterLayout() {
        advancedFilterOptionsResponses = new ArrayList<>();
        advancedFilterAttributeResponseList = new ArrayList<>();
        binding.includeLayout.MainOptionsRecycler.setHasFixedSize(true);
        binding.includeLayout.MainAttributesRecycler.setHasFixedSize(true);
        binding.includeLayout.MainOptionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.includeLayout.MainAttributesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.includeLayout.update.setOnClickListener(this);
        binding.includeLayout.clear.setOnClickListener(this);

        // Placeholder text; the branches below overwrite both fields unless JSON parsing throws.
        binding.includeLayout.minPrice.setText(String.valueOf(binding.includeLayout.seekbarRange.getLeft()));
        binding.includeLayout.maxPrice.setText(String.valueOf(binding.includeLayout.seekbarRange.getRight()));

        // Keeps the price fields in step with the slider and marks the filter as non-empty so
        // Update will apply it.
        binding.includeLayout.seekbarRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Slider values are floats and are rounded to whole numbers, e.g. 12.6 becomes 13.
                int minValue = Math.round(leftValue);
                int maxValue = Math.round(rightValue);
                binding.includeLayout.minPrice.setText(String.valueOf(minValue));
                binding.includeLayout.maxPrice.setText(String.valueOf(maxValue));
                filter_empty = false;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // Default slider bounds used when no price range is available.
        int range_min_price = 0;
        int range_max_price = 100;
        if (filterResponseModel != null) {
            try {
                Gson g = new Gson();
                // Gson leaves out null fields by default, so the "price_range" key exists in this
                // JSON only when the range object is non-null.
                String json = g.toJson(filterResponseModel);
                JSONObject jsonObject = new JSONObject(json);
                if (hasKey(jsonObject, "price_range")) {
                    if (filterResponseModel.getPrice_range() != null) {
                        binding.includeLayout.minPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMin()));
                        binding.includeLayout.maxPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMax()));

                        // The slider works on prices divided by 100 with integer division, e.g. a
                        // minimum of 2550 gives 25; SaveAdvancedFilterSelections multiplies by 100
                        // on the way back.
                        if (filterResponseModel.getPrice_range().getMin() > 0) {
                            range_min_price = (filterResponseModel.getPrice_range().getMin() / 100);
                        }

                        if (filterResponseModel.getPrice_range().getMax() > 0) {
                            // When max does not exceed min the slider would have no width, so 100
                            // is added; e.g. min 5000 and max 5000 give a range of 50 to 150.
                            if (filterResponseModel.getPrice_range().getMax() <= filterResponseModel.getPrice_range().getMin()) {
                                range_max_price = (filterResponseModel.getPrice_range().getMax() / 100) + 100;
                            } else {
                                // The maximum is rounded up so the top price stays inside the
                                // range, e.g. 12345 gives 124.
                                range_max_price = (int) Math.ceil(filterResponseModel.getPrice_range().getMax() / 100.0);
                            }
                        }
                    } else {
                        binding.includeLayout.minPrice.setText("0");
                        binding.includeLayout.maxPrice.setText("0");
                    }
                } else {
                    binding.includeLayout.minPrice.setText("0");
                    binding.includeLayout.maxPrice.setText("0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            binding.includeLayout.minPrice.setText("0");
            binding.includeLayout.maxPrice.setText("0");
        }

        // Setting the range and then the value puts both thumbs at the ends, so no price narrowing
        // is chosen until the user moves one.
        binding.includeLayout.seekbarRange.setRange(range_min_price, range_max_price);
        binding.includeLayout.seekbarRange.setValue(range_min_price, range_max_price);

        // Copies each option group into a panel item whose option values are what
        // SaveAdvancedFilterSelections later checks for isSelected().
        if (filterResponseModel != null) {
            if (filterResponseModel.getOptions().size() > 0) {
                for (int i = 0; i < filterResponseModel.getOptions().size(); i++) {
                    AdvancedFilterOptionsResponse item = new AdvancedFilterOptionsResponse();
                    item.setCode(filterResponseModel.getOptions().get(i).getCode());
                    item.setName(filterResponseModel.getOptions().get(i).getName());
                    item.setTranslations(filterResponseModel.getOptions().get(i).getTranslations());
                    item.setOption_values(filterResponseModel.getOptions().get(i).getOption_values());
                    advancedFilterOptionsResponses.add(item);
                }
            }

            // The adapter is set even when there are no options, so Clear also replaces any
            // earlier list.
            advancedFilterMainOptionsAdapter = new One_AdvancedFilterMainOptionsAdapter(advancedFilterOptionsResponses, getActivity());
            binding.includeLayout.MainOptionsRecycler.setAdapter(advancedFilterMainOptionsAdapter);

            if (filterResponseModel.getAttribute().size() > 0) {
                for (int i = 0; i < filterResponseModel.getAttribute().size(); i++) {
                    AdvancedFilterAttributeResponse item = new AdvancedFilterAttributeResponse();
                    item.setCode(filterResponseModel.getAttribute().get(i).getCode());
                    item.setName(filterResponseModel.getAttribute().get(i).getName());
                    item.setTranslations(filterResponseModel.getAttribute().get(i).getTranslations());
                    item.setValues(filterResponseModel.getAttribute().get(i).getValues());
                    advancedFilterAttributeResponseList.add(item);
                }
            }

            advancedFilterMainAttributesAdapter = new One_AdvancedFilterMainAttributesAdapter(getActivity(), advancedFilterAttributeResponseList);
            binding.includeLayout.MainAttributesRecycler.setAdapter(advancedFilterMainAttributesAdapter);
        }
    }

    /**
     * Returns false for a null object instead of throwing.
     */
    private boolean hasKey(JSONObject jsonObject, String json) {
        return jsonObject != null && jsonObject.has(json);
    }

    /**
     * Runs a query from a serialized filter; the parsed model replaces filterModel, so its page,
     * limit, sort and flags come from the JSON.
     */
    private void getFilteredFromFilterIntent(@NonNull String filterjson) {
        // Resets the page counter so scroll pagination restarts from the first page of the new
        // result set.
        page = 1;

        loadingData();
        // The JSON comes from the arguments or from SaveAdvancedFilterSelections; the current
        // taxon is added on top when known.
        filterModel = gson.fromJson(filterjson, SendAdvancedFilterModel.class);
        if (TaxonCode != null && !TaxonCode.equals("")) {
            List<String> taxoncode = new ArrayList<>();
            taxoncode.add(TaxonCode);
            filterModel.setTaxons(taxoncode);
        }

        productsBeans = new ArrayList<>();
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        // Maps the device language to a locale code: "en" gives "en_US", "ar" gives "ar_EG", and
        // any other language sends an empty string.
        String lang = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en"))
            lang = "en_US";

        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar"))
            lang = "ar_EG";

        // A null response shows the not-found state and an empty list the empty-category state;
        // only a non-empty list updates filterResponseModel, so the panel keeps the last filter
        // data that came with products.
        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, lang).observe(this, listProductOfCategoryResponse -> {
            if (listProductOfCategoryResponse != null) {
                if (listProductOfCategoryResponse.getProducts().size() > 0) {
                    productsBeans.addAll(listProductOfCategoryResponse.getProducts());
                    filterResponseModel = listProductOfCategoryResponse.getFilter();

                    todayDealsAdapter = new One_TodayDealsGridAdapter(getActivity(), productsBeans);
                    binding.rvProducts.setAdapter(todayDealsAdapter);

                    if (listProductOfCategoryResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(listProductOfCategoryResponse.getProducts_count()));
                        TotalSearchResult = listProductOfCategoryResponse.getProducts_count();
                    }

                    todayDealsAdapter.notifyDataSetChanged();
                    // The layout manager is set again so the list matches the current list/grid
                    // flag when the data arrives.
                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                    showProduct();
                } else {
                    showNoItemInCategory();
                }
            } else {
                showNoItemFound();
            }
        });
    }

    /**
     * The parameter shadows the TaxonCode field, so the taxon sent is the argument value.
     */
    private void getFilteredListOfProduct(String TaxonCode) {
        page = 1;

        productsBeans = new ArrayList<>();
        // Reuses the model created in onActivityCreated and creates one only if none exists.
        if (filterModel == null) filterModel = new SendAdvancedFilterModel();
        filterModel.setPage(page);
        filterModel.setLimit(pageLimit);
        List<String> taxoncode = new ArrayList<>();
        taxoncode.add(TaxonCode);
        filterModel.setTaxons(taxoncode);

        loadingData();
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        String lang = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en"))
            lang = "en_US";

        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar"))
            lang = "ar_EG";

        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, lang).observe(this, listProductOfCategoryResponse -> {
            if (listProductOfCategoryResponse != null) {
                AlertDialog.Companion.cancelDialog();
                if (listProductOfCategoryResponse.getProducts().size() > 0) {
                    productsBeans.addAll(listProductOfCategoryResponse.getProducts());
                    filterResponseModel = listProductOfCategoryResponse.getFilter();

                    todayDealsAdapter = new One_TodayDealsGridAdapter(getActivity(), productsBeans);
                    binding.rvProducts.setAdapter(todayDealsAdapter);

                    if (listProductOfCategoryResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(listProductOfCategoryResponse.getProducts_count()));
                        TotalSearchResult = listProductOfCategoryResponse.getProducts_count();
                    }

                    todayDealsAdapter.notifyDataSetChanged();
                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                    showProduct();
                } else {
                    showNoItemInCategory();
                }
            } else {
                showNoItemFound();
            }
        });
    }

    /**
     * Sets up one of the preset listings on the shared model; a code matching none of the three
     * sends the model without page or limit and leaves the title unchanged.
     */
    private void getFilteredListOfProduct(int categoryCode) {
        page = 1;

        productsBeans = new ArrayList<>();
        if (filterModel == null) filterModel = new SendAdvancedFilterModel();

        // Each preset sets page and limit, its own flag or sort, and the taxon when one is known,
        // then sets its title.
        if (categoryCode == Constants.bestSellerFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setBestseller("true");
            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> taxoncode = new ArrayList<>();
                taxoncode.add(TaxonCode);
                filterModel.setTaxons(taxoncode);
            }

            tittle = getResources().getString(R.string.bestSeller);
            setTittle(tittle);
        } else if (categoryCode == Constants.newArrivalFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setSort("date");
            filterModel.setOrder("desc");

            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> taxoncode = new ArrayList<>();
                taxoncode.add(TaxonCode);
                filterModel.setTaxons(taxoncode);
            }

            tittle = getResources().getString(R.string.newArrival);
            setTittle(tittle);
        } else if (categoryCode == Constants.todaDealsFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setFeatured("true");

            if (TaxonCode != null && !TaxonCode.equals("")) {
                List<String> taxoncode = new ArrayList<>();
                taxoncode.add(TaxonCode);
                filterModel.setTaxons(taxoncode);
            }

            tittle = getResources().getString(R.string.todayDeals);
            setTittle(tittle);
        }

        // Here the dialog is shown before the content is hidden, the reverse of the other load
        // paths; the observer dismisses it on every response.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        loadingData();
        String lang = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en"))
            lang = "en_US";

        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar"))
            lang = "ar_EG";

        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, lang).observe(this, listProductOfCategoryResponse -> {
            AlertDialog.Companion.cancelDialog();
            if (listProductOfCategoryResponse != null) {
                if (listProductOfCategoryResponse.getProducts().size() > 0) {
                    productsBeans.addAll(listProductOfCategoryResponse.getProducts());
                    filterResponseModel = listProductOfCategoryResponse.getFilter();

                    todayDealsAdapter = new One_TodayDealsGridAdapter(getActivity(), productsBeans);
                    binding.rvProducts.setAdapter(todayDealsAdapter);

                    if (listProductOfCategoryResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(listProductOfCategoryResponse.getProducts_count()));
                        TotalSearchResult = listProductOfCategoryResponse.getProducts_count();
                    }

                    todayDealsAdapter.notifyDataSetChanged();
                    binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                    showProduct();
                } else {
                    showNoItemInCategory();
                }
            } else {
                showNoItemFound();
            }
        });
    }

    /**
     * Re-queries with a sort order or loads the next page; "BestRated" only shows a toast and
     * sends no request, and a type matching no case sends the model unchanged.
     */
    private void SortByMethod(@NonNull String type, boolean isPagination) {
        if (type.equals("BestRated")) {
            MsgUtils.showToast(getActivity(), 1, getResources().getString(R.string.waiting_api), MsgUtils.ToastLength.LONG);
            return;
        }
        // Pagination appends to the current list; any other type starts a new list, which is why
        // the adapter is rebuilt in the non-pagination branch of the observer.
        if (isPagination) {
            if (productsBeans == null) {
                productsBeans = new ArrayList<>();
            }
        } else {
            productsBeans = new ArrayList<>();
        }

        // A pagination call keeps the current filterModel, which already holds the saved filter and
        // sort. A new sort re-parses a saved advanced filter from its JSON form, so the sort fields
        // below are layered on a fresh copy of it; without one it starts from the list's base
        // model.
        if (isPagination) {
            if (filterModel == null && filterModelSTRING != null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            }
        } else {
            if (filterModelSTRING != null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            } else if (filterType == Constants.filterFromFilterIntent) {
                filterModel = gson.fromJson(bundle.getString("product_code"), SendAdvancedFilterModel.class);
            } else {
                filterModel = new SendAdvancedFilterModel();
                if (filterType == Constants.bestSellerFilter) {
                    filterModel.setBestseller("true");
                } else if (filterType == Constants.newArrivalFilter) {
                    filterModel.setSort("date");
                    filterModel.setOrder("desc");
                } else if (filterType == Constants.todaDealsFilter) {
                    filterModel.setFeatured("true");
                }
            }
        }

        // Each sort case resets to page 1 and sets its own fields; the existing sort fields on a
        // reused model stay unless overwritten here.
        switch (type) {
            // Popularity is requested through the recentView flag rather than a sort field.
            case "Popularirty":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setRecentView(true);

                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxoncode = new ArrayList<>();
                    taxoncode.add(TaxonCode);
                    filterModel.setTaxons(taxoncode);
                }

                break;
            case "HighPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("desc");
                filterModel.setSort("price");

                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxoncode = new ArrayList<>();
                    taxoncode.add(TaxonCode);
                    filterModel.setTaxons(taxoncode);
                }

                break;
            case "LowPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("asc");
                filterModel.setSort("price");

                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxoncode = new ArrayList<>();
                    taxoncode.add(TaxonCode);
                    filterModel.setTaxons(taxoncode);
                }

                break;
            // Keeps the page number the scroll listener already incremented.
            case "Pagination":
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);

                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxoncode = new ArrayList<>();
                    taxoncode.add(TaxonCode);
                    filterModel.setTaxons(taxoncode);
                }
                break;
            case "ChangeLayout":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);

                if (TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxoncode = new ArrayList<>();
                    taxoncode.add(TaxonCode);
                    filterModel.setTaxons(taxoncode);
                }
                break;
        }

        // Pagination shows only the small progress bar and keeps the list visible; other types
        // clear the screen and show the blocking dialog.
        if (isPagination) {
            binding.progressBarPag.setVisibility(View.VISIBLE);
        } else {
            loadingData();
            binding.progressBarPag.setVisibility(View.INVISIBLE);
            AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        }

        String lang = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en"))
            lang = "en_US";

        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar"))
            lang = "ar_EG";

        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), filterModel, lang).observe(this, listProductOfCategoryResponse -> {
            AlertDialog.Companion.cancelDialog();
            if (listProductOfCategoryResponse != null) {
                binding.progressBarPag.setVisibility(View.INVISIBLE);
                if (listProductOfCategoryResponse.getProducts().size() > 0) {
                    productsBeans.addAll(listProductOfCategoryResponse.getProducts());
                    // Pagination added to the same list the adapter holds, so notifying is enough;
                    // a new sort replaced productsBeans and needs a new adapter.
                    if (isPagination) {
                        if (listProductOfCategoryResponse.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(listProductOfCategoryResponse.getProducts_count()));
                            TotalSearchResult = listProductOfCategoryResponse.getProducts_count();
                        }
                        todayDealsAdapter.notifyDataSetChanged();
                    } else {
                        if (listProductOfCategoryResponse.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll) + " - " + String.valueOf(listProductOfCategoryResponse.getProducts_count()));
                            TotalSearchResult = listProductOfCategoryResponse.getProducts_count();
                        }
                        todayDealsAdapter = new One_TodayDealsGridAdapter(getActivity(), productsBeans);
                        binding.rvProducts.setAdapter(todayDealsAdapter);
                        todayDealsAdapter.notifyDataSetChanged();
                        binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                    }
                    showProduct();
                } else if (!isPagination) {
                    // An empty or null page during pagination leaves the loaded list on screen.
                    showNoItemInCategory();
                }
            } else {
                binding.progressBarPag.setVisibility(View.INVISIBLE);
                if (!isPagination) showNoItemFound();
            }
        });
    }

    /**
     * Handles the filter Update and Clear buttons, the sort sheet and the list/grid toggle; the
     * first three use debounce windows of 300, 200 and 300 ms over the shared mLastClickTime.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update:
                // Update applies the filter only after the slider was moved; otherwise it shows a
                // snackbar whose close action does nothing beyond dismissing it.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (filter_empty) {
                    Snackbar.make(binding.getRoot(), getString(R.string.nothingToUpdate), BaseTransientBottomBar.LENGTH_LONG).setAction(getString(R.string.close), view -> {
                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();
                } else {
                    SaveAdvancedFilterSelections();
                }
                break;
            // Marks the filter empty again and rebuilds the panel, discarding current selections
            // and slider positions.
            case R.id.clear:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                filter_empty = true;
                initializeAdvancedFilterLayout();
                break;
            case R.id.layoutSort:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // A new sheet is inflated on every tap, so no radio button starts checked and any
                // choice fires its listener.
                @SuppressLint("InflateParams") View sortsheet = getLayoutInflater().inflate(R.layout.cuastom_dialoug_for_sort, null);

                mBottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
                mBottomSheetDialog.setContentView(sortsheet);

                // Makes the status bar translucent while the sheet is open, on API 21 and later
                // only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }

                if (!mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.show();
                }

                // Clears the field on dismiss so a later tap starts with a new sheet.
                mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);

                RadioButton rbPopularirty = sortsheet.findViewById(R.id.rbPopularirty);
                RadioButton rbHighPrice = sortsheet.findViewById(R.id.rbHighPrice);
                RadioButton rbLowPrice = sortsheet.findViewById(R.id.rbLowPrice);
                RadioButton rbBestRated = sortsheet.findViewById(R.id.rbBestRated);

                // The checked flag is ignored; any check change hides the sheet and re-queries
                // with that sort.
                rbPopularirty.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("Popularirty", false);
                });

                rbHighPrice.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("HighPrice", false);
                });

                rbLowPrice.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("LowPrice", false);
                });

                // Best rated only reaches the toast branch of SortByMethod.
                rbBestRated.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();
                    SortByMethod("BestRated", false);
                });
                break;
            // Flips the shared list/grid flag, swaps the layout manager and icon, and stores the
            // new value.
            case R.id.layoutChangeClick:
                Constants.isViewWithCatalog = !Constants.isViewWithCatalog;
                binding.rvProducts.setHasFixedSize(true);
                binding.rvProducts.setLayoutManager(Constants.isViewWithCatalog ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                binding.layoutChange.setBackground(ContextCompat.getDrawable(Constants.isViewWithCatalog ? Objects.requireNonNull(getActivity()) : Objects.requireNonNull(getActivity()), Constants.isViewWithCatalog ? R.drawable.list_two : R.drawable.list_one));
                todayDealsAdapter.notifyDataSetChanged();
                // Stores "true" or "false" as text in the preference.
                helper.setCategLayoutSelect(String.valueOf(Constants.isViewWithCatalog));
                break;
        }
    }

    /**
     * Builds a fresh request from the panel selections, the price fields and the preset flags,
     * saves it as JSON and reloads the list from it.
     */
    private void SaveAdvancedFilterSelections() {
        page = 1;
        // Starts from an empty model, so sort fields from an earlier sort are not carried into the
        // filtered query.
        filterModel = new SendAdvancedFilterModel();
        List<SendAdvancedFilterModel.OptionsBean> options = new ArrayList<>();
        List<SendAdvancedFilterModel.AttributesBean> attributes = new ArrayList<>();

        // Every selected option value adds its code; groups without a selection add nothing.
        for (int i = 0; i < advancedFilterOptionsResponses.size(); i++) {
            for (int c = 0; c < advancedFilterOptionsResponses.get(i).getOption_values().size(); c++) {
                if (advancedFilterOptionsResponses.get(i).getOption_values().get(c).isSelected()) {
                    options.add(new SendAdvancedFilterModel.OptionsBean(advancedFilterOptionsResponses.get(i).getOption_values().get(c).getCode()));
                    filter_empty = false;
                }
            }
        }

        for (int i = 0; i < advancedFilterAttributeResponseList.size(); i++) {
            for (int c = 0; c < advancedFilterAttributeResponseList.get(i).getValues().size(); c++) {
                if (advancedFilterAttributeResponseList.get(i).getValues().get(c).isSelected()) {
                    attributes.add(new SendAdvancedFilterModel.AttributesBean(advancedFilterAttributeResponseList.get(i).getValues().get(c).getCode()));
                    filter_empty = false;
                }
            }
        }

        int minPrice, maxPrice;
        // Both fields must hold whole-number text; Integer.parseInt throws on anything else.
        minPrice = Integer.parseInt(binding.includeLayout.minPrice.getText().toString()) * 100;
        maxPrice = Integer.parseInt(binding.includeLayout.maxPrice.getText().toString()) * 100;
        // Example: fields 10 and 50 give the price filter "1000:5000".
        String price = String.valueOf(minPrice) + ":" + String.valueOf(maxPrice);

        filterModel.setPrice(price);
        filterModel.setLimit(pageLimit);
        filterModel.setPage(page);
        if (!options.isEmpty()) filterModel.setOptions(options);
        if (!attributes.isEmpty()) filterModel.setAttributes(attributes);

        // Re-applies the listing's preset flag so a filtered best-seller, new-arrival or deals
        // list keeps its base criterion.
        if (filterType == Constants.bestSellerFilter) {
            filterModel.setBestseller("true");
        } else if (filterType == Constants.newArrivalFilter) {
            filterModel.setSort("date");
            filterModel.setOrder("desc");
        } else if (filterType == Constants.todaDealsFilter) {
            filterModel.setFeatured("true");
        }

        // Saved so later sorts start from this filter; getFilteredFromFilterIntent parses it back
        // into a new model and adds the taxon.
        filterModelSTRING = new Gson().toJson(filterModel);

        setTittle(getString(R.string.list_product));
        // Reloading runs before the panel is hidden, so the loading state is already set up when
        // the list layout becomes visible.
        getFilteredFromFilterIntent(filterModelSTRING);

        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.filterLayout.setVisibility(View.GONE);
        FILTER_VISABLE = false;
    }

    /**
     * Restores the title, registers the broadcast receiver once and takes over the back key so it
     * closes the filter panel first.
     */
    @Override
    public void onResume() {
        setTittle(tittle);

        // The null check keeps the receiver from being registered again on later resumes.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            // Registered as not exported, so only broadcasts from this app reach it.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

        super.onResume();
        // Resynchronizes the static flag with the actual panel state, since another instance may
        // have changed it.
        FILTER_VISABLE = binding.filterLayout.getVisibility() == View.VISIBLE;
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        // The view must be focusable and focused for this key listener to receive the back key.
        getView().setOnKeyListener((v, keyCode, event) -> {

            // Acts on key release so one back press is handled once and not on both down and up.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.filterLayout.getVisibility() != View.VISIBLE) {
                    // With the panel closed, back goes to the activity; this returns false and
                    // every other key event returns true.
                    getActivity().onBackPressed();
                    return false;
                } else {
                    // With the panel open, back only closes it and shows the list again.
                    binding.filterLayout.setVisibility(View.GONE);
                    binding.mainLayout.setVisibility(View.VISIBLE);
                    FILTER_VISABLE = false;
                }
            }
            return true;
        });
    }

    /**
     * Unregisters only when onResume registered the receiver.
     */
    @Override
    public void onDestroy() {
        if (isReciverRegistered) {
            if (receiver != null)
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    /**
     * Closes the filter panel when a broadcast carries the extra value "hideLayoutquick"; any
     * other or empty value is ignored.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str;
            // The conditional yields 0 only for an exact match, so the whole test means the extra
            // is non-empty and equals "hideLayoutquick".
            if (((str = intent.getStringExtra("@string/mn")) != null && str.length() > 0) && (str.equals("hideLayoutquick") ? 0 : -1) == 0) {
                binding.mainLayout.setVisibility(View.VISIBLE);
                binding.filterLayout.setVisibility(View.GONE);
                FILTER_VISABLE = false;
            }
        }
    }

    /**
     * Requires the host activity to be One_MainCategoryActivity; any other host makes the cast
     * throw.
     */
    private void setTittle(String tittle) {
        ((One_MainCategoryActivity) Objects.requireNonNull(getActivity())).setTittle(tittle);
    }

    /**
     * Shows the items at positions 1 and 2 of the host's menu, so the menu must hold at least
     * three items or getItem throws.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Items are looked up by position, not by id, so reordering the menu changes which items
        // appear.
        MenuItem item = menu.getItem(1);
        item.setVisible(true);
        menu.getItem(2).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The search item only shows the R.string.Soon toast and consumes the selection; other items
     * go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                MsgUtils.showToast(getActivity(), 1, getResources().getString(R.string.Soon), MsgUtils.ToastLength.LONG);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
