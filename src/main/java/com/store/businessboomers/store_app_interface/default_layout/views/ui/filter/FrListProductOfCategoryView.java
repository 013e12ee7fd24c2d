/*
 * Shows a paged product list for one listing mode and lets the user sort it, page through it and
 * narrow it with an advanced filter panel. Each load builds a SendAdvancedFilterModel and passes
 * it, with the channel currency, branch ID and a locale code, to the view model's
 * getListOfProduct, then observes the returned data. onCreateView creates the binding, and
 * onActivityCreated then creates an empty request model and calls initMainViews, which reads the
 * fragment arguments through bundle() to start the first load. Scrolling near the end calls
 * SortByMethod("Pagination") to append pages, and the sort sheet and the filter panel rebuild the
 * request and replace the list. The filter panel is built from filterResponseModel, the filter
 * data kept from the last first-page load. A broadcast receiver registered in onResume switches
 * the panel's value list or closes the panel, and public static fields expose the panel's
 * selection and visibility to other classes.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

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
import android.widget.Toast;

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
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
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
import com.store.businessboomers.store_app_interface.databinding.FragmentListProductOfCategoryViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrListProductOfCategoryViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.AdvancedFilterMainAttributesAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.AdvancedFilterMainOptionsAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.AdvancedFilterSubAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.TodayDealsGridAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.TodayDealsGridAdapterB84;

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
 * The fragment is its own click listener, and onClick routes the sort, layout-toggle, price,
 * clear, update and save buttons by view ID.
 */
public class FrListProductOfCategoryView extends Fragment implements View.OnClickListener{

    /**
     * Assigned in onCreateView, and read by every method here without a null check, so none of
     * them may run before the view exists.
     */
    private FragmentListProductOfCategoryViewBinding binding;

    private PreferenceHelper helper;
    private FrListProductOfCategoryViewModel viewModel;

    /**
     * The same list object is handed to the current adapter, so pagination can append to it and
     * only notify, while a fresh load replaces it and must build a new adapter. For b84 the list
     * holds an empty ProductsBean at index 0 as a header item, which is why b84 size checks
     * subtract one.
     */
    private ArrayList<FilterModelResponse.ProductsBean> productsBeans;
    /**
     * Only the adapter that matches Constant.type is attached to rvProducts, but both are created
     * in initMainViews so notifyDataSetChanged calls find a non-null object.
     */
    private TodayDealsGridAdapter todayDealsAdapter;
    private TodayDealsGridAdapterB84 todayDealsAdapterB48;

    /**
     * Stays true until the price slider moves, and is set back to true by Clear All; the Update
     * and Save buttons send a filter only while it is false.
     */
    private boolean filter_empty = true;
    /**
     * page is 1-based and pageLimit items are requested per page. TotalSearchResult holds the
     * server's total count, and CurrentScroll holds the position of the last visible product shown
     * in the "shown - total" label.
     */
    private int page= 1,pageLimit =36,TotalSearchResult = 0,CurrentScroll=1;
    private Receiver receiver;
    private boolean isReciverRegistered=false;
    private String tittle;
    /**
     * Public and static so other classes can tell whether the filter panel is open; every code
     * path here that shows or hides filterLayout updates it as well.
     */
    public static boolean FILTER_VISABLE;
    /**
     * Scratch values that the scroll listener refreshes from the layout manager on every scroll
     * event.
     */
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * Column count for the grid layouts; the spanning grid gives position 0 both columns.
     */
    private static final int NUM_GRIDS = 2;
    /**
     * Makes the filter panel's lists and adapters get built on the first open only, and
     * onCreateView resets it so a new view builds them again.
     */
    private boolean firstTime =true;
    Bundle bundle;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * JSON of the last request saved from the filter panel. Later sorts and pages start from it,
     * so they keep the chosen filter.
     */
    private String filterModelSTRING;
    /**
     * One debounce timestamp is shared by all buttons, so a tap on any one of them inside the
     * window also blocks a quick tap on another.
     */
    private long mLastClickTime = 0;
    /**
     * Read from the arguments for b84 only and passed to TodayDealsGridAdapterB84; when it is
     * missing the total-count row is hidden.
     */
    private String imagePath;

