/*
 * Lets the user view interest tags built from the store's category tree. onCreate styles the
 * status bar and toolbar, then refresh_menu asks load_Menu to fetch categories for the device's
 * country code. Top-level categories with a positive count are kept, and parseMainBeans,
 * parseSubBeans and parseSubSubBeans run in a chain: each level adds one tag per category, named
 * in the language stored in PreferenceHelper, and collects the next level's children. createTags
 * then marks the tags whose code is saved in the tags database and shows them in a wrapping
 * flexbox list. A 401 response triggers one token refresh and a reload, and the load result
 * switches the progress, error and content views through a success callback.
 */
package com.store.businessboomers.store_app_interface.template_one.ui.profile;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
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
import com.store.businessboomers.store_app_interface.databinding.OneActivityMyInterestsBinding;
import com.store.businessboomers.store_app_interface.template_one.adapters.One_TagsAdapter;
import com.store.businessboomers.store_app_interface.template_one.callBack.One_MethodSuccessSM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_MyInterestsActivity extends AppCompatActivity implements View.OnClickListener {

    private OneActivityMyInterestsBinding binding;
    /**
     * Shared by the back button and the error-view tap: a tap within 500 ms of the last accepted
     * tap is ignored. For example, a tap at 1000 ms is accepted and one at 1300 ms is dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Categories for each depth of the tree. Each list is filled by the previous level's parse
     * step and read by the next one.
     */
    private ArrayList<Category_Model.ChildrenBeanXXXX> BeanMain;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> BeanSub;
    private ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> BeanSubSub;
    private Category_Model model_prod;
    private PreferenceHelper helper;
    /**
     * Counts token refreshes since the last successful response. A 401 is retried only while it is
     * zero, and a success or a tap on the error view resets it.
     */
    private int Token_Loop;

    /**
     * Flat list of tags in level order: all top-level categories, then all sub-categories, then
     * all sub-sub-categories.
     */
    private ArrayList<TagsModel> tagsCatList = new ArrayList<>();
    /**
     * Adapter data built from tagsCatList, with the selected state taken from the tags database.
     */
    private ArrayList<TagsAdapterModel> tagsAdapterModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.one_activity_my_interests);

        changeStatusBarColor();
        initToolBar();
        initViews();
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from Lollipop. The translucent flag is cleared and the
        // bar-background flag is set so the window draws the colour itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Uses the same colour resource either way; only the Resources object it is read from
            // depends on GlobalClass.isOnline.
            if (GlobalClass.isOnline) {
                window.setStatusBarColor(MyApplication.res.getColor(R.color.OnePrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.OnePrimaryDark));
            }

        }

    }

    private void initToolBar() {
        TextView toolbarTittle = binding.appBar.findViewById(R.id.toolbarTittle);
        toolbarTittle.setText(getResources().getString(R.string.my_interests));
        // The back button uses the shared 500 ms debounce, so a double tap cannot finish the
        // activity twice.
        binding.appBar.findViewById(R.id.btnBack).setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            finish();
        });
    }

    private void initViews() {
        // The lists are created here before refresh_menu runs, so its null check passes and
        // load_Menu can add to BeanMain.
        helper = new PreferenceHelper(this);
        BeanMain = new ArrayList<>();
        BeanSub = new ArrayList<>();
        BeanSubSub = new ArrayList<>();
        tagsCatList = new ArrayList<>();
        tagsAdapterModels = new ArrayList<>();
        refresh_menu();

        // The error view doubles as a retry button and is handled in onClick.
        binding.errorMenu.setOnClickListener(this);


    }

    /**
     * Returns true if the given translations object is not null and has the given key.
     */
    private boolean hasKey(JSONObject obj, String key) {

        // The translations object is turned into JSON with Gson so the language key can be tested
        // before the typed getter is dereferenced.
        return obj != null && obj.has(key);
    }

    /**
     * Adds a tag for each main category, named in the current language, and collects their children.
     */
    private void parseMainBeans() {
        String categoryName = "";
        Gson gson = new Gson();
        // For example, top-level A with children A1 and A2, and B with child B1, produce tags A
        // and B here, and A1, A2 and B1 in parseSubBeans.
        for (int i = 0; i < BeanMain.size(); i++) {
            // Serialized before the null check; obj is built only when translations is non-null,
            // so hasKey gets null otherwise and returns false.
            String Current_translation = gson.toJson(BeanMain.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    //get tranlations that respond to the current language
                    JSONObject obj = BeanMain.get(i).getTranslations() != null ? new JSONObject(Current_translation) : null;
                    // "en_US" and "ar_EG" use their translated name when that key is present. A
                    // missing translation, any other language, or no stored language falls back to
                    // the category's own name.
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(obj, "en_US")) {
                                if (BeanMain.get(i).getTranslations().getEn_US().getName() != null) {
                                    categoryName = BeanMain.get(i).getTranslations().getEn_US().getName();

                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    categoryName = BeanMain.get(i).getName();

                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(obj, "ar_EG")) {
                                if (BeanMain.get(i).getTranslations().getAr_EG().getName() != null) {
                                    categoryName = BeanMain.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (BeanMain.get(i).getName() != null) {
                                    categoryName = BeanMain.get(i).getName();

                                }
                            }
                            break;
                        default:
                            if (BeanMain.get(i).getName() != null) {
                                categoryName = BeanMain.get(i).getName();
                            }
                            break;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (BeanMain.get(i).getName() != null) {
                    categoryName = BeanMain.get(i).getName();
                }
            }

            TagsModel tagsModel = new TagsModel();
            tagsModel.setName(categoryName);
            tagsModel.setCode(BeanMain.get(i).getCode());
            tagsCatList.add(tagsModel);
            // Only non-empty child lists are gathered; null or empty children add nothing to the
            // next level.
            if (BeanMain.get(i).getChildren() != null && !BeanMain.get(i).getChildren().isEmpty()) {
                BeanSub.addAll(BeanMain.get(i).getChildren());
            }
        }
        // Continues the chain synchronously, so every level is parsed before load_Menu reports
        // success.
        parseSubBeans(BeanSub);
    }

    /**
     * Adds a tag for each sub category, named in the current language, and collects their children.
     */
    private void parseSubBeans(List<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX> arrayList) {
        String categoryName = "";
        Gson gson = new Gson();
        // Uses the same language selection as the top level; the argument is the BeanSub field
        // itself.
        for (int i = 0; i < arrayList.size(); i++) {
            String Current_translation = gson.toJson(arrayList.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    //get tranlations that respond to the current language
                    JSONObject obj = arrayList.get(i).getTranslations() != null ? new JSONObject(Current_translation) : null;
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(obj, "en_US")) {
                                if (arrayList.get(i).getTranslations().getEn_US().getName() != null) {
                                    categoryName = arrayList.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (arrayList.get(i).getName() != null) {
                                    categoryName = arrayList.get(i).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(obj, "ar_EG")) {
                                if (arrayList.get(i).getTranslations().getAr_EG().getName() != null) {
                                    categoryName = arrayList.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (arrayList.get(i).getName() != null) {
                                    categoryName = arrayList.get(i).getName();

                                }
                            }
                            break;
                        default:
                            if (arrayList.get(i).getName() != null) {
                                categoryName = arrayList.get(i).getName();
                            }
                            break;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (arrayList.get(i).getName() != null) {
                    categoryName = arrayList.get(i).getName();
                }
            }
            TagsModel tagsModel = new TagsModel();
            tagsModel.setName(categoryName);
            tagsModel.setCode(arrayList.get(i).getCode());
            tagsCatList.add(tagsModel);
            // Grandchildren gathered here become the input of the last level.
            if (arrayList.get(i).getChildren() != null && !arrayList.get(i).getChildren().isEmpty()) {
                BeanSubSub.addAll(arrayList.get(i).getChildren());
            }
        }
        parseSubSubBeans(BeanSubSub);
    }

    /**
     * Adds a tag for each sub sub category, named in the current language, then builds the tag list.
     */
    private void parseSubSubBeans(ArrayList<Category_Model.ChildrenBeanXXXX.ChildrenBeanXXX.ChildrenBeanXX> arrayList) {
        String categoryName = "";
        Gson gson = new Gson();
        // Last level: it adds tags but gathers no children, so the tree is read at most three
        // levels deep.
        for (int i = 0; i < arrayList.size(); i++) {
            //get tranlations Object
            String Current_translation = gson.toJson(arrayList.get(i).getTranslations());
            if (helper.getlanguage() != null) {
                try {
                    //get tranlations that respond to the current language
                    JSONObject obj = arrayList.get(i).getTranslations() != null ? new JSONObject(Current_translation) : null;
                    switch (helper.getlanguage()) {
                        case "en_US":
                            if (hasKey(obj, "en_US")) {
                                if (arrayList.get(i).getTranslations().getEn_US().getName() != null) {
                                    categoryName = arrayList.get(i).getTranslations().getEn_US().getName();
                                }
                            } else {
                                if (arrayList.get(i).getName() != null) {
                                    categoryName = arrayList.get(i).getName();
                                }
                            }
                            break;
                        case "ar_EG":
                            if (hasKey(obj, "ar_EG")) {
                                if (arrayList.get(i).getTranslations().getAr_EG().getName() != null) {
                                    categoryName = arrayList.get(i).getTranslations().getAr_EG().getName();
                                }
                            } else {
                                if (arrayList.get(i).getName() != null) {
                                    categoryName = arrayList.get(i).getName();

                                }
                            }
                            break;
                        default:
                            if (arrayList.get(i).getName() != null) {
                                categoryName = arrayList.get(i).getName();
                            }
                            break;


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if (arrayList.get(i).getName() != null) {
                    categoryName = arrayList.get(i).getName();
                }
            }
            TagsModel tagsModel = new TagsModel();
            tagsModel.setName(categoryName);
            tagsModel.setCode(arrayList.get(i).getCode());
            tagsCatList.add(tagsModel);
        }
        // Built only after all three levels have been added, so the flexbox list shows every tag
        // in level order.
        createTags();

    }

    /**
     * Shows all category tags, marking those saved in the tags database as selected.
     */
    private void createTags() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
        // Row direction with the flexbox manager wraps tags onto new lines like chips.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        binding.tagsRecycler.setLayoutManager(flexboxLayoutManager);
        // With no tags, no adapter is set and the list stays blank.
        if (tagsCatList.size() > 0) {
            for (int j = 0; j < tagsCatList.size(); j++) {
                TagsAdapterModel tagsAdapterModel = new TagsAdapterModel();
                tagsAdapterModel.setCode(tagsCatList.get(j).getCode());
                tagsAdapterModel.setName(tagsCatList.get(j).getName());

                // The tags table is opened and scanned once per tag, so work grows with the tag
                // count times the saved row count.
                DB_Tags_Adapter adapter = new DB_Tags_Adapter(One_MyInterestsActivity.this);
                adapter.openDB();

                Cursor data = adapter.getAllData();
                while (data.moveToNext()) {
                    // Column 3 holds the saved code. The scan stops at the first match; if the
                    // table is empty, the selected state keeps the model's default.
                    String tagsId = data.getString(3);
                    if (tagsCatList.get(j).getCode().equals(tagsId)) {
                        tagsAdapterModel.setSelected(true);
                        break;
                    } else {
                        tagsAdapterModel.setSelected(false);
                    }
                }
                tagsAdapterModels.add(tagsAdapterModel);
                adapter.close();
            }
            // The adapter is given the accumulated tagsAdapterModels list.
            One_TagsAdapter tagsAdapter = new One_TagsAdapter(tagsAdapterModels, this);
            binding.tagsRecycler.setAdapter(tagsAdapter);

        }
    }


    /**
     * Clears the category lists and loads the menu again, showing progress and error states.
     */
    private void refresh_menu() {
        // Clearing the category lists lets a reload rebuild the tree from scratch.
        if (BeanMain != null) {
            BeanMain.clear();
            BeanSub.clear();
            BeanSubSub.clear();
        }
        binding.progressBarMenu.setVisibility(View.VISIBLE);
        binding.errorMenu.setVisibility(View.GONE);
        // The callback runs after the request finishes: success shows AllLayout, failure shows the
        // error view, and the progress bar is hidden in both cases.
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

    /**
     * Loads the categories from the API, keeps those with products and parses them into tags.
     */
    private void load_Menu(final One_MethodSuccessSM InterFace) {
        // Categories are requested for the device's country, upper-cased, for example "eg" becomes
        // "EG".
        String countryCode = Utils.getDeviceCountryCode(One_MyInterestsActivity.this).toUpperCase();
        Call<Category_Model> call = ApiClient.createWithoutChannel().Category_Model(countryCode);
        call.enqueue(new Callback<Category_Model>() {
            @Override
            public void onResponse(Call<Category_Model> call, Response<Category_Model> response) {
                if (response.isSuccessful()) {
                    // A successful response resets the refresh counter, so a later 401 may refresh
                    // the token again.
                    Token_Loop = 0;
                    if (response.body() != null) {
                        model_prod = response.body();
                        if (model_prod.getChildren() != null) {
                            for (int i = 0; i < model_prod.getChildren().size(); i++) {
                                // Only top-level categories with a positive count are kept; lower
                                // levels are not filtered by count.
                                if (model_prod.getChildren().get(i).getCount() > 0) {
                                    BeanMain.add(model_prod.getChildren().get(i));
                                }
                            }
                            parseMainBeans();
                            // Parsing has already filled the tag list by the time success is
                            // reported.
                            InterFace.InterfaceMethod(true);
                        } else {
                            // A null body or missing children counts as a failure and shows the
                            // error view.
                            InterFace.InterfaceMethod(false);
                        }
                    } else {
                        InterFace.InterfaceMethod(false);
                    }
                } else {
                    if (response.code() == 401) {
                        //refresh the token once and reload on 401
                        if (Token_Loop <= 0) {
                            Refresh_Token refresh_token = new Refresh_Token(getApplicationContext());
                            // On a successful refresh the menu is reloaded and the counter raised,
                            // so a second 401 reports failure instead of looping. A failed refresh
                            // shows a toast and reports failure.
                            refresh_token.BackGroundToken(success -> {
                                if (success) {
                                    refresh_menu();
                                    Token_Loop++;
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(R.string.failedtoken), Toast.LENGTH_SHORT).show();
                                    InterFace.InterfaceMethod(false);
                                }
                            });
                        } else {
                            //show error details | Refresh again
                            InterFace.InterfaceMethod(false);
                        }


                    } else {
                        //show error details | Refresh again
                        InterFace.InterfaceMethod(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<Category_Model> call, Throwable t) {
                // Network or conversion failures also show the error view.
                InterFace.InterfaceMethod(false);

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.error_menu) {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Resetting the counter lets a manual retry refresh the token again after an earlier
            // 401.
            Token_Loop = 0;
            refresh_menu();
        }
    }
}
