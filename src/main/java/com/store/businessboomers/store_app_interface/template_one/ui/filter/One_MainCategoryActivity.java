/*
 * Shows either a product list or a single product's details in one content container, and picks
 * the first fragment from the launch extras in onCreate. Fragments are swapped through one
 * FragmentManager with slide animations. List screens and added detail screens go on the back
 * stack, so back pops them and finishes the activity once a single entry is left. A receiver
 * registered in onResume lets fragments ask this activity to open details, refresh the cart badge,
 * jump to the cart on the main screen, or start a Facebook link share. The cart badge is read from
 * the local cart database through two static helpers that take any Context.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_cart.DB_Cart_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.ConstantEnum;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.Constants;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainCategoryBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

import java.util.ArrayList;
import java.util.Objects;

import store_app_interface.Constant;

/**
 * Hosts product list and product detail fragments; the "productDetails" extra chooses the first
 * screen and the back behaviour.
 */
public class One_MainCategoryActivity extends AppCompatActivity {

    /**
     * The toolbar, back button, title and cart badge views are all looked up inside this binding's
     * appBar include, so the binding must exist before initViews or CountUpdate run.
     */
    private OneActivityMainCategoryBinding binding;
    /**
     * Set once in initViews; every method that changes the visible fragment begins its transaction
     * from this manager.
     */
    private FragmentManager mFragmentManager;
    /**
     * Holds the most recent transaction. Each fragment change begins a fresh one before using it,
     * because a committed transaction cannot be reused.
     */
    private FragmentTransaction mFragmentTransaction;
    private TextView toolbarTittle;
    private CallbackManager callbackManager;
    /**
     * This is the launch mode read from the extras in onCreate. onBackPressed compares it, so it
     * must be non-null before back can be pressed.
     */
    private String productDetails;
    /**
     * This is the elapsedRealtime value of the last accepted back-button tap, used for the 500 ms
     * debounce.
     */
    private long mLastClickTime = 0;
    private static boolean active = false;
    /**
     * Title of the current list screen; both onCreate and openCategoryFrView write it.
     */
    private String Maintitle = "";
    /**
     * Created lazily in onResume. isReciverRegistered below records that registration happened, so
     * onDestroy unregisters only a receiver that was registered.
     */
    private Receiver receiver;
    private boolean isReciverRegistered = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Immersive flags hide the navigation bar; they are applied before the content view is
        // set.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // The content view has to be set before initViews, because initViews finds the toolbar and
        // back button through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.one_activity_main_category);
        initViews();

