/*
 * Renders each add-on group of a product as a row with a title and a nested list of its variants.
 * onBindViewHolder picks a localized name from the group's translations using the saved language
 * and appends markers for optional and single-choice groups. It then builds a fresh
 * SubAddonRecyclerAdapter for the variants and hands it the listener set through
 * SetOnItemClickListener. listPosition keeps each row's nested scroll position: onViewRecycled
 * saves the first visible variant, and the next bind of that position scrolls back to it.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAddonRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first view holder is
     * created; binding relies on that order of calls.
     */
    private Context mContext;
    private SubAddonRecyclerAdapter.OnItemClickListener mItemClickListener;

    /**
     * Maps an adapter position to the first visible variant index of that row's nested list; a
     * missing entry reads as 0.
     */
    private SparseIntArray listPosition = new SparseIntArray();

    /**
     * Add-on groups shown one per row; a null list makes getItemCount return 0.
     */
    private List<SingleProduct.AddonsBean> addonsBeans;

    public MainAddonRecyclerAdapter(List<SingleProduct.AddonsBean> addonsBeans) {
        this.addonsBeans = addonsBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main_addon, parent, false);
        return new CellViewHolder(view);
    }

    /**
     * True only when the object is non-null and holds the key; used to test whether a language
     * entry exists in the serialized translations.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        CellViewHolder cellViewHolder = ((CellViewHolder) holder);
        String name = "";
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        Gson gson = new Gson();
        // Serializing lets hasKey test for a language. Gson omits null fields by default, so a key
        // appears only when that translation object is non-null, which guards the getAr_EG or
        // getEn_US call below. If getTranslations() is null, the JSON is the text null, the
        // JSONObject constructor throws, and the name stays empty.
        String json = gson.toJson(addonsBeans.get(position).getTranslations());
        if (preferenceHelper.getlanguage() != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Only ar_EG and en_US are handled; any other saved language, or a null translated
                // name, leaves the title empty before the markers are added.
                switch (preferenceHelper.getlanguage()) {
                    case "ar_EG":
                        if (hasKey(jsonObject, "ar_EG")) {
                            if (addonsBeans.get(position).getTranslations().getAr_EG().getName() != null) {
                                name = addonsBeans.get(position).getTranslations().getAr_EG().getName();
                            }
                        }
                        break;
                    case "en_US":
                        if (hasKey(jsonObject, "en_US")) {
                            if (addonsBeans.get(position).getTranslations().getEn_US().getName() != null) {
                                name = addonsBeans.get(position).getTranslations().getEn_US().getName();
                            }
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Markers by flags: optional and multi-select adds the optional string; optional and
        // single-select adds optional then chooseone; required and multi-select adds nothing;
        // required and single-select adds chooseone.
        if (addonsBeans.get(position).isOptional() && addonsBeans.get(position).isMultiple_select()) {
            cellViewHolder.tvname.setText(name + " (" + mContext.getString(R.string.optional) + ") ");
        } else if (addonsBeans.get(position).isOptional() && !addonsBeans.get(position).isMultiple_select()) {
            cellViewHolder.tvname.setText(name + " (" + mContext.getString(R.string.optional) + ") " + " (" + mContext.getString(R.string.chooseone) + ") ");
        } else if (!addonsBeans.get(position).isOptional() && addonsBeans.get(position).isMultiple_select()) {
            cellViewHolder.tvname.setText(name);
        } else if (!addonsBeans.get(position).isOptional() && !addonsBeans.get(position).isMultiple_select()) {
            cellViewHolder.tvname.setText(name + " (" + mContext.getString(R.string.chooseone) + ") ");
        } else {
            cellViewHolder.tvname.setText(name);
        }
        // The nested list gets a new layout manager and adapter on every bind, so nothing from the
        // previously bound group carries over except the scroll index restored below.
        cellViewHolder.mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager sublayoutManager = new LinearLayoutManager(mContext);

        cellViewHolder.mRecyclerView.setLayoutManager(sublayoutManager);
        SubAddonRecyclerAdapter subAddonRecyclerAdapter = new SubAddonRecyclerAdapter(addonsBeans.get(position).getVariant(), addonsBeans.get(position).isMultiple_select(), mContext);
        cellViewHolder.mRecyclerView.setAdapter(subAddonRecyclerAdapter);
        // Passes whatever listener is set at this moment; a later SetOnItemClickListener call does
        // not reach rows that are already bound.
        subAddonRecyclerAdapter.SetOnItemClickListener(mItemClickListener);

        // Defaults to 0 for a position that was never recycled. findFirstVisibleItemPosition
        // returns -1 (RecyclerView.NO_POSITION) when nothing is visible, so a saved -1 fails the
        // check and no scroll happens.
        int state = listPosition.get(position, 0);
        if (state >= 0) {
            cellViewHolder.mRecyclerView.scrollToPosition(state);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Read before super so the saved index is keyed to this row. Example: if position 2 was
        // scrolled so that variant 5 is first visible, 2 -> 5 is stored, and rebinding position 2
        // scrolls to 5.
        int position = holder.getAdapterPosition();
        CellViewHolder cellViewHolder = ((CellViewHolder) holder);
        RecyclerView.LayoutManager manager = cellViewHolder.mRecyclerView.getLayoutManager();
        int state = 0;
        if (manager != null) {
            // The cast matches the manager set in onBindViewHolder, which is a LinearLayoutManager
            // on every bind.
            state = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        listPosition.put(position, state);
        super.onViewRecycled(holder);
    }


    @Override
    public int getItemCount() {
        return addonsBeans == null ? 0 : addonsBeans.size();
    }

    public void SetOnItemClickListener(SubAddonRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Holds the title view and the nested variant list inflated from list_item_main_addon.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        TextView tvname;
        CellViewHolder(View itemView) {
            super(itemView);
            tvname = itemView.findViewById(R.id.tvname);
            mRecyclerView = itemView.findViewById(R.id.rvsub);
        }
    }
}
