/*
 * Shows a screen of category tags that the user can mark as interests. On creation it fetches the
 * category tree from the API and keeps the top-level categories whose count is positive. It
 * flattens three levels (main, sub, sub-sub) into one list of name/code tags, picking each name by
 * the saved language. Each tag is marked selected when its code is found in the local tags
 * database, and the tags are shown in a wrapping row layout. A 401 response triggers one token
 * refresh and reload; other failures show an error view that retries when tapped.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.ui.profile;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.store.businessboomers.store_app_interface.databinding.ActivityMyInterestsBinding;
import com.store.businessboomers.store_app_interface.default_layout.views.adapters.TagsAdapter;
import com.store.businessboomers.store_app_interface.default_layout.views.callBack.MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles only the error view's clicks through View.OnClickListener; the toolbar back button has
 * its own lambda listener.
 */
public class MyInterestsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the last successful API response body.
     */
    private Category_Model model_prod;
    /**
     * Per-level accumulators: refresh_menu clears all three before each load, and each parse
     * method fills the next level's list from the children of the current one.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> BeanMain;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> BeanSub;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> BeanSubSub;
    private ActivityMyInterestsBinding binding;
    /**
     * Counts token refreshes since the last success; success and a manual retry reset it to 0,
     * which limits 401 handling to a single refresh per load attempt.
     */
    private int Token_Loop;
    /**
     * Shared by the back button and the error retry, so a tap on either one within 500 ms of the
     * last accepted tap on either is ignored.
     */
    private long mLastClickTime = 0;
    private PreferenceHelper helper;
    /**
     * Filled in order by the three parse methods, then turned into adapter models by createTags.
     */
    private ArrayList<TagsModel> tagsCatList = new ArrayList<>();
    private ArrayList<TagsAdapterModel> tagsAdapterModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_interests);
        binding.appBar.setBackgroundColor(MyApplication.res.getColor(R.color.DefaultPrimary));
        // initViews runs last because it starts the network load, whose callback toggles views in
        // the binding set up above.
        changeStatusBarColor();
        initToolBar();
        initViews();
    }

    /**
     * setStatusBarColor needs API 21 or later, which is why the version check is there. The
     * translucent flag must be cleared and the draw-backgrounds flag added, or the status bar
     * color does not show.
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Both branches use the same color id: online it is read from MyApplication.res,
            // offline from this activity's own resources.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.DefaultPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.DefaultPrimaryDark));
            }
        }
    }

    private void initToolBar() {
        TextView title = binding.appBar.findViewById(R.id.toolbarTittle);
        title.setText(getResources().getString(R.string.my_interests));
        View back = binding.appBar.findViewById(R.id.btnBack);
        back.setOnClickListener(view -> {
            // Debounce: with a tap accepted at 1000 ms, a second tap at 1300 ms is dropped because
            // 300 < 500, while one at 1600 ms closes the screen.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
    }

    /**
     * The lists must be created here before refresh_menu runs, because the parse methods and the
     * response handler add to them.
     */
    private void initViews() {
        helper = new PreferenceHelper(this);
        BeanMain = new ArrayList<>();
        BeanSub = new ArrayList<>();
        BeanSubSub = new ArrayList<>();
        tagsCatList = new ArrayList<>();
        tagsAdapterModels = new ArrayList<>();
        refresh_menu();
        binding.errorMenu.setOnClickListener(this);

    }

    /**
     * Returns false for a null object, so a bean without translations falls back to its plain
     * name.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    /**
     * Resolves a display name and code for each main category, adds a tag for it, and gathers all
     * of its children into BeanSub for the next pass.
     */
    private void parseMainBeans() {
        String cat_name = "";
        Gson gson = new Gson();
        for (int i = 0; i < BeanMain.size(); i++) {
            // Translations are serialized with Gson into a JSONObject only so that hasKey can test
            // which locale keys are present.
            String trans = gson.toJson(BeanMain.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    JSONObject jsonObject = BeanMain.get(i).getTranslations() != null ? new JSONObject(trans) : null;
                    // For example, language "ar_EG" with an ar_EG translation gives the Arabic
                    // name; "ar_EG" without that key gives getName(); any other language such as
                    // "fr_FR" goes to default and uses getName().
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (BeanMain.get(i).getTranslations().getEn_US().getName() != null) {
                                    cat_name = BeanMain.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    cat_name = BeanMain.get(i).getName();
                                }
                            }

                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (BeanMain.get(i).getTranslations().getAr_EG().getName() != null) {
                                    cat_name = BeanMain.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    cat_name = BeanMain.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (BeanMain.get(i).getName() != null) {
                                cat_name = BeanMain.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            } else {
                if (BeanMain.get(i).getName() != null) {
                    cat_name = BeanMain.get(i).getName();
                }
            }

            // A tag is added for every bean at this level, whichever branch chose the name.
            TagsModel tag = new TagsModel();
            tag.setName(cat_name);
            tag.setCode(BeanMain.get(i).getCode());
            tagsCatList.add(tag);

            // Children from every main category are gathered first so that the whole second level
            // is parsed in one call after the loop.
            if ((BeanMain.get(i).getChildren() != null) && !BeanMain.get(i).getChildren().isEmpty()) {
                BeanSub.addAll(BeanMain.get(i).getChildren());
            }
        }
        // The chain parseMainBeans, then parseSubBeans, then parseSubSubBeans, then createTags
        // orders tagsCatList level by level. Mains A (children a1, a2) and B (child b1) give A, B,
        // a1, a2, b1.
        parseSubBeans(BeanSub);
    }

    /**
     * Uses the same name-resolution rules as parseMainBeans for the second level, and collects
     * grandchildren into BeanSubSub.
     */
    private void parseSubBeans(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> list) {
        String cat_name = "";
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            String trans = gson.toJson(list.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    JSONObject jsonObject = list.get(i).getTranslations() != null ? new JSONObject(trans) : null;
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (list.get(i).getTranslations().getEn_US().getName() != null) {
                                    cat_name = list.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (list.get(i).getName() != null) {
                                    cat_name = list.get(i).getName();
                                }
                            }

                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (list.get(i).getTranslations().getAr_EG().getName() != null) {
                                    cat_name = list.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (list.get(i).getName() != null) {
                                    cat_name = list.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (list.get(i).getName() != null) {
                                cat_name = list.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            } else {
                if (list.get(i).getName() != null) {
                    cat_name = list.get(i).getName();
                }
            }

            TagsModel tag = new TagsModel();
            tag.setName(cat_name);
            tag.setCode(list.get(i).getCode());
            tagsCatList.add(tag);

            // Children from every second-level category are collected before the single
            // third-level pass.
            if ((list.get(i).getChildren() != null) && !list.get(i).getChildren().isEmpty()) {
                BeanSubSub.addAll(list.get(i).getChildren());
            }
        }
        parseSubSubBeans(BeanSubSub);
    }

    /**
     * Resolves names for the third level the same way. No deeper children are read, and it ends
     * the chain by building the tag view.
     */
    private void parseSubSubBeans(ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> list) {
        String cat_name = "";
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            String trans = gson.toJson(list.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    JSONObject jsonObject = list.get(i).getTranslations() != null ? new JSONObject(trans) : null;
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(jsonObject, "en_US")) {
                                if (list.get(i).getTranslations().getEn_US().getName() != null) {
                                    cat_name = list.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (list.get(i).getName() != null) {
                                    cat_name = list.get(i).getName();
                                }
                            }

                            break;
                        case "ar_EG":
                            if (hasKey(jsonObject, "ar_EG")) {
                                if (list.get(i).getTranslations().getAr_EG().getName() != null) {
                                    cat_name = list.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (list.get(i).getName() != null) {
                                    cat_name = list.get(i).getName();
                                }
                            }
                            break;
                        default:
                            if (list.get(i).getName() != null) {
                                cat_name = list.get(i).getName();
                            }
                            break;
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            } else {
                if (list.get(i).getName() != null) {
                    cat_name = list.get(i).getName();
                }
            }

            TagsModel tag = new TagsModel();
            tag.setName(cat_name);
            tag.setCode(list.get(i).getCode());
            tagsCatList.add(tag);
        }
        createTags();
    }

    /**
     * The FlexboxLayoutManager with ROW direction lays the tags out left to right, wrapping onto
     * new lines as needed.
     */
    private void createTags() {
        FlexboxLayoutManager flexboxLayoutManager;


        flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);


        binding.tagsRecycler.setLayoutManager(flexboxLayoutManager);

        // When no tags were produced, no adapter is set and the recycler stays empty.
        if (tagsCatList.size() > 0) {
            for (int i = 0; i < tagsCatList.size(); i++) {
                TagsAdapterModel TAB = new TagsAdapterModel();
                TAB.setCode(tagsCatList.get(i).getCode());
                TAB.setName(tagsCatList.get(i).getName());
                // This local helper shadows the PreferenceHelper field inside the loop. The
                // database is opened and closed once per tag, and all stored rows are scanned each
                // time.
                DB_Tags_Adapter helper = new DB_Tags_Adapter(this);
                helper.openDB();
                Cursor c = helper.getAllData();
                // The scan stops at the first row whose stored code equals the tag's code, leaving
                // it selected. If there is no match, the last row compared leaves it unselected.
                while (c.moveToNext()) {
                    // column 3 holds the stored category code
                    String cate_code = c.getString(3);
                    if (tagsCatList.get(i).getCode().equals(cate_code)) {
                        TAB.setSelected(true);
                        break;
                    } else {
                        TAB.setSelected(false);
                    }
                }
                tagsAdapterModels.add(TAB);
                helper.close();
            }
            // The adapter receives the whole list in tagsCatList order, with selection flags
            // already set.
            TagsAdapter adapter = new TagsAdapter(tagsAdapterModels, MyInterestsActivity.this);
            binding.tagsRecycler.setAdapter(adapter);
        }
    }

    /**
     * Resets the level lists and shows the spinner, then starts a load. The callback shows the
     * content on true, or the retry error view on false.
     */
    private void refresh_menu() {
        if (BeanMain != null) {

            // The level lists are cleared so that a reload, after a token refresh or a retry, does
            // not append a second copy of the categories.
            BeanMain.clear();
            BeanSub.clear();
            BeanSubSub.clear();
        }
        binding.progressBarMenu.setVisibility(View.VISIBLE);
        binding.errorMenu.setVisibility(View.GONE);
        load_Menu(success -> {
            if (success) {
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

    private void load_Menu(final MethodSuccessSM callBack) {
        // The request carries the device country code in upper case. Results come back
        // asynchronously through Retrofit's callback.
        ApiClient.createWithoutChannel().Category_Model(Utils.getDeviceCountryCode(this).toUpperCase()).enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(@NonNull Call<Category_Model> call, @NonNull Response<Category_Model> response) {
                if (response.isSuccessful()) {
                    // A successful response resets the refresh counter, so a later 401 can refresh
                    // the token again.
                    Token_Loop = 0;
                    if (response.body() != null) {
                        model_prod = response.body();
                        // A response without a body or without children reports false, and the
                        // error view is shown.
                        if (model_prod.getChildren() != null) {
                            for (int x = 0; x < model_prod.getChildren().size(); x++) {
                                // Only top-level categories are filtered by count; their sub and
                                // sub-sub children are all kept.
                                if (model_prod.getChildren().get(x).getCount() > 0)
                                    BeanMain.add(model_prod.getChildren().get(x));
                            }
                            // Parsing and view building happen before the callback reports true,
                            // so the content layout already holds the tags when it becomes
                            // visible.
                            parseMainBeans();
                            callBack.InterfaceMethod(true);
                        } else {
                            callBack.InterfaceMethod(false);
                        }

                    } else {
                        callBack.InterfaceMethod(false);
                    }
                } else if (response.code() == 401) {
                    // On the first 401 the token is refreshed. On success refresh_menu starts a
                    // new request, and that request's own callback updates the views. Token_Loop
                    // rises to 1 before the new response can arrive, since the load is
                    // asynchronous, so a second 401 reports false instead of refreshing again.
                    if (Token_Loop <= 0) {
                        new Refresh_Token(getApplicationContext()).BackGroundToken(success -> {
                            if (success) {
                                refresh_menu();
                                Token_Loop++;
                            } else {
                                // A failed token refresh shows a toast and then reports failure,
                                // so the retry view appears.
                                Toast.makeText(getApplicationContext(), getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();
                                callBack.InterfaceMethod(false);
                            }
                        });
                    } else {
                        callBack.InterfaceMethod(false);
                    }
                } else {
                    // Other HTTP error codes report failure without any retry.
                    callBack.InterfaceMethod(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Category_Model> call, @NonNull Throwable t) {
                // Network or parsing failures land here and show the error view.
                callBack.InterfaceMethod(false);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // A retry tap is debounced with the back button. It resets Token_Loop so that a 401 on
        // this new attempt may refresh the token once more.
        if (view.getId() == R.id.error_menu) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }

            mLastClickTime = SystemClock.elapsedRealtime();
            Token_Loop = 0;
            refresh_menu();
        }
    }


}
