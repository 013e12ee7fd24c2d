/*
 * Shows one product's details: it loads the product through FrProductDetailsViewModel, then fills
 * the name, prices, description, stock, images and attributes, and lists related products from the
 * first association or, failing that, from a page of products in the same taxons. Up to two option
 * spinners build a list of selected option values, and once its length equals the option count the
 * matching variant sets price, stock and images. The add-to-cart button checks the quantity
 * against the local cart table and sends the combined quantity through PaymentCheckOut. On success
 * it writes the local cart row and plays a fly-to-cart animation. Wishlist state comes from the
 * local wishlist table on load and from broadcasts handled by an inner receiver registered in
 * onResume and unregistered in onDestroy. Most state lives in instance fields shared by these
 * steps, which all assume singleProductItem is set before any listener fires.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.store.businessboomers.store_app_interface.comman.services.models.OptionValuesBean;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.comman.services.models.VariantPrice;
import com.store.businessboomers.store_app_interface.databinding.FragmentProductDetailsFrB84Binding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrProductDetailsViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.HorizontalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.LikedProductsAdapterB84;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.SlidingImage_Adapter;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.VerticalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.PaymentCheckOut;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class FrProductDetailsB84 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every other method writes to views through it, so none of them may run
     * before onCreateView.
     */
    private FragmentProductDetailsFrB84Binding binding;
    private PreferenceHelper helper;
    private String Local_name = "";
    /**
     * Product from the view model, set when the first non-null response arrives; the view-building
     * methods, click handlers and option listeners read it and assume it is non-null.
     */
    private SingleProduct singleProductItem;
    private boolean isReciverRegistered = false;
    private boolean fav = false;
    /**
     * Code taken from the loaded product rather than from the argument; used for sharing and for
     * wishlist add and delete.
     */
    private String productCode;
    public static boolean click_delay;
    private VariantPrice variantPrice;
    /**
     * Current option selections: index 0 holds the main option's choice and index 1 the sub
     * option's. A variant is looked up only when the size equals the product's option count.
     * Created in initOptionsViews, so it stays null for products without options, and onClick
     * reads it only when options exist.
     */
    private ArrayList<VariantPrice> variantPrices;
    /**
     * Variant matching the full selection, or null when the selection is incomplete or matches no
     * variant; addToCart and AddLocal take its code for products with options.
     */
    private SingleProduct.VariantsBeanX productVariant;
    private FrProductDetailsViewModel viewModel;

    private FrProductDetailsB84 fragment;

    private LinearLayoutManager horizontalLayoutManager;
    /**
     * Running total for the chosen quantity, kept in step by the plus and minus listeners.
     */
    private int tottallPrice;
    /**
     * Unit price and original price of the current selection. They start as variant 0's first
     * prices, become the matched variant's, and drop to 0 when the selection is incomplete.
     * AddLocal stores them in the cart row.
     */
    private int new_price;
    private int old_price;
    /**
     * Static list rebuilt from the option count: 0..n-1 in initOptionsViews, then only index 1
     * kept after the sub spinner is built.
     */
    public static ArrayList<Integer> sizeOfOptionRow;
    /**
     * True between onStart and onStop; the option spinners are only built while it is true.
     */
    static boolean active = false;
    /**
     * Starts true and is cleared 800 ms after wish_list runs; being static, it stays false for
     * later instances unless it is set again.
     */
    public static boolean first_vist_check_fav = true;
    /**
     * Variant 0's first price and original price, or 0 when the product has no variants or no
     * prices. They seed the displayed prices and are stored with wishlist entries.
     */
    private int new_price_wishlist;
    private int old_price_wishlist;

    /**
     * Chosen quantity. 0 marks an incomplete or unmatched selection, which also blocks the plus
     * button.
     */
    private int quantityNum;
    /**
     * Quantity handed to the cart. addToCart replaces it with stored plus chosen quantity when the
     * item is already in the cart, and AddLocal reads that value.
     */
    private String quantityString;

    /**
     * Label stored with the cart row: a fixed string for products without options, otherwise the
     * selected value names joined with no separator.
     */
    private String optionName;
    /**
     * Upper bound for the quantity. It is 100 for untracked variants; otherwise it is the
     * variant's stock string parsed as an int, and parseInt throws NumberFormatException if that
     * string is not numeric.
     */
    private int maxOnStock;
    private boolean product_found = false;
    /**
     * Original and current unit price compared by prices_check; every path redraws the price
     * labels by setting these two and then calling prices_check.
     */
    private int before = 0;
    private int after = 0;
    /**
     * Localized description HTML, also sent as an extra in the face-share broadcast.
     */
    private String desc = "";
    /**
     * Shared by all three buttons in onClick, so a tap on any button within 500 ms of the last
     * accepted tap on any other is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Non-null after the first onResume, which is what keeps the receiver from being registered
     * twice.
     */
    private Receiver receiver;

    /**
     * True until the first main-option selection has built the sub-option spinner; only later main
     * selections open the sub spinner automatically.
     */
    private boolean FirstLoad = true;

    /**
     * Inflates the data-bound layout and creates the preference helper the rest of the fragment
     * reads. The wishlist row is shown for the preference value "1" and hidden for any other
     * non-empty value. A null or empty value leaves the layout's own visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details_fr_b84, container, false);
        helper = new PreferenceHelper(getActivity());

        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                binding.wishListLayout.setVisibility(View.VISIBLE);
            } else {
                binding.wishListLayout.setVisibility(View.GONE);
            }
        }


        return binding.getRoot();
    }

    /**
     * Stores this fragment in fragment, which the observers pass to adapters and use as lifecycle
     * owner. Creates the horizontal layout manager used by the related-products list, clears
     * GlobalClass.Localcode and starts loading the product.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragment = this;

        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);


        GlobalClass.Localcode = "";

        getSingleProductData();

    }


    /**
     * Public entry for opening another product without a back step. The host must be a
     * MainCategoryActivity or the cast throws ClassCastException, and a detached fragment makes
     * requireNonNull throw NullPointerException.
     */
    public void openProductDetails(String name, String code) {
        Objects.requireNonNull((MainCategoryActivity) getActivity()).openProductDetailsFrViewWithoutBack(name, code);
    }

    /**
     * Reads the product_code argument, shows a loading dialog and observes the view model's
     * single-product LiveData; the observer dismisses the dialog in both outcomes. A null response
     * shows the no-items layout. Otherwise the observer stores the product, computes the wishlist
     * prices, draws the views and then fills the related-products list.
     */
    private void getSingleProductData() {

        String productCode;

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments pass a null code to the view model.
            productCode = getArguments().getString("product_code");
        } else productCode = null;

        viewModel = ViewModelProviders.of(this).get(FrProductDetailsViewModel.class);

        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        // The observer is tied to this fragment's lifecycle, so LiveData calls it only while the
        // fragment is at least started and removes it when the fragment is destroyed.
        viewModel.getSingleItem(helper.getchannelCurrency(), productCode).observe(this, singleProductResponse -> {
            if (singleProductResponse != null) {

                singleProductItem = singleProductResponse;
                this.productCode = singleProductItem.getCode();

                // Only variant 0's first price is read here. For example, a first variant priced
                // 120 with original 150 gives new_price_wishlist 120 and old_price_wishlist 150.
                if (!singleProductResponse.getVariants().isEmpty()) {
                    if (!singleProductResponse.getVariants().get(0).getPrices().isEmpty()) {
                        new_price_wishlist = singleProductResponse.getVariants().get(0).getPrices().get(0).getPrice();
                        old_price_wishlist = singleProductResponse.getVariants().get(0).getPrices().get(0).getOriginal_price();
                    } else {
                        new_price_wishlist = 0;
                        old_price_wishlist = 0;
                    }
                } else {
                    new_price_wishlist = 0;
                    old_price_wishlist = 0;
                }

                AlertDialog.Companion.cancelDialog();

                //call method show layout on error has item
                hideNoItemFound();

                //call method to show product data in views
                initViews();

                // Related products come from the first association when it has products. The
                // adapter's boolean argument is true for this list and false for the taxon-based
                // lists below.
                if (singleProductItem.getAssociations().size() > 0) {

                    if (!singleProductItem.getAssociations().get(0).getAssociated_products().isEmpty()) {
                        //init your adapter from Associations
                        LikedProductsAdapterB84 adapterProdDetails = new LikedProductsAdapterB84(getActivity(), fragment, singleProductItem.getAssociations().get(0).getAssociated_products(), true);

                        binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                        binding.rvTodayDeals.setAdapter(adapterProdDetails);
                        binding.likeprogress.setVisibility(View.GONE);

                    } else {
                        //send to our api and make paging from adapter acording to Category
                        SendAdvancedFilterModel sendAdvancedFilterModel = new SendAdvancedFilterModel();
                        // Fallback query: the first page of 12 products in any of the product's
                        // taxons.
                        sendAdvancedFilterModel.setPage(1);
                        sendAdvancedFilterModel.setLimit(12);

                        //list product of Categories and count is url param
                        ArrayList<String> taxons = new ArrayList<>();
                        // The size check only skips the loop, so a product without taxons sends an
                        // empty taxon list.
                        if (singleProductItem.getProductTaxons().size() > 0) {
                            for (int i = 0; i < singleProductItem.getProductTaxons().size(); i++) {
                                taxons.add(singleProductItem.getProductTaxons().get(i).getCode());
                            }
                        }
                        sendAdvancedFilterModel.setTaxons(taxons);

                        // Only English and Arabic map to a locale code; any other language sends
                        // an empty string.
                        String mlocale = "";
                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                            mlocale = "en_US";
                        }
                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                            mlocale = "ar_EG";
                        }

                        // This nested observer also uses the fragment as owner. A null response
                        // hides the whole related-products section, and a non-null one sets the
                        // adapter and hides the progress bar.
                        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), sendAdvancedFilterModel, mlocale).observe(fragment, response -> {
                            if (response != null) {

                                LikedProductsAdapterB84 adapterProdDetails = new LikedProductsAdapterB84(getActivity(), fragment, response.getProducts(), false);

                                binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                                binding.rvTodayDeals.setAdapter(adapterProdDetails);
                                binding.likeprogress.setVisibility(View.GONE);

                            } else {
                                binding.likeProductSect.setVisibility(View.GONE);
                            }

                        });
                    }
                } else {
                    //send to our api and make paging from adapter acording to Category
                    SendAdvancedFilterModel sendAdvancedFilterModel = new SendAdvancedFilterModel();
                    // The same fallback query, used when the product has no associations at all.
                    sendAdvancedFilterModel.setPage(1);
                    sendAdvancedFilterModel.setLimit(12);


                    //list product of Categories and count is url param
                    ArrayList<String> taxons = new ArrayList<>();
                    if (singleProductItem.getProductTaxons().size() > 0) {
                        for (int i = 0; i < singleProductItem.getProductTaxons().size(); i++) {
                            taxons.add(singleProductItem.getProductTaxons().get(i).getCode());
                        }
                    }
                    sendAdvancedFilterModel.setTaxons(taxons);

                    String mlocale = "";
                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                        mlocale = "en_US";
                    }
                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                        mlocale = "ar_EG";
                    }

                    viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), sendAdvancedFilterModel, mlocale).observe(fragment, listOfProductModelResponse -> {
                        if (listOfProductModelResponse != null) {

                            LikedProductsAdapterB84 adapterProdDetails = new LikedProductsAdapterB84(getActivity(), fragment, listOfProductModelResponse.getProducts(), false);

                            binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                            binding.rvTodayDeals.setAdapter(adapterProdDetails);
                            binding.likeprogress.setVisibility(View.GONE);

                        } else {
                            binding.likeProductSect.setVisibility(View.GONE);
                        }

                    });
                }
            } else {
                // On a null product initViews is skipped, so no click listeners are attached and
                // the save button stays hidden.
                AlertDialog.Companion.cancelDialog();
                //call method to show layout on error with no items found
                showNoItemFound();
            }


        });

    }

    /**
     * Scans the local wishlist table, reading the product code from column 2 of each row, and
     * stops at the first match with fav set to true. A null product code leaves fav false, and an
     * empty table leaves fav as it was. On a match, a programmatic click on the animated icon runs
     * the icon's own click handling. The static flag is cleared 800 ms later through a Handler on
     * the calling thread's looper.
     */
    private void wish_list(SingleProduct p) {


        DB_WishList_Adapter dbAdapter = new DB_WishList_Adapter(getActivity());
        dbAdapter.openDB();

        Cursor c = dbAdapter.getAllData();
        while (c.moveToNext()) {
            String db_pr = c.getString(2);

            if (p.getCode() == null) {
                this.fav = false;

            } else {

                if (p.getCode().equals(db_pr)) {
                    this.fav = true;
                    break;

                } else {
                    this.fav = false;

                }
            }
        }
        dbAdapter.close();


        if (fav) {
            binding.iconAnim.performClick();
        }

        new Handler().postDelayed(() -> FrProductDetailsB84.first_vist_check_fav = false, 800);
    }

    /**
     * Records the product as recently viewed only when variant 0 has a first price above 0, so a
     * product with no variants, no prices or price 0 is not recorded. It uses the first image
     * path, or an empty string without images. Local_name must already be resolved, which is why
     * initViews calls this after the name lookup.
     */
    private void addToRecentView(SingleProduct singleProduct) {


        String prDItemImag = "";
        if (singleProduct.getImages().size() > 0) {
            prDItemImag = singleProduct.getImages().get(0).getPath();
        }

        if (!singleProduct.getVariants().isEmpty()) {
            if (!singleProduct.getVariants().get(0).getPrices().isEmpty()) {
                if (singleProduct.getVariants().get(0).getPrices().get(0).getPrice() > 0) {


                    RecentHelper.AddItemDB(getActivity(), singleProduct.getCode(), Local_name
                            , String.valueOf(singleProduct.getVariants().get(0).getPrices().get(0).getPrice()),
                            String.valueOf(singleProduct.getVariants().get(0).getPrices().get(0).getOriginal_price())
                            , prDItemImag, String.valueOf(singleProduct.getRating()), "100", "");

                }
            }
        }


    }

    /**
     * Shows the save button and the scrolling content and hides the empty-state layout.
     */
    private void hideNoItemFound() {
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    /**
     * Reverse of hideNoItemFound: only the empty-state layout stays visible.
     */
    private void showNoItemFound() {
        binding.btnSave.setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe key test, used after the translations object has been turned into JSON.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    /**
     * Fills every product view from singleProductItem in a fixed order: localized name, then
     * wishlist state and recent-view record (both need the name), theme font, prices, description,
     * stock, image slider, quantity buttons, options and attributes. It must run after
     * singleProductItem and the wishlist prices are set in the observer.
     */
    private void initViews() {

        binding.btnSave.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.shareFace.setOnClickListener(this);

        // Gson leaves null fields out by default, so a missing translation has no key in this JSON
        // and the name falls back to the untranslated one. A JSONException leaves Local_name as it
        // was, which is empty on first load.
        String jsonInString = new Gson().toJson(singleProductItem.getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject jsonTranslations = new JSONObject(jsonInString);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonTranslations, "en_US"))
                            Local_name = singleProductItem.getTranslations().getEn_US().getName();
                        else Local_name = singleProductItem.getName();
                        break;
                    case "ar_EG":
                        if (hasKey(jsonTranslations, "ar_EG"))
                            Local_name = singleProductItem.getTranslations().getAr_EG().getName();
                        else Local_name = singleProductItem.getName();
                        break;
                    default:
                        Local_name = singleProductItem.getName();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else Local_name = singleProductItem.getName();

        wish_list(singleProductItem);
        addToRecentView(singleProductItem);

        // Set Theme font for Product Name
        if (Constant.type == ConstantEnum.Type.glow) {
            // The theme type picks the name's font, color and size. glow and tbs use bundled fonts
            // and the glow image background; any other type keeps the default font at 14 sp.
            Typeface myCustomFont = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            binding.tvProdName.setTypeface(myCustomFont);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(22);
            binding.silderbackground.setBackgroundColor(getResources()
                    .getColor(R.color.glowimagebackground));
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface myCustomFont = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/Cicle_Fina.ttf");
            binding.tvProdName.setTypeface(myCustomFont);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(18);
            binding.silderbackground.setBackgroundColor(getResources()
                    .getColor(R.color.glowimagebackground));
        } else {
            binding.tvProdName.setTextSize(14);
            binding.silderbackground.setBackgroundColor(getResources()
                    .getColor(R.color.imagebackground));
        }
        // The host activity's heading is set to the same localized name.
        binding.tvProdName.setText(Local_name);
        setTittle(Local_name);


        //Set Product Price
        if (singleProductItem.getVariants().size() > 0) {
            // Uses variant 0's first price as read for the wishlist above, which is 0 when the
            // price list is empty.
            tottallPrice = new_price_wishlist;

            // The price block runs only when at least one variant exists; products without
            // variants get zero labels further down.
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(new_price_wishlist) + " " + helper.getchannelCurrency());

            //check if product has rating or not
            if (singleProductItem.getRating() > 0) {
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.ratingBar.setRating(singleProductItem.getRating());
            } else binding.ratingBar.setVisibility(View.GONE);

            //prices check condition



            before = old_price_wishlist;

            after = new_price_wishlist;


            // before and after were just set from variant 0, so the first labels show variant 0's
            // prices.
            prices_check();
            binding.egptotal.setText(String.valueOf(helper.getchannelCurrency()));


            //Set Product Description


            desc = "";
            // The description follows the same language lookup as the name but keeps desc empty
            // when the chosen text is null. For example, language ar_EG with an ar_EG key whose
            // description is null leaves desc empty rather than falling back to the untranslated
            // description.
            String jsonInString1 = new Gson().toJson(singleProductItem.getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    JSONObject jsonTranslations = new JSONObject(jsonInString1);
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonTranslations, "en_US")) {
                                if (singleProductItem.getTranslations().getEn_US().getDescription() != null) {
                                    desc = singleProductItem.getTranslations().getEn_US().getDescription();
                                }
                            } else if (singleProductItem.getDescription() != null) {
                                desc = singleProductItem.getDescription();
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jsonTranslations, "ar_EG")) {
                                if (singleProductItem.getTranslations().getAr_EG().getDescription() != null) {
                                    desc = singleProductItem.getTranslations().getAr_EG().getDescription();
                                }
                            } else if (singleProductItem.getDescription() != null) {
                                desc = singleProductItem.getDescription();
                            }
                            break;
                        default:
                            if (singleProductItem.getDescription() != null) {
                                desc = singleProductItem.getDescription();
                            }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (singleProductItem.getDescription() != null) {
                desc = singleProductItem.getDescription();
            }


            // An empty description hides the heading, divider and text. Otherwise the HTML is
            // rendered, with images loaded by the image getter.
            if (desc == null || desc.equals("")) {
                binding.descstatic.setVisibility(View.GONE);
                binding.descView.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);

            } else {
                binding.tvDescription.setHtml(desc, new HtmlHttpImageGetter(binding.tvDescription));
                binding.descstatic.setVisibility(View.VISIBLE);
                binding.descView.setVisibility(View.VISIBLE);
            }


            // Stock is read from variant 0. For products with options the count is not shown here
            // and waits for a full selection in updatePriceAndQuantity. A stock of 5 or less is
            // drawn red and above 5 green; for example, 3 is red and 12 is green.
            if (!singleProductItem.getVariants().get(0).isTracked()) {
                maxOnStock = 100;
                binding.stockLayout.setVisibility(View.GONE);
            } else {
                //set MaxOnSTock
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

            // new_price and old_price start at variant 0's prices, so the quantity buttons and the
            // cart have a price before any option is chosen.
            new_price = new_price_wishlist;
            old_price = old_price_wishlist;
        }
        // The slider starts with product images; variant images replace them only after a matching
        // selection.
        initSlider(false);

        // The quantity starts from the number the layout puts in itemCount; parsing throws
        // NumberFormatException if that text is not an integer.
        quantityNum = Integer.valueOf(binding.itemCount.getText().toString());
        binding.plusClick.setOnClickListener(v -> {

            // Plus works only while the quantity is non-zero and below the stock bound. For
            // example, new_price 150 with quantity 2 going to 3 sets the total to 450, and with
            // maxOnStock 3 the next tap shows the cannot-extend message.
            if (quantityNum < maxOnStock && quantityNum != 0) {
                quantityNum++;
                tottallPrice = new_price * quantityNum;
                binding.itemCount.setText(String.valueOf(quantityNum));
                binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));

            } else
                Toast.makeText(getActivity(), getString(R.string.cant_extend), Toast.LENGTH_LONG).show();


        });
        binding.minusClick.setOnClickListener(v -> {

            // Minus stops at 1 and subtracts one unit price, so a total of 450 at quantity 3
            // becomes 300 at quantity 2.
            if (quantityNum > 1) {
                quantityNum--;
                tottallPrice = tottallPrice - new_price;
                binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
                binding.itemCount.setText(String.valueOf(quantityNum));
            }

        });


        //Set Product Options
        if (singleProductItem.getOptions().size() > 0) {
            // Options need variants to choose from, so a product with options but no variants
            // hides the option section.
            if (singleProductItem.getVariants() != null && !singleProductItem.getVariants().isEmpty()) {
                initOptionsViews();
            } else {
                binding.layoutOptions.setVisibility(View.GONE);
            }
            //no variants: price and quantity are zero
        } else if (singleProductItem.getVariants().size() == 0) {
            // Without options and without variants every price, the total and the quantity label
            // read 0; onClick separately treats this product as having stock 0.
            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(String.valueOf(0));
            binding.itemCount.setText(String.valueOf(0));
        } else {
            //no option values: show the base price as total
            if (singleProductItem.getVariants().size() != 0 && singleProductItem.getVariants().get(0).getOptionValues().isEmpty()) {
                binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));
            }
        }


        //Set Attribute Options
        if (singleProductItem.getAttributes().size() > 0) {
            // Attributes are shown only when the first attribute has values, and the list then
            // shows every attribute.
            if (!singleProductItem.getAttributes().get(0).getValues().isEmpty()) {
                initAttributeViews();
            } else {
                binding.layoutAttributs.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAttributs.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the new, featured and bestseller badges when their flags are set (it never hides them)
     * and draws the price labels from before and after. When before is not above after, the
     * discount rows are hidden and their labels read 0. Otherwise before is struck through and the
     * discount is their difference; for example, before 200 and after 150 give a discount of 50.
     * The total label shows one unit at after, whatever the quantity.
     */
    private void prices_check() {

        //set if item New or not
        if (singleProductItem.isNewX()) {
            binding.tvProStatus.setVisibility(View.VISIBLE);
        }

        //set if item FeaturedProd or not
        if (singleProductItem.isFeatured()) {
            binding.FeaturedProd.setVisibility(View.VISIBLE);
        }

        //set if item BestSellerChart or not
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

        } else {
            binding.tvProdPriceBefor.setText(Utils.PriceFormat(before) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(Utils.PriceFormat(before - after) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.priceBefore.setVisibility(View.VISIBLE);
            binding.priceDiscount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists all attributes in a vertical list; both callbacks of the click listener given to the
     * adapter are empty.
     */
    private void initAttributeViews() {

        binding.recyclerViewAttributes.setHasFixedSize(false);
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttributes.setLayoutManager(horizontalLayoutManager1);

        VerticalAttributsRecyclerAdapter verticalAttributsRecyclerAdapter = new VerticalAttributsRecyclerAdapter(singleProductItem.getAttributes());
        verticalAttributsRecyclerAdapter.SetOnItemClickListener(new HorizontalAttributsRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(String case1) {
            }
        });
        binding.recyclerViewAttributes.setAdapter(verticalAttributsRecyclerAdapter);
    }

    /**
     * Builds the spinner for option 0 from values that variants actually use. It resets
     * sizeOfOptionRow to 0..n-1, creates an empty variantPrices and resolves the option's label in
     * the preferred language. Only while active, it collects the distinct option-0 values across
     * all variants, fills the spinner with a placeholder plus one label per value, and maps each
     * label to its value code.
     */
    private void initOptionsViews() {
        binding.layoutmainOptions.setVisibility(View.VISIBLE);
        sizeOfOptionRow = new ArrayList<>();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            sizeOfOptionRow.add(i);
        }

        variantPrices = new ArrayList<>();

        // locale becomes en or ar only when that translation key exists and its name is non-null.
        // The value labels below then read that same translation for every value, so each value
        // must carry it.
        String locale = "";
        String OptionName = "";

        String jsonInString2 = new Gson().toJson(singleProductItem.getOptions().get(0).getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject jsonTranslations = new JSONObject(jsonInString2);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonTranslations, "en_US")) {
                            if (singleProductItem.getOptions().get(0).getTranslations().getEn_US().getName() != null) {
                                locale = "en";
                                OptionName = singleProductItem.getOptions().get(0).getTranslations().getEn_US().getName();
                            }
                        } else if (singleProductItem.getOptions().get(0).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(0).getName();

                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonTranslations, "ar_EG")) {
                            if (singleProductItem.getOptions().get(0).getTranslations().getAr_EG().getName() != null) {
                                locale = "ar";
                                OptionName = singleProductItem.getOptions().get(0).getTranslations().getAr_EG().getName();
                            }
                        } else if (singleProductItem.getOptions().get(0).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(0).getName();

                        }
                        break;
                    default:
                        if (singleProductItem.getOptions().get(0).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(0).getName();

                        }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (singleProductItem.getOptions().get(0).getName() != null) {
            OptionName = singleProductItem.getOptions().get(0).getName();

        }

        binding.mainOptionsTextName.setText(OptionName);

        if (active) {

            ArrayList<String> categories = new ArrayList<>();
            HashMap<String, String> hashMap_main_options = new HashMap<>();


            categories.add(getString(R.string.select) + " " + OptionName);

            ArrayList<OptionValuesBean> optionValuesBeans = new ArrayList<>();

            String finalLocale = locale;
            // A variant's option value counts when its option code equals option 0's code and its
            // value code is one of option 0's listed values. Values are kept once per name; for
            // example, variants red-S, red-M and blue-S give red and blue.
            for (int i = 0; i < singleProductItem.getVariants().size(); i++) {
                for (int j = 0; j < singleProductItem.getVariants().get(i).getOptionValues().size(); j++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getCode()
                            .equals(singleProductItem.getOptions().get(0).getCode())) {
                        for (int k = 0; k < singleProductItem.getOptions().get(0).getOption_values().size(); k++) {
                            if (singleProductItem.getOptions().get(0).getOption_values().get(k).getCode()
                                    .equals(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode())) {
                                if (!optionValuesBeans.isEmpty()) {
                                    boolean check = false;
                                    for (int b = 0; b < optionValuesBeans.size(); b++) {
                                        if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName().equals(optionValuesBeans.get(b).getName()))
                                            check = true;
                                    }
                                    if (!check) {
                                        OptionValuesBean optionValuesBean = new OptionValuesBean();
                                        optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode());
                                        optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName());
                                        optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(j).getTranslations());
                                        optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue());
                                        optionValuesBeans.add(optionValuesBean);

                                    }

                                } else {
                                    OptionValuesBean optionValuesBean = new OptionValuesBean();
                                    optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode());
                                    optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName());
                                    optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(j).getTranslations());
                                    optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue());
                                    optionValuesBeans.add(optionValuesBean);

                                }

                            }
                        }

                    }
                }
            }

            // Labels map to value codes; if two values share a label, the map keeps the code of
            // the later one.
            for (int i = 0; i < optionValuesBeans.size(); i++) {
                switch (finalLocale) {
                    case "en":
                        categories.add(optionValuesBeans.get(i).getValue().getTranslations().getEn_US().getName());
                        hashMap_main_options.put(optionValuesBeans.get(i).getValue().getTranslations().getEn_US().getName(), optionValuesBeans.get(i).getValue().getCode());
                        break;
                    case "ar":
                        categories.add(optionValuesBeans.get(i).getValue().getTranslations().getAr_EG().getName());
                        hashMap_main_options.put(optionValuesBeans.get(i).getValue().getTranslations().getAr_EG().getName(), optionValuesBeans.get(i).getValue().getCode());

                        break;
                    default:
                        categories.add(optionValuesBeans.get(i).getValue().getName());
                        hashMap_main_options.put(optionValuesBeans.get(i).getValue().getName(), optionValuesBeans.get(i).getValue().getCode());


                }
            }

            ArrayAdapter<String> spinner_adapter = new adapter_spinner(getActivity(), R.layout.spinner_item, categories);

            spinner_adapter.setDropDownViewResource(R.layout.spinner_item);
            binding.spinnerMainOptions.setAdapter(spinner_adapter);

            binding.spinnerMainOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder at position 0 has no entry in the map, so key is null there
                    // and no variant code can match it.
                    String selectedItem = parent.getSelectedItem().toString();
                    String key = hashMap_main_options.get(parent.getItemAtPosition(position));

                    // Clearing first leaves the main choice alone at index 0, so any sub-option
                    // choice is dropped and must be made again after the main option changes.
                    variantPrices.clear();
                    if (variantPrices.size() > 0) {
                        variantPrices.remove(0);
                        variantPrice = new VariantPrice(key, 0, selectedItem);
                        variantPrices.add(0, variantPrice);
                    } else {
                        variantPrice = new VariantPrice(key, 0, selectedItem);
                        variantPrices.add(0, variantPrice);
                    }

                    // A variant is looked up only when every option has an entry; otherwise
                    // quantity and prices drop to 0. For example, a two-option product after only
                    // a main choice has one entry against two options, so it shows zero prices.
                    if (variantPrices.size() == singleProductItem.getOptions().size()) {
                        productVariant = updateVariantForOption(variantPrices);
                        if (productVariant != null) {
                            updatePriceAndQuantity(productVariant);
                        } else {
                            quantityNum = 0;
                            new_price = 0;
                            old_price = 0;
                            before = old_price;
                            after = new_price;
                            prices_check();
                            binding.itemCount.setText(String.valueOf(0));
                        }
                    } else {
                        quantityNum = 0;
                        new_price = 0;
                        old_price = 0;
                        before = old_price;
                        after = new_price;
                        prices_check();
                        binding.itemCount.setText(String.valueOf(0));
                    }
                    // With more than one option the sub spinner is rebuilt for the new main
                    // choice, and it is opened automatically from the second main selection on,
                    // never on the first call that FirstLoad marks. With one option the slider
                    // shows the matched variant's images, or the product images when nothing
                    // matched.
                    if (singleProductItem.getVariants().size() > 0) {
                        if (singleProductItem.getOptions().size() > 1) {
                            if (FirstLoad) {
                                selctOtherOptionInVariant(false);
                                FirstLoad=false;
                            } else {
                                selctOtherOptionInVariant(true);
                            }
                        } else if (productVariant != null) {
                            initSlider(true);
                        } else initSlider(false);

                    } else {
                        initSlider(false);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }

    /**
     * Applies a matched variant: takes its first price and original price, resets the quantity to
     * 1 and sets the stock bound. The stock block for variant 0 runs first and the block for the
     * matched variant second, so the matched variant's stock values are the ones that remain.
     * prices_check runs last and draws the price labels from before and after.
     */
    private void updatePriceAndQuantity(SingleProduct.VariantsBeanX productVariant) {
        // The variant must have at least one price, or get(0) throws IndexOutOfBoundsException.
        new_price = productVariant.getPrices().get(0).getPrice();
        old_price = productVariant.getPrices().get(0)
                .getOriginal_price();
        before = old_price;
        after = new_price;
        quantityNum = 1;
        binding.itemCount.setText(String.valueOf(quantityNum));
        binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));

        //make stock to be always over zero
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

        if (!productVariant.isTracked()) {
            maxOnStock = 100;
            binding.stockLayout.setVisibility(View.GONE);
        } else {
            maxOnStock = Integer.parseInt(productVariant.getStock());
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
     * Returns the first variant whose option values are all found among the selected codes,
     * counting each match between one of the variant's value codes and a selection. For example,
     * selections red and L match a variant with values red and L (2 of 2) but not one with red and
     * M (1 of 2). A variant with no option values matches at once with a count of 0, and null is
     * returned when no variant matches.
     */
    private SingleProduct.VariantsBeanX updateVariantForOption(ArrayList<VariantPrice> variantPrices) {
        for (int i = 0; i < singleProductItem.getVariants().size(); i++) {
            int checkCount = 0;
            for (int j = 0; j < singleProductItem.getVariants().get(i).getOptionValues().size(); j++) {
                for (int selectOption = 0; selectOption < variantPrices.size(); selectOption++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode()
                            .equals(variantPrices.get(selectOption).getCode()))
                        checkCount++;
                }
            }
            if (singleProductItem.getVariants().get(i).getOptionValues().size() == checkCount) {
                return singleProductItem.getVariants().get(i);
            }

        }

        return null;
    }

    /**
     * Builds the spinner for option 1 the same way as for option 0, with its own label map and
     * listener; the product must have at least two options, which the caller checks. Its selection
     * goes to index 1 of variantPrices when a main choice exists, replacing any earlier sub
     * choice. After building, sizeOfOptionRow marks only index 1, and when Option is true the sub
     * spinner is clicked open.
     */
    private void selctOtherOptionInVariant(boolean Option) {
        binding.layoutsubOptions.setVisibility(View.VISIBLE);
        sizeOfOptionRow = new ArrayList<>();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            sizeOfOptionRow.add(i);
        }
        String locale = "";
        String OptionName = "";
        String jsonInString2 = new Gson().toJson(singleProductItem.getOptions().get(1).getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject jsonTranslations = new JSONObject(jsonInString2);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(jsonTranslations, "en_US")) {
                            if (singleProductItem.getOptions().get(1).getTranslations().getEn_US().getName() != null) {
                                locale = "en";
                                OptionName = singleProductItem.getOptions().get(1).getTranslations().getEn_US().getName();
                            }
                        } else if (singleProductItem.getOptions().get(1).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(1).getName();

                        }
                        break;
                    case "ar_EG":
                        if (hasKey(jsonTranslations, "ar_EG")) {
                            if (singleProductItem.getOptions().get(1).getTranslations().getAr_EG().getName() != null) {
                                locale = "ar";
                                OptionName = singleProductItem.getOptions().get(1).getTranslations().getAr_EG().getName();
                            }
                        } else if (singleProductItem.getOptions().get(1).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(1).getName();

                        }
                        break;
                    default:
                        if (singleProductItem.getOptions().get(1).getName() != null) {
                            OptionName = singleProductItem.getOptions().get(1).getName();

                        }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (singleProductItem.getOptions().get(1).getName() != null) {
            OptionName = singleProductItem.getOptions().get(1).getName();

        }

        binding.subOptionsTextName.setText(OptionName);

        if (active) {

            ArrayList<String> categories = new ArrayList<>();
            HashMap<String, String> hashMap_sub_options = new HashMap<>();

            categories.add(getString(R.string.select) + " " + OptionName);

            ArrayList<OptionValuesBean> optionValuesBeans = new ArrayList<>();

            String finalLocale = locale;
            for (int i = 0; i < singleProductItem.getVariants().size(); i++) {
                for (int j = 0; j < singleProductItem.getVariants().get(i).getOptionValues().size(); j++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getCode()
                            .equals(singleProductItem.getOptions().get(1).getCode())) {
                        for (int k = 0; k < singleProductItem.getOptions().get(1).getOption_values().size(); k++) {
                            if (singleProductItem.getOptions().get(1).getOption_values().get(k).getCode()
                                    .equals(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode())) {
                                if (!optionValuesBeans.isEmpty()) {
                                    boolean check = false;
                                    for (int b = 0; b < optionValuesBeans.size(); b++) {
                                        if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName().equals(optionValuesBeans.get(b).getName()))
                                            check = true;
                                    }
                                    if (!check) {
                                        OptionValuesBean optionValuesBean = new OptionValuesBean();
                                        optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode());
                                        optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName());
                                        optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(j).getTranslations());
                                        optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue());
                                        optionValuesBeans.add(optionValuesBean);
                                    }
                                } else {
                                    OptionValuesBean optionValuesBean = new OptionValuesBean();
                                    optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode());
                                    optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getName());
                                    optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(j).getTranslations());
                                    optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue());
                                    optionValuesBeans.add(optionValuesBean);
                                }

                            }
                        }

                    }
                }
            }

            for (int i = 0; i < optionValuesBeans.size(); i++) {
                switch (finalLocale) {
                    case "en":
                        categories.add(optionValuesBeans.get(i).getValue().getTranslations().getEn_US().getName());
                        hashMap_sub_options.put(optionValuesBeans.get(i).getValue().getTranslations().getEn_US().getName(), optionValuesBeans.get(i).getValue().getCode());
                        break;
                    case "ar":
                        categories.add(optionValuesBeans.get(i).getValue().getTranslations().getAr_EG().getName());
                        hashMap_sub_options.put(optionValuesBeans.get(i).getValue().getTranslations().getAr_EG().getName(), optionValuesBeans.get(i).getValue().getCode());

                        break;
                    default:
                        categories.add(optionValuesBeans.get(i).getValue().getName());
                        hashMap_sub_options.put(optionValuesBeans.get(i).getValue().getName(), optionValuesBeans.get(i).getValue().getCode());

                }
            }


            ArrayAdapter<String> spinner_adapter = new adapter_spinner(getActivity(), R.layout.spinner_item, categories);

            spinner_adapter.setDropDownViewResource(R.layout.spinner_item);
            binding.spinnerSubOptions.setAdapter(spinner_adapter);

            binding.spinnerSubOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedItem = parent.getSelectedItem().toString();
                    String key = hashMap_sub_options.get(parent.getItemAtPosition(position));

                    // With only [main] the sub choice is appended at index 1, and with [main, sub]
                    // index 1 is replaced. With no main choice yet the sub choice lands at index
                    // 0, so a two-option product keeps zero prices until a main value is picked.
                    if (variantPrices.size() > 0) {
                        if (1 > (variantPrices.size() - 1)) {
                            variantPrice = new VariantPrice(key, 1, selectedItem);
                            variantPrices.add(1, variantPrice);
                        } else {
                            variantPrices.remove(1);
                            variantPrice = new VariantPrice(key, 1, selectedItem);
                            variantPrices.add(1, variantPrice);
                        }
                    } else {
                        variantPrice = new VariantPrice(key, 1, selectedItem);
                        variantPrices.add(0, variantPrice);
                    }


                    // On a full match the slider switches to the variant's images; this listener
                    // calls initSlider itself, while the main listener leaves it to this one when
                    // there are two options.
                    if (variantPrices.size() == singleProductItem.getOptions().size()) {
                        productVariant = updateVariantForOption(variantPrices);
                        if (productVariant != null) {
                            updatePriceAndQuantity(productVariant);
                            initSlider(true);

                        } else {
                            quantityNum = 0;
                            new_price = 0;
                            old_price = 0;
                            before = old_price;
                            after = new_price;
                            prices_check();
                            binding.itemCount.setText(String.valueOf(0));
                        }
                    } else {
                        quantityNum = 0;
                        new_price = 0;
                        old_price = 0;
                        before = old_price;
                        after = new_price;
                        prices_check();
                        binding.itemCount.setText(String.valueOf(0));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
        // This replaces the list built at the top of the method: entry 1 holds 1 and every other
        // entry -1, so three options give [-1, 1, -1].
        sizeOfOptionRow.clear();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            if (1 == i) {
                sizeOfOptionRow.add(i);
            } else sizeOfOptionRow.add(-1);
        }
        // performClick on a Spinner opens its drop-down, so the user picks the sub option next.
        if (Option)
            binding.spinnerSubOptions.performClick();
    }

    /**
     * Sets the strike-through on the old-price label and fills the image pager. isvariant true
     * needs a non-null productVariant, and both callers pass true only after a match. Variant
     * images hide the page indicator; product images show it when there is more than one. The
     * indicator radius is 5 dp in pixels, for example 15 px at density 3.
     */
    private void initSlider(boolean isvariant) {
        binding.tvProdPriceBefor.setPaintFlags(binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewPager pager;
        if (isvariant) {
            if (!productVariant.getImages().isEmpty()) {
                pager = binding.pager;
                pager.setAdapter(new SlidingImage_Adapter(productVariant.getImages(), getActivity(), true));
                binding.indicator.setVisibility(View.GONE);
            } else {
                pager = binding.pager;
                pager.setAdapter(new SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));

                //if products images over one you can scroll
                if (singleProductItem.getImages().size() > 1)
                    binding.indicator.setVisibility(View.VISIBLE);
            }
        } else {
            pager = binding.pager;
            pager.setAdapter(new SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));

            //if products images over one you can scroll
            if (singleProductItem.getImages().size() > 1)
                binding.indicator.setVisibility(View.VISIBLE);
        }
        CirclePageIndicator indicator = binding.indicator;
        indicator.setViewPager(pager);
        // Set circle indicator radius
        float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(5 * density);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int pageNumber, float pageOffset, int pageOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pageNumber) {

            }
        });
    }

    /**
     * Animates the given view toward the cart layout over 600 ms. The cart count and menu cart
     * broadcasts are sent only when the animation ends, so the badges update after it.
     */
    private void makeFlyAnimation(ImageView targetView) {

        RelativeLayout destView = binding.cartRelativeLayout;

        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(600).setDestView(destView).
                setAnimationListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                    }

                    public void onAnimationCancel(Animator animation) {
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }

                    public void onAnimationEnd(Animator animation) {
                        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
                        BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");

                    }
                }).startAnimation();
    }

    /**
     * Handles save, share and face-share. Each branch ignores a tap within 500 ms of the last
     * accepted one, using the shared timestamp.
     */
    public void onClick(View v) {
        String optionDetails = "";

        switch (v.getId()) {
            case R.id.btnSave:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // For products without options, no variants means stock 0, an untracked variant 0
                // allows 100 and a tracked one uses its parsed stock. The add goes ahead only at
                // stock 1 or more, which also means addToCart finds a variant 0.
                if (singleProductItem.getOptions().size() == 0) {
                    optionName = getString(R.string.no_item_option);

                    if (singleProductItem.getVariants().isEmpty()) {
                        maxOnStock = 0;
                    } else if (!singleProductItem.getVariants().get(0).isTracked()) {
                        maxOnStock = 100;
                    } else {
                        maxOnStock = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());

                    }

                    if (maxOnStock >= 1)
                        addToCart();
                    else
                        Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                } else {
                    // Products with options need one selection per option and a non-zero quantity.
                    // The quantity is read from the label, which shows 0 after an unmatched
                    // selection or an out-of-stock variant. Selected names are joined with no
                    // separator; for example, Red and L become RedL.
                    if (variantPrices.size() == singleProductItem.getOptions().size()) {
                        for (int i = 0; i < variantPrices.size(); i++) {
                            optionDetails += variantPrices.get(i).getName();
                        }
                        optionName=optionDetails;

                        if (Integer.parseInt(binding.itemCount.getText().toString()) != 0)
                            addToCart();
                        else
                            Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.select_option), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.share:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without images only the image base URL is shared, like the shareFace branch
                // below.
                Uri uri = Uri.parse(MyApplication.Image_URL_Online + (singleProductItem.getImages().isEmpty() ? "" : singleProductItem.getImages().get(0).getPath()));
                String itemImge = String.valueOf(uri);

                // Shares the image URL, the product code and the localized name.
                ProdShareHelper.shareProduct(getActivity(), itemImge, productCode, Local_name);

                break;

            case R.id.shareFace:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String img_query = "";
                if (!singleProductItem.getImages().isEmpty()) {
                    img_query = MyApplication.Image_URL_Online + singleProductItem.getImages().get(0).getPath();
                } else {
                    img_query += MyApplication.Image_URL_Online;
                }


                // The face share goes out as a broadcast carrying the image URL, description HTML,
                // name and code as extras.
                Intent intent = new Intent("faceshare");
                intent.putExtra("img_url", img_query);
                intent.putExtra("desc", desc);
                intent.putExtra("name", Local_name);
                intent.putExtra("code", productCode);

                BroadcastHelper.sendInform(getActivity(), "facesharequick", intent);
                break;

        }
    }

    /**
     * Picks the matched variant's code for products with options, or variant 0's code otherwise;
     * with options but no match the code stays empty and matches no cart row. It walks the local
     * cart table, reading the code from column 2 and the stored quantity from column 11. For a row
     * with the same code, quantityString becomes stored plus chosen, and the add is refused if
     * that sum exceeds maxOnStock. For example, 3 stored, 2 chosen and stock 4 give 5 > 4 and a
     * message naming 3 and 4.
     */
    private void addToCart() {

        String prodCode = "";
        if (singleProductItem.getOptions().size() > 0) {
            if (productVariant != null) {
                prodCode = productVariant.getCode();
            }
        } else prodCode = singleProductItem.getVariants().get(0).getCode();


        quantityString = binding.itemCount.getText().toString();
        String stoocknumber = "";


        boolean check = true;
        //make Database Cart Table
        DB_Cart_Adapter dbAdapter = new DB_Cart_Adapter(getActivity());
        dbAdapter.openDB();
        Cursor mCursor = dbAdapter.getAllData();

        while (mCursor.moveToNext()) {

            String dbCode = mCursor.getString(2);

            //Check if item is in Database cart
            if (prodCode.equals(dbCode)) {

                quantityString = String.valueOf(Integer.parseInt(mCursor.getString(11))
                        + Integer.parseInt(quantityString));

                //check item quantity is note over max On Stock
                if (Integer.parseInt(mCursor.getString(11))
                        + Integer.parseInt(binding.itemCount.getText().toString()) > maxOnStock) {
                    stoocknumber = mCursor.getString(11);
                    check = false;
                    break;
                }
            }
        }

        if (check) {
            // The combined quantity is sent first. The local cart row and the animation follow
            // only when the callback reports success, and on failure the local table is left as it
            // was.
            PaymentCheckOut.SendCartItemsFirstTime(getActivity(), prodCode, quantityString, false, booleanVal -> {
                if (booleanVal) {
                    AddLocal();
                    makeFlyAnimation(binding.animatecart);
                } else
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();

            });

        } else {
            Toast.makeText(getActivity(),getString(R.string.quantitynotav)+" "+ stoocknumber+" "+getString(R.string.totalavailable)+" "+ String.valueOf(maxOnStock), Toast.LENGTH_LONG).show();
        }
        // The adapter is closed right after the request starts, before its callback runs, so
        // AddLocal opens its own connection.
        dbAdapter.close();

    }

    /**
     * Writes the cart row through MyCartHelper with the current code, name, unit and original
     * price, first image path, option label, quantity, stock bound and currency. quantityString
     * already holds the combined quantity when the item was in the cart, so the helper receives
     * the total.
     */
    private void AddLocal() {
        String img_query = "";
        if (singleProductItem.getImages() != null && singleProductItem.getImages().size() != 0 && singleProductItem.getImages().get(0) != null)
            img_query = singleProductItem.getImages().get(0).getPath();

        String prodCode="";
        if (singleProductItem.getOptions().size() > 0) {
            if (productVariant != null) {
                prodCode = productVariant.getCode();
            }
        } else prodCode = singleProductItem.getVariants().get(0).getCode();


        //make Database Cart Table
        DB_Cart_Adapter dbAdapter = new DB_Cart_Adapter(getActivity());
        dbAdapter.openDB();
        Cursor mCursor = dbAdapter.getAllData();

        while (mCursor.moveToNext()) {
            String dbCode = mCursor.getString(2);

            if (prodCode.equals(dbCode)) {
                product_found = true;
                break;
            } else product_found = false;
        }
        dbAdapter.close();

        if (product_found) {
            int quan = Integer.parseInt(quantityString);
            MyCartHelper.Add_Item_DB(getActivity(), "0", prodCode, Local_name, new_price, old_price,
                    img_query, singleProductItem.getDescription(), optionName, "ffffff", new_price, quan, String.valueOf(maxOnStock),helper.getchannelCurrency());
        } else {
            int quan = Integer.parseInt(quantityString);
            MyCartHelper.Add_Item_DB(getActivity(), "0", prodCode, Local_name, new_price, old_price,
                    img_query, singleProductItem.getDescription(), optionName, "ffffff", new_price, quan, String.valueOf(maxOnStock),helper.getchannelCurrency());

        }
    }

    /**
     * Spinner adapter whose first row is a disabled placeholder: it cannot be picked from the
     * drop-down and is drawn there in the primary color, while the other rows are gray.
     */
    public class adapter_spinner extends ArrayAdapter<String> {
        ArrayList<String> arrayList;

        private adapter_spinner(Context context, int resource, ArrayList<String> objects) {

            super(context, resource, objects);
            this.arrayList = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView tv = (TextView) view;
            if (position == 0) {
                if (GlobalClass.isOnline)
                    tv.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                else {
                    tv.setTextColor(getResources().getColor(R.color.DefaultPrimary));
                }

            } else {
                tv.setTextColor(MyApplication.res.getColor(R.color.gray));
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, parent);
        }

        // Custom item
        private View getCustomView(int position, ViewGroup parent) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.spinner_item, parent, false);
            TextView name = v.findViewById(R.id.spinner_textView);
            name.setText(arrayList.get(position));
            if (isEnabled(position)) {

                name.setTextColor(MyApplication.res.getColor(R.color.black));

            }
            return v;
        }

        /**
         * Position 0 is the placeholder, so it is the only row that is disabled.
         */
        @Override
        public boolean isEnabled(int position) {

            return position != 0;
        }


    }

    //make Update Of Labels again
    private void setTittle(String Heading) {

        // A null heading becomes an empty one; the host must be a MainCategoryActivity.
        if (Heading != null) {
            Objects.requireNonNull(((MainCategoryActivity) getActivity())).setTittle(Heading);
        } else
            Objects.requireNonNull(((MainCategoryActivity) getActivity())).setTittle("");
    }


    /**
     * Status 1 adds the product to the wishlist with variant 0's first prices, the first image
     * path (empty without one), the rating bar value and the default size label. Any other value
     * deletes the product by its code. Both paths update fav and broadcast a menu wishlist
     * refresh.
     */
    private void Fav_Status(int status) {
        if (status == 1) {
            if (!singleProductItem.getImages().isEmpty() && singleProductItem.getImages().get(0).getPath() != null) {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name, new_price_wishlist,
                        old_price_wishlist, singleProductItem.getImages().get(0).getPath(), singleProductItem.getDescription(), binding.prProdRate.getRating(), getString(R.string.default_size), true, "");

            } else {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name, new_price_wishlist,
                        old_price_wishlist, "", singleProductItem.getDescription(), binding.prProdRate.getRating(), getString(R.string.default_size), true, "");
            }

            WishlistHelper dbHelper_wishlist = new WishlistHelper();
            ArrayList DB_ID_Array = dbHelper_wishlist.Get_DB_ID_Array(getActivity());
            Intent intent_badge = new Intent("intentfrprod");
            intent_badge.putExtra("value", String.valueOf(DB_ID_Array.size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");

            fav = true;
        } else {
            WishlistHelper.Delete_Item_DB(getActivity(), productCode);
            fav = false;
            WishlistHelper dbHelper_wishlist = new WishlistHelper();
            ArrayList DB_ID_Array = dbHelper_wishlist.Get_DB_ID_Array(getActivity());
            Intent intent_badge = new Intent("intentfrprod");
            intent_badge.putExtra("value", String.valueOf(DB_ID_Array.size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");


        }
    }


    /**
     * Registers the receiver once per fragment; the null check stops a second registration on
     * later resumes. Unregistering waits for onDestroy, so broadcasts are also handled while the
     * fragment is paused or stopped. RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

    }

    /**
     * Reacts only to the fav_clickquick message. A missing status extra defaults to 0 and is
     * treated as a removal.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String m = intent.getStringExtra("@string/mn");
            if (m != null && m.length() > 0) {
                switch (m) {

                    case "fav_clickquick":
                        int status = intent.getIntExtra("status", 0);
                        Fav_Status(status);

                        break;

                }
            }
        }
    }


    /**
     * Unregisters only when onResume registered the receiver, then asks for a cart count refresh.
     * getActivity must still return non-null here, or requireNonNull throws.
     */
    @Override
    public void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            Objects.requireNonNull(getActivity())
                    .unregisterReceiver(receiver);
        }
        //Update Cart Number
        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");

        super.onDestroy();
    }

    /**
     * Marks the fragment active so the option spinners can be built.
     */
    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * Clears the static flag, so option spinners requested after this point are not built.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

}
