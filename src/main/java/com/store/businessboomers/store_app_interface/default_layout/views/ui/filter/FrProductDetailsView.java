/*
 * Shows one product's details and lets the user choose option values, addons and a quantity before
 * adding it to the cart. getSingleProductData reads the fragment arguments and observes the
 * product from the view model. When the product arrives, initViews fills in the name, prices,
 * description, stock and images, wires the counter buttons, and builds the option, attribute and
 * addon lists. Those selections write shared fields (unit prices, quantity, stock limit, chosen
 * option values, matched variant, addon IDs), which onClick and addToCart later read. Adding
 * checks the local cart table against stock, sends the item to the server, then stores it locally
 * and animates. A receiver registered in onResume handles wishlist toggles and clears option
 * selections.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.db.db_wishlist.DB_WishList_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.AlertDialog;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.MyCartHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ProdShareHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.RecentHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utility;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.WishlistHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.product_animation.CircleAnimationUtil;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.comman.services.models.VariantPrice;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrProductDetailsViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HorizontalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HorizontalOptionsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.LikedProductsAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.MainAddonRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.SlidingImage_Adapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.SubAddonRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.VerticalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.VerticalOptionsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.PaymentCheckOut;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Fragment that also serves as the click listener for the add-to-cart and share buttons,
 * dispatching on view ID in onClick.
 */
@SuppressWarnings("ConstantConditions")
public class FrProductDetailsView extends Fragment implements View.OnClickListener {

    /**
     * Created in getSingleProductData. It supplies the product LiveData and the related-products
     * list used for the "liked products" row.
     */
    private FrProductDetailsViewModel viewModel;


    private PreferenceHelper helper;
    /**
     * Set by the product observer before initViews runs. The add-to-cart, share and counter
     * listeners wired in initViews read it.
     */
    private SingleProduct singleProductItem;
    /**
     * Product name in the language stored in preferences, falling back to the base name. It is
     * resolved in initViews and used for display, the cart, the wishlist, recently viewed items
     * and the share broadcasts.
     */
    private String Local_name = "";
    /**
     * Set when the receiver is registered, so that onDestroy only unregisters a receiver that was
     * actually registered.
     */
    private boolean isReciverRegistered = false;
    /**
     * True while this product's code is in the wishlist table. wish_list sets it from the database
     * and Fav_Status updates it on toggle.
     */
    private boolean fav = false;
    private String productCode;
    private String optionName;
    /**
     * Counter value that the plus and minus buttons change. It is reset to 1 whenever a variant or
     * addon choice is made, and set to 0 while the option choice matches no variant.
     */
    private int quantityNum;
    /**
     * Quantity text sent to the server and parsed in AddLocal. addToCart sums it with any quantity
     * already in the local cart for the same code.
     */
    private String quantityString;
    private boolean product_found = false;
    /**
     * Original unit price that prices_check compares with after. A discount is shown only when it
     * is strictly greater.
     */
    private int before = 0;
    private int after = 0;
    /**
     * Unit prices of the current selection. They feed the counter total and are written into the
     * local cart row by AddLocal.
     */
    private int new_price;
    private int old_price;
    /**
     * Running total for the counter. The plus button recomputes it as unit price times quantity,
     * and the minus button subtracts one unit price from it.
     */
    private int tottallPrice;
    /**
     * Upper bound for the plus button and the cart-quantity check. It is 100 whenever the variant
     * does not track stock, and the parsed stock number otherwise.
     */
    private int maxOnStock;
    /**
     * Localized description chosen in initViews. Both Facebook-style share broadcasts also send it
     * as an extra.
     */
    private String desc = "";
    /**
     * Chosen option values, one slot per option row, in row order. It is created in
     * initOptionsViews and filled by the option click handler.
     */
    private ArrayList<VariantPrice> variantPrices;
    private VariantPrice variantPrice;
    /**
     * elapsedRealtime of the last accepted tap. All four buttons in onClick share this 500 ms
     * debounce.
     */
    private long mLastClickTime = 0;
    private LinearLayoutManager horizontalLayoutManager;
    private VerticalOptionsRecyclerAdapter verticalOptionsRecyclerAdapter;

    /**
     * First price and original price of variant 0, or 0 when there is no variant or no price. They
     * go to the wishlist and also serve as the initial display prices.
     */
    private int new_price_wishlist;
    private int old_price_wishlist;
    /**
     * Variant whose option values all match variantPrices. It stays null until every row has a
     * choice that matches a variant, and addToCart then sends an empty code.
     */
    private SingleProduct.VariantsBeanX productVariant;

    /**
     * Static row state handed to the options adapter, with one entry per option. Each entry holds
     * the row index, or -1 after a row-0 pick for the other rows.
     */
    public static ArrayList<Integer> sizeOfOptionRow;

    private Receiver receiver;
    private FrProductDetailsView fragment;

    private FragmentProductDetailsFrViewBinding binding;

    public static boolean click_delay = false;

    String title = "";

    /**
     * Static flag that starts true. wish_list sets it to false 800 ms after its check, and because
     * it is static every instance shares it.
     */
    public static boolean first_vist_check_fav = true;

