/*
 * Shows a product's attributes as vertical rows, each with a localized attribute name and a nested
 * horizontal list of that attribute's values. Each bind builds a fresh horizontal adapter for the
 * row and hands it the click listener given to SetOnItemClickListener. Rows bound before that
 * setter runs therefore report no value taps until they are bound again. When a row is recycled,
 * the first visible position of its horizontal list is saved in listPosition under the row's
 * adapter position. The next bind of that position scrolls back there.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.SingleProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fr_EG_VerticalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SingleProduct.AttributesBean> attributesBeans;
    private Context mContext;
    /**
     * Passed on unchanged to every nested horizontal adapter. It is null until
     * SetOnItemClickListener is called.
     */
    private Fr_EG_HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener;
    //SparseIntArray -> to save the list position, when the item is recycled
    private SparseIntArray listPosition = new SparseIntArray();

    public Fr_EG_VerticalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean> attributesBeans) {
        this.attributesBeans = attributesBeans;
    }

    //OnItemClickListener get from HorizontalAttributsRecyclerAdapter
    public void SetOnItemClickListener(Fr_EG_HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a context for preferences and the layout
        // manager. RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        View p = LayoutInflater.from(parent.getContext()).inflate(R.layout.fr_eg_list_item_details_in_options, parent, false);
        viewHolder = new CellViewHolder(p);
        return viewHolder;
    }

    /**
     * A null object counts as having no key.
     */
    private boolean hasKey(JSONObject obj, String key) {
        return obj != null && obj.has(key);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holder.getItemViewType();
        CellViewHolder holder1 = (CellViewHolder) holder;
        PreferenceHelper mPrefs = new PreferenceHelper(mContext);
        String name = "";
        // The translations bean is turned into JSON with Gson only to test which language keys
        // exist. Gson leaves out null fields by default, so a missing language object gives no
        // key.
        String translations = new Gson().toJson(attributesBeans.get(position).getTranslations());
        if(mPrefs.getlanguage() != null){
            try {
                JSONObject jsonObject = new JSONObject(translations);
                // For en_US or ar_EG, the translation's name is used when that key exists, and
                // name stays "" if that translation's name is null. When the key is absent, the
                // attribute's own name is used. For example, with ar_EG selected and only en_US
                // translated, the plain name is shown. Any other language uses the plain name.
                switch (mPrefs.getlanguage()){
                    case "en_US":
                        if(hasKey(jsonObject, "en_US")){
                            if(attributesBeans.get(position).getTranslations().getEn_US().getName() != null){
                                name = attributesBeans.get(position).getTranslations().getEn_US().getName();
                            }
                        }else {
                            if(attributesBeans.get(position).getName() != null){
                                name = attributesBeans.get(position).getName();
                            }
                        }
                        break;
                    case "ar_EG":
                        if(hasKey(jsonObject, "ar_EG")){
                            if(attributesBeans.get(position).getTranslations().getAr_EG().getName() != null){
                                name = attributesBeans.get(position).getTranslations().getAr_EG().getName();
                            }
                        }else {
                            if(attributesBeans.get(position).getName() != null){
                                name = attributesBeans.get(position).getName();
                            }
                        }
                        break;
                    default:
                        if(attributesBeans.get(position).getName() != null){
                            name = attributesBeans.get(position).getName();
                        }
                        break;
                }
            } catch (JSONException e) {
                // A parse failure leaves name as "".
                e.printStackTrace();
            }

        }else {
            if(attributesBeans.get(position).getName() != null){
                name = attributesBeans.get(position).getName();
            }
        }
        holder1.tvOptionSize.setText(name);

        // Each bind replaces the row's layout manager and adapter, so the nested list always shows
        // this position's values even in a recycled holder.
        holder1.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder1.mRecyclerView.setLayoutManager(layoutManager);

        Fr_EG_HorizontalAttributsRecyclerAdapter mAdapter = new Fr_EG_HorizontalAttributsRecyclerAdapter(attributesBeans.get(position).getValues(), mContext);
        holder1.mRecyclerView.setAdapter(mAdapter);
        //set OnItemClickListener to RecyclerView items
        mAdapter.SetOnItemClickListener(mItemClickListener);
        //get last position the item scrolled
        int sc = listPosition.get(position, 0);
        if (sc >= 0) {
            //set the RecyclerView scrolled to sc position
            holder1.mRecyclerView.scrollToPosition(sc);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        //get adapter position
        int p = holder.getAdapterPosition();
        RecyclerView rc = ((CellViewHolder) holder).mRecyclerView;
        //get RecyclerView layoutManager
        LinearLayoutManager layoutManager = (LinearLayoutManager) rc.getLayoutManager();
        // Stays 0 when the nested list has no layout manager, so the row later restarts at its
        // beginning.
        int sc = 0;
        if (layoutManager != null) {
            // Get first visible item position
            sc = layoutManager.findFirstVisibleItemPosition();
        }
        //save the first visible item position, when the item is recycled
        listPosition.put(p, sc);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null attribute list shows as no rows.
        return attributesBeans == null ? 0 : attributesBeans.size();
    }


    /**
     * Looks up the name label and the nested list once per holder, so binds reuse them.
     */
    private class CellViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionSize;
        private RecyclerView mRecyclerView;

        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionSize = (TextView) itemView.findViewById(R.id.tvOptionSize);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rvProductOptions);
        }
    }
}
