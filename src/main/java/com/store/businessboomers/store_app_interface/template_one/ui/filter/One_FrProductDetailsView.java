/*
 * Shows one product's details inside a template-one category activity: it loads the product by
 * code through the view model, then fills in the name, prices, discount, stock, description,
 * images, attributes and related products. `onActivityCreated` starts the load. The observer in
 * `getSingleProductData` then calls `initViews`, and `initViews` calls `initSlider`,
 * `initOptionsViews` and `initAttributeViews` in turn. Option picks build up in `variantPrices`.
 * Once each option has an entry, the matching variant sets `new_price`, `old_price`, `maxOnStock`
 * and the count, which the plus, minus and add-to-cart handlers then read. A receiver registered
 * in `onResume` toggles the wishlist or clears option picks, and `onDestroy` unregisters it.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.filter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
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
import com.store.businessboomers.store_app_interface.comman.services.models.FilterModelResponse;
import com.store.businessboomers.store_app_interface.comman.services.models.SendAdvancedFilterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;
import com.store.businessboomers.store_app_interface.comman.services.models.VariantPrice;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentProductDetailsFrViewBinding;
import com.store.businessboomers.store_app_interface.default_layout.viewModels.FrProductDetailsViewModel;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.checkout.PaymentCheckOut;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.One_PaymentCheckOut;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HorizontalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_HorizontalOptionsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_LikedProductsAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_SlidingImage_Adapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_VerticalAttributsRecyclerAdapter;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_VerticalOptionsRecyclerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

import store_app_interface.Constant;

public class One_FrProductDetailsView extends Fragment implements View.OnClickListener {
    /**
     * Set in `onCreateView` and used by every other method, so no view code may run before the
     * view is inflated.
     */
    private OneFragmentProductDetailsFrViewBinding binding;
    private One_VerticalOptionsRecyclerAdapter verticalOptionsRecyclerAdapter;
    /**
     * Self-reference set in `onActivityCreated`. Inside anonymous observers `this` means the
     * observer, so this field serves as the lifecycle owner and as the fragment passed to
     * adapters.
     */
    private One_FrProductDetailsView fragment;
    /**
     * One horizontal manager for the related-products list. Whichever branch fills that list
     * attaches it.
     */
    private LinearLayoutManager horizontalLayoutManager;
    private boolean isReciverRegistered = false;
    private PreferenceHelper helper;
    private Receiver receiver;
    /**
     * `quantityNum` mirrors the number in `itemCount`. `tottallPrice` is the running total that
     * plus and minus keep in step with it.
     */
    private int quantityNum, tottallPrice;
    /**
     * Upper bound for the plus button and the add-to-cart check. It is 100 for an untracked
     * variant, otherwise the variant's stock string parsed as an int.
     */
    private int maxOnStock;
    /**
     * `new_price` and `old_price` follow the selected variant. The wishlist pair is always the
     * first variant's first price, or 0 when that price is missing, so option picks never change
     * it.
     */
    private int old_price, new_price, new_price_wishlist, old_price_wishlist;
    private String quantityString;
    private SingleProduct singleProductItem;
    private SingleProduct.VariantsBeanX productVariant;
    private VariantPrice variantPrice;
    private ArrayList<VariantPrice> variantPrices;
    /**
     * True only while this product's code is in the local wishlist. The like button sends 0
     * (remove) when true and 1 (add) when false.
     */
    private boolean fav = false;
    private boolean product_found = false;
    /**
     * Static, so it is shared by every instance. `wish_list` sets it false 800 ms after the
     * wishlist scan.
     */
    public static boolean first_vist_check_fav = true;
    /**
     * Original (`before`) and current (`after`) unit prices that `prices_check` reads to decide
     * whether to show a discount.
     */
    private int before = 0, after = 0;
    /**
     * Label stored with the cart row. `onClick` sets it just before `addToCart`.
     */
    private String optionName;
    /**
     * Localized description, kept so the face-share broadcast can send it as well.
     */
    private String desc = "";
    public static boolean click_delay;
    /**
     * One timestamp shared by all three click cases, so a tap on any of them within 500 ms of the
     * last accepted tap is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Taken from the server response, not from the arguments, and used for wishlist and sharing.
     */
    private String productCode;
    private FrProductDetailsViewModel viewModel;
    /**
     * Localized product name, falling back to the base name. It is stored in the cart, wishlist
     * and recent-view entries.
     */
    private String Local_name = "";
    /**
     * Static and shared with the options adapter. It holds one entry per option row: the indices
     * 0..n-1 at first, and after a row-0 pick the picked index with -1 for every other row.
     */
    public static ArrayList<Integer> sizeOfOptionRow;

    @SuppressLint("SourceLockedOrientationActivity")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.one_fragment_product_details_fr_view, container, false);
        // On API 21 and above this lays out the whole activity window under the system bars and
        // hides the navigation bar in immersive mode. The effect stays on the activity after this
        // fragment leaves.
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
        // Both branches apply the same colour resource. They differ only in which Resources object
        // resolves it.
        if (GlobalClass.isOnline) {
            binding.minusClick.setBackgroundColor(MyApplication.res.getColor(R.color.OnePrimary));
            binding.plusClick.setBackgroundColor(MyApplication.res.getColor(R.color.OnePrimary));
            binding.btnSave.setBackgroundColor(MyApplication.res.getColor(R.color.OnePrimary));
        } else {
            binding.minusClick.setBackgroundColor(getResources().getColor(R.color.OnePrimary));
            binding.plusClick.setBackgroundColor(getResources().getColor(R.color.OnePrimary));
            binding.btnSave.setBackgroundColor(getResources().getColor(R.color.OnePrimary));
        }

        helper = new PreferenceHelper(getActivity());
        // The like button is shown only when the wishlist preference is "1". Any other non-empty
        // value hides it, and a null or empty value keeps the layout's default visibility.
        if (helper.getWISH_LIST() != null && !helper.getWISH_LIST().equals("")) {
            if (helper.getWISH_LIST().equals("1")) {
                binding.oneProductDetailsLikeBtn.setVisibility(View.VISIBLE);
            } else {
                binding.oneProductDetailsLikeBtn.setVisibility(View.GONE);
            }
        }

        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be assigned before `getSingleProductData`, whose nested observer and adapters use
        // `fragment`.
        fragment = this;
        horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        GlobalClass.Localcode = "";
        // The toggle reads `fav` at tap time. `Fav_Status` then flips `fav` and the button's
        // selected state.
        binding.oneProductDetailsLikeBtn.setOnClickListener(v -> Fav_Status(fav ? 0 : 1));

        getSingleProductData();
    }

    public void openProductDetails(String code, String name) {
        // Entry point for opening another product through the host activity. The cast throws if
        // the host is not a `One_MainCategoryActivity`, and `requireNonNull` throws if the
        // fragment is detached.
        Objects.requireNonNull((One_MainCategoryActivity) getActivity()).openProductDetailsFrViewWithoutBack(code, name);
    }

    @SuppressLint("SetTextI18n")
    private void getSingleProductData() {

        Bundle arguments = getArguments();

        String productCode = null;
        String tittle = null;

        // Missing arguments leave `productCode` null, and null is passed on to the view model as
        // is.
        if (arguments != null) {
            productCode = arguments.getString("product_code");
            tittle = arguments.getString("tittle");
        }

        // The view model is scoped to this fragment. The loading dialog stays up until the
        // observer receives a value, whether null or not.
        viewModel = ViewModelProviders.of(this).get(FrProductDetailsViewModel.class);
        AlertDialog.Companion.loading(Objects.requireNonNull(getActivity()), getString(R.string.loading), getString(R.string.pleasewait), false);

        String finalProductCode = productCode;
        viewModel.getSingleItem(helper.getchannelCurrency(), finalProductCode).observe(this, new Observer<SingleProduct>() {
            @Override
            public void onChanged(SingleProduct singleProductResponse) {
                // A null response means no product. The dialog is closed and the empty layout
                // replaces the scroll view and the action buttons.
                if (singleProductResponse != null) {
                    singleProductItem = singleProductResponse;

                    //  GET NEW AND OLD PRICE  ///
                    One_FrProductDetailsView.this.productCode = singleProductResponse.getCode();
                    // The wishlist prices are fixed here from the first variant's first price, so
                    // adding to the wishlist does not depend on which options the user later
                    // picks.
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
                    //  END OF GET NEW AND OLD PRICE  ///

                    AlertDialog.Companion.cancelDialog();
                    // The content is made visible before `initViews` fills it, so the content and
                    // empty layouts are never both visible.
                    hideNoItemFound();
                    initViews();

                    // Related products come from the first association when it has products
                    // (adapter flag true). When that association is empty, or there are no
                    // associations, page 1 of up to 12 products is requested by the product's
                    // taxon codes.
                    if (singleProductResponse.getAssociations().size() > 0) {
                        if (!singleProductResponse.getAssociations().get(0).getAssociated_products().isEmpty()) {
                            One_LikedProductsAdapter adapter = new One_LikedProductsAdapter(getActivity(), fragment, singleProductResponse.getAssociations().get(0).getAssociated_products(), true);
                            binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                            binding.rvTodayDeals.setAdapter(adapter);
                            binding.likeprogress.setVisibility(View.GONE);
                        } else {
                            SendAdvancedFilterModel model = new SendAdvancedFilterModel();
                            model.setPage(1);
                            model.setLimit(12);
                            ArrayList<String> taxons = new ArrayList<>();
                            if (singleProductResponse.getProductTaxons().size() > 0) {
                                // Collects every taxon code in order. A product with no taxons
                                // sends an empty taxon list.
                                for (int i = 0; i < singleProductResponse.getProductTaxons().size(); i++) {
                                    taxons.add(singleProductResponse.getProductTaxons().get(i).getCode());
                                }
                            }
                            model.setTaxons(taxons);
                            // The language is mapped to a locale string: "en" to en_US, "ar" to
                            // ar_EG. Any other language sends an empty string.
                            String arLocale = "";
                            if(Utility.getCurrentLocale(getContext()).getLanguage().equals("en") ){
                                arLocale = "en_US";
                            }
                            if(Utility.getCurrentLocale(getContext()).getLanguage().equals("ar") ){
                                arLocale = "ar_EG";
                            }
                            // The nested observer is owned by the fragment. A null result hides
                            // the whole related section, while a list hides only the progress
                            // indicator.
                            viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), model,arLocale).observe(fragment, new Observer<FilterModelResponse>() {
                                @Override
                                public void onChanged(FilterModelResponse model) {
                                    if (model != null) {
                                        One_LikedProductsAdapter adapter = new One_LikedProductsAdapter(getActivity(), fragment, model.getProducts(), false);
                                        binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                                        binding.rvTodayDeals.setAdapter(adapter);
                                        binding.likeprogress.setVisibility(View.GONE);
                                    } else {
                                        binding.likeProductSect.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    } else {
                        // Same filtered request as above, used when the product has no
                        // associations at all.
                        SendAdvancedFilterModel model = new SendAdvancedFilterModel();
                        model.setPage(1);
                        model.setLimit(12);
                        ArrayList<String> taxons = new ArrayList<>();
                        if (singleProductResponse.getProductTaxons().size() > 0) {
                            for (int i = 0; i < singleProductResponse.getProductTaxons().size(); i++) {
                                taxons.add(singleProductResponse.getProductTaxons().get(i).getCode());
                            }
                        }
                        model.setTaxons(taxons);
                        String arLocale = "";
                        if(Utility.getCurrentLocale(getContext()).getLanguage().equals("en") ){
                            arLocale = "en_US";
                        }
                        if(Utility.getCurrentLocale(getContext()).getLanguage().equals("ar") ){
                            arLocale = "ar_EG";
                        }
                        viewModel.getListOfProduct(helper.getchannelCurrency(), helper.getBranchID(), model, arLocale).observe(fragment, new Observer<FilterModelResponse>() {
                            @Override
                            public void onChanged(FilterModelResponse model) {
                                if (model != null) {
                                    One_LikedProductsAdapter adapter = new One_LikedProductsAdapter(getActivity(), fragment, model.getProducts(), false);
                                    binding.rvTodayDeals.setLayoutManager(horizontalLayoutManager);
                                    binding.rvTodayDeals.setAdapter(adapter);
                                    binding.likeprogress.setVisibility(View.GONE);
                                } else {
                                    binding.likeProductSect.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else {
                    AlertDialog.Companion.cancelDialog();
                    showNoItemFound();
                }
            }
        });
    }

    private void wish_list(SingleProduct SingleProductItem) {
        // Scans every wishlist row, comparing column 2 with the product code, and stops at the
        // first match. A null product code forces false. An empty table leaves `fav` at its
        // previous value.
        DB_WishList_Adapter db_wishList_adapter = new DB_WishList_Adapter(getActivity());
        db_wishList_adapter.openDB();
        Cursor cursor3 = db_wishList_adapter.getAllData();
        String code;
        while (cursor3.moveToNext()) {
            code = cursor3.getString(2);
            if (SingleProductItem.getCode() == null) {
                fav = false;
            } else if (SingleProductItem.getCode().equals(code)) {
                fav = true;
                break;
            } else {
                fav = false;
            }
        }
        db_wishList_adapter.close();
        // The button is only ever selected here, never cleared, so a previous selected state
        // survives a non-match.
        if (fav) {
            binding.oneProductDetailsLikeBtn.setSelected(true);
        }
        // `new Handler()` binds to the calling thread's looper, which is the main thread here, so
        // the flag is cleared 800 ms later on the UI thread.
        new Handler().postDelayed(() -> first_vist_check_fav = false, 800);
    }

    private void addToRecentView(@NonNull SingleProduct item) {
        // The image URL is the first image's path, or an empty string when there are no images.
        String url = "";
        if (item.getImages().size() > 0) {
            url = item.getImages().get(0).getPath();
        }
        // Recent entries are written only when the first variant has a first price greater than 0.
        // The stored name is `Local_name`, so `initViews` calls this only after the name is
        // resolved.
        if (!item.getVariants().isEmpty()) {
            if (!item.getVariants().get(0).getPrices().isEmpty()) {
                if (item.getVariants().get(0).getPrices().get(0).getPrice() > 0) {
                    RecentHelper.AddItemDB(getActivity(), item.getCode(), Local_name, String.valueOf(item.getVariants().get(0).getPrices().get(0).getPrice()), String.valueOf(item.getVariants().get(0).getPrices().get(0).getOriginal_price()), url, String.valueOf(item.getRating()), "100", item.getMainTaxon().getCode());
                }
            }
        }
    }

    private void hideNoItemFound() {
        binding.oneProductDetailsLikeBtn.setVisibility(View.VISIBLE);
        binding.share.setVisibility(View.VISIBLE);
        binding.btnSave.setVisibility(View.VISIBLE);
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.noItemsLayout.setVisibility(View.GONE);
    }

    private void showNoItemFound() {
        binding.oneProductDetailsLikeBtn.setVisibility(View.GONE);
        binding.share.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.GONE);
        binding.nestedScrollView.setVisibility(View.GONE);
        binding.noItemsLayout.setVisibility(View.VISIBLE);
    }

    private boolean hasKey(JSONObject obj, String key) {
        // Null-safe key check used by the translation lookups.
        return obj != null && obj.has(key);
    }

    private void initViews() {

        // All three buttons route to `onClick`, which tells them apart by view id.
        binding.btnSave.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.shareFace.setOnClickListener(this);
        Gson gson = new Gson();
        // Translations are serialized with Gson so that the presence of a locale key can be
        // tested. Gson leaves out null fields by default, so a missing translation produces no key
        // and the code falls back to `getName()`. Example: language ar_EG with only en_US set
        // gives a JSON object with just the en_US key, so `hasKey` is false and `Local_name`
        // becomes the base name.
        String productName = gson.toJson(singleProductItem.getTranslations());
        if (helper.getlanguage() != null) {
            try {
                JSONObject obj = new JSONObject(productName);
                switch (helper.getlanguage()) {
                    case "en_US":
                        if (hasKey(obj, "en_US")) {
                            Local_name = singleProductItem.getTranslations().getEn_US().getName();
                        } else {
                            Local_name = singleProductItem.getName();
                        }
                        break;

                    case "ar_EG":
                        if (hasKey(obj, "ar_EG")) {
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
        // Both calls store `Local_name`, so they must stay after the name lookup above.
        wish_list(singleProductItem);
        addToRecentView(singleProductItem);

        //	CHECK IF THEME GLOW   ///
        if (Constant.type == ConstantEnum.Type.glow) {
            Typeface tf = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/MisterRoosterFree-Regular.otf");
            binding.tvProdName.setTypeface(tf);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
            binding.tvProdName.setTextSize(22);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));
        } else if (Constant.type == ConstantEnum.Type.tbs) {
            Typeface tf = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/Cicle_Fina.ttf");
            binding.tvProdName.setTypeface(tf);
            binding.tvProdName.setTextColor(getResources().getColor(R.color.OnePrimaryDark));
            binding.tvProdName.setTextSize(18);
            binding.silderbackground.setBackgroundColor(getResources().getColor(R.color.glowimagebackground));
        }

        //		SETUP VIEWS
        binding.tvProdName.setText(Local_name);
        // The toolbar title uses the resolved product name, not the "tittle" argument.
        setTittle(Local_name);
        if (singleProductItem.getVariants().size() > 0 && !singleProductItem.getVariants().get(0).getPrices().isEmpty()) {
            // Only the first variant's first price is read, and a first variant with an empty
            // price list skips this block.
            tottallPrice = singleProductItem.getVariants().get(0).getPrices().get(0).getPrice();
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(singleProductItem.getVariants().get(0).getPrices().get(0).getPrice()) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(singleProductItem.getVariants().get(0).getPrices().get(0).getPrice()) + " " + helper.getchannelCurrency());
            // A rating of 0 or less hides the bar, and `Fav_Status` then reads 0 from it.
            if (singleProductItem.getRating() > 0) {
                binding.ratingBar.setVisibility(View.VISIBLE);
                binding.ratingBar.setRating(singleProductItem.getRating());
            } else {
                binding.ratingBar.setVisibility(View.GONE);
            }

            // At first load these hold the first variant's prices even for products with options.
            // A variant pick later replaces them through `updatePriceAndQuantity`, or zeroes them.
            before = singleProductItem.getVariants().get(0).getPrices().get(0).getOriginal_price();
            after = singleProductItem.getVariants().get(0).getPrices().get(0).getPrice();
            prices_check();
            /////  CHECK PRICE BEFORE AND AFTER  //////
            binding.egptotal.setText(helper.getchannelCurrency());
            /////////////////////////////////////////
            desc = "";
            Gson gson2 = new Gson();
            String productDescription = gson2.toJson(singleProductItem.getTranslations());
            // The same translation-key check as for the name. A null localized description leaves
            // `desc` empty, which hides the description section below.
            if (helper.getlanguage() != null) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(productDescription);
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(obj, "en_US")) {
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
                            if (hasKey(obj, "ar_EG")) {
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
            if (desc == null || desc.equals("")) {
                binding.descstatic.setVisibility(View.GONE);
                binding.tvDescription.setVisibility(View.GONE);
            } else {
                // Renders the description as HTML, with `HtmlHttpImageGetter` loading any `<img>`
                // sources into the text view.
                binding.tvDescription.setHtml(desc, new HtmlHttpImageGetter(binding.tvDescription));
                binding.descstatic.setVisibility(View.VISIBLE);
            }


            /////////////////////////////////////////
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
            // These first-variant prices drive plus, minus and the cart entry for products without
            // options.
            new_price = singleProductItem.getVariants().get(0).getPrices().get(0).getPrice();
            old_price = singleProductItem.getVariants().get(0).getPrices().get(0).getOriginal_price();
        }
        /////// CREATING POSTER OR IMAGES AS SLIDER //////
        /////// OPTIONS IF EXIST //////
        /////// ATTRIBUTES IF EXIST //////
        /////// ADDONS IF EXIST //////
        initSlider(false);
        // The starting quantity is read from the layout's count text, so that text must be an
        // integer or `valueOf` throws.
        quantityNum = Integer.valueOf(binding.itemCount.getText().toString());

        binding.plusClick.setOnClickListener(v -> {
            // The quantity increases only while it is below `maxOnStock` and not 0. A count of 0
            // comes from a failed or incomplete variant match, and then the `cant_extend` toast is
            // shown.
            if (quantityNum < maxOnStock && quantityNum != 0) {
                quantityNum = quantityNum + 1;
                if (!singleProductItem.getAddons().isEmpty()) {
                    if (!ArrayOfID.isEmpty()) {
                        // With addons, the unit price is parsed back from the displayed price
                        // text. `parse(String)` reads the leading number and ignores the trailing
                        // currency, and `Locale.US` treats commas as grouping, so a displayed
                        // 1,250 gives 1250. `intValue` then truncates any decimals.
                        NumberFormat format1 = NumberFormat.getInstance(Locale.US);
                        Number number1 = null;
                        try {
                            number1 = format1.parse(binding.tvProdPriceAfter.getText().toString().trim());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        tottallPrice = number1.intValue() * quantityNum;
                        binding.itemCount.setText(String.valueOf(quantityNum));
                        binding.tvTotallPrice.setText(String.valueOf(tottallPrice));
                    }
                } else {
                    // Without addons the total is recomputed from the unit price. Example:
                    // `new_price` 150 with the quantity going from 2 to 3 gives 450.
                    tottallPrice = (new_price) * quantityNum;
                    binding.itemCount.setText(String.valueOf(quantityNum));
                    binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.cant_extend), Toast.LENGTH_LONG).show();
            }
        });
        binding.minusClick.setOnClickListener(v -> {
            // Never goes below 1. The total is reduced by one unit rather than recomputed, e.g.
            // 450 - 150 = 300 at quantity 2, so it stays correct only while `tottallPrice` equals
            // unit price times quantity.
            if (quantityNum > 1) {
                quantityNum = quantityNum - 1;
                if (!singleProductItem.getAddons().isEmpty()) {
                    NumberFormat format3 = NumberFormat.getInstance(Locale.US);
                    Number number3 = null;
                    try {
                        number3 = format3.parse(binding.tvProdPriceAfter.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    tottallPrice = tottallPrice - number3.intValue();
                    binding.itemCount.setText(String.valueOf(quantityNum));
                    binding.tvTotallPrice.setText(String.valueOf(tottallPrice));
                } else {
                    tottallPrice = tottallPrice - new_price;
                    binding.tvTotallPrice.setText(Utils.PriceFormat(tottallPrice));
                    binding.itemCount.setText(String.valueOf(quantityNum));
                }
            }
        });
        // Products with options get the option list. Products with no variants show 0 for every
        // price and count. A single variant without option values shows its price as the total.
        if (singleProductItem.getOptions().size() > 0) {
            initOptionsViews();
        } else if (singleProductItem.getVariants().size() == 0) {
            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(String.valueOf(0));
            binding.itemCount.setText(String.valueOf(0));
        } else if (singleProductItem.getVariants().size() != 0 && singleProductItem.getVariants().get(0).getOptionValues().isEmpty()) {
            binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));
        }

        // The attribute section shows only when the first attribute has values.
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

    private void prices_check() {
        // The new, featured and bestseller badges are only ever made visible here, never hidden,
        // so a badge once shown stays.
        if (singleProductItem.isNewX()) {
            binding.tvProStatus.setVisibility(View.VISIBLE);
        }
        if (singleProductItem.isFeatured()) {
            binding.FeaturedProd.setVisibility(View.VISIBLE);
        }
        if (singleProductItem.isBestseller()) {
            binding.BestSellerChart.setVisibility(View.VISIBLE);
        }
        // When the original price is not above the current one, the struck-through price and the
        // discount row are hidden and only the current price is shown. This is also the path taken
        // when both are zeroed after a failed variant match.
        if (before <= after) {
            binding.priceBefore.setVisibility(View.GONE);
            binding.priceDiscount.setVisibility(View.GONE);

            binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvProdPaymentStatus.setVisibility(View.GONE);
        } else {
            int discount;
            discount = before - after;

            binding.tvProdPriceBefor.setText(Utils.PriceFormat(before) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvProdPriceAfter.setText(Utils.PriceFormat(after) + " " + helper.getchannelCurrency());
            binding.tvDiscount.setText(Utils.PriceFormat(discount) + " " + helper.getchannelCurrency());
            binding.tvTotallPrice.setText(Utils.PriceFormat(after));
            binding.priceBefore.setVisibility(View.VISIBLE);
            binding.priceDiscount.setVisibility(View.VISIBLE);

            // The percentage uses int division before the double conversion, so it is truncated.
            // Example: 200 and 150 give a discount of 50 and 5000 / 200 = 25, shown as "-25%". 199
            // and 150 give 4900 / 199 = 24.
            double discountnumber = (discount * 100) / before;

            binding.tvProdPaymentStatus.setText(getString(R.string.discount) + " -" + String.valueOf((int) discountnumber) + "%");
            binding.tvProdPaymentStatus.setVisibility(View.VISIBLE);
        }
    }

    private void initAttributeViews() {
        // A vertical list of attributes. The click callbacks registered below do nothing.
        binding.recyclerViewAttributes.setHasFixedSize(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        binding.recyclerViewAttributes.setLayoutManager(layoutManager2);

        if (singleProductItem.getAttributes().isEmpty()) {
            binding.layoutAttributs.setVisibility(View.GONE);
        } else {
            binding.layoutAttributs.setVisibility(View.VISIBLE);
        }

        One_VerticalAttributsRecyclerAdapter verticalAttributsRecyclerAdapter = new One_VerticalAttributsRecyclerAdapter(singleProductItem.getAttributes());

        verticalAttributsRecyclerAdapter.SetOnItemClickListener(new One_HorizontalAttributsRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int viewModel) {
            }

            @Override
            public void onItemClick(String item) {
            }
        });
        binding.recyclerViewAttributes.setAdapter(verticalAttributsRecyclerAdapter);


    }

    private void initOptionsViews() {
        binding.recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager2);

        // The row list is reset to 0..n-1 and the picks to an empty list each time this runs.
        sizeOfOptionRow = new ArrayList<Integer>();
        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            sizeOfOptionRow.add(i);
        }
        variantPrices = new ArrayList<>();

        // The options section is hidden when the product has options but no variants.
        if (singleProductItem.getVariants().isEmpty()) {
            binding.layoutOptions.setVisibility(View.GONE);
        } else {
            binding.layoutOptions.setVisibility(View.VISIBLE);
        }

        // The adapter gets this fragment plus the full option and variant lists, and it reports
        // each pick through the listener below.
        verticalOptionsRecyclerAdapter = new One_VerticalOptionsRecyclerAdapter(fragment, singleProductItem.getOptions(), singleProductItem.getVariants());

        verticalOptionsRecyclerAdapter.SetOnItemClickListener(new One_HorizontalOptionsRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int viewModel) {
            }

            @Override
            public void onItemClick(String code, int position, String optionName) {

                //  UPDATE ALL VARIANTS PRICES
                if (position == 0) {
                    variantPrices.clear();
                }

                // A pick is appended when `position` equals the list size and replaces the entry
                // when an earlier row's code changes. A pick for a row beyond the next one is
                // ignored, and an empty list takes the pick at index 0 whatever its row. Example
                // with 3 options: red on row 0 gives [red], L on row 1 gives [red, L], cotton on
                // row 2 gives [red, L, cotton]. M on row 1 afterwards gives [red, M, cotton].
                if (variantPrices.size() > 0) {
                    if (position <= variantPrices.size()) {
                        //  POSITION IS BIGGER THAN COUNT OF VARIANTS PRICES
                        if (position > (variantPrices.size() - 1)) {
                            variantPrice = new VariantPrice(code, position, optionName);
                            variantPrices.add(position, variantPrice);
                        }
                        //  POSITION IS SMALLER THAN COUNT OF VARIANTS PRICES
                        else {
                            if (!code.equals(variantPrices.get(position).getCode())) {
                                variantPrices.remove(position);
                                variantPrice = new VariantPrice(code, position, optionName);
                                variantPrices.add(position, variantPrice);
                            }
                        }
                    }}
                else {

                    variantPrice = new VariantPrice(code, position, optionName);
                    variantPrices.add(0, variantPrice);
                }

                //  CHECK IF THIS OPTION IS THE LAST
                if (variantPrices.size() == singleProductItem.getOptions().size()) {
                    productVariant = updateVariantForOption(variantPrices);
                    if (productVariant != null) {
                        updatePriceAndQuantity(productVariant);
                        initSlider(true);
                    }else{
                        // On a row-0 change with no match, the adapter gets the null-variant
                        // refresh with the current row list.
                        if(position == 0){
                            verticalOptionsRecyclerAdapter.updateVerticalForNullVariant(singleProductItem.getOptions(), singleProductItem.getVariants(), sizeOfOptionRow);
                        }

                        quantityNum = 0;

                        new_price = 0;
                        old_price = 0;
                        before = old_price;
                        after = new_price;
                        //  PRICES
                        prices_check();

                        binding.itemCount.setText(String.valueOf(0));
                    }
                }else{
                    quantityNum = 0;

                    new_price = 0;
                    old_price = 0;
                    before = old_price;
                    after = new_price;
                    //  PRICES
                    prices_check();

                    binding.itemCount.setText(String.valueOf(0));
                }
                  // This runs last. For row 0, its `updateVertical` call comes after any
                  // `updateVerticalForNullVariant` call above.
                  if(position == 0){
                      selctOtherOptionInVariant(code, position);
                  }
            }
        });
        binding.recyclerView.setAdapter(verticalOptionsRecyclerAdapter);
    }

    /**
     * Addon IDs sent with an addon cart request. The plus button updates the total for addon
     * products only when this list is not empty.
     */
    ArrayList<Integer> ArrayOfID = new ArrayList<>();
    /**
     * `onClick` compares these two lists by size only. Addon products go to the cart only when the
     * sizes are equal.
     */
    ArrayList<Integer> MandatoryAddonsSize = new ArrayList<>();
    ArrayList<Integer> SelectedMandatoryAddonsSize = new ArrayList<>();
    int price = 0;
    int comboPrice = 0;

    private void updateVariantPrices() {
        // Called for the `clear_array_case` broadcast. `variantPrices` is null until
        // `initOptionsViews` has run.
        if (variantPrices != null) {
            variantPrices.clear();
        }
    }

    private void updatePriceAndQuantity(SingleProduct.VariantsBeanX productVariant) {

        // Reads the chosen variant's first price, which throws if that variant has no prices. The
        // quantity resets to 1.
        old_price = productVariant.getPrices().get(0).getOriginal_price();

        new_price = productVariant.getPrices().get(0).getPrice();

        before = old_price;
        after = new_price;
        quantityNum = 1;

        binding.itemCount.setText(String.valueOf(quantityNum));
        binding.tvTotallPrice.setText(Utils.PriceFormat(new_price));

        // This first block sets the stock from the first variant. The block below always sets
        // `maxOnStock` and the stock row again from the chosen variant, so the chosen variant's
        // values are the ones that remain.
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

        //  IS MAX ON STOCK UPDATED
        if (!productVariant.isTracked()) {
            maxOnStock = 100;
            binding.stockLayout.setVisibility(View.GONE);
        } else {
            maxOnStock = Integer.parseInt(productVariant.getStock());
            // Zero stock turns the count red and sets `itemCount` to 0, which makes `onClick`
            // refuse the add. `prices_check` runs last and rewrites the price, discount and total
            // labels from `before` and `after`.
            if (maxOnStock == 0) {
                binding.stocknumber.setText(String.valueOf(maxOnStock));
                binding.stocknumber.setTextColor(getResources().getColor(R.color.red));
                binding.itemCount.setText(String.valueOf(0));
                binding.tvProdPriceBefor.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
                binding.tvProdPriceAfter.setText(String.valueOf(0) + " " + helper.getchannelCurrency());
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

    private SingleProduct.VariantsBeanX updateVariantForOption(ArrayList<VariantPrice> variants) {
        // Returns the first variant whose every option value code appears among the picks. For
        // each variant it counts matching (value, pick) pairs and compares that count with the
        // variant's number of values. Example: a variant with values [red, L] and picks [red, L,
        // cotton] counts 2 of 2 and matches. A variant with no option values matches at once with
        // 0 of 0. Returns null when no variant matches.
        for (int i = 0; i < singleProductItem.getVariants().size(); i++) {
            int count = 0;
            for (int j = 0; j < singleProductItem.getVariants().get(i).getOptionValues().size(); j++) {
                for (int n = 0; n < variants.size(); n++) {
                    if (singleProductItem.getVariants().get(i).getOptionValues().get(j).getValue().getCode().equals(variants.get(n).getCode())) {
                        count++;
                    }
                }
            }
            if (singleProductItem.getVariants().get(i).getOptionValues().size() == count) {
                return singleProductItem.getVariants().get(i);
            }
        }
        return null;
    }

    private void selctOtherOptionInVariant(String code, int postionOfOption) {

        // The row list is rebuilt with the picked row's index and -1 for every other row. The only
        // caller passes row 0, so 3 options give [0, -1, -1]. The adapter then receives this list.
        sizeOfOptionRow.clear();

        for (int i = 0; i < singleProductItem.getOptions().size(); i++) {
            if (postionOfOption == i) {
                sizeOfOptionRow.add(i);
            } else {
                sizeOfOptionRow.add(-1);
            }
        }
        verticalOptionsRecyclerAdapter.updateVertical(singleProductItem.getOptions(), singleProductItem.getVariants(), sizeOfOptionRow);

    }

    private void initSlider(boolean usingVariantData) {

        // OR-ing keeps the existing paint flags, so repeated calls leave the strike-through
        // unchanged.
        binding.tvProdPriceBefor.setPaintFlags(binding.tvProdPriceBefor.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewPager mPager;
        // The variant path needs a non-null `productVariant`, which the caller checks first. A
        // variant with images shows them and hides the indicator and share button. Otherwise the
        // product images are shown.
        if (usingVariantData) {
            if(!productVariant.getImages().isEmpty()){
                mPager = binding.pager;
                mPager.setAdapter(new One_SlidingImage_Adapter(productVariant.getImages(), getActivity(), true));
                binding.indicator.setVisibility(View.GONE);
                binding.share.setVisibility(View.GONE);
            }else {
                mPager = binding.pager;
                mPager.setAdapter(new One_SlidingImage_Adapter(getActivity(), singleProductItem.getImages(),false));
                // The indicator is made visible only for more than one image and is never hidden
                // on this path.
                if(singleProductItem.getImages().size() > 1){
                    binding.indicator.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mPager = binding.pager;
            mPager.setAdapter(new One_SlidingImage_Adapter(getActivity(), singleProductItem.getImages(),false));
            if(singleProductItem.getImages().size() > 1){
                binding.indicator.setVisibility(View.VISIBLE);
            }
        }
        final CirclePageIndicator indicator = binding.indicator;
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is 5 dp converted to pixels, e.g. 15 px at density 3.
        indicator.setRadius(5 * density);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pos) {
            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int pos) {
            }
        });
    }

    //	MAKING FLY ANIMATION
    private void makeFlyAnimation(ImageView targetView) {
        // Animates the target view toward the cart layout over 600 ms. When the animation ends, it
        // broadcasts the count and menu-cart updates.
        RelativeLayout destView = binding.cartRelativeLayout;
        new CircleAnimationUtil().attachActivity(getActivity()).setTargetView(targetView).setMoveDuration(600).setDestView(destView).setAnimationListener(new Animator.AnimatorListener() {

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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSave:
                // The shared debounce returns early without updating the timestamp, so a burst of
                // taps still lets one through every 500 ms.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                //********      CHECK IF OF HAVE ADDONS    ********
                if (!singleProductItem.getAddons().isEmpty()) {
                    if (MandatoryAddonsSize.size() == SelectedMandatoryAddonsSize.size()) {
                        addToCart();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.selectmandatory), Toast.LENGTH_LONG).show();
                    }
                    //********      CHECK IF LIST OF OPTIONS IS EMPTY    ********
                } else if (singleProductItem.getOptions().size() == 0) {
                    // Products without options recompute the cap: 0 with no variants, 100 when
                    // untracked, otherwise the parsed stock. At least 1 is needed to add.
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

                    //********        CHECK IF THERE'S UNSELECTED OPTIONS      ********
                } else if (variantPrices != null && variantPrices.size() == singleProductItem.getOptions().size()) {
                    StringBuilder namelist = new StringBuilder();
                    for (int i = 0; i < variantPrices.size(); i++) {
                        namelist.append(variantPrices.get(i).getName());
                    }
                    optionName = namelist.toString();

                    if (Integer.parseInt(binding.itemCount.getText().toString()) != 0) {
                        addToCart();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_item_in_stock), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.select_option), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.share:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Share uses the first image. Share and Facebook share fall back to the bare image
                // base URL when there are no images.
                Uri uri = (Uri.parse(MyApplication.Image_URL_Online + (singleProductItem.getImages().isEmpty() ? "" : singleProductItem.getImages().get(0).getPath())));
                // Hands the image URI string, product code and localized name to the share helper.
                ProdShareHelper.shareProduct(getActivity(), String.valueOf(uri), productCode, Local_name);
                break;

            case R.id.shareFace:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String urlimg = "";

                if (singleProductItem.getImages().isEmpty()) {
                    urlimg = "" + MyApplication.Image_URL_Online;
                } else {
                    urlimg = MyApplication.Image_URL_Online + singleProductItem.getImages().get(0).getPath();
                }

                // Packs the image URL, description, name and code into a "faceshare" intent and
                // sends it through the broadcast helper.
                Intent instfb = new Intent("faceshare");
                instfb.putExtra("img_url", urlimg);
                instfb.putExtra("desc", desc);
                instfb.putExtra("name", Local_name);
                instfb.putExtra("code", productCode);
                BroadcastHelper.sendInform(getActivity(), "facesharequick", instfb);
                break;

            default:
                break;
        }
    }

    private void addToCart() {
        String productId = "";

        // The cart product id is the selected variant's code for products with options (empty if
        // none is matched), or the first variant's code otherwise. Addon products keep an empty id
        // on this path.
        if (singleProductItem.getAddons().isEmpty()) {
            if (singleProductItem.getOptions().size() > 0) {
                if (productVariant != null) {
                    productId = productVariant.getCode();
                }
            } else {
                productId = singleProductItem.getVariants().get(0).getCode();
            }
        }

        // The quantity to send starts as the displayed count and becomes the combined total when
        // the product is already in the cart.
        quantityString = binding.itemCount.getText().toString();

        String max_quantity = "";

        boolean AddedBefore = false;

        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(getActivity());
        db_cart_adapter.openDB();
        Cursor cursor = db_cart_adapter.getAllData(); //get cursor of datebase
        // Scans every cart row, where column 2 is the product id and column 11 the stored
        // quantity. Example: 3 already stored and a count of 2 give "5". With `maxOnStock` 4, 3 +
        // 2 > 4 stops the scan and shows the unavailable toast with 3 and 4. With a cap of 10, "5"
        // is sent.
        while (cursor.moveToNext()) {
            String pid = cursor.getString(2);

            if (productId.equals(pid)) {
                String product_quantity = cursor.getString(11);
                quantityString = String.valueOf(Integer.parseInt(product_quantity) + Integer.parseInt(quantityString));
                int max_in_db = Integer.parseInt(cursor.getString(11));
                max_quantity = cursor.getString(11);
                if (max_in_db + Integer.parseInt(binding.itemCount.getText().toString()) > maxOnStock) {
                    AddedBefore = true;
                    break;
                }
                AddedBefore = false;
            }
        }

        // The addon request ignores the stock check above. Both requests call `AddLocal` only on
        // success and show the failed toast otherwise.
        if (!singleProductItem.getAddons().isEmpty()) {
            PaymentCheckOut.SendCartItemAddon(getActivity(), ArrayOfID, quantityString, false, isSuccess -> {
                if (isSuccess) {
                    AddLocal();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (!AddedBefore) {
            One_PaymentCheckOut.SendCartItemsFirstTime(getActivity(), productId, quantityString, false, isSuccess -> {
                if (isSuccess) {
                    AddLocal();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getActivity(), getString(R.string.quantitynotav) + " " + max_quantity + " " + getString(R.string.totalavailable) + " " + String.valueOf(maxOnStock), Toast.LENGTH_LONG).show();
        }
        // The cart adapter is closed after the request is started. `AddLocal` writes through
        // `MyCartHelper`, not through this adapter.
        db_cart_adapter.close();
    }

    //				ADDING ITEM LOCALLY
    private void AddLocal() {
        String url = "";

        // Uses the first image's path when present, otherwise an empty string.
        if (singleProductItem.getImages() != null && singleProductItem.getImages().size() != 0 && singleProductItem.getImages().get(0) != null) {
            url = singleProductItem.getImages().get(0).getPath();
        }

        String productId = "";
        String Option_id = "0";

        // The same id rules as `addToCart`, except that addon products are stored under the
        // product's own code. `Option_id` is always "0".
        if (singleProductItem.getAddons().isEmpty()) {
            if (singleProductItem.getOptions().size() > 0) {
                if(productVariant != null){
                    productId = productVariant.getCode();
                }
            } else {
                productId = singleProductItem.getVariants().get(0).getCode();
            }
        } else {
            productId = singleProductItem.getCode();
        }

        // `quantityString` may already hold the combined cart quantity set in `addToCart`, and
        // that combined value is what gets stored. The current `new_price` and `old_price` are
        // stored with it.
        int quantity1 = Integer.parseInt(quantityString);
        MyCartHelper.Add_Item_DB(getActivity(), Option_id, productId, Local_name, new_price, old_price, url, singleProductItem.getDescription(), optionName, "ffffff", new_price, quantity1, String.valueOf(maxOnStock), helper.getchannelCurrency());
    }

    private void setTittle(String tittle) {
        // A null title becomes an empty string so the activity always gets a value.
        if (tittle != null) {
            Objects.requireNonNull((One_MainCategoryActivity) getActivity()).setTittle(tittle);
        } else {
            Objects.requireNonNull((One_MainCategoryActivity) getActivity()).setTittle("");
        }
    }

    private void Fav_Status(int type) {
        // Stock for the wishlist entry follows the same rules as the add-to-cart check: 0 with no
        // variants, 100 when untracked, otherwise the parsed stock string.
        int quantity2;
        if (singleProductItem.getVariants().isEmpty()) {
            quantity2 = 0;
        } else if (!singleProductItem.getVariants().get(0).isTracked()) {
            quantity2 = 100;
        } else {
            quantity2 = Integer.parseInt(singleProductItem.getVariants().get(0).getStock());
        }

        String isCombination = "";

        // "True" is stored for products without options and "False" for products with any.
        if (singleProductItem.getOptions().size() == 0) {
            isCombination = "True";
        } else {
            isCombination = "False";
        }

        // Type 1 adds the product to the wishlist, and any other value removes it. The entry
        // stores the fixed first-variant wishlist prices, the first image path or "", the rating
        // bar's value and the main taxon code.
        if (type == 1) {
            {
                if (!singleProductItem.getImages().isEmpty() && singleProductItem.getImages().get(0).getPath() != null) {
                    WishlistHelper.Add_Item_DB_EG(getActivity(), "0", productCode, Local_name, new_price_wishlist, old_price_wishlist, singleProductItem.getImages().get(0).getPath(), singleProductItem.getDescription(), binding.ratingBar.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode(), isCombination, String.valueOf(quantity2));
                } else {
                    WishlistHelper.Add_Item_DB_EG(getActivity(), "0", productCode, Local_name, new_price_wishlist, old_price_wishlist, "", singleProductItem.getDescription(), binding.ratingBar.getRating(), getString(R.string.default_size), true, singleProductItem.getMainTaxon().getCode(), isCombination, String.valueOf(quantity2));
                }
                ////////////////////////////////////
                WishlistHelper wishlistHelper = new WishlistHelper();
                Intent countintent_fr_p = new Intent("intentfrprod").putExtra("value", String.valueOf(wishlistHelper.Get_DB_ID_Array(getActivity()).size()));
                // Tells other screens to refresh their wishlist count.
                BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");

                fav = true;
                binding.oneProductDetailsLikeBtn.setSelected(true);
            }
        } else {
            // Removal is by product code, then `fav` and the button state are cleared and the same
            // refresh broadcast is sent.
            WishlistHelper.Delete_Item_DB(getActivity(), productCode);
            fav = false;
            binding.oneProductDetailsLikeBtn.setSelected(false);
            WishlistHelper wishlistHelper = new WishlistHelper();
            Intent countintent_fr_p = new Intent("intentfrprod").putExtra("value", String.valueOf(wishlistHelper.Get_DB_ID_Array(getActivity()).size()));
            BroadcastHelper.sendInform(getActivity(), "menu_wish_list_updatequick");
        }
    }

    /////////////////////////////////////////////////////////////////////////
    private class Receiver extends BroadcastReceiver {

        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {

            // The extra key here and the filter action in `onResume` are the literal strings
            // shown, not resource lookups, so senders must use the same literals.
            String message = intent.getStringExtra("@string/mn");
            if (message != null && message.length() > 0) {
                switch (message) {
                    case "fav_clickquick": {
                        // A missing status defaults to 0, which removes the product from the
                        // wishlist.
                        int type = intent.getIntExtra("status", 0);
                        Fav_Status(type);
                    }
                    break;

                    case "clear_array_case": {
                        // Clears all option picks, so the next add-to-cart asks for an option
                        // again until each row is picked anew.
                        updateVariantPrices();
                    }
                    break;
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers only once. The field stays non-null after that, so later resumes do not
        // register a second receiver.
        if (receiver == null) {
            receiver = new Receiver();
            IntentFilter filter = new IntentFilter("@string/bc");
            // The receiver is registered on the activity, and `RECEIVER_NOT_EXPORTED` limits
            // delivery to broadcasts sent from within this app.
            Objects.requireNonNull(getActivity()).registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the same activity it was registered on, then broadcasts a count update
        // before the fragment is destroyed.
        if (isReciverRegistered && (receiver != null)) {
            Objects.requireNonNull(getActivity()).unregisterReceiver(receiver);
        }
        BroadcastHelper.sendInform(getActivity(), "CountUpdatequick");
        super.onDestroy();
    }
}
