/*
 * Hosts a fragment container that shows either a product list for a category or one product's
 * details, chosen from the launching intent's extras, together with a toolbar title, a cart badge
 * and back handling. onCreate keeps those extras in the bundle field, which the open methods read
 * again later for the mainTaxon value they pass to each fragment. For Type.mori and Type.mince it
 * instead fetches the category tree and builds tabs from the children of the taxon that matches
 * TaxonCode; selecting a tab clears the back stack and replaces the content with that child's
 * list. A receiver registered in onResume lets fragments ask the activity to open details, refresh
 * the cart badge, share a product, or show and hide the tabs. The static active flag, true between
 * onStart and onStop, gates most of those requests.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.filter;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.hossam.bug_report.Log;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.ActivityMainCategoryBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import store_app_interface.Constant;

public class MainCategoryActivity extends AppCompatActivity {

    private TextView toolbarTittle;
    private ActivityMainCategoryBinding binding;
    /**
     * Holds the "productDetails" extra. When it is non-null, its value picks which fragment
     * onCreate opens; otherwise the index, code, title and img_url extras are used.
     */
    private String p;
    /**
     * Launching intent's extras, kept because openProductDetailsFrView and both openCategoryFrView
     * overloads read its mainTaxon and product_code entries long after onCreate.
     */
    Bundle bundle;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private Category_Model model_prod;
    /**
     * Top-level taxa whose code equals TaxonCode. Tab positions are indexes into the children of
     * element 0, so the tab listener depends on the order it was filled in.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> data_list_prod;
    /**
     * Tab to select once the taxon tree has loaded, parsed from the string extra "index" and left
     * at 0 when that extra is absent. Only at 0 does the load open the tab's list directly; any
     * other value relies on the delayed selectTab call firing onTabSelected.
     */
    int index;
    /**
     * Guards the tab listener. The first addTab call can fire onTabSelected while loading, and
     * that event must not open a list before the data is ready.
     */
    boolean IsTaxonLoaded;

    private PreferenceHelper helper;
    private Receiver receiver;
    Bundle extras;
    private CallbackManager callbackManager;
    /**
     * Shared by the cart button and the toolbar back button, so a tap on either within 500 ms of
     * the last accepted tap on either is ignored.
     */
    private long mLastClickTime = 0;
    private String Maintitle = "";
    private boolean isReciverRegistered = false;
    /**
     * Static, so one flag serves every instance of this activity: it reflects whichever instance
     * most recently ran onStart or onStop. The receiver checks it because it stays registered
     * while the activity is stopped.
     */
    private static boolean active = false;

    /**
     * Registered on the ShareDialog built in initViews. It only fires because onActivityResult
     * forwards results to callbackManager.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Toast.makeText(MainCategoryActivity.this, getString(R.string.SuccessfullyShared), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException e) {
            Toast.makeText(MainCategoryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Last code passed to setColors. GetTaxonsSlide compares top-level children against it when
     * the response arrives, so setColors must run before then.
     */
    String TaxonCode = "";

    /**
     * Adds up the integer stored in column index 11 of every cart row; rows holding 2 and 3 give
     * 5. An empty cart gives 0, and a non-numeric or null value in that column throws
     * NumberFormatException.
     */
    public static int Cart_Size_Check(Context context) {
        int totalcount = 0;
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
        db_cart_adapter.openDB();
        Cursor mCursor = db_cart_adapter.getAllData();
        while (mCursor.moveToNext()) {
            totalcount = totalcount+ Integer.parseInt(mCursor.getString(11));
        }
        db_cart_adapter.close();
        return totalcount;
    }

    /**
     * Collects column index 1 of every cart row into a new list. CountUpdate uses it only to test
     * whether the cart is empty.
     */
    public static ArrayList Size_Check(Context context) {
        ArrayList<String> item_name_list = new ArrayList<>();
        item_name_list.clear();
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
        db_cart_adapter.openDB();
        Cursor mCursor = db_cart_adapter.getAllData();
        while (mCursor.moveToNext()) {
            item_name_list.add(mCursor.getString(1));
        }
        db_cart_adapter.close();
        return item_name_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, which reads binding.appBar to find the toolbar, title view
        // and back button.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_category);
        helper = new PreferenceHelper(this);

        //inite Views
        initViews();
        //change status bar color
        changeStatusBarColor();
        bundle = getIntent().getExtras();
        // Throws if the activity is started with no extras at all, so every launch must carry a
        // bundle.
        p = Objects.requireNonNull(bundle).getString("productDetails");
        // When both product_code and mainTaxon are present, mainTaxon decides the colors and
        // TaxonCode because it is applied second.
        if (bundle.getString("product_code") != null)
            setColors(bundle.getString("product_code"));
        if (bundle.getString("mainTaxon") != null)
            setColors(bundle.getString("mainTaxon"));

        // For these two types the content fragment comes from a tab selection after the tree
        // loads, which is why the switch and the else branch below open nothing for them.
        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            GetTaxonsSlide();
        } else binding.tabLayout.setVisibility(View.GONE);
        extras = getIntent().getExtras();

        if (null != p) {

            if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince) {

                // Any value other than the four cases opens no fragment and leaves the container
                // empty.
                switch (Objects.requireNonNull(p)) {

                    case "productDetails": {
                        openProductDetailsFrView(bundle.getString("product_code"), bundle.getString("tittle"));
                        break;
                    }
                    case "Category": {
                        String title = bundle.getString("tittle");
                        String product_code = bundle.getString("product_code");
                        // Maintitle and the toolbar briefly show product_code, then
                        // openCategoryFrView sets both to title.
                        Maintitle = product_code;
                        setTittle(Maintitle);
                        openCategoryFrView(product_code, title, Constants.CategoryCode, bundle.getString("IMAGE_PATH"));

                        break;
                    }
                    case "Delivered": {

                        String title = bundle.getString("tittle");
                        String product_code = bundle.getString("product_code");
                        Maintitle = title;

                        // Passes the caller's filterType instead of Constants.CategoryCode;
                        // Bundle.getInt returns 0 when that key is missing.
                        openCategoryFrView(product_code, Maintitle, bundle.getInt("filterType"), bundle.getString("IMAGE_PATH"));


                        break;
                    }
                    case "CategoryFromFilter": {
                        // The filter_model string travels in the product_code slot, with the fixed
                        // title "Products" and the filterFromFilterIntent type.
                        openCategoryFrView(bundle.getString("filter_model"), "Products", Constants.filterFromFilterIntent, bundle.getString("IMAGE_PATH"));
                        break;
                    }
                }
            }
        } else {
            // A non-numeric index extra throws NumberFormatException here.
            if (extras.getString("index") != null)
                index = Integer.parseInt(extras.getString("index"));

            if (Constant.type != ConstantEnum.Type.mori && Constant.type != ConstantEnum.Type.mince)
                openCategoryFrView(extras.getString("code"), extras.getString("title"), Constants.CategoryCode, extras.getString("img_url"));
            // For Type.mori and Type.mince the code extra must be non-null, because setColors
            // switches on it.
            setColors(extras.getString("code"));
        }


        LinearLayout cart_sm;
        // Opens the main activity in its cart state, then finishAffinity closes this activity
        // along with those below it in the task that share its affinity.
        cart_sm = binding.appBar.findViewById(R.id.header_cart_sm);
        cart_sm.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(this, MainActivityView.class);
            intent.putExtra("order_complete", "visit_cart");
            startActivity(intent);
            finishAffinity();
        });
    }

    /**
     * Always records the code in TaxonCode, but only recolors the app bar for Type.mori and
     * Type.mince. An unrecognised code falls back to DefaultPrimary; a null code throws for those
     * two types because a String switch cannot take null.
     */
    public void setColors(String code) {

        TaxonCode = code;
        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince) {
            switch (code) {
                case "Elna":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.elna));
                    break;
                case "Mince":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.mince));
                    break;
                case "Nuwa":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.nuwa));
                    break;
                case "Morisushi":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.sushi));
                    break;
                case "Tamara":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.tamara));
                    break;
                case "Teds":
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.teds));
                    break;
                default:
                    binding.appBar.setBackgroundColor(getResources().getColor(R.color.DefaultPrimary));
                    break;
            }
        }
    }

    private void changeStatusBarColor() {
        // The window flag changes are needed for setStatusBarColor to have any effect, and both
        // calls need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // When GlobalClass.isOnline is set, the color comes from MyApplication.res rather than
            // from this activity's own resources. initViews makes the same choice.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else
                window.setStatusBarColor(this.getResources().getColor(R.color.DefaultPrimaryDark));
        }

    }

    private void initViews() {
        if (GlobalClass.isOnline) {
            binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        } else
            binding.appBar.setBackgroundColor(this.getResources().getColor(R.color.DefaultPrimary));

        Toolbar toolbar = binding.appBar.findViewById(R.id.toolbar);
        // Makes this toolbar the action bar, so the menu inflated in onCreateOptionsMenu appears
        // on it.
        setSupportActionBar(toolbar);
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        // If the filter panel is visible, the first back tap only asks it to close through a
        // broadcast. The stack count checked here is the support manager's, which holds the
        // added fragments.
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (FrListProductOfCategoryView.FILTER_VISABLE) {
                BroadcastHelper.sendInform(MainCategoryActivity.this, "hideLayoutquick");
            } else {
                // At 1 the only entry is the fragment that onCreate or a tab opened; popping it
                // would leave an empty container, so the activity closes instead.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    this.finish();
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        });
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // Initialises the Facebook SDK before the ShareDialog is created, since that dialog
        // depends on it.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, callback);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds rather than replaces, so earlier fragments stay underneath. Every call pushes a back
     * stack entry. commitAllowingStateLoss lets it run from network callbacks after state has been
     * saved, but the transaction is then lost if the activity is recreated. Type.mori gets no
     * transition animation.
     */
    private void showFragment(Fragment fragment, boolean isAnimated) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (Constant.type != ConstantEnum.Type.mori) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);

        }
        mFragmentTransaction.add(R.id.contentFragment, fragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * With replace true, the fragments already in the container are removed, but a back stack
     * entry is still pushed, so back restores them.
     */
    private void showFragment(Fragment fragment, boolean isAnimated, boolean replace) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (Constant.type != ConstantEnum.Type.mori) {
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);

        }
        if (!replace)
            mFragmentTransaction.add(R.id.contentFragment, fragment);
        else
            mFragmentTransaction.replace(R.id.contentFragment, fragment);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.category_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // The finish or pop decided below is the whole back handling, so the platform's own
        // back handling does not also run.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            this.finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Type.b84 gets FrProductDetailsB84 without a mainTaxon argument; every other type gets
     * FrProductDetailsView with one. Both are animated for every type, unlike the showFragment
     * path.
     */
    public void openProductDetailsFrView(String product_code, String tittle) {
        if (Constant.type == ConstantEnum.Type.b84) {
            FrProductDetailsB84 frProductDetailsB84 = new FrProductDetailsB84();
            Bundle userBundle = new Bundle();
            userBundle.putString("productDetails", "productDetails");
            userBundle.putString("tittle", tittle);
            userBundle.putString("product_code", product_code);
            frProductDetailsB84.setArguments(userBundle);
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);

            mFragmentTransaction.add(R.id.contentFragment, frProductDetailsB84);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commitAllowingStateLoss();
        } else {
            if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)
                binding.tabLayout.setVisibility(View.GONE);
            FrProductDetailsView frProductDetailsView = new FrProductDetailsView();
            Bundle userBundle = new Bundle();
            userBundle.putString("productDetails", "productDetails");
            userBundle.putString("tittle", tittle);
            userBundle.putString("product_code", product_code);
            // The fallback is the launch bundle's product_code, not the product_code parameter, so
            // a product opened from a list keeps the launching category as its mainTaxon.
            if (bundle.getString("mainTaxon") != null)
                userBundle.putString("mainTaxon", bundle.getString("mainTaxon"));
            else userBundle.putString("mainTaxon", bundle.getString("product_code"));
            frProductDetailsView.setArguments(userBundle);
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);

            mFragmentTransaction.add(R.id.contentFragment, frProductDetailsView);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Also goes through showFragment, so it too is pushed onto the back stack. The difference from
     * openProductDetailsFrView is that Type.mori gets no animation here.
     */
    public void openProductDetailsFrViewWithoutBack(String product_code, String title) {
        if (Constant.type == ConstantEnum.Type.b84) {
            FrProductDetailsB84 frProductDetailsB84 = new FrProductDetailsB84();
            Bundle userBundle = new Bundle();
            userBundle.putString("productDetails", "productDetails");
            userBundle.putString("tittle", title);
            userBundle.putString("product_code", product_code);
            frProductDetailsB84.setArguments(userBundle);
            showFragment(frProductDetailsB84, false);
        } else {
            if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)
                binding.tabLayout.setVisibility(View.GONE);
            Log.e("aaasdasdasdad 22");
            FrProductDetailsView frProductDetailsView = new FrProductDetailsView();
            Bundle userBundle = new Bundle();
            userBundle.putString("productDetails", "productDetails");
            userBundle.putString("tittle", title);
            userBundle.putString("product_code", product_code);
            if (bundle.getString("mainTaxon") != null)
                userBundle.putString("mainTaxon", bundle.getString("mainTaxon"));
            else userBundle.putString("mainTaxon", bundle.getString("product_code"));
            frProductDetailsView.setArguments(userBundle);
            showFragment(frProductDetailsView, false);
        }
    }

    /**
     * Updates Maintitle and the toolbar before building the arguments. mainTaxon comes from the
     * launch bundle and may be null.
     */
    private void openCategoryFrView(String product_code, String title, int filterType, String IMAGE_PATH) {
        FrListProductOfCategoryView frListProductOfCategoryView = new FrListProductOfCategoryView();
        Maintitle = title;
        setTittle(title);
        Bundle userBundle = new Bundle();
        userBundle.putString("product_code", product_code);
        userBundle.putString("mainTaxon", bundle.getString("mainTaxon"));
        userBundle.putInt("filterType", filterType);
        userBundle.putString("tittle", title);
        userBundle.putString("IMAGE_PATH", IMAGE_PATH);
        frListProductOfCategoryView.setArguments(userBundle);

        showFragment(frListProductOfCategoryView, true);
    }

    /**
     * Used only by the tab path, always with replace true. It adds the MoriTabTrigger argument,
     * which the other overload never sets.
     */
    private void openCategoryFrView(String product_code, String title, int filterType, String IMAGE_PATH, boolean replace) {
        FrListProductOfCategoryView frListProductOfCategoryView = new FrListProductOfCategoryView();
        Maintitle = title;
        setTittle(title);
        Bundle userBundle = new Bundle();
        userBundle.putString("product_code", product_code);
        userBundle.putString("mainTaxon", bundle.getString("mainTaxon"));
        userBundle.putInt("filterType", filterType);
        userBundle.putString("tittle", title);
        userBundle.putString("IMAGE_PATH", IMAGE_PATH);
        userBundle.putString("MoriTabTrigger", "mori");
        frListProductOfCategoryView.setArguments(userBundle);

        showFragment(frListProductOfCategoryView, true, replace);
    }


    /**
     * Needs initViews to have run first, since toolbarTittle is looked up there.
     */
    public void setTittle(String tittle) {
        toolbarTittle.setText(tittle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every resume so cart changes made on other screens show here.
        CountUpdate();

        // The null check registers the receiver once per instance. It is unregistered only in
        // onDestroy, so it keeps receiving while the activity is stopped.
        if (receiver == null) {
            receiver = new Receiver();
            // The action is matched as this exact literal text, so senders must use the same
            // string. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
            IntentFilter filter = new IntentFilter("@string/bc");
            this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }

    }

    @Override
    protected void onDestroy() {
        if (isReciverRegistered && receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String type = intent.getStringExtra("@string/mn");
            // A missing or empty type is ignored.
            if (type == null || type.length() <= 0)
                return;
            switch (type) {
                // Adds a details fragment on top of whatever is showing and hides the tabs for the
                // tab-based types.
                case "ProductDetailsFromListFragment":
                    if (active) {
                        String product_code = intent.getStringExtra("@string/bc_e");
                        openProductDetailsFrView(product_code, "productDetails");
                        if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)
                            binding.tabLayout.setVisibility(View.GONE);

                    }
                    break;
                case "CountUpdatequick":
                    if (active) {
                        CountUpdate();
                    }
                    break;

                // Shares name, description and image URL as plain text through the system chooser.
                case "facesharequick":
                    if (active) {
                        String imgUrl = intent.getStringExtra("img_url");
                        String desc = intent.getStringExtra("desc");
                        String name = intent.getStringExtra("name");
                        String code = intent.getStringExtra("code");
                        shareAppWithSocial(MainCategoryActivity.this, name, desc, imgUrl);
                    }
                    break;
                // Builds a link share with the image URL as the content URL and the description
                // turned from HTML into plain text. The hashtag carries a product link built from
                // hostname and code.
                case "shareFquick":
                    if (active) {
                        String imgUrl = intent.getStringExtra("img_url");
                        String desc = intent.getStringExtra("desc");
                        String name = intent.getStringExtra("name");
                        String code = intent.getStringExtra("code");
                        String hostname = Constant.type == ConstantEnum.Type.demo ? MyApplication.default_hostname : MyApplication.default_hostname;
                        desc = Html.fromHtml(desc).toString();
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(name)
                                .setQuote(desc)
                                .setContentUrl(Uri.parse(imgUrl))
                                .setShareHashtag(new ShareHashtag.Builder().setHashtag("#ShopBrand https://" + hostname + "/en_US/collection/product/" + code).build())
                                .build();
                        ShareDialog.show(MainCategoryActivity.this, content);
                    }
                    break;
                // Not gated by active or by store type, so it shows the tabs for any type.
                case "ReshowSlidequick":
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    break;
                case "ReHideSlidequick":
                    if (Constant.type == ConstantEnum.Type.mori || Constant.type == ConstantEnum.Type.mince)
                        binding.tabLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Reads the cart twice: Size_Check decides whether the count or the no-count layout shows, and
     * Cart_Size_Check supplies the number. Two rows holding 1 and 4 show 5, not 2.
     */
    public void CountUpdate() {
        FrameLayout header_count = (FrameLayout) binding.appBar.findViewById(R.id.header_cart_count_layout);
        FrameLayout header_Nocount = (FrameLayout) binding.appBar.findViewById(R.id.header_cart_Nocount_layout);
        TextView count = binding.appBar.findViewById(R.id.cartcount);
        ArrayList cartRecords = Size_Check(this);

        if (cartRecords.isEmpty()) {
            header_count.setVisibility(View.GONE);
            header_Nocount.setVisibility(View.VISIBLE);
        } else {
            header_count.setVisibility(View.VISIBLE);
            header_Nocount.setVisibility(View.GONE);
            count.setText(String.valueOf(Cart_Size_Check(this)));
        }
    }

    /**
     * Static so fragments or other screens can use it with any context. The body is the name, the
     * plain-text description and the image path on three lines. With no app able to handle the
     * chooser, a toast is shown instead of a crash.
     */
    public static void shareAppWithSocial(Context context, String name, String desc, String remoteImagePath) {
        desc = Html.fromHtml(desc).toString();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, name + "\n" + desc + "\n" + remoteImagePath);
        try {
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Some thing went wrong , try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The listener at the end is set right after enqueue, so it is already in place when the
     * response adds the first tab.
     */
    private void GetTaxonsSlide() {
        data_list_prod = new ArrayList<>();
        IsTaxonLoaded = false;
        String cc_iso = Utils.getDeviceCountryCode(this);
        // Requests the tree for the device's country code in upper case.
        ApiClient.createWithoutChannel().Category_Model(cc_iso.toUpperCase())
                .enqueue(new Callback<Category_Model>() {
                    @Override
                    public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                        // An unsuccessful or empty response returns early, leaving the progress
                        // view visible and no tabs.
                        if (!response.isSuccessful()) {
                            return;
                        }
                        if (response.body() == null) {
                            return;
                        }
                        model_prod = response.body();
                        if (data_list_prod != null) {
                            data_list_prod.clear();
                        }
                        if (model_prod.getChildren() != null) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {

                                // Exact, case-sensitive match against TaxonCode.
                                if (model_prod.getChildren().get(i).getCode().equals(TaxonCode)) {
                                    data_list_prod.add(model_prod.getChildren().get(i));
                                }
                            }

                            if (data_list_prod != null && !data_list_prod.isEmpty()) {


                                // Everything from here reads element 0. If no top-level child
                                // matched TaxonCode, the list is empty and the tabs are hidden.
                                if (data_list_prod.get(0).getChildren() != null) {
                                    // One tab per child of the first match, in child order, so a
                                    // tab's position is its child's index.
                                    for (int x = 0; x < data_list_prod.get(0).getChildren().size(); x++) {
                                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(data_list_prod.get(0).getChildren().get(x).getName()));
                                    }
                                    binding.tabLayout.setVisibility(View.VISIBLE);
                                } else
                                    binding.tabLayout.setVisibility(View.GONE);
                            } else binding.tabLayout.setVisibility(View.GONE);

                            // Hidden once the tree has children, whether or not any taxon matched.
                            binding.progresstemp.setVisibility(View.GONE);
                            IsTaxonLoaded = true;
                            TabLayout.Tab tab = binding.tabLayout.getTabAt(index);

                            // When the tabs are first added, tab 0 becomes selected while
                            // IsTaxonLoaded is still false, and selecting it again later only
                            // counts as a reselect, which does nothing. So its list is opened here
                            // directly.
                            if (index == 0 && tab != null) {
                                String image = data_list_prod.get(0).getChildren().get(tab.getPosition()).getImages().isEmpty() ?
                                        "" : data_list_prod.get(0).getChildren().get(tab.getPosition()).getImages().get(0);
                                openCategoryFrView(data_list_prod.get(0).getChildren().get(tab.getPosition()).getCode(),
                                        data_list_prod.get(0).getChildren().get(tab.getPosition()).getName(), Constants.CategoryCode, image, true);
                            }

                            // Selection and scrolling are posted 100 ms later on the main thread.
                            // For a nonzero index, selectTab fires onTabSelected, which opens that
                            // tab's list.
                            new Handler().postDelayed(() -> {
                                binding.tabLayout.selectTab(tab);
                                binding.tabLayout.setSmoothScrollingEnabled(true);
                                binding.tabLayout.setScrollPosition(index, 0, true);
                            }, 100);
                        }
                    }

                    @Override
                    public void onFailure(Call<Category_Model> call, Throwable t) {
                    }
                });

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (IsTaxonLoaded) {
                    FragmentManager fm = getSupportFragmentManager();
                    // Each popBackStack call only queues a pop, so the count stays the same during
                    // the loop. The inclusive pop then clears whatever remains.
                    for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                        fm.popBackStack();
                    }
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    String image = data_list_prod.get(0).getChildren().get(tab.getPosition()).getImages().isEmpty() ?
                            "" : data_list_prod.get(0).getChildren().get(tab.getPosition()).getImages().get(0);
                    // After the clear, this replace leaves a single back stack entry, so the next
                    // back press finishes the activity.
                    openCategoryFrView(data_list_prod.get(0).getChildren().get(tab.getPosition()).getCode(),
                            data_list_prod.get(0).getChildren().get(tab.getPosition()).getName(), Constants.CategoryCode, image, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
