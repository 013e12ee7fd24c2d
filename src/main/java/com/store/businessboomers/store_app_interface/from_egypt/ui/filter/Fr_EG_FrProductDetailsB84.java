package com.store.businessboomers.store_app_interface.from_egypt.ui.filter;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.store.businessboomers.store_app_interface.databinding.FrEgFragmentProductDetailsFrB84Binding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrProductDetailsViewModel;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_HorizontalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_LikedProductsAdapterB84;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_SlidingImage_Adapter;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_VerticalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.Fr_EG_PaymentCheckOut;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

/**
 * Handles clicks for the save, share and shareFace buttons itself; initViews registers this
 * fragment as their listener once the product has loaded.
 */
public class Fr_EG_FrProductDetailsB84 extends Fragment implements View.OnClickListener {

    /**
     * Data binding for the detail layout. It is created in onCreateView, and every other method
     * reads views through it, so none of them can run before onCreateView.
     */
    private FrEgFragmentProductDetailsFrB84Binding binding;
    /**
     * Supplies the channel currency, branch id, language and wishlist flag. It is created in
     * onCreateView and read in every later step.
     */
    private PreferenceHelper helper;
    private LinearLayoutManager horizontalLayoutManager;
    /**
     * Product name in the user's language, chosen in initViews. It stays empty until a product
     * loads and is then reused for the title, recent views, cart rows, wishlist rows and both
     * share actions.
     */
    private String Local_name = "";
    /**
     * productCode is the product code from the response, optionName is the label stored with a
     * cart row, and quantityString is the quantity sent to the server, which addToCart sets before
     * AddLocal reads it.
     */
    private String productCode, optionName, quantityString;
    /**
     * Product from the last non-null response. It is null until then, and every method that reads
     * it runs only after the observer has set it.
     */
    private SingleProduct singleProductItem;
    /**
     * quantityNum is the quantity the plus and minus buttons change; zero means no valid
     * selection, and plus then refuses to grow it. tottallPrice is the running total for that
     * quantity.
     */
    private int quantityNum, tottallPrice;
    /**
     * Upper limit for the quantity. It is 100 for a variant whose stock is not tracked and
     * otherwise its parsed stock count; onClick and updatePriceAndQuantity overwrite it for the
     * current selection.
     */
    private int maxOnStock;
    private boolean isReciverRegistered = false;
    /**
     * Static and public, so it is shared by every instance of this fragment. initOptionsViews
     * fills it with 0..n-1 for n options, and selctOtherOptionInVariant replaces every entry
     * except index 1 with -1.
     */
    public static ArrayList<Integer> sizeOfOptionRow;
    /**
     * Static flag that starts true and is set false 800 ms after wish_list has checked the saved
     * favourite.
     */
    public static boolean first_vist_check_fav = true;
    /**
     * Whether this product is in the wishlist. wish_list sets it from the wishlist database, and
     * Fav_Status updates it when a favourite broadcast arrives.
     */
    private boolean fav = false;
    /**
     * Set by AddLocal while it scans the local cart for the chosen variant code.
     */
    private boolean product_found = false;
    /**
     * before and after are the original and current prices that prices_check displays. old_price
     * and new_price are the prices of the current selection, used for totals and cart rows. The
     * two wishlist fields hold the first price of the first variant and do not change after
     * loading.
     */
    private int before = 0, after = 0, old_price, new_price, old_price_wishlist, new_price_wishlist;
    private Receiver receiver;
    /**
     * Description in the user's language, rendered in initViews and sent as an extra with the
     * faceshare broadcast. It is empty when no description exists.
     */
    private String desc = "";
    /**
     * Shared debounce time for all three buttons in onClick: a click within 500 ms of the last
     * accepted click on any of them is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Holds this fragment so the related-products adapter can be given it from inside the observer
     * lambda.
     */
    private Fr_EG_FrProductDetailsB84 fragment;
    private FrProductDetailsViewModel viewModel;
    /**
     * Makes the first call to selctOtherOptionInVariant pass false, so the sub-option spinner is
     * filled without opening. Later main-option choices pass true and open it.
     */
    private boolean FirstLoad = true;
    /**
     * Chosen option values: index 0 holds the main option choice and index 1 the sub-option
     * choice. It is created empty in initOptionsViews.
     */
    private ArrayList<VariantPrice> variantPrices;
    /**
     * Variant whose option values all match the current choices, or null when none matches or
     * nothing is chosen yet.
     */
    private SingleProduct.VariantsBeanX productVariant;
    /**
     * Most recent entry built by a spinner listener before it is put into variantPrices.
     */
    private VariantPrice variantPrice;

    /**
     * Inflates the layout, then shows the wishlist section when the stored flag is "1" and hides
     * it for any other non-empty value.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_eg_fragment_product_details_fr_b84, container, false);
        // The helper must exist before onActivityCreated, because the product load that starts
        // there reads currency and language from it.
        helper = new PreferenceHelper(getActivity());
        // With a null or empty flag, the wishlist section keeps the visibility set in the layout.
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
     * Resets GlobalClass.Localcode before loading, so a value left by another screen is not
     * reused.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // One horizontal layout manager is made here and handed to whichever related-products list
        // ends up being shown.
        super.onActivityCreated(savedInstanceState);
        fragment = this;
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        GlobalClass.Localcode = "";
        // Starts the load. Everything else on the screen, including initViews, is driven from the
        // observer inside this call.
        getSingleProductData();
    }

    /**
     * Asks the host activity to open another product. It needs a Fr_EG_MainCategoryActivity host:
     * a detached fragment makes Objects.requireNonNull throw NullPointerException, and any other
     * host fails the cast.
     */
    public void openProductDetails(String code, String name) {
        ((Fr_EG_MainCategoryActivity) Objects.requireNonNull(getActivity())).openProductDetailsFrViewWithoutBack(code, name);
    }