    /**
     * Inflates the data-bound layout and applies type-based colors before any product data exists.
     * It also creates the preference helper that later steps use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_fr_view, container, false);

        // Both branches apply the same DefaultPrimary color. They differ only in whether the color
        // comes from the application-wide resources or from this fragment's resources.
        if(GlobalClass.isOnline){
            binding.minusClick.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.plusClick.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.mori.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.save.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.animatecart.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        }else{
            binding.minusClick.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.plusClick.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.mori.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            binding.save.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
            binding.animatecart.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
        }

        // For the mori and mince types, when the category screen's static TaxonCode is
        // "Morisushi", text switches to a fixed accent color and backgrounds switch to black. The
        // null check runs first so that equals is never called on null.
        if ((Constant.type == ConstantEnum.Type.mori ||Constant.type == ConstantEnum.Type.mince)&& FrMoriCategoryView.TaxonCode!=null&&FrMoriCategoryView.TaxonCode.equals("Morisushi")) {
            binding.tvProdName.setTextColor(Color.parseColor("#FF9E18"));
            binding.tvDiscount.setTextColor(Color.parseColor("#FF9E18"));
            binding.savestatic.setTextColor(Color.parseColor("#FF9E18"));
            binding.tvProdPriceBefor.setTextColor(Color.parseColor("#FF9E18"));
            binding.tvProdPriceAfter.setTextColor(Color.parseColor("#FF9E18"));
            binding.tvTotallPrice.setTextColor(Color.parseColor("#FF9E18"));
            binding.egptotal.setTextColor(Color.parseColor("#FF9E18"));
            binding.descstatic.setTextColor(Color.parseColor("#FF9E18"));
            binding.tvDescription.setTextColor(Color.parseColor("#FF9E18"));
            binding.textt.setTextColor(Color.parseColor("#FF9E18"));
            binding.totalPriceStatic.setTextColor(Color.parseColor("#FF9E18"));
            binding.shareText.setTextColor(Color.parseColor("#FF9E18"));


            binding.egptotal.setTextColor(Color.parseColor("#FF9E18"));

            binding.stockStatic.setTextColor(Color.parseColor("#FF9E18"));
            binding.errorone.setTextColor(Color.parseColor("#FF9E18"));
            binding.errorTwo.setTextColor(Color.parseColor("#FF9E18"));
            binding.main.setBackgroundColor(Color.parseColor("#000000"));
            binding.btnSaveMori.setBackgroundColor(Color.parseColor("#000000"));
            binding.topMain.setBackgroundColor(Color.parseColor("#000000"));
            binding.amountBackground.setBackgroundColor(Color.parseColor("#000000"));
            binding.pricebackground.setBackgroundColor(Color.parseColor("#000000"));
            binding.cardbackground.setCardBackgroundColor(Color.parseColor("#000000"));
            binding.btnSave.setBackgroundColor(Color.parseColor("#000000"));
            binding.pager.setBackgroundColor(Color.parseColor("#000000"));


        }


        // Must exist before onActivityCreated, because getSingleProductData and every price label
        // read currency, language and branch from it.
        helper = new PreferenceHelper(getActivity());

        // A stored value of "1" shows the wishlist block and any other non-empty value hides it.
        // Null or empty leaves the layout's own visibility.
        if(helper.getWISH_LIST()!=null&&!helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                binding.wishListLayout.setVisibility(View.VISIBLE);
            } else {
                binding.wishListLayout.setVisibility(View.GONE);
            }
        }

        return binding.getRoot();
    }

    /**
     * Wires the extra share button, shows the add button that fits the store type, and starts
     * loading the product. binding and helper from onCreateView must already exist at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.shareF.setOnClickListener(this);

        fragment = this;
        // One horizontal manager is shared by all paths that fill the related-products row. Only
        // one of those paths runs for a given product load.
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        GlobalClass.Localcode = "";
        if (Constant.type == ConstantEnum.Type.mori||Constant.type == ConstantEnum.Type.mince) {
            binding.btnSaveMori.setVisibility(View.VISIBLE);
        } else {
            binding.btnSave.setVisibility(View.VISIBLE);

        }
        // Starts the asynchronous product fetch. Everything that depends on the product happens
        // later, inside its observer.
        getSingleProductData();

        // Both branches hide the shareF button, so the preference value does not change its
        // visibility here.
        if(helper.getFacebookID()==null){
            binding.shareF.setVisibility(View.GONE);
        }else{
            binding.shareF.setVisibility(View.GONE);
        }


    }


    /**
     * Opens another product in the host activity. The activity must be MainCategoryActivity or the
     * cast throws, and requireNonNull throws when the fragment is detached.
     */
    public void openProductDetails(String productCode, String title) {
        Objects.requireNonNull((MainCategoryActivity) getActivity()).openProductDetailsFrViewWithoutBack(productCode,title);
    }

