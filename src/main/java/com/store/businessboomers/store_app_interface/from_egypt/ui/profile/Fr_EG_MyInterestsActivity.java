/*
 * Shows the category tree fetched from the server as a flat, row-wrapped list of selectable tags.
 * Startup runs refresh_menu, which has load_Menu request categories for the device's country. On a
 * good response, top-level categories with a positive count go into BeanMain. The parse chain then
 * runs main, sub and sub-sub levels, each appending localized tags to tagsCatList and passing the
 * next level's children on. createTags builds adapter rows, marking a tag selected when its code
 * is in the local tags database. A 401 triggers one token refresh and reload, and any failure
 * shows an error view that reloads when tapped.
 */
package com.store.businessboomers.store_app_interface.from_egypt.ui.profile;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.helpers.GlobalClass;
import com.store.businessboomers.store_app_interface.comman.helpers.MyApplication;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.helpers.Refresh_Token;
import com.store.businessboomers.store_app_interface.comman.helpers.Utils;
import com.store.businessboomers.store_app_interface.comman.services.models.Category_Model;
import com.store.businessboomers.store_app_interface.comman.services.models.TagsAdapterModel;
import com.store.businessboomers.store_app_interface.comman.services.models.TagsModel;
import com.store.businessboomers.store_app_interface.comman.services.webApi.ApiClient;
import com.store.businessboomers.store_app_interface.databinding.FrEgActivityMyInterestsBinding;
import com.store.businessboomers.store_app_interface.from_egypt.adapters.Fr_EG_TagsAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.callBack.Fr_EG_MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fr_EG_MyInterestsActivity extends AppCompatActivity implements View.OnClickListener {

    private FrEgActivityMyInterestsBinding binding;
    /**
     * Time of the last accepted click, shared by the back button and the error view, so a tap on
     * either within 500 ms of the last accepted one is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Top-level categories with a positive count from the latest response; BeanSub and BeanSubSub
     * gather their children and grandchildren level by level as parsing runs.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> BeanMain;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> BeanSub;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> BeanSubSub;
    private PreferenceHelper helper;
    /**
     * Body of the last successful response, stored here, while parsing reads the BeanMain list
     * built from it.
     */
    private Category_Model model_prod;
    /**
     * Number of token refreshes tried since the last good response or manual retry; while it is
     * above zero, a 401 reports failure instead of refreshing again.
     */
    private int Token_Loop;
    /**
     * Tags flattened from all three category levels in level order: every top-level tag first,
     * then every second-level tag, then every third-level tag.
     */
    private ArrayList<TagsModel> tagsCatList = new ArrayList<>();
    /**
     * Rows handed to the tag adapter, one per entry of tagsCatList, each carrying a selected flag
     * taken from the local database.
     */
    private ArrayList<TagsAdapterModel> tagsAdapterModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fr_eg_activity_my_interests);
        // Lets the layout extend under the system bars and hides the navigation bar in immersive
        // mode; skipped below Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        changeStatusBarColor();
        initToolBar();
        initViews();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status has to be cleared and bar backgrounds enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Both branches set the same color id but resolve it through different Resources
            // objects: the application-wide MyApplication.res when GlobalClass.isOnline is set,
            // the activity's own otherwise.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }


    private void initToolBar() {
        binding.back.setOnClickListener(v -> {
            // Drops a second tap within 500 ms of the last accepted one, so a double tap cannot
            // run finish twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
    }


    private void initViews() {
        // The lists are built before refresh_menu because the parse chain appends to them from the
        // network callback.
        helper = new PreferenceHelper(this);
        BeanMain = new ArrayList<>();
        BeanSub = new ArrayList<>();
        BeanSubSub = new ArrayList<>();
        tagsCatList = new ArrayList<>();
        tagsAdapterModels = new ArrayList<>();

        refresh_menu();

        // Only the error view is routed to onClick; the back button has its own listener.
        binding.errorMenu.setOnClickListener(this);

    }


    /**
     * True only for a non-null object holding the key, so a category without translations falls
     * through to its plain name.
     */
    private boolean hasKey(JSONObject object, String Key) {
        return object != null && object.has(Key);
    }

    /**
     * Turns each top-level category into a tag named for the stored language, gathers its children
     * into BeanSub, then passes BeanSub to parseSubBeans, so the three parse methods run as one
     * synchronous chain ending in createTags. With language en_US and an en_US translation whose
     * name is non-null, that name is used. With no en_US key, the category's own name is used, and
     * any other language, or none stored, uses the own name too.
     */
    private void parseMainBeans() {
        Gson gson = new Gson();
        String name = "";
        for (int i = 0; i < BeanMain.size(); i++) {
            // Serializing the translations to JSON and reparsing them only tests which language
            // keys they contain; a null translations object skips parsing and leaves jsonObject
            // null.
            String myTranslations = gson.toJson(BeanMain.get(i).getTranslations());
            TagsModel model = new TagsModel();
            // Translation check
            if (helper.getlanguage() != null) {
                // if language is not null
                try {
                    JSONObject jsonObject = BeanMain.get(i).getTranslations() != null ? new JSONObject(myTranslations) : null;
                    // Language Switch case
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                // The key test ran first, so getEn_US() is only reached when the
                                // serialized translations held an en_US entry.
                                if (BeanMain.get(i).getTranslations().getEn_US().getName() != null) {
                                    name = BeanMain.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    name = BeanMain.get(i).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (BeanMain.get(i).getTranslations().getAr_EG().getName() != null) {
                                    name = BeanMain.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    name = BeanMain.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (BeanMain.get(i).getName() != null) {
                                name = BeanMain.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (BeanMain.get(i).getName() != null) {
                    name = BeanMain.get(i).getName();
                }
            }
            model.setName(name);
            model.setCode(BeanMain.get(i).getCode());
            tagsCatList.add(model);
            // Children are copied into BeanSub only when present and non-empty; an empty level
            // still calls the next parse method, which then loops zero times.
            if (BeanMain.get(i).getChildren() != null) {
                if (!BeanMain.get(i).getChildren().isEmpty()) {
                    BeanSub.addAll(BeanMain.get(i).getChildren());
                }
            }
        }
        parseSubBeans(BeanSub);
    }

    /**
     * Applies the same naming rules as parseMainBeans to second-level categories, collecting their
     * non-empty children in BeanSubSub. Example: top-level A with children A1 and A2, and B with
     * child B1, give tagsCatList the order A, B, A1, A2, B1.
     */
    private void parseSubBeans(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> SubBeans) {
        Gson gson = new Gson();
        String name = "";
        for (int i = 0; i < SubBeans.size(); i++) {
            String myTranslations = gson.toJson(SubBeans.get(i).getTranslations());
            TagsModel model = new TagsModel();
            // Translation check
            if (helper.getlanguage() != null) {
                // if language is not null
                try {
                    JSONObject jsonObject = SubBeans.get(i).getTranslations() != null ? new JSONObject(myTranslations) : null;
                    // Language Switch case
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (SubBeans.get(i).getTranslations().getEn_US().getName() != null) {
                                    name = SubBeans.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (SubBeans.get(i).getName() != null) {
                                    name = SubBeans.get(i).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (SubBeans.get(i).getTranslations().getAr_EG().getName() != null) {
                                    name = SubBeans.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (SubBeans.get(i).getName() != null) {
                                    name = SubBeans.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (SubBeans.get(i).getName() != null) {
                                name = SubBeans.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (SubBeans.get(i).getName() != null) {
                    name = SubBeans.get(i).getName();
                }
            }
            model.setName(name);
            model.setCode(SubBeans.get(i).getCode());
            tagsCatList.add(model);
            if (SubBeans.get(i).getChildren() != null) {
                if (!SubBeans.get(i).getChildren().isEmpty()) {
                    BeanSubSub.addAll(SubBeans.get(i).getChildren());
                }
            }
        }
        parseSubSubBeans(BeanSubSub);
    }


    /**
     * Third and last level: adds tags by the same naming rules but gathers no further children,
     * then calls createTags.
     */
    private void parseSubSubBeans(ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> SubBeansSub) {
        Gson gson = new Gson();
        String name = "";
        for (int i = 0; i < SubBeansSub.size(); i++) {
            String myTranslations = gson.toJson(SubBeansSub.get(i).getTranslations());
            TagsModel model = new TagsModel();
            // Translation check
            if (helper.getlanguage() != null) {
                // if language is not null
                try {
                    JSONObject jsonObject = SubBeansSub.get(i).getTranslations() != null ? new JSONObject(myTranslations) : null;
                    // Language Switch case
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (SubBeansSub.get(i).getTranslations().getEn_US().getName() != null) {
                                    name = SubBeansSub.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (SubBeansSub.get(i).getName() != null) {
                                    name = SubBeansSub.get(i).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (SubBeansSub.get(i).getTranslations().getAr_EG().getName() != null) {
                                    name = SubBeansSub.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (SubBeansSub.get(i).getName() != null) {
                                    name = SubBeansSub.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (SubBeansSub.get(i).getName() != null) {
                                name = SubBeansSub.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (SubBeansSub.get(i).getName() != null) {
                    name = SubBeansSub.get(i).getName();
                }
            }
            model.setName(name);
            model.setCode(SubBeansSub.get(i).getCode());
            tagsCatList.add(model);
        }
        createTags();
    }


    /**
     * Builds one adapter row per collected tag and attaches the adapter; when no tags were
     * collected, the layout manager is set but no adapter is attached.
     */
    private void createTags() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        binding.tagsRecycler.setLayoutManager(flexboxLayoutManager);
        if (tagsCatList.size() > 0) {
            for (int i = 0; i < tagsCatList.size(); i++) {
                TagsAdapterModel model = new TagsAdapterModel();
                model.setCode(tagsCatList.get(i).getCode());
                model.setName(tagsCatList.get(i).getName());
                // The tags table is opened, scanned from its first row and closed again for each
                // tag.
                DB_Tags_Adapter database = new DB_Tags_Adapter(this);
                database.openDB();
                Cursor cursor = database.getAllData();
                // Mark the tag as selected if its code is stored in the local tags table
                while (cursor.moveToNext()) {
                    // Column index 3 holds the stored tag code, and the tag's own code must be
                    // non-null because equals is called on it. With no stored rows the loop never
                    // runs and setSelected is never called for this model.
                    String db_tags_codes = cursor.getString(3);
                    if (tagsCatList.get(i).getCode().equals(db_tags_codes)) {
                        model.setSelected(true);
                        break;
                    } else {
                        model.setSelected(false);
                    }
                }
                tagsAdapterModels.add(model);
                database.close();
            }
            Fr_EG_TagsAdapter adapter = new Fr_EG_TagsAdapter(tagsAdapterModels, this);
            binding.tagsRecycler.setAdapter(adapter);
        }
    }


    private void refresh_menu() {
        // Clears the level lists so a reload after a token refresh or an error tap does not parse
        // the previous response's categories again.
        if (BeanMain != null) {
            BeanMain.clear();
            BeanSub.clear();
            BeanSubSub.clear();
        }

        binding.progressBarMenu.setVisibility(View.VISIBLE);
        binding.errorMenu.setVisibility(View.GONE);
        // The callback only toggles views: success reveals AllLayout, failure shows errorMenu, and
        // the spinner is hidden either way.
        load_Menu(DidSucceed -> {
            if (DidSucceed) {
                binding.progressBarMenu.setVisibility(View.GONE);
                binding.errorMenu.setVisibility(View.GONE);
                binding.AllLayout.setVisibility(View.VISIBLE);
            } else {
                binding.progressBarMenu.setVisibility(View.GONE);
                binding.errorMenu.setVisibility(View.VISIBLE);
                binding.AllLayout.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Requests the category tree for the device's upper-cased country code and reports the outcome
     * through Success once. The exception is a 401 followed by a successful token refresh: the
     * reload started by refresh_menu then reports through its own callback instead.
     */
    private void load_Menu(Fr_EG_MethodSuccessSM Success) {

        String userCountry = Utils.getDeviceCountryCode(this).toUpperCase();
        ApiClient.createWithoutChannel().Category_Model(userCountry).enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                if (response.isSuccessful()) {
                    // A good response resets the counter so a later 401 may refresh the token
                    // again.
                    Token_Loop = 0;
                    if (response.body() != null) {
                        model_prod = response.body();
                        if (model_prod.getChildren() != null) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                // Only top-level categories are filtered by count; their
                                // descendants are kept whatever their count.
                                if (model_prod.getChildren().get(i).getCount() > 0) {
                                    BeanMain.add(model_prod.getChildren().get(i));
                                }
                            }
                            // Parsing and createTags finish before success is reported, so the tag
                            // list is filled before AllLayout is shown.
                            parseMainBeans();
                            Success.InterfaceMethod(true);
                        } else {
                            Success.InterfaceMethod(false);
                        }
                    } else {
                        Success.InterfaceMethod(false);
                    }
                } else if (response.code() == 401) {
                    // Limits token refresh to one per load. The first 401 finds Token_Loop at 0
                    // and refreshes; success starts the reload and raises the counter to 1, so a
                    // 401 on that reload reports failure.
                    if (Token_Loop <= 0) {
                        // Refresh Token
                        final Refresh_Token refresh_token = new Refresh_Token(getApplicationContext());
                        refresh_token.BackGroundToken(DidSucceed -> {
                            if (DidSucceed) {
                                refresh_menu();
                                Token_Loop = Token_Loop + 1;
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();
                                Success.InterfaceMethod(false);
                            }
                        });
                    } else {
                        Success.InterfaceMethod(false);
                    }
                } else { // failed response
                    Success.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                // Network or conversion errors report failure, which shows the error view.
                Success.InterfaceMethod(false);
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Tapping the error view is debounced with the same timestamp as the back button. It then
        // resets Token_Loop so the new load may try a token refresh again.
        int id = view.getId();
        if (id == R.id.error_menu) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Token_Loop = 0;
            refresh_menu();
        }
    }


}