    /**
     * Set from the "product_code" argument in the CategoryCode path. Sort, page and filter-intent
     * requests replace the request's taxons with this single code whenever it is non-empty.
     */
    private String TaxonCode;
    private Gson gson;
    /**
     * The request sent on the next load; each fresh load replaces or rewrites it, and pagination
     * changes only its page, limit and taxons.
     */
    private SendAdvancedFilterModel filterModel;
    /**
     * These lists back the panel's option and attribute adapters. Both are recreated by
     * initializeAdvancedFilterLayout, and SaveAdvancedFilterSelections reads the selection flags
     * from them.
     */
    private List<AdvancedFilterOptionsResponse> advancedFilterOptionsResponses;
    private List<AdvancedFilterAttributeResponse> advancedFilterAttributeResponseList;
    private AdvancedFilterMainOptionsAdapter advancedFilterMainOptionsAdapter;
    private AdvancedFilterMainAttributesAdapter advancedFilterMainAttributesAdapter;
    /**
     * Row currently highlighted in the attribute or option list, with -1 for none. The values are
     * public and static, so the adapters and this fragment share them, and onDestroy resets both.
     */
    public static int row_index_attribute = -1;
    public static int row_index_option = -1;
    /**
     * Filter data from the most recent first-page load or from GetAdvancedFilterDataAPI.
     * Pagination responses do not replace it, and until the first load returns it is null, so the
     * panel opens with a 0 to 100 slider and empty lists.
     */
    private FilterModelResponse.FilterBean filterResponseModel;
    private Handler handler = new Handler();
    int no_of_categories = -1;
    /**
     * Public and static, filled from FrMoriCategoryView.TaxonCode for mori and mince; onDestroy
     * empties it.
     */
    public static String moriCode = "";
    /**
     * Listing mode taken from the "filterType" argument, or 0 when there are no arguments. It
     * picks the first request in bundle() and the flags that sort and filter requests add back.
     */
    int filterType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_product_of_category_view, container, false);

        // Without this call the host would not call onPrepareOptionsMenu and onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        helper = new PreferenceHelper(getActivity());

        // A preference value of "1" shows the filter button and its divider, and any other
        // non-empty value hides them. A null or empty value leaves the visibility set in the
        // layout.
        if(helper.getADVANCED_FILTERS() != null && !helper.getADVANCED_FILTERS().equals(""))
        {
            if(helper.getADVANCED_FILTERS().equals("1"))
            {
                binding.layoutFilter.setVisibility(View.VISIBLE);
                binding.viewFilter.setVisibility(View.VISIBLE);
            }else{
                binding.layoutFilter.setVisibility(View.GONE);
                binding.viewFilter.setVisibility(View.GONE);
            }
        }
        firstTime = true;

        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before initMainViews because bundle() starts the first load, and the request
        // builders write page, limit and taxons into this object.
        filterModel = new SendAdvancedFilterModel();
        initMainViews();

    }

    /**
     * Brand coloring for mori and mince only, and a no-op for every other type. The name is first
     * mapped to an index and the index then picks one color for the progress strip, the
     * filter/sort bar and the panel's mori view. For example "Nuwa" gives 2 and R.color.nuwa, and
     * an unknown name keeps -1 and falls to DefaultPrimary.
     */
    public void setColors(String tamara) {

        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            int result = -1;
            switch (tamara) {
                case "Elna":
                    result = 0;
                    break;
                case "Mince":
                    result = 1;
                    break;
                case "Nuwa":
                    result = 2;
                    break;
                case "Morisushi":
                    result = 3;
                    break;
                case "Tamara":
                    result = 4;
                    break;
                case "Teds":
                    result = 5;
                    break;
                default:
                    ;
                    break;
            }
            switch (result) {
                case 0: //elna
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.elna));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.elna));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.elna));
                    break;
                case 1: //mince
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.mince));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.mince));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.mince));
                    break;
                case 2: //nuwa
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    break;
                case 3: //sushi
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.sushi));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.sushi));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.sushi));
                    break;
                case 4: //tamara
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.tamara));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.tamara));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.tamara));
                    break;
                case 5: //teds
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.teds));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.teds));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.teds));
                    break;
                default:
                    binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                    binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                    binding.includeLayout.mori.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                    break;
            }
        }
    }

    /**
     * Wires listeners, reads the arguments and starts the first load, sets the layout manager,
     * applies per-type styling and attaches the scroll listener that drives pagination. Callers
     * must create filterModel first.
     */
    private void initMainViews(){

        // The filter, sort and layout-toggle click handlers are attached here only when the type
        // is neither mori nor mince.
        if(Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince){
            binding.layoutFilter.setOnClickListener(view -> {

                // Taps within 500 ms of the last recorded tap are ignored, so a double tap cannot
                // build the panel twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // On the first open the panel lists are filled from filterResponseModel, so the
                // panel shows whatever filter data the last first-page load returned.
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

            if (helper.getCategLayoutSelect() != null&& !helper.getCategLayoutSelect().equals("")  && helper.getCategLayoutSelect().equals("1")) {
                Constants.isViewWithCatalog=Boolean.parseBoolean(helper.getCategLayoutSelect());
            }
            binding.layoutSort.setOnClickListener(this);
            binding.layoutChangeClick.setOnClickListener(this);
        }

        // The view model is scoped to this fragment, so it is kept across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(FrListProductOfCategoryViewModel.class);
        gson = new Gson();
        // Must run after viewModel and gson are set, because it sends the first request and the
        // filter-intent path parses JSON with gson.
        bundle();


        binding.rvProducts.setHasFixedSize(true);

        // Position 0 takes both columns and every other item takes one, which gives the b84 header
        // item a full row. linearLayout is the same object seen through its LinearLayoutManager
        // superclass.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
        LinearLayoutManager linearLayout = gridLayoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });

        // When the catalog flag is set every type gets a one-column list. Otherwise b84 gets the
        // spanning grid and the other types get a plain two-column grid.
        if (Constant.type == ConstantEnum.Type.b84)
        {
            binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);
        }
        else {

            binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));
        }

        // By this point bundle() has set productsBeans to a new empty list, so both adapters start
        // bound to that list, but neither is attached yet; a response attaches a new adapter.
        todayDealsAdapter = new TodayDealsGridAdapter(getActivity(), productsBeans);
        todayDealsAdapterB48 = new TodayDealsGridAdapterB84(getActivity(), productsBeans,imagePath);

        if (Constant.type == ConstantEnum.Type.b84)
        {
            binding.layoutChange.setVisibility(View.GONE);

            binding.layoutFilterSort.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.mainLayout.setBackground(getResources().getDrawable(R.drawable.body_background));
            binding.tvTotalItem.setTextColor(getResources().getColor(R.color.white));
            binding.totalSearch.setTextColor(getResources().getColor(R.color.white));
            binding.viewUpProgress.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));

            // For CategoryCode, b84 shows the category title in both header text views; every
            // other mode hides the category description block.
            if (filterType == Constants.CategoryCode){
                TaxonCode=bundle.getString("product_code");
                tittle =bundle.getString("tittle");
                binding.tvMainTaxon.setText(tittle);
                binding.tvCategoryName.setText(tittle);
            }
            else if (filterType==Constants.filterFromFilterIntent){
                binding.layoutTaxonDescription.setVisibility(View.GONE);
            }
            else {
                binding.layoutTaxonDescription.setVisibility(View.GONE);
            }
            binding.tvCouldnt.setTextColor(getResources().getColor(R.color.white));
            binding.tvNoPRoductFoundDetails.setTextColor(getResources().getColor(R.color.white));
            binding.tvNoProduct.setTextColor(getResources().getColor(R.color.white));

        }
        else {
            binding.layoutChangeClick.setVisibility(View.VISIBLE);
        }


        // For mori and mince this replaces the manager set above with the spanning grid. These
        // types have no header item, so in grid mode the first product takes the whole first row.
        if(Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);
            binding.headerLayout.setVisibility(View.GONE);
            binding.viewUpProgress.setVisibility(View.GONE);
            binding.includeLayout.update.setVisibility(View.GONE);
            binding.includeLayout.btnSaveMori.setVisibility(View.VISIBLE);

            binding.filter.setBackground(getResources().getDrawable(R.drawable.ic_mori_filter));

            binding.menuWishListNumber.setTextColor(getResources().getColor(R.color.white));

            binding.viewFilter.setBackgroundColor(getResources().getColor(R.color.white));

            binding.sortIcon.setBackground(getResources().getDrawable(R.drawable.mori_ic_sort));

            binding.sortText.setTextColor(getResources().getColor(R.color.white));

            binding.tvTotalItem.setTextColor(getResources().getColor(R.color.black));
            binding.totalSearch.setTextColor(getResources().getColor(R.color.black));

            // moriCode comes from FrMoriCategoryView's static TaxonCode, while the colors come
            // from the "product_code" argument; only a moriCode of "Morisushi" also gets its own
            // count-text and background colors.
            if (bundle.getString("product_code") != null) {
                moriCode = FrMoriCategoryView.TaxonCode;
                setColors(bundle.getString("product_code"));

                if (moriCode.equals("Morisushi")) {
                    binding.tvTotalItem.setTextColor(Color.parseColor("#FF9E18"));

                    binding.totalSearch.setTextColor(Color.parseColor("#FF9E18"));

                    binding.mainContent.setBackgroundColor(Color.parseColor("#000000"));

                }
            }

            // This runs after the product_code coloring, so a mainTaxon argument decides the final
            // colors.
            if (bundle.getString("mainTaxon") != null) {
                setColors(bundle.getString("mainTaxon"));

            }

        }
        // Pages are loaded by this listener only, and it also keeps the "shown - total" label
        // current in both scroll directions.
        binding.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Next-page checks run only for downward scrolls.
                if(dy > 0) {

                    visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                    totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // b84 lists carry an extra header item at position 0
                    if (Constant.type == ConstantEnum.Type.b84) {
                        // One is subtracted for the b84 header item. A page is requested when the
                        // last visible row is within 15 items of the end, every page asked for so
                        // far came back full, and the list does not yet hold the total. For
                        // example, with 36 products and page 1, 36 >= 36 * 1, so page becomes 2;
                        // the next trigger then needs 72 products, so further scrolling sends no
                        // new request until page 2 has been appended.
                        CurrentScroll = visibleItemCount + pastVisiblesItems-1;
                            if ( ( (visibleItemCount + pastVisiblesItems) >= totalItemCount-15) && (productsBeans.size()-1>= pageLimit *page)&&(productsBeans.size()-1!= TotalSearchResult)){
                                page = page + 1;
                                SortByMethod("Pagination",true);
                            }
                    } else {
                        CurrentScroll = visibleItemCount + pastVisiblesItems;
                            // Same rule as above without the header item. If page 2 brings only 20
                            // items, 56 < 72 and no further page is requested.
                            if ( ( (visibleItemCount + pastVisiblesItems) >= totalItemCount-15) &&  (productsBeans.size()>= pageLimit *page) && (productsBeans.size()!= TotalSearchResult)){
                                page = page + 1;
                                SortByMethod("Pagination",true);
                            }
                    }
                    binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " + String.valueOf(TotalSearchResult));
                } else {

                        // RecyclerView also calls onScrolled with a zero offset after a layout
                        // pass, so this branch refreshes the label after new items appear or the
                        // layout manager changes, without requesting a page.
                        visibleItemCount = Objects.requireNonNull(recyclerView.getLayoutManager()).getChildCount();
                        totalItemCount = recyclerView.getLayoutManager().getItemCount();
                        pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                        if (Constant.type == ConstantEnum.Type.b84) {
                            CurrentScroll = visibleItemCount + pastVisiblesItems - 1;
                        } else {
                            CurrentScroll = visibleItemCount + pastVisiblesItems;
                        }
                        binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " + String.valueOf(TotalSearchResult));
                }
            }
        });
    }

    /**
     * Reads the arguments, stores filterType and starts the first request for that mode. Every
     * path goes through one of the three loaders, and each of them sets page to 1 and replaces
     * productsBeans.
     */
    private void bundle() {
        bundle=getArguments();
        if (Constant.type == ConstantEnum.Type.b84)
        {
            // Only b84 reads an image path, and without one the total-count row stays hidden for
            // the life of the view.
            imagePath = bundle != null ? bundle.getString("IMAGE_PATH") : null;
            if (imagePath==null){
                binding.totalSearchLayout.setVisibility(View.GONE);
            }
        }

        // Defaults to 0 when no arguments were passed; getInt also returns 0 when the key is
        // absent.
        filterType=0;
        if (bundle!=null){
            filterType= bundle.getInt("filterType");
        }


        // CategoryCode treats "product_code" as a taxon code. filterFromFilterIntent treats the
        // same argument as a JSON request model. Any value that matches neither constant goes to
        // the int overload.
        if (filterType == Constants.CategoryCode) {

            TaxonCode=bundle.getString("product_code");
            getFilteredListOfProduct(bundle.getString("product_code"));
            tittle =bundle.getString("tittle");
            setTittle(tittle);
        }
        else if (filterType==Constants.filterFromFilterIntent){
            setTittle(getString(R.string.list_product));
            getFilteredFromFilterIntent(bundle.getString("product_code"));
        }
        else {
            getFilteredListOfProduct(filterType);
        }

    }

    /**
     * Used when the server answered but returned no products: the no-product view is shown and the
     * list and no-items views are hidden.
     */
    private void showNoItemInCategory(){
        AlertDialog.Companion.cancelDialog();
        binding.noProductFound.setVisibility(View.VISIBLE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    private void showProduct(){
        AlertDialog.Companion.cancelDialog();
        binding.rvProducts.setVisibility(View.VISIBLE);
        binding.nestedscroll.setVisibility(View.VISIBLE);
        binding.noProductFound.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }


    /**
     * Used when the response is null. It also zeroes the stored total, so the scroll label shows 0
     * as the total until a later load.
     */
    private void showNoItemFound(){
        AlertDialog.Companion.cancelDialog();
        binding.noItemsLayout.setVisibility(View.VISIBLE);
        binding.totalSearch.setText("0");
        TotalSearchResult = 0;
        binding.noProductFound.setVisibility(View.GONE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
    }

    /**
     * Shared "request in flight" state that clears the count and hides every result view until the
     * response picks one. The loaders call it right after or right before opening the loading
     * dialog.
     */
    private void loadingData(){
        if((Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)){
            if(AlertDialog.Companion.IsActive()){
                AlertDialog.Companion.cancelDialog(); }
        }
        binding.totalSearch.setText("0");
        TotalSearchResult = 0;
        binding.noItemsLayout.setVisibility(View.GONE);
        binding.noProductFound.setVisibility(View.GONE);
        binding.rvProducts.setVisibility(View.GONE);
        binding.nestedscroll.setVisibility(View.GONE);
    }

    /**
     * Builds the filter panel state from filterResponseModel. It makes new option and attribute
     * lists and adapters, resets the price label to normal weight so no price is sent, and sets
     * the slider range. It runs on the panel's first open and again on Clear All.
     */
    private void initializeAdvancedFilterLayout(){

        advancedFilterOptionsResponses = new ArrayList<>();
        advancedFilterAttributeResponseList = new ArrayList<>();

        binding.includeLayout.MainOptionsRecycler.setHasFixedSize(true);
        binding.includeLayout.MainAttributesRecycler.setHasFixedSize(true);
        binding.includeLayout.subRecycler.setHasFixedSize(true);

        binding.includeLayout.MainOptionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.includeLayout.MainAttributesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.includeLayout.subRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.includeLayout.clickPrice.setOnClickListener(this);
        binding.includeLayout.update.setOnClickListener(this);
        binding.includeLayout.clearAll.setOnClickListener(this);
        binding.includeLayout.btnSaveMori.setOnClickListener(this);


        binding.includeLayout.minPrice.setText(String.valueOf(binding.includeLayout.seekbarRange.getLeft()));
        binding.includeLayout.maxPrice.setText(String.valueOf(binding.includeLayout.seekbarRange.getRight()));
        // Any slider movement writes the rounded ends into the text fields and bolds the price
        // label. SaveAdvancedFilterSelections uses the bold style as the sign that a price range
        // was chosen, and filter_empty becomes false so Update is allowed.
        binding.includeLayout.seekbarRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                int max_price = Math.round(rightValue) ;
                int min_price = Math.round(leftValue) ;
                binding.includeLayout.minPrice.setText(String.valueOf(min_price));
                binding.includeLayout.maxPrice.setText(String.valueOf(max_price));
                binding.includeLayout.clickPrice.setTypeface(binding.includeLayout.clickPrice.getTypeface(), Typeface.BOLD);

                filter_empty = false;

            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Normal weight means no price range is sent until the slider moves again.
        binding.includeLayout.clickPrice.setTypeface(binding.includeLayout.clickPrice.getTypeface(), Typeface.NORMAL);
        // Used as the slider range when there is no usable filter data.
        int min_price_value =0, max_price_value = 100 ;
        if(filterResponseModel!= null){
            try {
                // The model is turned back into JSON only to test whether the server data had a
                // price_range key.
                String jsonString = new Gson().toJson(filterResponseModel);

                JSONObject obj01  = new JSONObject(jsonString);

                if(hasKey(obj01,"price_range")){

                    if(filterResponseModel.getPrice_range() != null) {
                        binding.includeLayout.minPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMin()));
                        binding.includeLayout.maxPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMax()));
                        // The slider works in hundredths of the server prices, and
                        // SaveAdvancedFilterSelections multiplies by 100 to convert back. For
                        // example min 2500 and max 9999 give a range of 25 to ceil(99.99) = 100.
                        // When max is not above min, for example both 5000, max becomes 100 + 50 =
                        // 150, so the range is still wider than a single point.
                        if( filterResponseModel.getPrice_range().getMin()>0)
                            min_price_value =  filterResponseModel.getPrice_range().getMin()/100;
                        if(filterResponseModel.getPrice_range().getMax()>0)
                            max_price_value = (filterResponseModel.getPrice_range().getMax()<=filterResponseModel.getPrice_range().getMin()?(100 + (filterResponseModel.getPrice_range().getMax()/100)):(int) Math.ceil(filterResponseModel.getPrice_range().getMax()/100.0));
                    }else{
                        // The server data has a price_range key whose value is null, so the text
                        // fields show 0 and the slider keeps its default range.
                        binding.includeLayout.minPrice.setText("0");
                        binding.includeLayout.maxPrice.setText("0");
                    }

                }else{
                    binding.includeLayout.minPrice.setText("0");
                    binding.includeLayout.maxPrice.setText("0");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            binding.includeLayout.minPrice.setText("0");
            binding.includeLayout.maxPrice.setText("0");
        }




        binding.includeLayout.seekbarRange.setRange(min_price_value,max_price_value);
        binding.includeLayout.seekbarRange.setValue((float) min_price_value, (float) max_price_value);

        // Options and attributes are copied into new objects, so their own selection flags live on
        // these copies; their value lists are the server model's, with the values' flags.
        if(filterResponseModel!= null){
            if(filterResponseModel.getOptions().size()>0)
            {
                for(int i=0; i<filterResponseModel.getOptions().size();i++)
                {
                    AdvancedFilterOptionsResponse heading = new AdvancedFilterOptionsResponse();

                    heading.setCode(filterResponseModel.getOptions().get(i).getCode());
                    heading.setName(filterResponseModel.getOptions().get(i).getName());
                    heading.setTranslations(filterResponseModel.getOptions().get(i).getTranslations());
                    heading.setOption_values(filterResponseModel.getOptions().get(i).getOption_values());
                    advancedFilterOptionsResponses.add(heading);
                }
            }

            // The adapters are attached even when the lists are empty, so each recycler shows an
            // empty list.
            advancedFilterMainOptionsAdapter = new AdvancedFilterMainOptionsAdapter(advancedFilterOptionsResponses,getActivity());
            binding.includeLayout.MainOptionsRecycler.setAdapter(advancedFilterMainOptionsAdapter);

            if(filterResponseModel.getAttribute().size()>0)
            {
                for(int i=0; i<filterResponseModel.getAttribute().size();i++)
                {
                    AdvancedFilterAttributeResponse attributeResponse = new AdvancedFilterAttributeResponse();

                    attributeResponse.setCode(filterResponseModel.getAttribute().get(i).getCode());
                    attributeResponse.setName(filterResponseModel.getAttribute().get(i).getName());
                    attributeResponse.setTranslations(filterResponseModel.getAttribute().get(i).getTranslations());

                    attributeResponse.setValues(filterResponseModel.getAttribute().get(i).getValues());

                    advancedFilterAttributeResponseList.add(attributeResponse);
                }
            }

            advancedFilterMainAttributesAdapter = new AdvancedFilterMainAttributesAdapter(getActivity(),advancedFilterAttributeResponseList);
            binding.includeLayout.MainAttributesRecycler.setAdapter(advancedFilterMainAttributesAdapter);
        }
    }

    /**
     * Returns false for a null object, so callers need no separate null check.
     */
    private boolean hasKey(JSONObject json, String key) {
        return json != null && json.has(key);
    }

    /**
     * Loads the first page for a request given as JSON, from the arguments or from
     * SaveAdvancedFilterSelections. Page and limit come from the JSON itself, and only the taxons
     * are overwritten, when TaxonCode is set. The response handling matches the other first-page
     * loaders.
     */
    private void getFilteredFromFilterIntent(String productCode) {

        page = 1;
        loadingData();
        filterModel = gson.fromJson(productCode, SendAdvancedFilterModel.class);
        if(TaxonCode!= null && !TaxonCode.equals("")) {
                List<String> taxons = new ArrayList<>();
                taxons.add(TaxonCode);
                filterModel.setTaxons(taxons);
        }

        // A new list is made before the request, so items from an earlier listing never mix with
        // the new results.
        productsBeans = new ArrayList<>();

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        // Only English and Arabic get a locale code, en_US and ar_EG; any other language sends an
        // empty string.
        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        // The observer is tied to this fragment's lifecycle, so LiveData calls it only while the
        // fragment is at least started and removes it when the fragment is destroyed.
        viewModel.getListOfProduct(helper.getchannelCurrency() , helper.getBranchID(), filterModel, locale).observe(this, listProductResponse -> {
            AlertDialog.Companion.cancelDialog();
            if(listProductResponse!= null){

                // The filter data is saved from non-empty responses only. For b84 the header item
                // is inserted at index 0 after the products are added, so product n is shown at
                // position n + 1.
                if(listProductResponse.getProducts().size() > 0) {

                    productsBeans.addAll(listProductResponse.getProducts());
                    filterResponseModel  = listProductResponse.getFilter();

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        productsBeans.add(0,new FilterModelResponse.ProductsBean());
                        todayDealsAdapterB48 = new TodayDealsGridAdapterB84(getActivity(), productsBeans,imagePath);
                        binding.rvProducts.setAdapter(todayDealsAdapterB48);

                    }
                    else
                    {
                        todayDealsAdapter = new TodayDealsGridAdapter(getActivity(), productsBeans);
                        binding.rvProducts.setAdapter(todayDealsAdapter);

                    }

                    // The "shown - total" label and TotalSearchResult change only when the server
                    // reports a positive count, so a zero count keeps the previous total.
                    if(listProductResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " +String.valueOf(listProductResponse.getProducts_count()));
                        TotalSearchResult = listProductResponse.getProducts_count();
                    }

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        todayDealsAdapterB48.notifyDataSetChanged();

                    }else
                    {
                        todayDealsAdapter.notifyDataSetChanged();
                    }
                    // The layout manager is rebuilt with the same rules as initMainViews, so the
                    // current catalog flag is applied to the new adapter.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
                    LinearLayoutManager linearLayout = gridLayoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);

                    }else{
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));

                    }
                    showProduct();

                }
                else{
                    showNoItemInCategory();
                }
            }
            else{
                showNoItemFound();
            }
        });
    }

    /**
     * Loads page 1 of one category. The request's taxon list is replaced with just the given code,
     * while other fields already set on filterModel are kept.
     */
    private void getFilteredListOfProduct(String taxons) {
        page = 1;

        productsBeans = new ArrayList<>();

        if(filterModel == null){
            filterModel = new SendAdvancedFilterModel();
        }
        filterModel.setPage(page);
        filterModel.setLimit(pageLimit);
        List<String> taxon = new ArrayList<>();
        taxon.add(taxons);
        filterModel.setTaxons(taxon);

        // The result views are cleared before the loading dialog opens; the response then shows
        // either the list or one of the empty states.
        loadingData();

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        viewModel.getListOfProduct(helper.getchannelCurrency() ,helper.getBranchID(), filterModel, locale).observe(this, listProductResponse -> {
            AlertDialog.Companion.cancelDialog();
            if(listProductResponse!= null) {
                AlertDialog.Companion.cancelDialog();
                if(listProductResponse.getProducts().size() > 0) {

                    productsBeans.addAll(listProductResponse.getProducts());
                    filterResponseModel  = listProductResponse.getFilter();

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        productsBeans.add(0,new FilterModelResponse.ProductsBean());
                        todayDealsAdapterB48 = new TodayDealsGridAdapterB84(getActivity(), productsBeans,imagePath);
                        binding.rvProducts.setAdapter(todayDealsAdapterB48);
                    }
                    else
                    {
                        todayDealsAdapter = new TodayDealsGridAdapter(getActivity(), productsBeans);
                        binding.rvProducts.setAdapter(todayDealsAdapter);

                    }
                    if(listProductResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " +String.valueOf(listProductResponse.getProducts_count()));
                        TotalSearchResult = listProductResponse.getProducts_count();
                    }

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        todayDealsAdapterB48.notifyDataSetChanged();

                    }else {
                        todayDealsAdapter.notifyDataSetChanged();
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
                    LinearLayoutManager linearLayout = gridLayoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);

                    }else{
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));

                    }
                    showProduct();

                }else{
                    showNoItemInCategory();
                }
            }
            else{
                showNoItemFound();
            }
        });

    }

    /**
     * Loads page 1 for the best seller, new arrival or today's deals mode by setting that mode's
     * flag or sort on the existing request and setting the matching title. A value that matches
     * none of the three sends the request with only the fields it already has.
     */
    private void getFilteredListOfProduct(int filterType) {
        page = 1;
        productsBeans = new ArrayList<>();
        if(filterModel == null){
            filterModel = new SendAdvancedFilterModel();
        }

        if (filterType == Constants.bestSellerFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setBestseller("true");
            if(TaxonCode!= null&&!TaxonCode.equals("")) {
                    List<String> taxon = new ArrayList<>();
                    taxon.add(TaxonCode);
                    filterModel.setTaxons(taxon);
            }

            tittle = getResources().getString(R.string.bestSeller);
            setTittle(tittle);

        }else if (filterType == Constants.newArrivalFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setSort("date");
            filterModel.setOrder("desc");
            if(TaxonCode!= null&&!TaxonCode.equals("")) {
                    List<String> taxon = new ArrayList<>();
                    taxon.add(TaxonCode);
                    filterModel.setTaxons(taxon);
            }
            tittle = getResources().getString(R.string.newArrival);
            setTittle(tittle);

        }else if (filterType == Constants.todaDealsFilter) {
            filterModel.setPage(page);
            filterModel.setLimit(pageLimit);
            filterModel.setFeatured("true");
            if(TaxonCode!= null&&!TaxonCode.equals("")) {
                    List<String> taxon = new ArrayList<>();
                    taxon.add(TaxonCode);
                    filterModel.setTaxons(taxon);
            }

            tittle = getResources().getString(R.string.todayDeals);
            setTittle(tittle);

        }

        // Here the loading dialog is opened before loadingData, the opposite order from the
        // category loader.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        loadingData();

        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }
        viewModel.getListOfProduct(helper.getchannelCurrency() ,helper.getBranchID(), filterModel, locale).observe(this, listProductResponse -> {
            AlertDialog.Companion.cancelDialog();
            if(listProductResponse!= null) {
                if (listProductResponse.getProducts().size() > 0) {

                    productsBeans.addAll(listProductResponse.getProducts());
                    filterResponseModel = listProductResponse.getFilter();

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        productsBeans.add(0,new FilterModelResponse.ProductsBean());
                        todayDealsAdapterB48 = new TodayDealsGridAdapterB84(getActivity(), productsBeans,imagePath);
                        binding.rvProducts.setAdapter(todayDealsAdapterB48);
                    }
                    else
                    {
                        todayDealsAdapter = new TodayDealsGridAdapter(getActivity(), productsBeans);
                        binding.rvProducts.setAdapter(todayDealsAdapter);

                    }
                    if (listProductResponse.getProducts_count() > 0) {
                        binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " +String.valueOf(listProductResponse.getProducts_count()));
                        TotalSearchResult = listProductResponse.getProducts_count();
                    }

                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        todayDealsAdapterB48.notifyDataSetChanged();

                    } else {
                        todayDealsAdapter.notifyDataSetChanged();
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
                    LinearLayoutManager linearLayout = gridLayoutManager;
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    if (Constant.type == ConstantEnum.Type.b84)
                    {
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);

                    }
                    else{
                        binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));

                    }
                    showProduct();

                } else
                {
                    showNoItemInCategory();
                }
            }else
            {
                showNoItemFound();
            }
        });
    }

    /**
     * Handles both new sorts and next pages. A pagination call keeps productsBeans and the current
     * request, changes only the page, and notifies the existing adapter. A sort rebuilds the
     * request, resets page to 1 and swaps in a new list and adapter. "BestRated" only shows a
     * toast and returns before anything is changed.
     */
    private void SortByMethod(String sortBy,boolean isPagination) {

        if(sortBy.equals("BestRated")) {
            MsgUtils.showToast(getActivity(), 1, getResources().getString(R.string.waiting_api), MsgUtils.ToastLength.LONG);
            return;
        }
        // Pagination appends to the list that the attached adapter already holds; it makes a list
        // only when there is none yet.
        if(isPagination) {
            if(productsBeans==null){
                productsBeans = new ArrayList<>();
            }
        } else{
            productsBeans = new ArrayList<>();
        }

        // For pagination the saved filter JSON is parsed only when there is no request. A sort
        // starts from the saved filter, or else from the filter-intent JSON, or else from an empty
        // request with the best seller or featured flag added back for those modes.
        if(isPagination) {
            if(filterModelSTRING!= null && filterModel == null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            }
        }
        else{
            if(filterModelSTRING!= null) {
                filterModel = gson.fromJson(filterModelSTRING, SendAdvancedFilterModel.class);
            }
            else if(filterType == Constants.filterFromFilterIntent) {
                filterModel = gson.fromJson(bundle.getString("product_code"), SendAdvancedFilterModel.class);
            }
            else{
                filterModel = new SendAdvancedFilterModel();
                if(filterType == Constants.bestSellerFilter) {
                    filterModel.setBestseller("true");
                } else if(filterType == Constants.todaDealsFilter) {
                    filterModel.setFeatured("true");
                }
            }
        }

        switch (sortBy)
        {
            // Each sort case resets to page 1 and sets the same page size. The taxon list is
            // replaced with TaxonCode when it is set, so sorting stays within the category.
            case "Popularirty":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setRecentView(true);
                if(TaxonCode!= null && !TaxonCode.equals("")){
                        List<String> taxon = new ArrayList<>();
                        taxon.add(TaxonCode);
                        filterModel.setTaxons(taxon);
                }

                break;
            case "HighPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("desc");
                filterModel.setSort("price");
                if(TaxonCode!= null&&!TaxonCode.equals("")){
                        List<String> taxon = new ArrayList<>();
                        taxon.add(TaxonCode);
                        filterModel.setTaxons(taxon);
                }

                break;
            case "LowPrice":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                filterModel.setOrder("asc");
                filterModel.setSort("price");

                if(TaxonCode!= null&&!TaxonCode.equals("")){
                        List<String> taxon = new ArrayList<>();
                        taxon.add(TaxonCode);
                        filterModel.setTaxons(taxon);
                }

                break;
            // Uses the page the scroll listener has already advanced to; the other request fields
            // stay as the last load set them.
            case "Pagination":
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                if(TaxonCode != null &&!TaxonCode.equals("") ) {
                        List<String> taxon = new ArrayList<>();
                        taxon.add(TaxonCode);
                        filterModel.setTaxons(taxon);
                }

                break;
            case "ChangeLayout":
                page = 1;
                filterModel.setPage(page);
                filterModel.setLimit(pageLimit);
                if(TaxonCode != null && !TaxonCode.equals("")) {
                    List<String> taxon = new ArrayList<>();
                    taxon.add(TaxonCode);
                    filterModel.setTaxons(taxon);
                }

                break;
        }

        // A next page shows only the small progress bar and leaves the current list visible. A
        // sort clears the result views and shows the full loading dialog.
        if(isPagination) {
            binding.progressBarPag.setVisibility(View.VISIBLE);
        }else{
            loadingData();
            binding.progressBarPag.setVisibility(View.INVISIBLE);
            AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        }

        String locale = "";
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
            locale = "en_US";
        }
        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
            locale = "ar_EG";
        }

        viewModel.getListOfProduct(helper.getchannelCurrency() ,helper.getBranchID(), filterModel, locale).observe(this, listProductResponse -> {
            AlertDialog.Companion.cancelDialog();
            if(listProductResponse!= null) {
                binding.progressBarPag.setVisibility(View.INVISIBLE);
                // An empty next page adds nothing and keeps the list on screen; only a sort with
                // no results switches to the empty view.
                if(listProductResponse.getProducts().size() > 0) {

                    productsBeans.addAll(listProductResponse.getProducts());

                    // For pagination the new products land after the existing ones, and after the
                    // header item for b84, in the same list the attached adapter holds, so
                    // notifying it is enough.
                    if(isPagination) {

                        if(listProductResponse.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " +String.valueOf(listProductResponse.getProducts_count()));
                            TotalSearchResult = listProductResponse.getProducts_count();
                        }

                        if (Constant.type == ConstantEnum.Type.b84)
                        {
                            todayDealsAdapterB48.notifyDataSetChanged();
                        } else {
                            todayDealsAdapter.notifyDataSetChanged();
                        }
                    }else{

                        if(listProductResponse.getProducts_count() > 0) {
                            binding.totalSearch.setText(String.valueOf(CurrentScroll)+ " - " +String.valueOf(listProductResponse.getProducts_count()));
                            TotalSearchResult = listProductResponse.getProducts_count();
                        }

                        // A sort builds a new adapter over the new list, and for b84 re-inserts
                        // the header item at index 0, then resets the layout manager for the
                        // current catalog flag.
                        if (Constant.type == ConstantEnum.Type.b84)
                        {
                            productsBeans.add(0,new FilterModelResponse.ProductsBean());
                            todayDealsAdapterB48 = new TodayDealsGridAdapterB84(getActivity(), productsBeans,imagePath);
                            binding.rvProducts.setAdapter(todayDealsAdapterB48);
                            todayDealsAdapterB48.notifyDataSetChanged();
                        } else {
                            todayDealsAdapter = new TodayDealsGridAdapter(getActivity(), productsBeans);
                            binding.rvProducts.setAdapter(todayDealsAdapter);
                            todayDealsAdapter.notifyDataSetChanged();
                        }


                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
                        LinearLayoutManager linearLayout = gridLayoutManager;
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return position == 0 ? 2 : 1;
                            }
                        });
                        if (Constant.type == ConstantEnum.Type.b84)
                        {
                            binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : linearLayout);

                        }
                        else{
                            binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));

                        }
                    }
                    showProduct();

                }else if(!isPagination){
                    showNoItemInCategory();
                }
            } else{
                // A null response only hides the page bar for pagination, and page keeps its
                // advanced value.
                binding.progressBarPag.setVisibility(View.INVISIBLE);
                if(!isPagination) {
                    showNoItemFound();
                }
            }

        });

    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.layoutSort:
                // Taps within 300 ms of the last recorded tap are ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
			                    return;
			                }
			                mLastClickTime = SystemClock.elapsedRealtime();
                // The sort sheet is inflated again on each tap, so its radio buttons and their
                // listeners belong to that one sheet.
                View mView = getLayoutInflater().inflate(R.layout.cuastom_dialoug_for_sort, null);
                mBottomSheetDialog = new BottomSheetDialog(Objects.requireNonNull(getActivity()));
                mBottomSheetDialog.setContentView(mView);
                // The translucent status bar flag is set only on API 21 and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Objects.requireNonNull(mBottomSheetDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                if (!mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.show();
                }
                // The field is cleared when the sheet is dismissed.
                mBottomSheetDialog.setOnDismissListener(dialog -> {
                    mBottomSheetDialog = null;

                });

                RadioButton RBpopularity = (RadioButton) mView.findViewById(R.id.rbPopularirty);
                RadioButton RBhigh = (RadioButton) mView.findViewById(R.id.rbHighPrice);
                RadioButton RBlow = (RadioButton) mView.findViewById(R.id.rbLowPrice);
                RadioButton RBbestRatio = (RadioButton) mView.findViewById(R.id.rbBestRated);

                // Each option hides the sheet before starting the load for its sort key; the keys
                // must match the case labels in SortByMethod exactly.
                RBpopularity.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();

                    SortByMethod("Popularirty" , false);
                });
                RBhigh.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();

                    SortByMethod("HighPrice" , false);
                });
                RBlow.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();

                    SortByMethod("LowPrice" , false);
                });
                RBbestRatio.setOnCheckedChangeListener((compoundButton, b) -> {
                    mBottomSheetDialog.hide();

                    SortByMethod("BestRated" , false);
                });

                break;
            case R.id.click_price://click price

                // Shows the price panel in the highlighted tab style and hides the value list.
                // Both row indices are set to -1 and both group adapters are refreshed, so no
                // group row stays highlighted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
			                    return;
			                }
			                mLastClickTime = SystemClock.elapsedRealtime();
                binding.includeLayout.clickPrice.setTextColor(getResources().getColor(R.color.DefaultPrimary));
                binding.includeLayout.clickPrice.setBackgroundColor(getResources().getColor(R.color.white));
                binding.includeLayout.filterPriceLayout.setVisibility(View.VISIBLE);
                binding.includeLayout.filterSubLayout.setVisibility(View.GONE);

                row_index_option = -1;
                row_index_attribute = -1;
                if(advancedFilterMainOptionsAdapter!= null) {
                    advancedFilterMainOptionsAdapter.notifyDataSetChanged();
                }
                if(advancedFilterMainAttributesAdapter!= null) {
                    advancedFilterMainAttributesAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.clear_all: //clear all

                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
			                    return;
			                }
			                mLastClickTime = SystemClock.elapsedRealtime();
                // initializeAdvancedFilterLayout fills new lists from the server filter; the value
                // list still shows the old ones, so it is emptied until a group is chosen again.
                // The values are the server filter's own, so their selections are cleared.
                for (AdvancedFilterOptionsResponse option : advancedFilterOptionsResponses)
                    if (option.getOption_values() != null) for (OptionValuesBean value : option.getOption_values()) value.setSelected(false);
                for (AdvancedFilterAttributeResponse attribute : advancedFilterAttributeResponseList)
                    if (attribute.getValues() != null) for (FilterModelResponse.FilterBean.AttributeBean.ValuesBean value : attribute.getValues()) value.setSelected(false);
                binding.includeLayout.subRecycler.setAdapter(null);
                // initializeAdvancedFilterLayout also turns the price label back to normal weight
                // and resets the slider, so after Clear All nothing is sent until a value or the
                // slider changes.
                filter_empty=true;
                initializeAdvancedFilterLayout();
                break;

            case R.id.update://update button
                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
			                    return;
			                }
			                mLastClickTime = SystemClock.elapsedRealtime();
                // With nothing chosen, a snackbar is shown instead and the request is left as it
                // is; its Close action only dismisses the snackbar.
                if(!filter_empty) {
                    SaveAdvancedFilterSelections();
                }else{
                    Snackbar.make(binding.getRoot(), getString(R.string.nothingToUpdate), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view1 -> {




                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();


                }
                break;

            // Does the same as the update button, using a separate view in the panel.
            case R.id.btnSaveMori://save button

                if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
			                    return;
			                }
			                mLastClickTime = SystemClock.elapsedRealtime();
                if(!filter_empty) {
                    SaveAdvancedFilterSelections();

                }else{
                    Snackbar.make(binding.getRoot(), getString(R.string.nothingToUpdate), Snackbar.LENGTH_LONG).setAction(getString(R.string.close), view2 -> {

                    }).setActionTextColor(getResources().getColor(android.R.color.white)).show();


                }
                break;
			          case R.id.layoutChangeClick : //change layout view

          				// Switches between the one-column catalog list and the grid for the
          				// current type and reloads nothing. The existing adapter is notified so it
          				// can redraw its items for the new layout.
          				Constants.isViewWithCatalog = !Constants.isViewWithCatalog;
             
	        			binding.rvProducts.setHasFixedSize(true);
							
			       		  GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false);
			              LinearLayoutManager mLinearLayout = mGridLayoutManager;
		      				mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
												@Override
												public int getSpanSize(int position) {
														return position == 0 ? 2 : 1;
														}
											});
							
									if (Constant.type == ConstantEnum.Type.b84)
									{
										binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : mLinearLayout);
							
									}
									else {
							
        							binding.rvProducts.setLayoutManager((Constants.isViewWithCatalog) ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), NUM_GRIDS, RecyclerView.VERTICAL, false));
							
									}
							     	// The toggle icon shows the current mode, with separate
							     	// drawables for mori and mince and for all other types.
							     	if(Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
							            binding.layoutChange.setBackground((Constants.isViewWithCatalog)? ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.more_list_two) :ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.mori_list));

							     	}else{
							            binding.layoutChange.setBackground((Constants.isViewWithCatalog)? ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.list_two) :ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.list_one));

							     	}
							       if (Constant.type == ConstantEnum.Type.b84)
							        {
							            todayDealsAdapterB48.notifyDataSetChanged();
							                        	
							        	}
							        	else {
							            		todayDealsAdapter.notifyDataSetChanged();
							        	}
							       	
							       	// The choice is saved as the text "true" or "false".
							       	helper.setCategLayoutSelect(String.valueOf(Constants.isViewWithCatalog));
						
                break;
            default:
        }
    }


    /**
     * Loads the filter data on its own through Retrofit, whose callbacks run on the main thread,
     * then sets the price range and fills the panel lists. It adds to
     * advancedFilterOptionsResponses and advancedFilterAttributeResponseList without clearing
     * them, so initializeAdvancedFilterLayout must have created those lists first.
     */
    public void GetAdvancedFilterDataAPI() {

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading),
                getString(R.string.pleasewait), false);

        final Call<FilterModelResponse> getFilterData = ApiClient.create().GetFilter(helper.getchannelCurrency(),helper.getBranchID());
        getFilterData.enqueue(new Callback<FilterModelResponse>() {
            @Override
            public void onResponse(@NonNull Call<FilterModelResponse> call, @NonNull Response<FilterModelResponse> response) {
                if (response.isSuccessful()) {
                    AlertDialog.Companion.cancelDialog();
                    // From here on the body, its filter and its price range are used without null
                    // checks, so a successful response must carry all three.
                    filterResponseModel = response.body().getFilter();
                    binding.includeLayout.clickPrice.setTypeface(binding.includeLayout.clickPrice.getTypeface(), Typeface.NORMAL);

                    binding.includeLayout.minPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMin()));
                    binding.includeLayout.maxPrice.setText(String.valueOf(filterResponseModel.getPrice_range().getMax()));

                    // Same hundredths scaling as initializeAdvancedFilterLayout, except that max
                    // is rounded down: 9999 gives 99 here where that method gives 100.
                    int min_price_value = filterResponseModel.getPrice_range().getMin()>0 ? filterResponseModel.getPrice_range().getMin()/100 : 0;
                    int max_price_value = filterResponseModel.getPrice_range().getMax()>0 ? (filterResponseModel.getPrice_range().getMax()<=filterResponseModel.getPrice_range().getMin()?(100 + (filterResponseModel.getPrice_range().getMax()/100)):filterResponseModel.getPrice_range().getMax()/100) : 100;

                    binding.includeLayout.seekbarRange.setRange(min_price_value,max_price_value);
                    binding.includeLayout.seekbarRange.setValue((float) min_price_value, (float) max_price_value);

                    if(filterResponseModel!= null){
                        if(filterResponseModel.getOptions().size()>0)
                        {
                            for(int i=0; i<filterResponseModel.getOptions().size();i++)
                            {
                                AdvancedFilterOptionsResponse heading = new AdvancedFilterOptionsResponse();

                                heading.setCode(filterResponseModel.getOptions().get(i).getCode());
                                heading.setName(filterResponseModel.getOptions().get(i).getName());
                                heading.setTranslations(filterResponseModel.getOptions().get(i).getTranslations());
                                heading.setOption_values(filterResponseModel.getOptions().get(i).getOption_values());
                                advancedFilterOptionsResponses.add(heading);
                            }
                        }

                        advancedFilterMainOptionsAdapter = new AdvancedFilterMainOptionsAdapter(advancedFilterOptionsResponses,getActivity());
                        binding.includeLayout.MainOptionsRecycler.setAdapter(advancedFilterMainOptionsAdapter);

                        if(filterResponseModel.getAttribute().size()>0)
                        {
                            for(int i=0; i<filterResponseModel.getAttribute().size();i++)
                            {
                                AdvancedFilterAttributeResponse attributeResponse = new AdvancedFilterAttributeResponse();

                                attributeResponse.setCode(filterResponseModel.getAttribute().get(i).getCode());
                                attributeResponse.setName(filterResponseModel.getAttribute().get(i).getName());
                                attributeResponse.setTranslations(filterResponseModel.getAttribute().get(i).getTranslations());

                                attributeResponse.setValues(filterResponseModel.getAttribute().get(i).getValues());

                                advancedFilterAttributeResponseList.add(attributeResponse);
                            }
                        }

                        advancedFilterMainAttributesAdapter = new AdvancedFilterMainAttributesAdapter(getActivity(),advancedFilterAttributeResponseList);
                        binding.includeLayout.MainAttributesRecycler.setAdapter(advancedFilterMainAttributesAdapter);
                    }

                } else {
                    // Both an HTTP error and a network failure close the dialog and show the same
                    // load-failure toast.
                    AlertDialog.Companion.cancelDialog();
                    Toast.makeText(getActivity(), getString(R.string.loading_data_fail), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FilterModelResponse> call, @NonNull Throwable t) {
                AlertDialog.Companion.cancelDialog();
                Toast.makeText(getActivity(), getString(R.string.loading_data_fail), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Builds a new page-1 request from the panel. It collects the code of every selected option
     * value and attribute value in all groups, adds a price range if the price label is bold, and
     * adds back the flags for the current listing mode. It then stores the request as JSON, loads
     * page 1 with it and closes the panel.
     */
    private void SaveAdvancedFilterSelections()
    {
        page = 1;
        filterModel =  new SendAdvancedFilterModel();

        List<SendAdvancedFilterModel.OptionsBean> options = new ArrayList<>();
        List<SendAdvancedFilterModel.AttributesBean> attributes = new ArrayList<>();

        for(int i=0;i<advancedFilterOptionsResponses.size();i++)
        {
            // Every option group must have a non-null value list, because the loop reads its size
            // without a null check.
            for(int j=0;j<advancedFilterOptionsResponses.get(i).getOption_values().size();j++)
            {
                if(advancedFilterOptionsResponses.get(i).getOption_values().get(j).isSelected())
                {
                    SendAdvancedFilterModel.OptionsBean options_val = new SendAdvancedFilterModel.OptionsBean(advancedFilterOptionsResponses.get(i).getOption_values().get(j).getCode());

                    options.add(options_val);
                    filter_empty=false;
                }
            }
        }

        for(int i=0;i<advancedFilterAttributeResponseList.size();i++)
        {
            for(int j=0;j<advancedFilterAttributeResponseList.get(i).getValues().size();j++)
            {
                if(advancedFilterAttributeResponseList.get(i).getValues().get(j).isSelected())
                {
                    SendAdvancedFilterModel.AttributesBean  attributesBean = new SendAdvancedFilterModel.AttributesBean(advancedFilterAttributeResponseList.get(i).getValues().get(j).getCode());
                    attributes.add(attributesBean);
                    filter_empty=false;
                }
            }
        }

        // Bold means the slider was moved since the last reset. The fields hold the slider's
        // rounded ends, so a range of 25 to 100 is sent as "2500:10000".
        if( binding.includeLayout.clickPrice.getTypeface().isBold())
        {
            int min_price = Integer.parseInt(binding.includeLayout.minPrice.getText().toString()) * 100 ;
            int max_price = Integer.parseInt(binding.includeLayout.maxPrice.getText().toString()) * 100 ;

            String prices = String.valueOf(min_price)+":" +String.valueOf(max_price);
            filterModel.setPrice(prices);
        }

        filterModel.setLimit(pageLimit);
        filterModel.setPage(page);
        // Empty option and attribute lists are left unset instead of being sent as empty lists.
        if(!options.isEmpty()) {
            filterModel.setOptions(options);
        }
        if(!attributes.isEmpty())
            filterModel.setAttributes(attributes);

        // Adding the mode flags back keeps a filtered best seller, new arrival or deals listing
        // inside that mode.
        if(filterType == Constants.bestSellerFilter) {
            filterModel.setBestseller("true");
        } else if(filterType == Constants.newArrivalFilter) {
            filterModel.setSort("date");
            filterModel.setOrder("desc");
        } else if(filterType == Constants.todaDealsFilter) {
            filterModel.setFeatured("true");
        }
        // Saved so that later sorts and pages start from this filter; getFilteredFromFilterIntent
        // then parses the same JSON back into filterModel.
        filterModelSTRING = new Gson().toJson(filterModel);
        setTittle(getString(R.string.list_product));
        getFilteredFromFilterIntent(filterModelSTRING);
        binding.mainLayout.setVisibility(View.VISIBLE);
        binding.filterLayout.setVisibility(View.GONE);
        FILTER_VISABLE = false;
    }

    /**
     * Called from the receiver when a group row is tapped. It shows the values of the option or
     * attribute group at pos_val in the value list, and clears and refreshes the other group's
     * highlight, so only one group is highlighted. Any other list type only restyles the price tab
     * and switches panels.
     */
    private void UpdateFilterLayout(String option , int pos_val)
    {
        binding.includeLayout.clickPrice.setTextColor(getResources().getColor(R.color.white));
        binding.includeLayout.clickPrice.setBackgroundColor(getResources().getColor(R.color.dark_gray));



        if(option.equals("option"))
        {
            AdvancedFilterSubAdapter advancedFilterSubAdapter = new AdvancedFilterSubAdapter(advancedFilterOptionsResponses, getActivity(), true, pos_val);
            binding.includeLayout.subRecycler.setAdapter(advancedFilterSubAdapter);

            row_index_attribute = -1;
            if(advancedFilterMainAttributesAdapter!= null) {
                advancedFilterMainAttributesAdapter.notifyDataSetChanged();
            }
        }
        else if(option.equals("attribute"))
        {
            AdvancedFilterSubAdapter advancedFilterSubAdapter = new AdvancedFilterSubAdapter(getActivity(), advancedFilterAttributeResponseList, false, pos_val);
            binding.includeLayout.subRecycler.setAdapter(advancedFilterSubAdapter);
            row_index_option = -1;

            if(advancedFilterMainOptionsAdapter!= null) {
                advancedFilterMainOptionsAdapter.notifyDataSetChanged();
            }
        }

        binding.includeLayout.filterPriceLayout.setVisibility(View.GONE);
        binding.includeLayout.filterSubLayout.setVisibility(View.VISIBLE);

    }
    @Override
    public void onResume() {
        // The title is set again whenever the fragment resumes.
        setTittle(tittle);

        // The receiver is registered once per fragment instance. RECEIVER_NOT_EXPORTED means
        // broadcasts from other apps are not delivered to it. Senders must use this exact action
        // and put the command under the extra key that Receiver reads.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
        super.onResume();

        // Brings the shared flag back in line with the panel's real visibility after a resume.
        FILTER_VISABLE= binding.filterLayout.getVisibility() == View.VISIBLE;

        // The root view must hold focus to receive key events, so it is made focusable in touch
        // mode and asked for focus.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    // With the panel closed, back pops this fragment when more than one entry is
                    // on the back stack, and otherwise goes to the activity's back handling. With
                    // the panel open, back only closes the panel.
                    if (binding.filterLayout.getVisibility() != View.VISIBLE) {
                        if (getFragmentManager().getBackStackEntryCount() > 1) {

                            getFragmentManager().popBackStack();
                        } else {
                            getActivity().onBackPressed();

                        }
                        return false;
                    } else
                    {
                        binding.filterLayout.setVisibility(View.GONE);
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        FILTER_VISABLE = false;
                    }
                }
            }
            // Every other key event, including the back key's down event, returns true and is
            // consumed here.
            return true;
        });

    }

    /**
     * Receives commands from the filter adapters under the extra read below.
     * "filter_method_updatequick" must carry "list_type" and a "pos" string that parses as an
     * integer, or parseInt throws. "hideLayoutquick" closes the panel.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action =intent.getStringExtra("@string/mn");
            if (action!=null&& action.length()>0) {
                switch (action){

                    case "filter_method_updatequick":
                        UpdateFilterLayout(intent.getStringExtra("list_type"), Integer.parseInt(intent.getStringExtra("pos")));
                        break;
                    case "hideLayoutquick":
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.filterLayout.setVisibility(View.GONE);
                        FILTER_VISABLE = false;
                        break;
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // The receiver stays registered from its first onResume until onDestroy. The static row
        // indices and moriCode are reset so the next instance does not inherit this one's state.
        if (isReciverRegistered && receiver!=null) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }

        row_index_option = -1;
        row_index_attribute = -1;
        moriCode = "";
        super.onDestroy();
    }

    /**
     * The host activity must be a MainCategoryActivity, or the cast throws. requireNonNull throws
     * when the fragment is detached.
     */
    private void setTittle(String tittle) {

        Objects.requireNonNull((MainCategoryActivity) getActivity()).setTittle(tittle);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Shows the items at index 1 and 2 of the host menu, so that menu must hold at least three
        // items.
        menu.getItem(1).setVisible(true);
        menu.getItem(2).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public boolean onOptionsItemSelected( MenuItem item) {

        // Search shows a "soon" toast and reports the item as handled; all other items go to the
        // default handling.
        switch (item.getItemId()) {

            case R.id.search:

                MsgUtils.showToast(getActivity(), 1, getResources().getString(R.string.Soon), MsgUtils.ToastLength.LONG);
                return  true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