        Bundle b = getIntent().getExtras();
        // The extras and the "productDetails" key are required; without them the activity throws
        // at start.
        productDetails = Objects.requireNonNull(b).getString("productDetails");
        // An unknown value opens no fragment and leaves the content area empty.
        switch (Objects.requireNonNull(productDetails)) {

            // The detail fragment is added with a back-stack entry. A single back press then
            // leaves one entry, so the activity finishes.
            case "productDetails":
                openProductDetailsFrView(b.getString("product_code"), b.getString("tittle"));
                break;
            // The filter type and title come through unchanged from the extras, along with the
            // product code and image path.
            case "Delivered":
                Maintitle = b.getString("tittle");
                openCategoryFrView(b.getString("product_code"), Maintitle, b.getInt("filterType"),b.getString("IMAGE_PATH"));
                break;
            case "Category":
                String tittle = b.getString("tittle");
                Maintitle = b.getString("product_code");
                // openCategoryFrView sets Maintitle and the toolbar text again from the tittle
                // extra. The product_code title set here lasts only until that call.
                setTittle(Maintitle);
                // For "Category" the product_code extra supplies the title, and 1003 is passed as
                // the filter type.
                openCategoryFrView(Maintitle, tittle, Constants.CategoryCode,b.getString("IMAGE_PATH"));
                break;
            // The filter_model extra is passed in the product-code slot, and the title is fixed to
            // "Products".
            case "CategoryFromFilter":
                // 3000 is the filter type used for results that come from the filter screen.
                openCategoryFrView(b.getString("filter_model"), "Products", Constants.filterFromFilterIntent,b.getString("IMAGE_PATH"));
                break;
        }


    }

    /**
     * Called once from onCreate, after the content view is set. It wires the toolbar, the
     * debounced back button and the share callback.
     */
    private void initViews() {

        setSupportActionBar((Toolbar) binding.appBar.findViewById(R.id.toolbar));
        toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {

            // ignore repeated taps within half a second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // While the filter panel is showing, back closes the panel through a broadcast instead
            // of leaving the screen.
            if (One_FrListProductOfCategoryView.FILTER_VISABLE) {
                BroadcastHelper.sendInform(One_MainCategoryActivity.this, "hideLayoutquick");
            } else {
                // onBackPressed pops the back stack, or finishes when only one entry is left.
                onBackPressed();

            }

        });

        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // The SDK is initialised before the share dialog and callback manager that rely on it are
        // created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // This dialog instance is not stored. The receiver starts shares through the static
        // ShareDialog.show instead.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share dialog results come back through activity results, so they are passed to the
        // callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports the share outcome as a toast; a cancelled share shows nothing.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Toast.makeText(One_MainCategoryActivity.this, getString(R.string.SuccessfullyShared), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException error) {
            Toast.makeText(One_MainCategoryActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * Replaces the visible fragment. commitAllowingStateLoss lets this run after state is saved,
     * at the cost of the change being lost if the activity is recreated.
     */
    private void showFragment(Fragment fragment, boolean addToStack) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        // replace removes whatever fragment is in contentFragment. openProductDetailsFrView uses
        // add instead, which keeps the list underneath.
        mFragmentTransaction.replace(R.id.contentFragment, fragment);
        if (addToStack)
            mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates category_menu. onOptionsItemSelected handles no items itself and leaves every
        // selection to the superclass.
        getMenuInflater().inflate(R.menu.category_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Both branches behave the same: with one back-stack entry the activity finishes, and the
        // call below still pops.
        if (productDetails.equals("productDetails")) {
            // For example, when the activity is opened as "Category", the list is back-stack entry
            // 1. Back with only that entry finishes the activity instead of leaving an empty
            // container.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            }
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The static flag tells broadcast handling whether this screen is visible; it is shared by
        // every instance.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Broadcasts that arrive after this point get only the cart-visit message handled.
        active = false;
    }

    /**
     * Adds the detail fragment over the current one and pushes it on the back stack, so back
     * returns to the list.
     */
    public void openProductDetailsFrView(String code, String tittle) {
        One_FrProductDetailsView frProductDetailsView = new One_FrProductDetailsView();
        Bundle bundle = new Bundle();
        // These bundle keys are the same ones onCreate reads from the launch intent, and the mode
        // key is always "productDetails" here.
        bundle.putString("productDetails", "productDetails");
        bundle.putString("tittle", tittle);
        bundle.putString("product_code", code);
        frProductDetailsView.setArguments(bundle);
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.pop_out, R.anim.pop_in);
        // add keeps the current fragment in place under the detail view. Popping the back-stack
        // entry shows it again without rebuilding it.
        mFragmentTransaction.add(R.id.contentFragment, frProductDetailsView);
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Replaces the current fragment without a back-stack entry, so back skips over it.
     */
    public void openProductDetailsFrViewWithoutBack(String code, String tittle) {
        One_FrProductDetailsView frProductDetailsView = new One_FrProductDetailsView();
        Bundle bundle = new Bundle();
        bundle.putString("productDetails", "productDetails");
        bundle.putString("tittle", tittle);
        bundle.putString("product_code", code);
        frProductDetailsView.setArguments(bundle);
        // No back-stack entry is pushed, so back cannot bring back the fragment this one replaced.
        showFragment(frProductDetailsView, false);
    }

    /**
     * Also sets Maintitle and the toolbar title before showing the list; this call goes on the
     * back stack.
     */
    private void openCategoryFrView(String code, String Tittle, int filterType,String IMAGE_PATH) {
        // Only onCreate calls this. When it is the first screen, the list becomes the first
        // back-stack entry.
        One_FrListProductOfCategoryView frListProductOfCategoryView = new One_FrListProductOfCategoryView();
        Maintitle = Tittle;
        setTittle(Tittle);
        Bundle bundle = new Bundle();
        bundle.putString("product_code", code);
        bundle.putInt("filterType", filterType);
        bundle.putString("tittle", Tittle);
        // IMAGE_PATH is null when the launch intent lacks that extra, and the fragment receives it
        // as null.
        bundle.putString("IMAGE_PATH",IMAGE_PATH);
        frListProductOfCategoryView.setArguments(bundle);
        showFragment(frListProductOfCategoryView, true);
    }

    public void setTittle(String Tittle) {
        // Only the text view changes; Maintitle is left as it was.
        toolbarTittle.setText(Tittle);
    }


    /**
     * Sums the quantity in column 11 of every cart row; for example, rows of 2 and 3 give 5. A
     * non-numeric value throws NumberFormatException.
     */
    public static int Cart_Size_Check(Context context) {
        int size = 0;
        // Each call opens and closes its own adapter, so other screens can call it with just a
        // Context.
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
        db_cart_adapter.openDB();
        Cursor res = db_cart_adapter.getAllData();
        while (res.moveToNext()) {
            // The quantity is read as text. A null in column 11 also makes parseInt throw
            // NumberFormatException.
            size += Integer.parseInt(res.getString(11));
        }
        db_cart_adapter.close();
        return size;
    }

    /**
     * Collects column 1 of every cart row; callers use only whether the list is empty.
     */
    public static ArrayList Size_Check(Context context) {
        ArrayList data = new ArrayList();
        data.clear();
        DB_Cart_Adapter db_cart_adapter = new DB_Cart_Adapter(context);
        db_cart_adapter.openDB();
        Cursor res = db_cart_adapter.getAllData();
        while (res.moveToNext()) {
            // Values are added even when null, so any row at all makes the list non-empty.
            data.add(res.getString(1));
        }
        db_cart_adapter.close();
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, because the cart may have changed on another
        // screen.
        CountUpdate();
        // The receiver is created and registered only once per instance; onDestroy unregisters it.
        if (receiver == null) {
            receiver = new One_MainCategoryActivity.Receiver();
            // The action is the literal text "@string/bc", not a resource lookup; senders must use
            // the same literal.
            IntentFilter iff = new IntentFilter("@string/bc");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            registerReceiver(receiver, iff, Context.RECEIVER_NOT_EXPORTED);
            isReciverRegistered = true;
        }
    }


    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The message key is also a literal string. An absent or empty value makes the
            // receiver ignore the intent.
            String Flag_Msg = intent.getStringExtra("@string/mn");
            if (Flag_Msg != null && Flag_Msg.length() > 0) {
                switch (Flag_Msg) {
                    case "ProductDetailsFromListFragment":
                        // Detail and count broadcasts are handled only while the screen is
                        // started; the cart visit is handled at any time.
                        if (active == true) {
                            String code = intent.getStringExtra("@string/bc_e");
                            // The fixed title "productDetails" is passed, and the detail view is
                            // added over the current fragment with a back-stack entry.
                            openProductDetailsFrView(code, "productDetails");
                        }
                        break;
                    case "CountUpdatequick":
                        if (active == true) {
                            CountUpdate();
                        }
                        break;
                    // This message is handled even while stopped, because it does not check
                    // active. It starts the main screen with order_complete set to visit_cart,
                    // then closes this task's activities.
                    case "visit_cartquick":
                        Intent intent1 = new Intent(One_MainCategoryActivity.this, One_MainActivityView.class);
                        intent1.putExtra("order_complete", "visit_cart");
                        startActivity(intent1);
                        // Clears this task's activities so the main screen is left as the only
                        // one.
                        finishAffinity();
                        break;
                    case "facesharequick":
                        if (active == true) {
                            String img_url = intent.getStringExtra("img_url");
                            String desc = intent.getStringExtra("desc");
                            String name = intent.getStringExtra("name");
                            String code = intent.getStringExtra("code");
                            String database_name = "";
                            // Both branches use the same hostname.
                            if (Constant.type == ConstantEnum.Type.demo) {
                                database_name = MyApplication.default_hostname;
                            } else {
                                database_name = MyApplication.default_hostname;
                            }
                            ShareLinkContent content = new ShareLinkContent.Builder()
                                    .setQuote(desc)
                                    .setContentUrl(Uri.parse(img_url))
                                    .setShareHashtag(new ShareHashtag.Builder().setHashtag("#Shopora" +
                                            " https://" + database_name + "/en_US/collection/product/" + code).build())
                                    .build();

                            // The static show call opens the share dialog over this activity with
                            // the content built above.
                            com.facebook.share.widget.ShareDialog.show(One_MainCategoryActivity.this, content);
                        }
                        break;

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what onResume registered; unregistering a receiver that was never
        // registered would throw.
        if (isReciverRegistered) {
            if (receiver != null)
                unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the default state is saved. After recreation, onCreate reads productDetails and the
        // title again from the launch intent.
        super.onSaveInstanceState(outState);
    }


    /**
     * Reads the cart twice: first to see whether any rows exist, then to total the quantities. It
     * runs on every resume and on CountUpdatequick broadcasts while the screen is started.
     */
    public void CountUpdate() {
        FrameLayout cart_count_layout = binding.appBar.findViewById(R.id.header_cart_count_layout);
        FrameLayout cart_Nocount_layout = binding.appBar.findViewById(R.id.header_cart_Nocount_layout);
        TextView count = binding.appBar.findViewById(R.id.cartcount);
        ArrayList data = Size_Check(One_MainCategoryActivity.this);
        // An empty cart shows the no-count layout; otherwise the badge shows the total quantity,
        // not the number of rows.
        if (data.isEmpty()) {
            cart_count_layout.setVisibility(View.GONE);
            cart_Nocount_layout.setVisibility(View.VISIBLE);
        } else {
            cart_count_layout.setVisibility(View.VISIBLE);
            cart_Nocount_layout.setVisibility(View.GONE);
            // For example, a single row with quantity 4 shows 4, not 1, because Cart_Size_Check
            // sums quantities across rows.
            count.setText(String.valueOf(Cart_Size_Check(One_MainCategoryActivity.this)));
        }
    }
}