    /**
     * Reads product_code from the arguments (null when there are none), shows a loading dialog and
     * observes the product request. A null response shows the empty state. Otherwise the product
     * is stored, the wishlist prices are derived, the views are built, and related products are
     * filled either from the product's first association or from a taxon-filtered product search.
     */
    private void getSingleProductData() {
        Bundle bundle = getArguments();
        String Prod_id = null;
        if (bundle != null) {
            Prod_id = bundle.getString("product_code");
        }
        viewModel = ViewModelProviders.of(this).get(FrProductDetailsViewModel.class);
        // The loading dialog opened here is closed by cancelDialog in the observer, both for a
        // product and for a null response.
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);
        // Observing with the fragment as lifecycle owner means the callback runs only while the
        // fragment is at least started.
        viewModel.getSingleItem(helper.getchannelCurrency(), Prod_id).observe(this, singleProductResponse -> {
            if (singleProductResponse != null) {
                singleProductItem = singleProductResponse;
                productCode = singleProductItem.getCode();
                // Wishlist prices come from prices[0] of variants[0]: a price of 900 with an
                // original of 1200 gives new 900 and old 1200. With no variants or no prices, both
                // are 0.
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
                AlertDialog.Companion.cancelDialog();
                // The empty state is hidden before initViews, so a product shown after an earlier
                // null response becomes visible again.
                hideNoItemFound();
                initViews();
                // Only the first association is looked at. When it has products, they are shown
                // directly and the adapter is told so with true.
                if (singleProductResponse.getAssociations().size() > 0) {
                    if (!singleProductResponse.getAssociations().get(0).getAssociated_products().isEmpty()) {
                        Fr_EG_LikedProductsAdapterB84 rvAdapter = new Fr_EG_LikedProductsAdapterB84(getActivity(), fragment, singleProductResponse.getAssociations().get(0).getAssociated_products(), true);
                        binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                        binding.rvTodayDeals.setAdapter(rvAdapter);
                        binding.likeprogress.setVisibility(View.GONE);
                    } else {
                        // Fallback for an empty first association: page 1, up to 12 products,
                        // filtered by this product's taxon codes.
                        SendAdvancedFilterModel advancedFilterModel = new SendAdvancedFilterModel();
                        advancedFilterModel.setPage(1);
                        advancedFilterModel.setLimit(12);
                        ArrayList<String> taxons = new ArrayList<>();
                        // Every taxon code of the product is collected. With no taxons, an empty
                        // list is sent.
                        if (singleProductItem.getProductTaxons().size() > 0) {
                            for (int i = 0; i < singleProductItem.getProductTaxons().size(); i++) {
                                taxons.add(singleProductItem.getProductTaxons().get(i).getCode());
                            }
                        }
                        advancedFilterModel.setTaxons(taxons);
                        // The locale language maps to a catalogue language: en gives en_US, ar
                        // gives ar_EG, and anything else sends an empty string.
                        String lang = "";
                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                            lang = "en_US";
                        }
                        if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                            lang = "ar_EG";
                        }
                        // This second observer also belongs to the fragment. The adapter is built
                        // with false to mark products from the search rather than from an
                        // association.
                        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), advancedFilterModel, lang).observe(Fr_EG_FrProductDetailsB84.this, response -> {
                            if (response != null) {
                                Fr_EG_LikedProductsAdapterB84 rvAdapter = new Fr_EG_LikedProductsAdapterB84(getActivity(), Fr_EG_FrProductDetailsB84.this, response.getProducts(), false);
                                binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                                binding.rvTodayDeals.setAdapter(rvAdapter);
                                binding.likeprogress.setVisibility(View.GONE);
                            } else {
                                // A null search response hides the whole related-products section.
                                binding.likeProductSect.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // Same taxon-filtered search, used when the product has no associations at
                    // all.
                    SendAdvancedFilterModel advancedFilterModel = new SendAdvancedFilterModel();
                    advancedFilterModel.setPage(1);
                    advancedFilterModel.setLimit(12);
                    ArrayList<String> taxons = new ArrayList<>();
                    if (singleProductItem.getProductTaxons().size() > 0) {
                        for (int i = 0; i < singleProductItem.getProductTaxons().size(); i++) {
                            taxons.add(singleProductItem.getProductTaxons().get(i).getCode());
                        }
                    }
                    advancedFilterModel.setTaxons(taxons);
                    String lang = "";
                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("en")) {
                        lang = "en_US";
                    }
                    if (Utility.getCurrentLocale(getContext()).getLanguage().equals("ar")) {
                        lang = "ar_EG";
                    }
                    viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), advancedFilterModel, lang).observe(Fr_EG_FrProductDetailsB84.this, response -> {
                        if (response != null) {
                            Fr_EG_LikedProductsAdapterB84 rvAdapter = new Fr_EG_LikedProductsAdapterB84(getActivity(), Fr_EG_FrProductDetailsB84.this, response.getProducts(), false);
                            binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                            binding.rvTodayDeals.setAdapter(rvAdapter);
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
     * Scans every wishlist row, comparing column 2 with the product code, and stops at the first
     * match with fav set to true. A null product code sets fav false on each row. An empty table
     * leaves fav as it was, which is false on first load.
     */
    private void wish_list(SingleProduct bean) {
        DB_WishList_Adapter dbAdapter = new DB_WishList_Adapter(getActivity());
        dbAdapter.openDB();
        Cursor cursor = dbAdapter.getAllData();
        while (cursor.moveToNext()) {
            // Column 2 of the wishlist table holds the product code that this loop compares
            // against.
            String str_name = cursor.getString(2);
            if (null == bean.getCode()) {
                fav = false;
            } else if (bean.getCode().equals(str_name)) {
                fav = true;
                break;
            } else {
                fav = false;
            }
        }
        dbAdapter.close();
        // A saved favourite is shown by running the favourite icon's own click action, as if the
        // user had tapped it.
        if (fav) {
            binding.iconAnim.performClick();
        }
        // The observer runs on the main thread, so this Handler posts to the main looper and
        // clears the static flag 800 ms later.
        new Handler().postDelayed(() -> {
            first_vist_check_fav = false;
        }, 800);
    }

    /**
     * Records the product in recently viewed items, with its first image path or an empty string.
     * This happens only when prices[0] of variants[0] is above zero, so products with no variants,
     * no prices or a zero price are skipped. It reads Local_name, so it must run after initViews
     * has chosen the name.
     */
    private void addToRecentView(SingleProduct bean) {
        String img = "";
        if (bean.getImages().size() > 0) {
            img = bean.getImages().get(0).getPath();
        }
        if (!bean.getVariants().isEmpty()) {
            if (!bean.getVariants().get(0).getPrices().isEmpty()) {
                if (bean.getVariants().get(0).getPrices().get(0).getPrice() > 0) {
                    RecentHelper.AddItemDB(getActivity(), bean.getCode(), Local_name, String.valueOf(bean.getVariants().get(0).getPrices().get(0).getPrice()), String.valueOf(bean.getVariants().get(0).getPrices().get(0).getOriginal_price()), img, String.valueOf(bean.getRating()), "100", bean.getMainTaxon().getCode());
                }
            }
        }

    }

    /**
     * Shows the save button and the scroll content and hides the empty state. showNoItemFound does
     * the reverse.
     */
    private void hideNoItemFound() {
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }


    private void showNoItemFound() {
        binding.btnSave.setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Null-safe check for whether a language key exists in the translations JSON.
     */
    private boolean hasKey(JSONObject js, String key) {
        return js != null && js.has(key);
    }


    /**
     * Builds the screen from singleProductItem in a fixed order: click listeners, localized name,
     * wishlist and recent-view bookkeeping, styling, prices and stock, image slider, quantity
     * buttons, option spinners or the zero-price state, and finally attributes. Later steps read
     * the fields that earlier steps set, such as new_price and maxOnStock.
     */
    private void initViews() {
        binding.btnSave.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.shareFace.setOnClickListener(this);

        // The translations object is serialized with Gson only to test which language keys exist.
        // If parsing fails, the exception is printed and Local_name keeps its earlier value, which
        // is empty on first load.
        String jsonTranslations = new Gson().toJson(singleProductItem.getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject reader = new JSONObject(jsonTranslations);
                // For en_US or ar_EG, the translated name is used when that key exists, and the
                // base name otherwise. Any other stored language uses the base name.
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(reader, "en_US")) {
                            Local_name = singleProductItem.getTranslations().getEn_US().getName();
                        } else {
                            Local_name = singleProductItem.getName();
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(reader, "ar_EG")) {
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
        // addToRecentView stores Local_name, so it has to come after the name is chosen above.
        wish_list(singleProductItem);
        addToRecentView(singleProductItem);
        // Constant.type picks the product name's font, colour and size and the slider background.
        // Types other than glow and tbs get 14sp text and the plain image background.
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface face = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            binding.tvProdName.setTypeface(face);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(22.0f);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface face = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/Cicle_Fina.ttf");

            binding.tvProdName.setTypeface(face);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.DefaultPrimaryDark));
            binding.tvProdName.setTextSize(18.0f);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));
        } else {
            binding.tvProdName.setTextSize(14.0f);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.imagebackground));
        }
        binding.tvProdName.setText(Local_name);
        setTittle(Local_name);
        // Skipped when the product has no variants. The price fields then keep their values, and
        // the zero-price branch further down fills the texts.
        if (!singleProductItem.getVariants().isEmpty()) {
            // Prices come from the first price of the first variant, as read for the wishlist
            // above. With no price, they are 0.
            tottallPrice = new_price_wishlist;
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(new_price_wishlist) + " " + helper.getchannelCurrency());
            if (singleProductItem.getRating() > 0) {
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.ratingBar.setRating(singleProductItem.getRating());
            } else {
                binding.ratingBar.setVisibility(View.GONE);
            }
            // The discount shown on first load compares the first variant's original price with
            // its current price.
            before = old_price_wishlist;
            after = new_price_wishlist;
            prices_check();
            binding.egptotal.setText(String.valueOf(helper.getchannelCurrency()));

