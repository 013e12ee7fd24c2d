/*
 * Lists the names of static pages taken from the items of the first response in the list, using
 * the translation that matches the language stored in PreferenceHelper. The translations are
 * turned into JSON with Gson so the code can check which language keys are present before reading
 * the name. Tapping a row, debounced to 500 ms, passes that page's code to
 * MainActivityView.OnItemClick.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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
import com.store.businessboomers.store_app_interface.default_layout.views.ui.MainActivityView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StaticPagesAdapter extends RecyclerView.Adapter<StaticPagesAdapter.ViewHolder> {

    private Context context;
    private ArrayList<StaticPagesResponse> list;
    private MainActivityView activityView;
    private long mLastClickTime = 0;

    public StaticPagesAdapter(Context context, ArrayList<StaticPagesResponse> list, MainActivityView mainActivityView) {

        this.context = context;
        this.list = list;
        this.activityView = mainActivityView;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pages_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PreferenceHelper helper = new PreferenceHelper(context);
        // Gson leaves out null fields by default, so a missing translation object produces no key,
        // and hasKey can test for it before the getter is called.
        String json = new Gson().toJson(list.get(0).getItems().get(position).getTranslations());

        // Stays empty unless a matching translation with a non-null name is found.
        String Name = "";


    // A null language skips the lookup and the row shows an empty name.
    if (helper.getlanguage() != null) {
        try {
            JSONObject jsonOBJ = new JSONObject(json);

            // Only "en_US" and "ar_EG" are handled; any other language code leaves the name empty.
            switch (helper.getlanguage()) {

                case "en_US":

                    if (hasKey(jsonOBJ, "en_US")) {
                        if (!list.isEmpty() && list.get(0).getItems().get(position).getTranslations().getEn_US().getName() != null) {
                            Name = list.get(0).getItems().get(position).getTranslations().getEn_US().getName();
                        }
                    }

                    break;


                case "ar_EG":

                    if (hasKey(jsonOBJ, "ar_EG")) {
                        if (!list.isEmpty() && list.get(0).getItems().get(position).getTranslations().getAr_EG().getName() != null) {
                            Name = list.get(0).getItems().get(position).getTranslations().getAr_EG().getName();
                        }
                    }

                    break;


            }

        } catch (JSONException e) {
            // A parse failure is only printed, and the row keeps an empty name.
            e.printStackTrace();
        }
    }

        holder.pageName.setText(Name);

        holder.itemView.setOnClickListener(v -> {

            if (SystemClock.elapsedRealtime() - mLastClickTime < 500){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The code is looked up by the position captured when the row was bound.
            activityView.OnItemClick(list.get(0).getItems().get(position).getCode());
        });

    }
    private boolean hasKey(JSONObject jObject, String Key) {
        // A null object is reported as not having the key instead of throwing.
        return jObject != null && jObject.has(Key);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
