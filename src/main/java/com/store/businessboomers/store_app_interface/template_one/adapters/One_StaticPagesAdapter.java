/*
 * Lists static page names in a RecyclerView and reports the tapped page's code to the main
 * activity view. Each bind reads the item at the row's position from the first response's item
 * list. It serialises that item's translations to JSON with Gson to check which language keys are
 * present. It then shows the name for the stored language, either en_US or ar_EG, and falls back
 * to an empty string otherwise.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.StaticPagesResponse;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class One_StaticPagesAdapter extends RecyclerView.Adapter<One_StaticPagesAdapter.ViewHolder> {
    private ArrayList<StaticPagesResponse> list;
    private Context context;
    private One_MainActivityView activityView;
    private long mLastClickTime = 0;

    public One_StaticPagesAdapter(Context context, ArrayList<StaticPagesResponse> list, One_MainActivityView activityView) {
        this.context = context;
        this.list = list;
        this.activityView = activityView;
    }

    @Override
    public One_StaticPagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_pages_item, parent, false);
        return new One_StaticPagesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final One_StaticPagesAdapter.ViewHolder holder, int position) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        // Gson turns the translations object into JSON only so that hasKey can test which language
        // entries exist.
        String data = new Gson().toJson(list.get(0).getItems().get(position).getTranslations());

        // With no saved language the row shows an empty name.
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject translatedJsonObject = new JSONObject(data);

                holder.pageName.setText(switch (preferenceHelper.getlanguage()) {
                    // The name is shown only when the language key exists and its name is
                    // non-null; otherwise the row gets an empty string.
                    case "en_US" -> hasKey(translatedJsonObject, "en_US") && !list.isEmpty() && list.get(0).getItems().get(position).getTranslations().getEn_US().getName() != null ? list.get(0).getItems().get(position).getTranslations().getEn_US().getName() : "";
                    case "ar_EG" -> hasKey(translatedJsonObject, "ar_EG") && !list.isEmpty() && list.get(0).getItems().get(position).getTranslations().getAr_EG().getName() != null ? list.get(0).getItems().get(position).getTranslations().getAr_EG().getName() : "";
                    // Any language other than the two handled codes leaves the name blank.
                    default -> "";
                });
            } catch (JSONException e) {
                // Malformed JSON is logged and the row falls back to an empty name.
                e.printStackTrace();
                holder.pageName.setText("");
            }
        } else {
            holder.pageName.setText("");
        }

        holder.itemView.setOnClickListener(view -> {
            // Taps within 500 ms of the last accepted tap on any row are ignored, because the
            // timestamp is shared by the adapter.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The activity view receives the item's code, not its position or name.
            activityView.OnItemClick(list.get(0).getItems().get(position).getCode());
        });
    }

    private boolean hasKey(JSONObject jsonObject, String key) {
        // A null object counts as missing the key.
        return jsonObject != null && jsonObject.has(key);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, and the count is taken from the outer list's size.
        return list == null ? 0 : list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView pageName;

        public ViewHolder(View itemView) {
            super(itemView);
            pageName = itemView.findViewById(R.id.category_name);
        }
    }
}