            // The description is reset before the language lookup, so a second load cannot keep
            // the text of an earlier product. A null description in the chosen source leaves it
            // empty.
            desc = "";
            String jsonTrans = new Gson().toJson(singleProductItem.getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    JSONObject reader = new JSONObject(jsonTrans);
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(reader, "en_US")) {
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
                            if (hasKey(reader, "ar_EG")) {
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
            // A non-empty description is rendered as HTML, with embedded images loaded by
            // HtmlHttpImageGetter. An empty one hides the description header and views.
            if (desc != null && !desc.equals("")) {
                binding.tvDescription.setHtml(desc, new HtmlHttpImageGetter(binding.tvDescription));
                binding.descstatic.setVisibility(View.VISIBLE);
                binding.descView.setVisibility(View.VISIBLE);
            } else {
                binding.descstatic.setVisibility(View.GONE);
                binding.descView.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);
            }
            // Stock is read from the first variant. When it is not tracked, the quantity limit is
            // 100 and the stock row is hidden. When it is tracked, Integer.parseInt throws
            // NumberFormatException for a stock string that is not a whole number.
            if (!singleProductItem.getVariants().get(0).isTracked()) {
                maxOnStock = 100;
                binding.stockLayout.setVisibility(View.GONE);
            } else {
                maxOnStock = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());
                // The stock count is shown here only for products without options. With options,
                // updatePriceAndQuantity shows it per chosen variant. A count of 5 or less is red,
                // above 5 green: "3" shows red, "12" green.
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

            // The cart price starts at the first variant's price until a spinner selection
            // replaces it.
            new_price = new_price_wishlist;
            old_price = old_price_wishlist;
        }
        // Product images are shown first; variant images replace them only after a variant
        // matches.
        initSlider(false);

