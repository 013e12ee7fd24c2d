/*
 * Lists static page names and reports the tapped page's code and localized title to
 * Fr_EG_MainActivityView. Every row reads from the items of the first response in the list,
 * indexed by the row position. On bind, the item's translations are serialized with Gson and
 * parsed as a JSONObject to check whether a key for the stored language ("en_US" or "ar_EG") is
 * present, and that translation's name becomes the label. Flags recording which locale matched are
 * snapshotted per row, so the click handler rebuilds the title from the right translation.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.StaticPagesResponse;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_StaticPagesAdapter extends RecyclerView.Adapter<Fr_EG_StaticPagesAdapter.ViewHolder> {

    private Context context;
    private ArrayList<StaticPagesResponse> list;
    private Fr_EG_MainActivityView activityView;

    private long mLastClickTime = 0;
    /**
     * Scratch fields shared across binds. Each bind overwrites them rather than keeping them per
     * row.
     */
    String json;
    String name = "";
    String pageTitle = "";
    /**
     * Reset at the start of each bind and then copied into per-row finals, because the fields
     * themselves end up holding the values of whichever row was bound last.
     */
    boolean isAr = false, isEn = false;


    public Fr_EG_StaticPagesAdapter(Context context, ArrayList<StaticPagesResponse> list, Fr_EG_MainActivityView activityView) {
        this.context = context;
        this.list = list;
        this.activityView = activityView;
    }

    @Override
    @NonNull
    public Fr_EG_StaticPagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_pages_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Fr_EG_StaticPagesAdapter.ViewHolder holder, int position) {

        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        isAr = false;
        isEn = false;


        // Gson leaves out null fields by default. If getAr_EG() is null, the JSON has no "ar_EG"
        // key, hasKey returns false and that branch sets no name.
        json = new Gson().toJson(list.get(0).getItems().get(position).getTranslations());

        // With no stored language, no lookup happens and the label uses the name field's current
        // value.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject userDetails = new JSONObject(json);


                String lang = preferenceHelper.getlanguage();
                switch (lang) {
                    case "en_US":
                        if (hasKey(userDetails, "en_US")) {

                            if (!list.isEmpty()) {
                                if (list.get(0).getItems().get(position).getTranslations().getEn_US().getName() != null) {
                                    name = list.get(0).getItems().get(position).getTranslations().getEn_US().getName();
                                    isEn = true;
                                }
                            }

                        }

                        break;
                    case "ar_EG":
                        if (hasKey(userDetails, "ar_EG")) {

                            if (!list.isEmpty()) {
                                if (list.get(0).getItems().get(position).getTranslations().getAr_EG().getName() != null) {
                                    name = list.get(0).getItems().get(position).getTranslations().getAr_EG().getName();
                                    isAr = true;
                                }
                            }

                        }
                        break;
                    // Any language other than the two handled ones shows an empty label.
                    default:
                        name = "";
                        break;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final boolean rowEn = isEn, rowAr = isAr;
        holder.pageName.setText(name);

        holder.itemView.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The flags were captured for this row when it was bound; ar_EG is checked
            // second, so it takes precedence.
            pageTitle = "";
            if (rowEn) {
                pageTitle = list.get(0).getItems().get(position).getTranslations().getEn_US().getName();
            }
            if (rowAr) {
                pageTitle = list.get(0).getItems().get(position).getTranslations().getAr_EG().getName();
            }
            // pageTitle is empty when neither flag is set.
            activityView.OnItemClick(list.get(0).getItems().get(position).getCode(),pageTitle);

        });
    }

    /**
     * Treats a null object as having no keys instead of throwing.
     */
    private boolean hasKey(JSONObject object, String key) {
        return object != null && object.has(key);
    }

    @Override
    public int getItemCount() {
        // Counts outer responses. Fr_EG_MainActivityView adds the response once per item, so this
        // equals the item count that binding indexes.
        return list == null ? 0 : list.size();
    }


    /**
     * Binds only the label view, which is looked up by the category_name id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView pageName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pageName = itemView.findViewById(R.id.category_name);

        }
    }
}