    /**
     * Maps a taxon name to an index, then the index to a color resource applied to the counter,
     * save and animation views and the total text. For example, "Nuwa" gives 2 and the nuwa color.
     * An unknown name keeps -1 and only recolors the mori button with DefaultPrimary. The switch
     * needs a non-null taxon.
     */
    public void setColors(String taxon){
        if ( Constant.type == ConstantEnum.Type.mori||Constant.type == ConstantEnum.Type.mince) {
            int x=-1;
            switch (taxon){
                case "Elna":
                    x=0;
                    break;
                case "Mince":
                    x=1;
                    break;
                case "Nuwa":
                    x=2;
                    break;
                case "Morisushi":
                    x=3;
                    break;
                case "Tamara":
                    x=4;
                    break;
                case "Teds":
                    x=5;
                    break;
            }
            switch (x){
                case 0 :
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.elna));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.elna));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.elna));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.elna));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.elna));
                    break;
                case 1:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.mince));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.mince));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.mince));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.mince));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.mince));
                    break;
                case 2:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.nuwa));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    break;
                case 3:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.sushi));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.sushi));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.sushi));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.sushi));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.sushi));
                    break;
                case 4:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.tamara));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.tamara));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.tamara));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.tamara));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.tamara));
                    break;
                case 5:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.teds));
                    binding.plusClick.setBackgroundColor(getResources().getColor(R.color.teds));
                    binding.minusClick.setBackgroundColor(getResources().getColor(R.color.teds));
                    binding.tvTotallPrice.setTextColor(getResources().getColor(R.color.teds));
                    binding.animatecart.setBackgroundColor(getResources().getColor(R.color.teds));
                    break;
                default:
                    binding.mori.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
            }
        }
    }

    /**
     * Reads the product code and title from the arguments and colors the screen by mainTaxon,
     * falling back to the product code. It then shows a loading dialog and observes the product.
     * On data it stores the product, derives the wishlist prices, builds the views and fills the
     * related-products row. On null it shows the empty-state layout.
     */
    private void getSingleProductData() {

        Bundle bundle = getArguments();
        String taxonCode = null;

        if (bundle != null) {
            taxonCode = bundle.getString("product_code");
        }
        if (bundle != null) {
            if(bundle.getString("mainTaxon")!=null){
                setColors(bundle.getString("mainTaxon"));
            }else{
                setColors(bundle.getString("product_code"));

            }


        }
        if (bundle != null) {
            title = bundle.getString("tittle");
        }

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(FrProductDetailsViewModel.class);

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        // The fragment is the lifecycle owner, so the callback stops when the fragment is
        // destroyed. Each further emission runs initViews again with the new product.
        viewModel.getSingleItem(helper.getchannelCurrency() ,taxonCode).observe(this, singleProduct -> {

            if (singleProduct != null) {
                singleProductItem = singleProduct;
                productCode = singleProductItem.getCode();

                // Both the list of variants and its first price list are checked before get(0), so
                // a product without prices gets 0 for both values instead of an exception.
                if (!singleProductItem.getVariants().isEmpty()) {
                    if (!singleProductItem.getVariants().get(0).getPrices().isEmpty()) {
                        new_price_wishlist = singleProductItem.getVariants().get(0).getPrices().get(0).getPrice();
                        old_price_wishlist = singleProductItem.getVariants().get(0).getPrices().get(0).getOriginal_price();
                    } else {
                        new_price_wishlist = 0;
                        old_price_wishlist = 0;
                    }
                } else {
                    new_price_wishlist = 0;
                    old_price_wishlist = 0;
                }

                // The loading dialog is closed before the views are built, so it does not stay up
                // while initViews runs.
                AlertDialog.Companion.cancelDialog();

                hideNoItemFound();
                initViews();

                // Related products come from the first association when it has products. Otherwise
                // a filtered search over the product's own taxons fills the row.
                if (singleProductItem.getAssociations().size() > 0) {

                    if (!singleProductItem.getAssociations().get(0).getAssociated_products().isEmpty()) {

                        LikedProductsAdapter recyclerAdapter = new LikedProductsAdapter(getActivity(), fragment,
                                singleProductItem.getAssociations().get(0).getAssociated_products(), true);

                        binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                        binding.rvTodayDeals.setAdapter(recyclerAdapter);
                        binding.likeprogress.setVisibility(View.GONE);

                    } else {

                        // Fallback query for related items: page 1, at most 12 products, filtered
                        // by the codes of every taxon this product belongs to.
                        SendAdvancedFilterModel sendAdvancedFilterModel = new SendAdvancedFilterModel();
                        sendAdvancedFilterModel.setPage(1);
                        sendAdvancedFilterModel.setLimit(12);

                        ArrayList<String> taxons = new ArrayList<>();

                        if (singleProductItem.getProductTaxons().size() > 0) {
                            for (int ii = 0; ii < singleProductItem.getProductTaxons().size(); ii++) {
                                taxons.add(singleProductItem.getProductTaxons().get(ii).getCode());
                            }
                        }

                        sendAdvancedFilterModel.setTaxons(taxons);

                        // This local String hides java.util.Locale inside the block. English maps
                        // to en_US, Arabic maps to ar_EG, and any other language leaves it empty.
                        String Locale = "";

                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                            Locale = "en_US";
                        }
                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                            Locale = "ar_EG";
                        }

                        viewModel.getListOfProduct(helper.getchannelCurrency() ,helper.getBranchID(),sendAdvancedFilterModel, Locale).observe(fragment, filterModelResponse -> {

                            // A null response hides the whole related-products section, including
                            // its progress bar.
                            if (filterModelResponse != null) {
                                LikedProductsAdapter recyclerAdapter = new LikedProductsAdapter((Context) getActivity(), fragment,
                                        filterModelResponse.getProducts(), false);

                                binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                                binding.rvTodayDeals.setAdapter(recyclerAdapter);
                                binding.likeprogress.setVisibility(View.GONE);

                            } else {
                                binding.likeProductSect.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // Same taxon-based fallback as above, used when the product has no
                    // associations at all.
                    SendAdvancedFilterModel sendAdvancedFilterModel = new SendAdvancedFilterModel();
                    sendAdvancedFilterModel.setPage(1);
                    sendAdvancedFilterModel.setLimit(12);

                    ArrayList<String> taxons = new ArrayList<>();

                    if (singleProductItem.getProductTaxons().size() > 0) {
                        for (int i = 0; i < singleProductItem.getProductTaxons().size(); i++) {
                            taxons.add(singleProductItem.getProductTaxons().get(i).getCode());
                        }
                    }

                    sendAdvancedFilterModel.setTaxons(taxons);

                    String Locale = "";

                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                        Locale = "en_US";
                    }
                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                        Locale = "ar_EG";
                    }

                    viewModel.getListOfProduct(helper.getchannelCurrency() ,helper.getBranchID(),sendAdvancedFilterModel, Locale).observe(fragment, filterModelResponse -> {

                        if (filterModelResponse != null) {
                            LikedProductsAdapter recyclerAdapter = new LikedProductsAdapter((Context) getActivity(), fragment,
                                    filterModelResponse.getProducts(), false);

                            binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                            binding.rvTodayDeals.setAdapter(recyclerAdapter);
                            binding.likeprogress.setVisibility(View.GONE);

                        } else {
                            binding.likeProductSect.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                AlertDialog.Companion.cancelDialog();
                showNoItemFound();
            }
        });


    }

    /**
     * Scans every wishlist row and compares column 2 with the product code. It stops at the first
     * match, so fav ends true exactly when a row matches. With no rows fav keeps its previous
     * value. A match triggers the heart icon's click so it shows the saved state. The flag is then
     * cleared 800 ms later on this thread's looper.
     */
    private void wish_list(SingleProduct items) {

        DB_WishList_Adapter dbWishList_adapter = new DB_WishList_Adapter(getActivity());
        dbWishList_adapter.openDB();
        Cursor cc = dbWishList_adapter.getAllData();
        while (cc.moveToNext()) {
            // Column 2 holds the stored product code. The same column is read from the cart table
            // in addToCart.
            String ID = cc.getString(2);
            if (items.getCode() != null) {
                if (items.getCode().equals(ID)) {
                    fav = true;
                    break;
                } else {
                    fav = false;
                }
            }else {
                fav = false;
            }
        }
        dbWishList_adapter.close();

        if (fav) {
            binding.iconAnim.performClick();
        }

        android.os.Handler handler = new android.os.Handler();
        // The no-argument Handler binds to the current thread's looper. Called from the LiveData
        // observer, that is the main thread.
        handler.postDelayed(() -> first_vist_check_fav = false, 800);

    }

    /**
     * Adds the product to recently viewed items only when variant 0 has a first price above zero.
     * For example, a price of 0 or an empty price list skips the insert. Local_name must already
     * be resolved. The image path is empty when the product has no images.
     */
    private void addToRecentView(SingleProduct items) {
        String imagePath = "";

        if (items.getImages().size() > 0) {
            imagePath = items.getImages().get(0).getPath();
        } else {
            imagePath = "";
        }

        if (!items.getVariants().isEmpty()
                && !items.getVariants().get(0).getPrices().isEmpty()
                && items.getVariants().get(0).getPrices().get(0).getPrice() > 0) {
            RecentHelper.AddItemDB(getActivity(), items.getCode(), Local_name
                            , String.valueOf(items.getVariants().get(0).getPrices().get(0).getPrice()),
                            String.valueOf(items.getVariants().get(0).getPrices().get(0).getOriginal_price()),
                            imagePath, String.valueOf(items.getRating()), "100"
                            , items.getMainTaxon().getCode()
            );
        }


    }

    /**
     * Shows the scroll content and the add button that matches the store type, and hides the
     * empty-state layout.
     */
    private void hideNoItemFound() {
        if(Constant.type == ConstantEnum.Type.mori||Constant.type == ConstantEnum.Type.mince) {
            binding.btnSaveMori.setVisibility(View.VISIBLE);
        }else{
            binding.btnSave.setVisibility(View.VISIBLE);
        }
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    /**
     * Inverse of hideNoItemFound, used when the observer receives null. Only the empty-state
     * layout stays visible.
     */
    private void showNoItemFound() {
        if(Constant.type == ConstantEnum.Type.mori||Constant.type == ConstantEnum.Type.mince) {
            binding.btnSaveMori.setVisibility(View.GONE);
        }else{
            binding.btnSave.setVisibility(View.GONE);
        }
        binding.nestedScrollView.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns false for a null object rather than throwing, so callers can test a key without a
     * separate null check.
     */
    private boolean hasKey(JSONObject jObject, String key) {
        return jObject != null && jObject.has(key);
    }

    /**
     * Builds the whole product screen from singleProductItem in a fixed order. It sets the name,
     * wishlist and recent entry, fonts, prices, description and stock, then the image slider and
     * counter buttons. Options, attributes and addons come last, so their setup can override the
     * prices and counts set earlier.
     */
    private void initViews() {
        binding.btnSave.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.btnSaveMori.setOnClickListener(this);
        binding.shareFace.setOnClickListener(this);

        // The translations are serialized to JSON only to test which language keys exist. Gson
        // leaves out null fields by default, so a missing translation has no key and the getter on
        // it is never reached.
        String language = new Gson().toJson(singleProductItem.getTranslations());

        if (helper.getlanguage() != null) {
            try {
                JSONObject jsonObjectForName = new JSONObject(language);

                // Only en_US and ar_EG have translation getters. Any other stored language uses
                // the base product name.
                switch (helper.getlanguage()) {
                    case "en_US":

                        if (hasKey(jsonObjectForName, "en_US")) {
                            Local_name = singleProductItem.getTranslations().getEn_US().getName();
                        } else {
                            Local_name = singleProductItem.getName();
                        }
                        break;

                    case "ar_EG":

                        if (hasKey(jsonObjectForName, "ar_EG")) {
                            Local_name = singleProductItem.getTranslations().getAr_EG().getName();
                        } else {
                            Local_name = singleProductItem.getName();
                        }
                        break;

                    default:
                        Local_name = singleProductItem.getName();
                        break;

                }
            } catch (JSONException e) {

                e.printStackTrace();

            }
        } else {
            Local_name = singleProductItem.getName();
        }

        // These two calls come after the name is resolved, because both store Local_name.
        wish_list(singleProductItem);
        addToRecentView(singleProductItem);

        // The glow and tbs types load a custom font from assets and a larger name size. Other
        // types use size 14 with the default font.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface CF = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            binding.tvProdName.setTypeface(CF);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(22);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));

        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface CF = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/Cicle_Fina.ttf");
            binding.tvProdName.setTypeface(CF);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(18);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));
        }
        else {
            binding.tvProdName.setTextSize(14);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.imagebackground));
        }

        binding.tvProdName.setText(Local_name);


        // Price, rating, description and stock are filled only when the product has at least one
        // variant. A variant-less product is zeroed further down instead.
        if (singleProductItem.getVariants().size() > 0) {

            // Uses variant 0's first price as read for the wishlist above, which is 0 when the
            // price list is empty.
            tottallPrice = new_price_wishlist;

            binding.tvProdPriceAfter.setText(Utils.PriceFormat(tottallPrice) + " " + helper.getchannelCurrency());

            if (singleProductItem.getRating() > 0) {
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.ratingBar.setRating(singleProductItem.getRating());
            } else {
                binding.ratingBar.setVisibility(View.GONE);
            }

            // The original and current prices of the first variant drive the discount display in
            // prices_check.
            before = old_price_wishlist;
            after = new_price_wishlist;


            prices_check();


            // Sets the currency label next to the total. The total text itself is written without
            // a currency.
            binding.egptotal.setText(helper.getchannelCurrency());

            desc = "";

            // The description follows the same language scheme as the name. desc stays empty when
            // every candidate is null.
            String desc_lunguage = new Gson().toJson(singleProductItem.getTranslations());
            if (helper.getlanguage() != null) {

                try {

                    JSONObject jsonObjectForDesc = new JSONObject(desc_lunguage);

                    switch (helper.getlanguage()) {

                        case "en_US":

                            if (hasKey(jsonObjectForDesc, "en_US")) {
                                if (singleProductItem.getTranslations().getEn_US().getDescription() != null) {
                                    desc = singleProductItem.getTranslations().getEn_US().getDescription();
                                }
                            } else {
                                if (singleProductItem.getDescription() != null) {
                                    desc = singleProductItem.getDescription();
                                }
                            }

                            break;

                        case "ar_EG":

                            if (hasKey(jsonObjectForDesc, "ar_EG")) {
                                if (singleProductItem.getTranslations().getAr_EG().getDescription() != null) {
                                    desc = singleProductItem.getTranslations().getAr_EG().getDescription();
                                }
                            } else {
                                if (singleProductItem.getDescription() != null) {
                                    desc = singleProductItem.getDescription();
                                }
                            }


                            break;

                        default:
                            if (singleProductItem.getDescription() != null) {
                                desc = singleProductItem.getDescription();
                            }
                            break;
                    }
                } catch (JSONException e) {

                    e.printStackTrace();

                }

            } else {
                if (singleProductItem.getDescription() != null) {
                    desc = singleProductItem.getDescription();
                }
            }

            // An empty description hides both the heading and the text. Otherwise the HTML is
            // rendered, with images fetched over HTTP into the text view.
            if (desc == null||desc.equals("")) {
                binding.descstatic.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);
            } else {
                binding.tvDescription.setHtml(desc, new HtmlHttpImageGetter(binding.tvDescription));
                binding.descstatic.setVisibility(View.VISIBLE);
            }


            // Stock comes from variant 0. When it is not tracked, the limit is 100 and the stock
            // row is hidden. Tracked stock is parsed from a string and shown only for products
            // without options, in red at 5 or below (for example 3) and green above that. Option
            // products show stock per variant in updatePriceAndQuantity.
            if (!singleProductItem.getVariants().get(0).isTracked()) {
                maxOnStock = 100;
                binding.stockLayout.setVisibility(View.GONE);
            } else {
                maxOnStock = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());
                if (singleProductItem.getOptions().isEmpty()) {

                    if (maxOnStock <= 5) {
                        binding.stocknumber.setText(String.valueOf(maxOnStock));
                        binding.stocknumber.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        binding.stocknumber.setText(String.valueOf(maxOnStock));
                        binding.stocknumber.setTextColor(getResources().getColor(R.color.green));
                    }
                    binding.stockLayout.setVisibility(View.VISIBLE);
                }
            }


            // init price at start (in case simple product not have options)

            new_price = new_price_wishlist;
            old_price = old_price_wishlist;

        }

        // init pager
        initSlider(false);

        // init counter buttons
        quantityNum = Integer.valueOf(binding.itemCount.getText().toString());

        // Increments only while the quantity is below maxOnStock and is not 0, where 0 marks an
        // option choice with no valid variant. For example, with new_price 45 going from 2 to 3,
        // the total becomes 135. With addons, the unit price is parsed from the price text and
        // multiplied by the quantity.
        binding.plusClick.setOnClickListener(v -> {
            if (quantityNum < maxOnStock && quantityNum != 0) {

                quantityNum++;

                if (!singleProductItem.getAddons().isEmpty()) {
                    if (!ArrayOfID.isEmpty()) {
                        // NumberFormat.parse reads the leading number and stops at the first
                        // character it cannot parse. For example, "1,250" followed by a space and
                        // a currency gives 1250.
                        NumberFormat format = NumberFormat.getInstance(Locale.US);
                        Number number = null;
                        try {
                            number = format.parse(binding.tvProdPriceAfter.getText().toString().trim());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        int sum = number.intValue();
                        tottallPrice = sum * quantityNum;
                        binding.itemCount.setText(String.valueOf(quantityNum));
                        binding.tvTotallPrice.setText(String.valueOf(tottallPrice));
                    }
                } else {
                    tottallPrice = (new_price * quantityNum);
                    binding.itemCount.setText(String.valueOf(quantityNum));
                    binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
                }

            } else {
                Toast.makeText(getActivity(), getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
            }
        });

        // Decrements only while the quantity is above 1. The total drops by one unit price rather
        // than being recomputed, so a total of 135 with a unit price of 45 becomes 90.
        binding.minusClick.setOnClickListener(v -> {
            if (quantityNum > 1) {
                quantityNum--;
                if (!singleProductItem.getAddons().isEmpty()) {
                    NumberFormat format = NumberFormat.getInstance(Locale.US);
                    Number number = null;
                    try {
                        number = format.parse(binding.tvProdPriceAfter.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    int sum = number.intValue();

                    tottallPrice = tottallPrice - sum;

                    binding.itemCount.setText(String.valueOf(quantityNum));
                    binding.tvTotallPrice.setText(String.valueOf(tottallPrice));

                } else {
                    tottallPrice = tottallPrice - new_price;
                    binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));

                    binding.itemCount.setText(String.valueOf(quantityNum));
                }
            }
        });

        // init options
        // case 1: product has options

        if (singleProductItem.getOptions().size() > 0) {
            // Option products get their prices and stock later, when the option selection matches
            // a variant.
            initOptionsViews();
        }

        // case 2: product has no variants
        else if (singleProductItem.getVariants().size() == 0) {

            // A product with no variants has nothing to sell, so all price fields and the counter
            // are set to 0.
            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(String.valueOf(0));
            binding.itemCount.setText(String.valueOf(0));

        }


        // case 3: variant without option values
        else if(singleProductItem.getVariants().size()!=0&&singleProductItem.getVariants().get(0).getOptionValues().isEmpty()) {
                  // A single-variant product without option values shows its unit price as the
                  // starting total.
                  binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));
              }

        // Attributes ========
        if (singleProductItem.getAttributes().size() > 0){
            // Attributes are listed only when the first attribute has values. Otherwise the whole
            // block is hidden.
            if (!singleProductItem.getAttributes().get(0).getValues().isEmpty()) {

                    initAttributeViews();

            }else{
                binding.layoutAttributs.setVisibility(View.GONE);
            }

        }else{
            binding.layoutAttributs.setVisibility(View.GONE);
        }

        // Addons ========
        if (singleProductItem.getAddons().size() > 0){

            // Addon setup runs last, so its price and quantity reset override the values set
            // above.
            initAddonsViews();
        }else{
            binding.layoutAddons.setVisibility(View.GONE);

        }


    }

    /**
     * Shows the new, featured and best-seller badges, then the price block. When before is not
     * greater than after, which includes a missing original price of 0, the discount is hidden.
     * Otherwise the discount and a truncated percentage are shown. For example, 200 to 150 gives
     * 50 and 5000/200 = 25%, and 300 to 200 gives 33%. The badge checks only turn badges on.
     */
    private void prices_check() {
        if (singleProductItem.isNewX()) {
            binding.tvProStatus.setVisibility(View.VISIBLE);
        }

        if (singleProductItem.isFeatured()) {
            binding.FeaturedProd.setVisibility(View.VISIBLE);
        }

        if (singleProductItem.isBestseller()) {
            binding.BestSellerChart.setVisibility(View.VISIBLE);
        }



        if (before <= after) {
            binding.priceBefore.setVisibility(View.GONE);
            binding.priceDiscount.setVisibility(View.GONE);
            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvProdPaymentStatus.setVisibility(View.GONE);

        } else {
            int d = before - after;
            binding.tvProdPriceBefor.setText(Utils.PriceFormat(before) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(Utils.PriceFormat(d) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.priceBefore.setVisibility(View.VISIBLE);
            binding.priceDiscount.setVisibility(View.VISIBLE);

            // Integer division truncates toward zero. before is above after here, so it is
            // positive whenever after is not negative.
            int percentage = (d * 100) / before;

            binding.tvProdPaymentStatus.setText(getString(R.string.discount) + " -" + String.valueOf(percentage) + "%");
            binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lists the product attributes vertically for display only. Both click callbacks are empty.
     */
    private void initAttributeViews() {
        binding.recyclerViewAttributes.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttributes.setLayoutManager(layoutManager);

        if (singleProductItem.getAttributes().isEmpty()){

            binding.layoutAttributs.setVisibility(View.GONE);
        }else{
            binding.layoutAttributs.setVisibility(View.VISIBLE);
        }

        VerticalAttributsRecyclerAdapter verticalOptionsRecyclerAdapter = new VerticalAttributsRecyclerAdapter(singleProductItem.getAttributes()
        );

        verticalOptionsRecyclerAdapter.SetOnItemClickListener(new HorizontalAttributsRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(String taxonCode) {

            }
        });
        binding.recyclerViewAttributes.setAdapter(verticalOptionsRecyclerAdapter);
    }


    /**
     * Sets every row index into sizeOfOptionRow, starts with no chosen values, and binds the
     * options adapter. Its click handler keeps one chosen value per row. Once every row has a
     * value, it looks up the matching variant. It then updates the price, stock and images, or
     * zeroes them when nothing matches.
     */
    private void initOptionsViews() {
        binding.recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        sizeOfOptionRow = new ArrayList<>();

        for (int indexZero = 0; indexZero < singleProductItem.getOptions().size(); indexZero++) {
            sizeOfOptionRow.add(indexZero);
        }

        variantPrices = new ArrayList<>();

        if(singleProductItem.getVariants().isEmpty()){
            binding.layoutOptions.setVisibility(View.GONE);
        }else{
            binding.layoutOptions.setVisibility(View.VISIBLE);
        }
        verticalOptionsRecyclerAdapter = new VerticalOptionsRecyclerAdapter(fragment,singleProductItem.getOptions(), singleProductItem.getVariants()
        );


        verticalOptionsRecyclerAdapter.SetOnItemClickListener(new HorizontalOptionsRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String code, int position, String name) {

                // A pick in row 0 discards all earlier choices, so the chain of selections
                // restarts from the first option.
                if (position == 0) {
                    variantPrices.clear();
                }

                // The list grows only by appending at its end or replacing an existing slot. For
                // example, with two choices, a pick at position 2 appends, and a different code at
                // position 1 replaces slot 1. The same code at position 1 changes nothing.
                if (variantPrices.size() > 0) {
                    // An index past the end of the list is dropped, since add(position, ...)
                    // would throw for it.
                    if (position <= variantPrices.size()) {

                        if (position > variantPrices.size() - 1) {

                            variantPrice = new VariantPrice(code, position, name);
                            variantPrices.add(position, variantPrice);

                        } else {

                            if (!code.equals(variantPrices.get(position).getCode())) {

                                variantPrices.remove(position);
                                variantPrice = new VariantPrice(code, position, name);
                                variantPrices.add(position, variantPrice);
                            }
                        }
                    }
                } else {

                    // With an empty list, the first choice always lands at index 0, whatever row
                    // it came from. Its own position is kept inside the VariantPrice.
                    variantPrice = new VariantPrice(code, position, name);
                    variantPrices.add(0, variantPrice);
                }

                // A variant is only looked up once there are as many choices as option rows.
                if (variantPrices.size() == singleProductItem.getOptions().size()) {

                    productVariant = updateVariantForOption(variantPrices);

                    if (productVariant != null) {
                        updatePriceAndQuantity(productVariant);
                        initSlider(true);
                    } else {
                        // Only a row-0 pick that matches no variant tells the adapter to redraw
                        // for the missing variant. All other mismatches just zero the prices and
                        // the count.
                        if (position == 0) {
                            verticalOptionsRecyclerAdapter.updateVerticalForNullVariant(singleProductItem.getOptions(), singleProductItem.getVariants(), sizeOfOptionRow);
                        }
                        quantityNum =0;
                        new_price = 0;
                        old_price = 0;
                        before = old_price;
                        after = new_price;

                        prices_check();
                        binding.itemCount.setText(String.valueOf(0));

                    }
                } else {

                    // An incomplete selection zeroes the prices and quantity. The item count of 0
                    // then makes onClick refuse to add.
                    quantityNum = 0;
                    new_price = 0;
                    old_price = 0;
                    before = old_price;
                    after = new_price;

                    prices_check();
                    binding.itemCount.setText(String.valueOf(0));

                }

                // A row-0 pick keeps row 0 marked and sets the other rows to -1 before refreshing
                // the adapter.
                if (position == 0) {
                    selctOtherOptionInVariant(code, position);
                }

            }

            @Override
            public void onItemClick(View view, int position) {
            }
        });
        binding.recyclerView.setAdapter(verticalOptionsRecyclerAdapter);
    }

    /**
     * IDs of the currently selected addon sub-variants. They are rebuilt on every addon click and
     * sent to the server by addToCart.
     */
    ArrayList<Integer> ArrayOfID = new ArrayList<>();
    /**
     * One entry per non-optional addon, filled in initAddonsViews. Only its size is compared in
     * onClick.
     */
    ArrayList<Integer> MandatoryAddonsSize = new ArrayList<>();
    /**
     * Indices of the mandatory addons that have at least one selected sub-variant. Adding to the
     * cart requires this size to equal MandatoryAddonsSize's size.
     */
    ArrayList<Integer> SelectedMandatoryAddonsSize = new ArrayList<>();

    /**
     * price is the per-unit addon total shown after each addon click. comboPrice is the base price
     * of a non-combination product.
     */
    int price = 0;
    int comboPrice = 0;

    /**
     * Resets the quantity to 1 and the limit to 100. For a non-combination product it shows the
     * combination price as the base. It also counts the mandatory addons and binds the addon list,
     * whose click handler recomputes price and selections from scratch each time.
     */
    private void initAddonsViews() {
        if(singleProductItem.getAddons().isEmpty()){
            binding.layoutAddons.setVisibility(View.GONE);
        }else{
            binding.layoutAddons.setVisibility(View.VISIBLE);
        }

        maxOnStock = 100;
        quantityNum = 1;
        binding.itemCount.setText(String.valueOf(quantityNum));

        if (!singleProductItem.isIsCombination()){
            binding.tvTotallPrice.setText(Utils.PriceFormat(singleProductItem.getCombinationPrice().getPrice()));
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(singleProductItem.getCombinationPrice().getPrice()));
            comboPrice = singleProductItem.getCombinationPrice().getPrice();
        }

        binding.recyclerViewAddon.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAddon.setLayoutManager(layoutManager);



        // Counts mandatory addons. Optional ones add nothing here.
        for (int i = 0; i < singleProductItem.getAddons().size(); i++) {
            if (singleProductItem.getAddons().get(i).isOptional()) {

            } else {
                MandatoryAddonsSize.add(1);
            }
        }

        MainAddonRecyclerAdapter verticalOptionsRecyclerAdapter = new MainAddonRecyclerAdapter(singleProductItem.getAddons()
        );

        verticalOptionsRecyclerAdapter.SetOnItemClickListener(new SubAddonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(String code) {
                // Every click rebuilds the IDs, the mandatory count and the price from the
                // isSelected flags of all sub-variants, so the results never depend on click
                // history.
                ArrayOfID.clear();
                SelectedMandatoryAddonsSize.clear();
                price=0;
                int price2=0;
                for (int i = 0; i < singleProductItem.getAddons().size(); i++) {
                    if (singleProductItem.getAddons() != null) {
                        if(!singleProductItem.getAddons().get(i).getVariant().isEmpty()) {
                            for (int ii = 0; ii < singleProductItem.getAddons().get(i).getVariant().size(); ii++) {
                                if (singleProductItem.getAddons().get(i).getVariant().get(ii).isSelected()) {

                                    // price2 collects the optional addons, so that a
                                    // non-combination product can show base plus the sum of
                                    // those picks.
                                    if(singleProductItem.getAddons().get(i).isOptional()){

                                        price2 +=singleProductItem.getAddons().get(i).getVariant().get(ii).getPrice();
                                    }
                                    // For a combination product, the selected addon prices simply
                                    // add up. Otherwise price is base plus the optional picks so
                                    // far. For example, with base 100 and single-select picks of
                                    // 20 and then 30, the result is 150.
                                    if (singleProductItem.isIsCombination()) {


                                        price += singleProductItem.getAddons().get(i).getVariant().get(ii).getPrice();

                                    } else {

                                        // A mandatory addon in a non-combination product adds
                                        // nothing, so the price is base comboPrice plus the optional picks.
                                        price = comboPrice + price2;

                                    }

                                    ArrayOfID.add(singleProductItem.getAddons().get(i).getVariant().get(ii).getID());
                                }

                                // Each mandatory addon with a selected sub-variant counts once, by
                                // its index. onClick compares this count with MandatoryAddonsSize.
                                if (!singleProductItem.getAddons().get(i).isOptional() && singleProductItem.getAddons().get(i).getVariant().get(ii).isSelected() && !SelectedMandatoryAddonsSize.contains(i)) {
                                    SelectedMandatoryAddonsSize.add(i);
                                }
                            }


                        }
                    }
                }
                // After any addon change the quantity returns to 1 and both price texts show one
                // unit. The plus button later parses that text as the unit price.
                quantityNum = 1;
                binding.itemCount.setText(String.valueOf(quantityNum));
                binding.tvTotallPrice.setText(Utils.PriceFormat(price));
                binding.tvProdPriceAfter.setText(Utils.PriceFormat(price));

            }

            @Override
            public void onItemClick(View view, int position) {

            }

        });
        binding.recyclerViewAddon.setAdapter(verticalOptionsRecyclerAdapter);
    }

    /**
     * Clears the chosen option values when the receiver gets "clear_array_case". The null check
     * covers products that never built an options list.
     */
    private void updateVariantPrices() {
        if (variantPrices != null) {
            variantPrices.clear();
        }
    }

    /**
     * Applies a matched variant: its first price becomes the unit price and the quantity becomes
     * 1. Stock is applied twice, first from variant 0 and then from the chosen variant, so the
     * chosen variant's limit and label win. The variant must have at least one price.
     */
    private void updatePriceAndQuantity(SingleProduct.VariantsBeanX variant) {
        new_price = variant.getPrices().get(0).getPrice();
        old_price = variant.getPrices().get(0).getOriginal_price();
        before = old_price;
        after = new_price;
        quantityNum = 1;
        binding.itemCount.setText(String.valueOf(quantityNum));
        binding.tvTotallPrice.setText((Utils.PriceFormat(new_price)));
        if (!singleProductItem.getVariants().get(0).isTracked()) {
            maxOnStock = 100;
            binding.stockLayout.setVisibility(View.GONE);
        } else {
            maxOnStock = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());

            if (maxOnStock <= 5) {
                binding.stocknumber.setText(String.valueOf(maxOnStock));
                binding.stocknumber.setTextColor(getResources().getColor(R.color.red));
            } else {
                binding.stocknumber.setText(String.valueOf(maxOnStock));
                binding.stocknumber.setTextColor(getResources().getColor(R.color.green));

            }
            binding.stockLayout.setVisibility(View.VISIBLE);
        }
        if (!variant.isTracked()) {
            maxOnStock = 100;
            binding.stockLayout.setVisibility(View.GONE);
        } else {
            maxOnStock = Integer.parseInt(variant.getStock());

            // A zero-stock variant zeroes the count and prices. prices_check runs last and
            // rewrites the price texts, so only the count and the red stock 0 keep their zero.
            // onClick then refuses the zero count.
            if (maxOnStock == 0) {

                binding.stocknumber.setText(String.valueOf(maxOnStock));
                binding.stocknumber.setTextColor(getResources().getColor(R.color.red));
                binding.itemCount.setText(String.valueOf(0));
                binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvTotallPrice.setText(String.valueOf(0));

            } else {
                if (maxOnStock <= 5) {
                    binding.stocknumber.setText(String.valueOf(maxOnStock));
                    binding.stocknumber.setTextColor(getResources().getColor(R.color.red));
                } else {
                    binding.stocknumber.setText(String.valueOf(maxOnStock));
                    binding.stocknumber.setTextColor(getResources().getColor(R.color.green));

                }

                binding.itemCount.setText(String.valueOf(quantityNum));
            }
            binding.stockLayout.setVisibility(View.VISIBLE);
        }

        prices_check();

    }

    /**
     * Returns the first variant whose option-value codes all appear among the chosen codes, or
     * null. count is the number of matching value and choice pairs. For example, a variant with
     * values red and L and choices red and L gives 2, which equals its size. A variant with no
     * option values matches at once, since 0 equals 0.
     */
    private SingleProduct.VariantsBeanX updateVariantForOption(ArrayList<VariantPrice> variantPrices) {
        for (int indexForloop = 0; indexForloop < singleProductItem.getVariants().size(); indexForloop++) {
            int count = 0;
            for (int option = 0; option < singleProductItem.getVariants().get(indexForloop).getOptionValues().size(); option++) {


                for (int variant = 0; variant < variantPrices.size(); variant++) {

                    // count option values of this variant matching the selected codes
                    if (singleProductItem.getVariants().get(indexForloop).getOptionValues().get(option).getValue().getCode()
                            .equals(variantPrices.get(variant).getCode())
                            ) {
                        count++;
                    }


                }


            }
            if (singleProductItem.getVariants().get(indexForloop).getOptionValues().size() == count) {
                return singleProductItem.getVariants().get(indexForloop);
            }
        }
        return null;
    }


    /**
     * Marks only the given row by its index and sets every other row to -1. The adapter then
     * redraws all rows with that state.
     */
    private void selctOtherOptionInVariant(String code, int position) {
        sizeOfOptionRow.clear();
        for (int indexZero = 0; indexZero < singleProductItem.getOptions().size(); indexZero++) {
            if (position == indexZero) {
                sizeOfOptionRow.add(indexZero);
            } else {
                sizeOfOptionRow.add(-1);
            }
        }
        verticalOptionsRecyclerAdapter.updateVertical( singleProductItem.getOptions(), singleProductItem.getVariants(), sizeOfOptionRow);
    }

    /**
     * Strikes through the old price text and fills the pager. It uses the variant's images when
     * asked and when that variant has some, and the product's images otherwise. The product-image
     * branches only turn the indicator on when there is more than one image. The variant branch
     * hides it. productVariant must be non-null when isVariantImages is true.
     */
    private void initSlider(boolean isVariantImages) {
        binding.tvProdPriceBefor.setPaintFlags(binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewPager viewPager;

        if (isVariantImages){
            if (!productVariant.getImages().isEmpty()){
                viewPager = binding.pager;
                binding.pager.setAdapter(new SlidingImage_Adapter(productVariant.getImages(), getActivity(),true));
                binding.indicator.setVisibility(View.GONE);
            }else {
                viewPager = binding.pager;
                binding.pager.setAdapter(new SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));
                if (singleProductItem.getImages().size()>1){
                    binding.indicator.setVisibility(View.VISIBLE);
                }
            }
        }else {
            viewPager = binding.pager;
            binding.pager.setAdapter(new SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));
            if (singleProductItem.getImages().size()>1){
                binding.indicator.setVisibility(View.VISIBLE);
            }
        }
        // The indicator radius is 5 density-independent pixels converted to pixels. For example,
        // density 2 gives 10 pixels.
        final float density = getResources().getDisplayMetrics().density;
        binding.indicator.setViewPager(viewPager);
        binding.indicator.setRadius(5 * density);
        binding.indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Flies the given view to the cart icon over 600 ms. When the animation ends, it broadcasts
     * the cart count and menu cart updates.
     */
    private void makeFlyAnimation(ImageView targetView) {
        RelativeLayout destView = binding.cartRelativeLayout;

        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(600).setDestView(destView)
                .setAnimationListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
                        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }
                }).startAnimation();

    }

    /**
     * Dispatches by view ID. Every branch first applies the shared 500 ms debounce, so a tap on
     * any button within 500 ms of another accepted tap is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Add to cart
            case R.id.btnSaveMori:
            case R.id.btnSave:

                //preventing double, using threshold of 500 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Addon products need every mandatory addon chosen. The stock and option checks
                // below do not apply to them.
                if (!singleProductItem.getAddons().isEmpty()) {

                    if (MandatoryAddonsSize.size() == SelectedMandatoryAddonsSize.size()){

                        addToCart();

                    }else{
                        Toast.makeText(getActivity(), getString(R.string.selectmandatory), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // Without options the label is the default no-option string. The stock is 0
                    // without variants, 100 when untracked, and the parsed stock otherwise, and at
                    // least 1 is needed to add.
                    if (singleProductItem.getOptions().size() == 0) {
                        optionName = getString(R.string.no_item_option);
                        if (singleProductItem.getVariants().isEmpty()) {
                            maxOnStock = 0;
                        } else if (!singleProductItem.getVariants().get(0).isTracked()) {
                            maxOnStock = 100;
                        } else {
                            maxOnStock = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());
                        }

                        if (maxOnStock >= 1) {
                            addToCart();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                        }

                    } else {

                        // Every row must have a choice. The option name joins the chosen names
                        // with no separator, so "Red" and "L" give "RedL".
                        if ((variantPrices != null) && (variantPrices.size() == singleProductItem.getOptions().size())) {

                            StringBuilder optionNameBuiler = new StringBuilder();
                            for (int a = 0; a < variantPrices.size(); a++) {

                                optionNameBuiler.append(variantPrices.get(a).getName());
                            }

                            optionName = optionNameBuiler.toString();

                            // The count text, not quantityNum, decides the result.
                            // updatePriceAndQuantity writes 0 there for a variant without stock.
                            if (Integer.parseInt(binding.itemCount.getText().toString()) != 0) {
                                addToCart();

                            } else {

                                Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();

                            }

                        } else {
                            Toast.makeText(getActivity(), getString(R.string.select_option), Toast.LENGTH_LONG).show();

                        }

                    }
                }
                break;

            case R.id.share:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Like the shareF and shareFace branches, this falls back to the bare image base
                // URL when there are no images.
                Uri productImage = Uri.parse(MyApplication.Image_URL_Online+ (singleProductItem.getImages().isEmpty() ? "" : singleProductItem.getImages().get(0).getPath()));
                ProdShareHelper.shareProduct(getActivity(),String.valueOf(productImage) ,productCode,Local_name);

                break;

            // Sends the image URL, description, name and code on a broadcast. The listener
            // elsewhere handles the actual share.
            case R.id.shareF:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String url = "";
                if(!singleProductItem.getImages().isEmpty()) {
                    String imge_url = MyApplication.Image_URL_Online;
                    url = imge_url + (singleProductItem.getImages().get(0).getPath());
                }else{
                    String imge_url = MyApplication.Image_URL_Online;
                    url = imge_url + "";

                }
                Intent b = new Intent("shareF");
                b.putExtra("img_url",url);
                b.putExtra("desc",desc);
                b.putExtra("name",Local_name);
                b.putExtra("code",productCode);
                BroadcastHelper.sendInform(getActivity(), "shareFquick",b);
                break;
            // Same payload as shareF, sent with a different action and message name.
            case R.id.shareFace:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                String urll = "";
                if(!singleProductItem.getImages().isEmpty()) {
                    String imge_url3 = MyApplication.Image_URL_Online;
                    urll = imge_url3 + (singleProductItem.getImages().get(0).getPath());
                }else{
                    String imge_url3 = MyApplication.Image_URL_Online;
                    urll = imge_url3 + "";

                }
                Intent mm = new Intent("faceshare");
                mm.putExtra("img_url",urll);
                mm.putExtra("desc",desc);
                mm.putExtra("name",Local_name);
                mm.putExtra("code",productCode);
                BroadcastHelper.sendInform(getActivity(), "facesharequick",mm);
                break;

        }

    }

    /**
     * Finds the variant code to add: the matched variant for option products ("" when none
     * matched), the first variant when there are no options, and "" for addon products. It then
     * looks in the local cart for that code. For example, 2 already in the cart plus a count of 3
     * gives "5", which is refused when maxOnStock is 4.
     */
    private void addToCart() {
        String code = "";
        if (singleProductItem.getAddons().isEmpty()) {
            if (singleProductItem.getOptions().size() > 0) {
                if (productVariant != null) {
                    code = productVariant.getCode();
                }
            } else {
                code = singleProductItem.getVariants().get(0).getCode();
            }
        } else {
            code = "";
        }

        boolean enterTocart = true;


        quantityString = binding.itemCount.getText().toString();
        DB_Cart_Adapter dbh = new DB_Cart_Adapter(getActivity());
        dbh.openDB();
        String counted = "";
        Cursor res = dbh.getAllData();


        while (res.moveToNext()) {
            // Column 2 is the stored code and column 11 the stored quantity. Both are parsed as
            // integers, so a non-numeric quantity throws.
            String ID = res.getString(2);

            if (code.equals(ID)) {

                quantityString = String.valueOf(Integer.parseInt(res.getString(11)) + Integer.parseInt(quantityString));

                counted = res.getString(11);
                if (Integer.parseInt(res.getString(11)) + Integer.parseInt(binding.itemCount.getText().toString()) > maxOnStock) {

                    enterTocart = false;
                    break;
                } else {
                    enterTocart = true;
                }
            }
        }

        // Addon products go to the server with their selected addon IDs and skip the stock
        // comparison. Other products go only when the combined quantity fits.
        if (!singleProductItem.getAddons().isEmpty()) {

            PaymentCheckOut.SendCartItemAddon(getActivity(), ArrayOfID, quantityString, false, is_add -> {
                if (is_add) {
                    AddLocal();
                    makeFlyAnimation(binding.animatecart);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (enterTocart) {
                // The local row and the fly animation are added only after the server reports
                // success. A failure shows a short toast.
                PaymentCheckOut.SendCartItemsFirstTime(getActivity(), code, quantityString, false, is_add -> {
                    if (is_add) {
                        AddLocal();
                        makeFlyAnimation(binding.animatecart);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();

                    }
                });
            } else {
                Toast.makeText(getActivity(), getString(R.string.quantitynotav) + " " +
                        counted + " " + getString(R.string.totalavailable) + " " + String.valueOf(maxOnStock), Toast.LENGTH_LONG).show();
            }
        }


        dbh.close();
    }

    /**
     * Writes the added item to the local cart with the summed quantity from addToCart. Addon
     * products use the product code, option products the matched variant code, and simple products
     * the first variant code. The image path stays empty when there are no images.
     */
    private void AddLocal() {
        String code = "";
        String imagePath = "";

        if (singleProductItem.getImages() != null) {
            if (singleProductItem.getImages().size() != 0) {
                if (singleProductItem.getImages().get(0) != null) {
                    imagePath = singleProductItem.getImages().get(0).getPath();
                }
            }
        }

        if (singleProductItem.getAddons().isEmpty()) {

            if (singleProductItem.getOptions().size() > 0) {
                if (productVariant != null) {
                    code = productVariant.getCode();
                }
            } else {
                code = singleProductItem.getVariants().get(0).getCode();
            }

        } else {

            code = singleProductItem.getCode();

        }

        int quantity = Integer.parseInt(quantityString);
        MyCartHelper.Add_Item_DB(getActivity(), "0", code,Local_name ,
                new_price, old_price, imagePath, singleProductItem.getDescription(), optionName, "ffffff", new_price
                , quantity, String.valueOf(maxOnStock), helper.getchannelCurrency());

    }

    /**
     * Sets the host activity's title, passing an empty string for null. The host must be
     * MainCategoryActivity.
     */
    private void setTittle(String s) {
        if (s != null) {
            Objects.requireNonNull((MainCategoryActivity) getActivity()).setTittle(s);
        } else {
            Objects.requireNonNull((MainCategoryActivity) getActivity()).setTittle("");
        }
    }

    /**
     * Status 1 saves the product to the wishlist with its first image path, or "" when there is
     * none. Any other value deletes it by code. Both paths update fav and broadcast the menu
     * wishlist update.
     */
    private void Fav_Status(int i) {
        if (i == 1) {

            if (!singleProductItem.getImages().isEmpty() && singleProductItem.getImages().get(0).getPath() != null) {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name , new_price_wishlist, old_price_wishlist,
                        singleProductItem.getImages().get(0).getPath(), singleProductItem.getDescription()
                        , binding.prProdRate.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode());

            } else {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name , new_price_wishlist, old_price_wishlist,
                        "", singleProductItem.getDescription()
                        , binding.prProdRate.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode());
            }


            WishlistHelper m = new WishlistHelper();

            Intent intent = new Intent("intentfrprod");
            intent.putExtra("value", String.valueOf(m.Get_DB_ID_Array(getActivity()).size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");
            fav = true;
        } else {
            WishlistHelper.Delete_Item_DB(getActivity(), productCode);
            fav = false;

            WishlistHelper m = new WishlistHelper();

            Intent intent = new Intent("intentfrprod");
            intent.putExtra("value", String.valueOf(m.Get_DB_ID_Array(getActivity()).size()));

            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");

        }
    }

    /**
     * Registers the receiver only once, since the null check skips later resumes.
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter intentFilter = new IntentFilter("@string/bc");
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

    }

    /**
     * Unregisters the receiver and refreshes the cart count. For the mori and mince types, it asks
     * the host to hide the slide when more than one back-stack entry remains, and to show it
     * otherwise. super is called last, after the activity is no longer needed.
     */
    @Override
    public void onDestroy() {

        if (isReciverRegistered) {
            if (receiver != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
            }
        }
        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
        if(Constant.type == ConstantEnum.Type.mori||Constant.type == ConstantEnum.Type.mince) {

            if (getFragmentManager().getBackStackEntryCount() > 1) {
                BroadcastHelper.sendInform(getActivity(), "ReHideSlidequick");
            }else{
                BroadcastHelper.sendInform(getActivity(), "ReshowSlidequick");
            }
        }

        super.onDestroy();
    }

    /**
     * Dispatches on the message string carried in the intent extra. Unknown or empty messages are
     * ignored.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent mintent) {

            String width = mintent.getStringExtra("@string/mn");

            if (width != null && width.length() > 0) {
                switch (width) {
                    case "fav_clickquick":
                        // A missing status extra defaults to 0, which Fav_Status treats as removal
                        // from the wishlist.
                        int status = mintent.getIntExtra("status", 0);
                        Fav_Status(status);
                        break;
                    case "clear_array_case":
                        updateVariantPrices();
                        break;
                }

            }
        }
    }
}