        // The starting quantity is whatever number the layout put in itemCount. Integer.valueOf
        // throws if that text is not a number.
        quantityNum = Integer.valueOf(binding.itemCount.getText().toString());
        binding.plusClick.setOnClickListener(view -> {

            // Grows the quantity only while it is below maxOnStock and not zero, and recomputes
            // the total as new_price × quantity. For example, new_price 250 and quantity 2 gives
            // quantity 3 and total 750. At the limit, or with quantity 0, a cant_extend toast is
            // shown instead.
            if (quantityNum < maxOnStock && quantityNum != 0) {
                quantityNum = quantityNum + 1;
                tottallPrice = new_price * quantityNum;
                binding.itemCount.setText(String.valueOf(quantityNum));
                binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
            } else {
                Toast.makeText(getActivity(), getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
            }
        });
        binding.minusClick.setOnClickListener(view -> {

            // Stops at 1 and subtracts one unit price from the running total. For example, 750 at
            // quantity 3 with new_price 250 becomes 500 at quantity 2.
            if (quantityNum > 1) {
                quantityNum = quantityNum - 1;
                tottallPrice = tottallPrice - new_price;
                binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
                binding.itemCount.setText(String.valueOf(quantityNum));
            }
        });

        // Option spinners are built only when the product has both options and variants. With
        // options but no variants, the options layout is hidden.
        if (singleProductItem.getOptions().size() > 0) {
            if (singleProductItem.getVariants() != null && !singleProductItem.getVariants().isEmpty()) {
                initOptionsViews();
            } else {
                binding.layoutOptions.setVisibility(View.GONE);
            }
        } else {
            // A product with neither options nor variants shows 0 for every price and a quantity
            // of 0, which also keeps the plus button from raising it.
            if (singleProductItem.getVariants().size() == 0) {
                // price = 0
                binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvTotallPrice.setText(String.valueOf(0));
                binding.itemCount.setText(String.valueOf(0));
            } else if (singleProductItem.getVariants().size() != 0) {
                // A single-variant product without option values shows one unit price as its
                // total.
                if (singleProductItem.getVariants().get(0).getOptionValues().isEmpty()) {
                    binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));
                }
            }
        }

        // The attribute list is shown only when the first attribute has values. Otherwise the
        // section is hidden.
        if (singleProductItem.getAttributes().size() > 0) {
            if (!singleProductItem.getAttributes().get(0).getValues().isEmpty()) {
                initAttributeViews();
            } else {
                binding.layoutAttributs.setVisibility(View.GONE);
            }
        } else {
            binding.layoutAttributs.setVisibility(View.GONE);
        }
    }

    // Shows the product badges and fills the before, after and discount prices
    private void prices_check() {
        // The badges are only switched on here. Nothing in this fragment hides them again, so a
        // later call cannot remove one.
        if (singleProductItem.isNewX()) {
            binding.tvProStatus.setVisibility(View.VISIBLE);
        }
        if (singleProductItem.isFeatured()) {
            binding.FeaturedProd.setVisibility(View.VISIBLE);
        }
        if (singleProductItem.isBestseller()) {
            binding.BestSellerChart.setVisibility(View.VISIBLE);
        }
        // A discount shows only when before is larger than after. For example, before 1200 and
        // after 900 show 1200 (struck through by initSlider), 900, and a discount of 300. Equal
        // prices, or a before price below the after price, hide the before and discount rows and
        // write 0 into them. Either way, the total shows one unit at the after price.
        if ((before - after) > 0) {
            binding.tvProdPriceBefor.setText(Utils.PriceFormat(before) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(Utils.PriceFormat(before - after) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.priceBefore.setVisibility(View.VISIBLE);
            binding.priceDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.priceBefore.setVisibility(View.GONE);
            binding.priceDiscount.setVisibility(View.GONE);
            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
        }
    }

    /**
     * Lists every attribute vertically. Both click callbacks are empty, so tapping an attribute
     * does nothing here.
     */
    private void initAttributeViews() {
        binding.recyclerViewAttributes.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttributes.setLayoutManager(layoutManager);
        Fr_EG_VerticalAttributsRecyclerAdapter adapter = new Fr_EG_VerticalAttributsRecyclerAdapter(singleProductItem.getAttributes());
        adapter.SetOnItemClickListener(new Fr_EG_HorizontalAttributsRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(String id) {
            }
        });
        binding.recyclerViewAttributes.setAdapter(adapter);
    }

    /**
     * Static, so it is shared by all instances. onStart sets it true and onStop sets it false, and
     * the option spinners are filled only while it is true.
     */
    static boolean active;

    /**
     * Fills the main spinner from option 0. It rebuilds sizeOfOptionRow and starts variantPrices
     * empty, then picks the option's label in the user's language. When active is true, it lists
     * each distinct value of option 0 that appears in a variant, maps each label to its value
     * code, and attaches a listener that turns a choice into a variant lookup.
     */
    private void initOptionsViews() {


        binding.layoutmainOptions.setVisibility(View.VISIBLE);

        sizeOfOptionRow = new ArrayList<>();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            sizeOfOptionRow.add(i);
        }
        variantPrices = new ArrayList<>();

        // lang becomes en or ar only when a translated option name was found. It then decides
        // which translation labels the values below.
        String lang = "";
        String mainOptionName = "";
        String jsonTranslations = new Gson().toJson(singleProductItem.getOptions().get(0).getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject reader = new JSONObject(jsonTranslations);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(reader, "en_US")) {
                            if (singleProductItem.getOptions().get(0).getTranslations().getEn_US().getName() != null) {
                                lang = "en";
                                mainOptionName = singleProductItem.getOptions().get(0).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (singleProductItem.getOptions().get(0).getName() != null) {
                                mainOptionName = singleProductItem.getOptions().get(0).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(reader, "ar_EG")) {
                            if (singleProductItem.getOptions().get(0).getTranslations().getAr_EG().getName() != null) {
                                lang = "ar";
                                mainOptionName = singleProductItem.getOptions().get(0).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (singleProductItem.getOptions().get(0).getName() != null) {
                                mainOptionName = singleProductItem.getOptions().get(0).getName();
                            }
                        }
                        break;
                    default:
                        if (singleProductItem.getOptions().get(0).getName() != null) {
                            mainOptionName = singleProductItem.getOptions().get(0).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (singleProductItem.getOptions().get(0).getName() != null) {
                mainOptionName = singleProductItem.getOptions().get(0).getName();
            }
        }
        binding.mainOptionsTextName.setText(mainOptionName);

        // While the fragment is stopped, only the option label is set and the spinner gets no
        // entries or listener.
        if (active) {


            ArrayList<String> list = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            // Entry 0 is the prompt "Select <option name>". adapter_spinner disables position 0,
            // so it cannot be picked from the drop-down.
            list.add(getString(R.string.select) + " " + mainOptionName);

            ArrayList<OptionValuesBean> list_new = new ArrayList<>();
            // Collects the values of option 0 that variants actually use. For each variant it
            // takes the option values whose option code equals option 0's code and whose value
            // code is one of option 0's declared values. Duplicates are skipped by value name,
            // keeping the first one seen. For example, variants Red/S, Red/M and Blue/S give Red,
            // Blue.
            for (int i = 0; i < singleProductItem.getVariants().size(); i++) {

                for (int b = 0; b < singleProductItem.getVariants().get(i).getOptionValues().size(); b++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(b).getCode().equals(singleProductItem.getOptions().get(0).getCode())) {

                        for (int c = 0; c < singleProductItem.getOptions().get(0).getOption_values().size(); c++) {
                            if (singleProductItem.getOptions().get(0).getOption_values().get(c).getCode().equals(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode())) {

                                if (!list_new.isEmpty()) {// check data repet
                                    boolean check_if_reapet = true;
                                    for (int d = 0; d < list_new.size(); d++) {
                                        if (singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName().equals(list_new.get(d).getName())) {
                                            check_if_reapet = false;
                                        }
                                    }
                                    if (check_if_reapet) {

                                        OptionValuesBean optionValuesBean = new OptionValuesBean();
                                        optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode());
                                        optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName());
                                        optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(b).getTranslations());
                                        optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue());
                                        list_new.add(optionValuesBean);
                                    }
                                } else {
                                    OptionValuesBean optionValuesBean = new OptionValuesBean();
                                    optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode());
                                    optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName());
                                    optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(b).getTranslations());
                                    optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue());
                                    list_new.add(optionValuesBean);
                                }
                            }
                        }
                    }
                }
            }
            // Spinner labels and the label-to-code map use the same name. If two values share a
            // label, the map keeps the code of the later one.
            for (int i = 0; i < list_new.size(); i++) {
                switch (lang) {
                    case "en":
                        list.add(list_new.get(i).getValue().getTranslations().getEn_US().getName());
                        hashMap.put(list_new.get(i).getValue().getTranslations().getEn_US().getName(), list_new.get(i).getValue().getCode());
                        break;
                    case "ar":
                        list.add(list_new.get(i).getValue().getTranslations().getAr_EG().getName());
                        hashMap.put(list_new.get(i).getValue().getTranslations().getAr_EG().getName(), list_new.get(i).getValue().getCode());
                        break;
                    default:
                        list.add(list_new.get(i).getValue().getName());
                        hashMap.put(list_new.get(i).getValue().getName(), list_new.get(i).getValue().getCode());
                        break;
                }
            }
            adapter_spinner dataAdapter = new adapter_spinner(getActivity(), R.layout.fr_eg_spinner_item, list);
            dataAdapter.setDropDownViewResource(R.layout.fr_eg_spinner_item);
            binding.spinnerMainOptions.setAdapter(dataAdapter);
            binding.spinnerMainOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // The prompt has no entry in hashMap, so selecting position 0 gives a null
                    // code. updateVariantForOption never matches a null code.
                    String selectValueOption = adapterView.getSelectedItem().toString();
                    String selectValueCode = hashMap.get((String) adapterView.getItemAtPosition(i));
                    // Clearing drops any sub-option choice, so a new main choice always starts
                    // again at index 0 and the sub-option must be chosen again.
                    variantPrices.clear();
                    if (variantPrices.size() > 0) {
                        variantPrices.remove(0);
                        variantPrice = new VariantPrice(selectValueCode, 0, selectValueOption);
                        variantPrices.add(0, variantPrice);
                    } else {
                        variantPrice = new VariantPrice(selectValueCode, 0, selectValueOption);
                        variantPrices.add(0, variantPrice);
                    }
                    // A lookup happens only when every option has a chosen value. Otherwise the
                    // zero state is shown: quantity 0, prices 0 and the discount hidden, so save
                    // reports no stock and plus refuses to grow the quantity.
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
                    // With two or more options, the sub-option spinner is built next. The first
                    // time it stays closed, and after that it opens automatically. With a single
                    // option, the slider switches to variant images when a variant matched.
                    if (singleProductItem.getVariants().size() > 0) {
                        if (singleProductItem.getOptions().size() > 1) {
                            if (FirstLoad) {
                                selctOtherOptionInVariant(false);
                                FirstLoad = false;
                            } else {
                                selctOtherOptionInVariant(true);
                            }
                        } else {
                            if (productVariant != null) {
                                initSlider(true);
                            } else {
                                initSlider(false);
                            }
                        }
                    } else {
                        initSlider(false);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }


    }

    /**
     * Takes the variant's first price as current and original price, resets the quantity to 1 and
     * shows one unit as the total. For example, price 900, original 1200 and stock "4" give
     * quantity 1, total 900, stock "4" in red and a discount of 300.
     */
    private void updatePriceAndQuantity(SingleProduct.VariantsBeanX productVariant) {
        new_price = productVariant.getPrices().get(0).getPrice();
        old_price = productVariant.getPrices().get(0).getOriginal_price();
        before = old_price;
        after = new_price;
        quantityNum = 1;
        binding.itemCount.setText(String.valueOf(quantityNum));
        binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));
        // This first block reads the first variant's tracking. The block below, for the chosen
        // variant, runs after it, so the chosen variant's tracking decides the final maxOnStock
        // and the stock row.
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
            // A chosen variant with zero stock shows 0 in red and a quantity text of 0, which
            // onClick checks before adding to the cart.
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

        // prices_check runs last to show the badges and this variant's before, after and discount
        // prices.
        prices_check();
    }


    /**
     * Returns the first variant in list order for which every option value has its code among the
     * chosen codes, or null when none fits. For each variant it counts matching pairs and compares
     * the count with the number of option values. For example, with Red and M chosen, Red/S counts
     * 1 of 2 and is skipped, while Red/M counts 2 of 2 and is returned. A variant with no option
     * values matches immediately, since 0 equals 0.
     */
    private SingleProduct.VariantsBeanX updateVariantForOption(ArrayList<VariantPrice> variantPrices) {
        SingleProduct.VariantsBeanX productVariant;
        for (int i = 0; i < singleProductItem.getVariants().size(); i++) {
            int repeated = 0;
            for (int b = 0; b < singleProductItem.getVariants().get(i).getOptionValues().size(); b++) {
                for (int c = 0; c < variantPrices.size(); c++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode().equals(variantPrices.get(c).getCode())) {
                        repeated = repeated + 1;
                    }
                }
            }
            if (singleProductItem.getVariants().get(i).getOptionValues().size() == repeated) {
                productVariant = singleProductItem.getVariants().get(i);
                return productVariant;
            }
        }
        return null;
    }


    /**
     * Fills the sub-option spinner from option 1, the same way initOptionsViews fills the main
     * spinner. The caller runs it only when there are at least two options. When visible is true,
     * the spinner is opened at the end.
     */
    private void selctOtherOptionInVariant(boolean visible) {
        binding.layoutsubOptions.setVisibility(View.VISIBLE);

        sizeOfOptionRow = new ArrayList<>();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            sizeOfOptionRow.add(i);
        }

        String lang = "";
        String subOptionName = "";
        // The label comes from option 1, with the same language rules as the main option.
        String jsonTranslations = new Gson().toJson(singleProductItem.getOptions().get(1).getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject reader = new JSONObject(jsonTranslations);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(reader, "en_US")) {
                            if (singleProductItem.getOptions().get(1).getTranslations().getEn_US().getName() != null) {
                                lang = "en";
                                subOptionName = singleProductItem.getOptions().get(1).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (singleProductItem.getOptions().get(1).getName() != null) {
                                subOptionName = singleProductItem.getOptions().get(1).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if (hasKey(reader, "ar_EG")) {
                            if (singleProductItem.getOptions().get(1).getTranslations().getAr_EG().getName() != null) {
                                lang = "ar";
                                subOptionName = singleProductItem.getOptions().get(1).getTranslations().getAr_EG().getName();
                            }
                        } else {
                            if (singleProductItem.getOptions().get(1).getName() != null) {
                                subOptionName = singleProductItem.getOptions().get(1).getName();
                            }
                        }
                        break;
                    default:
                        if (singleProductItem.getOptions().get(1).getName() != null) {
                            subOptionName = singleProductItem.getOptions().get(1).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (singleProductItem.getOptions().get(1).getName() != null) {
                subOptionName = singleProductItem.getOptions().get(1).getName();
            }
        }
        binding.subOptionsTextName.setText(subOptionName);
        if (active) {
            ArrayList<String> list = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            list.add(getString(R.string.select) + " " + subOptionName);

            ArrayList<OptionValuesBean> list_new = new ArrayList<>();
            // Values are gathered from all variants, not only those that match the current main
            // choice, so some combinations may match no variant.
            for (int i = 0; i < singleProductItem.getVariants().size(); i++) {

                for (int b = 0; b < singleProductItem.getVariants().get(i).getOptionValues().size(); b++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(b).getCode().equals(singleProductItem.getOptions().get(1).getCode())) {

                        for (int c = 0; c < singleProductItem.getOptions().get(1).getOption_values().size(); c++) {
                            if (singleProductItem.getOptions().get(1).getOption_values().get(c).getCode().equals(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode())) {

                                if (!list_new.isEmpty()) {// check data repet
                                    boolean check_if_reapet = true;
                                    for (int d = 0; d < list_new.size(); d++) {
                                        if (singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName().equals(list_new.get(d).getName())) {
                                            check_if_reapet = false;
                                        }
                                    }
                                    if (check_if_reapet) {

                                        OptionValuesBean optionValuesBean = new OptionValuesBean();
                                        optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode());
                                        optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName());
                                        optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(b).getTranslations());
                                        optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue());
                                        list_new.add(optionValuesBean);
                                    }
                                } else {
                                    OptionValuesBean optionValuesBean = new OptionValuesBean();
                                    optionValuesBean.setCode(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getCode());
                                    optionValuesBean.setName(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue().getName());
                                    optionValuesBean.setTranslations(singleProductItem.getVariants().get(i).getOptionValues().get(b).getTranslations());
                                    optionValuesBean.setValue(singleProductItem.getVariants().get(i).getOptionValues().get(b).getValue());
                                    list_new.add(optionValuesBean);
                                }
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < list_new.size(); i++) {
                switch (lang) {
                    case "en":
                        list.add(list_new.get(i).getValue().getTranslations().getEn_US().getName());
                        hashMap.put(list_new.get(i).getValue().getTranslations().getEn_US().getName(), list_new.get(i).getValue().getCode());
                        break;
                    case "ar":
                        list.add(list_new.get(i).getValue().getTranslations().getAr_EG().getName());
                        hashMap.put(list_new.get(i).getValue().getTranslations().getAr_EG().getName(), list_new.get(i).getValue().getCode());
                        break;
                    default:
                        list.add(list_new.get(i).getValue().getName());
                        hashMap.put(list_new.get(i).getValue().getName(), list_new.get(i).getValue().getCode());
                        break;
                }
            }

            adapter_spinner dataAdapter = new adapter_spinner(getActivity(), R.layout.fr_eg_spinner_item, list);
            dataAdapter.setDropDownViewResource(R.layout.fr_eg_spinner_item);
            binding.spinnerSubOptions.setAdapter(dataAdapter);
            binding.spinnerSubOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    String selectValueOption = adapterView.getSelectedItem().toString();
                    String selectValueCode = hashMap.get((String) adapterView.getItemAtPosition(i));
                    // Keeps the main choice at index 0 and the sub-option choice at index 1. With
                    // one entry, it appends at index 1. With two or more, it replaces index 1.
                    // With none, the sub choice goes to index 0. For example, [Red] becomes [Red,
                    // M].
                    if (variantPrices.size() > 0) {
                        if (1 > variantPrices.size() - 1) {
                            variantPrice = new VariantPrice(selectValueCode, 1, selectValueOption);
                            variantPrices.add(1, variantPrice);
                        } else {
                            variantPrices.remove(1);
                            variantPrice = new VariantPrice(selectValueCode, 1, selectValueOption);
                            variantPrices.add(1, variantPrice);
                        }
                    } else {
                        variantPrice = new VariantPrice(selectValueCode, 1, selectValueOption);
                        variantPrices.add(0, variantPrice);
                    }
                    // When the choices cover every option and a variant matches, its price and
                    // stock are shown and the slider switches to its images. Otherwise the zero
                    // state is shown, as in the main listener.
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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        // Marks only the sub-option row: with two options the list becomes [-1, 1], and with three
        // it becomes [-1, 1, -1].
        sizeOfOptionRow.clear();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            if (1 == i) {
                sizeOfOptionRow.add(i);
            } else {
                sizeOfOptionRow.add(-1);
            }
        }
        // Opens the sub-option drop-down for the user right after the main choice changed.
        if (visible) {
            binding.spinnerSubOptions.performClick();
        }

    }

    /**
     * Spinner adapter whose position 0 is a prompt. The prompt is disabled and coloured
     * DefaultPrimary in the drop-down, and the other rows are gray. It is an inner class because
     * getCustomView and getDropDownView use the fragment's activity and resources.
     */
    public class adapter_spinner extends ArrayAdapter<String> {

        /**
         * The same label list given to the superclass, kept so getCustomView can read a label by
         * position.
         */
        ArrayList<String> arrayList;

        private adapter_spinner(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            this.arrayList = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The drop-down row is cast to TextView, so the spinner item layout's root must be a
            // TextView.
            View mView = super.getDropDownView(position, convertView, parent);
            TextView mTextView = (TextView) mView;
            if (position == 0) {
                // Online, the prompt colour comes from MyApplication.res; offline it comes from
                // this fragment's own resources.
                if (GlobalClass.isOnline) {
                    mTextView.setTextColor(MyApplication.res.getColor(R.color.DefaultPrimary));
                } else {
                    mTextView.setTextColor(getResources().getColor(R.color.DefaultPrimary));
                }
            } else {
                mTextView.setTextColor(MyApplication.res.getColor(R.color.gray));
            }
            return mView;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // The collapsed spinner view is inflated fresh on every call, and convertView is not
            // reused.
            return getCustomView(position, parent);
        }

        private View getCustomView(final int position, final ViewGroup parent) {
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            final View spinnerItem = inflater.inflate(R.layout.fr_eg_spinner_item, parent, false);
            TextView spinner_txt = spinnerItem.findViewById(R.id.spinner_textView);
            spinner_txt.setText(arrayList.get(position));
            // The prompt keeps the text colour from the layout, and every real value is drawn
            // black.
            if (position == 0) {
            } else {
                spinner_txt.setTextColor(MyApplication.res.getColor(R.color.black));
            }
            return spinnerItem;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Sets the pager's images and the page indicator. With isProductVariantImages true,
     * productVariant must be non-null: its images are used when it has any, with the indicator
     * hidden, and otherwise the product images are used. The indicator is made visible only for
     * more than one image and is not set back to hidden on those paths.
     */
    private void initSlider(boolean isProductVariantImages) {

        // The strike-through flag is ORed in, so repeated calls leave the before price struck
        // through exactly once.
        binding.tvProdPriceBefor.setPaintFlags(binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewPager mPager = binding.pager;
        if (isProductVariantImages) {
            if (!productVariant.getImages().isEmpty()) {
                mPager.setAdapter(new Fr_EG_SlidingImage_Adapter(productVariant.getImages(), getActivity(), true));
                binding.indicator.setVisibility(View.GONE);
            } else {
                mPager.setAdapter(new Fr_EG_SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));
                if (singleProductItem.getImages().size() > 1) {
                    binding.indicator.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mPager.setAdapter(new Fr_EG_SlidingImage_Adapter(getActivity(), singleProductItem.getImages(), false));
            if (singleProductItem.getImages().size() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
            }
        }

        CirclePageIndicator indicator = binding.indicator;
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The indicator radius is 5 dp converted to pixels: on a screen with density 2.0 it is 10
        // px.
        indicator.setRadius(5 * density);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int pos) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    /**
     * Flies targetView to the cart icon over 600 ms. The cart count broadcasts are sent only when
     * the animation ends, not when the item is written.
     */
    private void makeFlyAnimation(ImageView targetView) {
        RelativeLayout destView = binding.cartRelativeLayout;
        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(600).setDestView(destView).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
                BroadcastHelper.sendInform(getActivity(), "MenuCartUpdatequick");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).startAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                // The 500 ms debounce uses elapsedRealtime, which keeps counting across sleep and
                // is not changed by the wall clock.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Without options, the stock limit is 0 with no variants, 100 when stock is not
                // tracked, and otherwise the first variant's stock. Anything below 1 shows the
                // no-stock toast instead of adding.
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
                    // With options, every option needs a chosen value. The cart label joins the
                    // chosen names without a separator, so Red and M give "RedM". A quantity text
                    // of 0, from no match or zero stock, shows the no-stock toast.
                    if (variantPrices.size() == singleProductItem.getOptions().size()) {
                        // This local builder shadows the optionName field, which is assigned from
                        // it after the loop.
                        StringBuilder optionName = new StringBuilder();
                        for (int i = 0; i < variantPrices.size(); i++) {
                            optionName.append(variantPrices.get(i).getName());
                        }
                        this.optionName = optionName.toString();
                        if (Integer.parseInt(binding.itemCount.getText().toString()) != 0) {
                            addToCart();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                        }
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
                // Sharing uses the first product image. With no image, only the base image URL is
                // shared.
                String shareImg = singleProductItem.getImages().isEmpty() ? "" : singleProductItem.getImages().get(0).getPath();
                Uri uri = Uri.parse(MyApplication.Image_URL_Online + shareImg);
                ProdShareHelper.shareProduct(getActivity(), String.valueOf(uri), productCode, Local_name);
                break;
            case R.id.shareFace:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The image URL is the base image URL plus the first image path, or the base URL
                // alone when there are no images.
                String img_url = "";
                if (!singleProductItem.getImages().isEmpty()) {
                    img_url = MyApplication.Image_URL_Online + singleProductItem.getImages().get(0).getPath();
                } else {
                    img_url = "" + MyApplication.Image_URL_Online;
                }

                // The faceshare intent carries the image URL, description, name and code, and is
                // handed to BroadcastHelper under the facesharequick key.
                Intent intent = new Intent("faceshare");
                intent.putExtra("img_url", img_url);
                intent.putExtra("desc", desc);
                intent.putExtra("name", Local_name);
                intent.putExtra("code", productCode);
                BroadcastHelper.sendInform(getActivity(), "facesharequick", intent);
                break;
        }
    }

    /**
     * Works out the variant code: the chosen variant for products with options, or an empty string
     * if none matched, and the first variant for products without options. onClick only reaches
     * the second case when maxOnStock is at least 1, which needs a variant. It adds the quantity
     * already in the local cart before sending.
     */
    private void addToCart() {
        String cartQuantity = "";
        boolean check_value = true;

        String productVariantCode = "";
        if (singleProductItem.getOptions().size() > 0) {
            if (productVariant != null) {
                productVariantCode = productVariant.getCode();
            }
        } else {
            productVariantCode = singleProductItem.getVariants().get(0).getCode();
        }
        // quantityString starts as the on-screen quantity and becomes the combined cart quantity
        // when the variant is already in the cart.
        quantityString = binding.itemCount.getText().toString();

        DB_Cart_Adapter dbAdapter = new DB_Cart_Adapter(getActivity());
        dbAdapter.openDB();
        Cursor cursor = dbAdapter.getAllData();
        // Column 2 of a cart row is the variant code and column 11 its quantity. For example, 3 in
        // the cart plus 2 on screen sends "5". If 3 + 2 exceeds maxOnStock, say 4, nothing is sent
        // and a toast reports 3 in the cart against 4 available.
        while (cursor.moveToNext()) {
            String str_name = cursor.getString(2);
            if (productVariantCode.equals(str_name)) {
                quantityString = String.valueOf(Integer.parseInt(cursor.getString(11)) + Integer.parseInt(quantityString));
                cartQuantity = cursor.getString(11);
                if (Integer.parseInt(cursor.getString(11)) + Integer.parseInt(binding.itemCount.getText().toString()) > maxOnStock) {
                    check_value = false;
                    break;
                }
            }
        }
        if (check_value) {
            // The server call gets the combined quantity. Only on success is the row written
            // locally and the fly animation played; on failure a toast is shown.
            Fr_EG_PaymentCheckOut.SendCartItemsFirstTime(getActivity(), productVariantCode, quantityString, false, (success) -> {
                if (success) {
                    AddLocal();
                    makeFlyAnimation(binding.animatecart);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(),
                    getString(R.string.quantitynotav) + " " + cartQuantity + " " + getString(R.string.totalavailable) + " " + String.valueOf(maxOnStock),
                    Toast.LENGTH_LONG).show();
        }
        dbAdapter.close();
    }


    /**
     * Writes the cart row with the first image path (or empty), the variant code chosen by the
     * same rules as addToCart, new_price as both unit price and price field, the combined
     * quantityString and maxOnStock. It relies on addToCart and onClick having set quantityString
     * and optionName first. Integer.parseInt throws if quantityString is not a number.
     */
    private void AddLocal() {
        String img_link = "";

        if (singleProductItem.getImages() != null && singleProductItem.getImages().size() != 0 && singleProductItem.getImages().get(0) != null) {
            img_link = singleProductItem.getImages().get(0).getPath();
        }

        String productVariantCode = "";
        if (singleProductItem.getOptions().size() > 0) {
            if (productVariant != null) {
                productVariantCode = productVariant.getCode();
            }
        } else {
            productVariantCode = singleProductItem.getVariants().get(0).getCode();
        }
        DB_Cart_Adapter dbAdapter = new DB_Cart_Adapter(getActivity());
        dbAdapter.openDB();
        Cursor cursor = dbAdapter.getAllData();
        while (cursor.moveToNext()) {
            String str_name = cursor.getString(2);
            if (productVariantCode.equals(str_name)) {
                product_found = true;
                break;
            } else {
                product_found = false;
            }
        }
        dbAdapter.close();

        if (product_found) {
            int a = Integer.parseInt(quantityString);
            MyCartHelper.Add_Item_DB(getActivity(), "0", productVariantCode, Local_name, new_price, old_price, img_link, singleProductItem.getDescription(), optionName, "ffffff", new_price, a, String.valueOf(maxOnStock), helper.getchannelCurrency());

        } else {
            int a = Integer.parseInt(quantityString);
            MyCartHelper.Add_Item_DB(getActivity(), "0", productVariantCode, Local_name, new_price, old_price, img_link, singleProductItem.getDescription(), optionName, "ffffff", new_price, a, String.valueOf(maxOnStock), helper.getchannelCurrency());

        }
    }


    /**
     * A null title is shown as an empty string. The host must be a Fr_EG_MainCategoryActivity.
     */
    private void setTittle(String tittle) {
        if (tittle != null) {
            Objects.requireNonNull((Fr_EG_MainCategoryActivity) getActivity()).setTittle(tittle);
        } else {
            Objects.requireNonNull((Fr_EG_MainCategoryActivity) getActivity()).setTittle("");
        }
    }

    /**
     * Listens on the action registered in onResume and acts only on the fav_clickquick message.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "@string/mn" is a plain Java string used as the extra key; it is not looked up as a
            // resource.
            String msgType = intent.getStringExtra("@string/mn");
            if (msgType != null && msgType.length() > 0) {
                switch (msgType) {
                    case "fav_clickquick":
                        // A missing status extra defaults to 0, which Fav_Status treats as
                        // removal.
                        int Fav_status = intent.getIntExtra("status", 0);
                        Fav_Status(Fav_status);

                        break;

                }
            }
        }
    }


    /**
     * A status of 1 saves the product to the wishlist, and any other value deletes it by
     * productCode; both then broadcast menu_wish_list_updatequick. Saved prices are the first
     * variant's wishlist prices, not the chosen variant's, and the rating comes from the
     * prProdRate bar.
     */
    private void Fav_Status(int i) {
        if (i == 1) {// add to fav
            // The first image path is stored when present and non-null. Otherwise an empty path is
            // saved.
            if (!singleProductItem.getImages().isEmpty() && singleProductItem.getImages().get(0).getPath() != null) {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name, new_price_wishlist, old_price_wishlist, singleProductItem.getImages().get(0).getPath(), singleProductItem.getDescription(), binding.prProdRate.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode());
            } else {
                WishlistHelper.Add_Item_DB(getActivity(), "0", productCode, Local_name, new_price_wishlist, old_price_wishlist, "", singleProductItem.getDescription(), binding.prProdRate.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode());
            }
            WishlistHelper wishlistHelper = new WishlistHelper();
            Intent intent_fav = new Intent("intentfrprod");
            intent_fav.putExtra("value", String.valueOf(wishlistHelper.Get_DB_ID_Array(getActivity()).size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");
            fav = true;
        } else {// remove from fav
            WishlistHelper.Delete_Item_DB(getActivity(), productCode);
            fav = false;
            WishlistHelper wishlistHelper = new WishlistHelper();
            Intent intent_fav = new Intent("intentfrprod");
            intent_fav.putExtra("value", String.valueOf(wishlistHelper.Get_DB_ID_Array(getActivity()).size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is created and registered once per instance. It stays registered through
        // pauses and is unregistered only in onDestroy.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // With RECEIVER_NOT_EXPORTED, broadcasts from other apps do not reach this receiver.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters only what onResume registered, then tells listeners to refresh the cart
        // count as the screen closes.
        if (isReciverRegistered) {
            if (receiver != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
            }
        }
        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Option spinners are filled only while the fragment is started. onStop clears the shared
        // flag.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

}
