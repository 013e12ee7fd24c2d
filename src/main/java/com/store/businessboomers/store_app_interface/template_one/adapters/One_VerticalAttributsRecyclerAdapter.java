/*
 * Shows a product's attributes as a vertical list in which each row holds the attribute's name and
 * a nested horizontal list of its values. Each bind chooses the name by the stored language
 * preference, falling back to the attribute's base name. The nested list gets a fresh layout
 * manager and a fresh value adapter on each bind. Each nested list's first visible position is
 * saved when its row is recycled and restored when the row is bound again.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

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

public class One_VerticalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Handed to every nested value adapter during binding, so set it before rows are bound; rows
     * bound earlier keep whatever listener was stored at that time.
     */
    private One_HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private  Context mContext;
    private List<SingleProduct.AttributesBean> attributesBeans;
    /**
     * Maps an attribute row index to the first visible item of its nested list. Rows never
     * recycled read the default 0 and start at the first value.
     */
    private SparseIntArray listPosition = new SparseIntArray();


    public  One_VerticalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean> attributesBean){

        this.attributesBeans= attributesBean;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // onBindViewHolder builds its preference helper and nested layout manager from this
        // context, so binding relies on at least one row having been created first.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_list_item_details_in_options, parent, false);
        return new OptionsCellViewHolder(view);
    }
    /**
     * Guards against a null object so a missing translations block is treated as absent rather
     * than throwing.
     */
    private boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject != null && jsonObject.has(key);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = holder.getItemViewType();
        final OptionsCellViewHolder optionsCellViewHolder = (OptionsCellViewHolder) holder;
        PreferenceHelper preferenceHelper = new PreferenceHelper(mContext);
        String name = "";
        // Gson leaves out null fields by default, so a language key appears in this JSON only when
        // that translation object is present on the bean.
        String attributeString = new Gson().toJson(attributesBeans.get(position).getTranslations());
        // With no stored language the base name is used; otherwise the language code picks which
        // translation to read.
        if (!(preferenceHelper.getlanguage() == null)) {
            try {
                JSONObject attributeObject = new JSONObject(attributeString);
                // Example: language "ar_EG" with an ar_EG translation shows its name; without one,
                // the base name; a language such as "fr_FR" falls to the default case and also
                // shows the base name.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US": {
                        if (hasKey(attributeObject, "en_US")) {
                            if (null != (attributesBeans.get(position).getTranslations().getEn_US().getName())) {
                                name = attributesBeans.get(position).getTranslations().getEn_US().getName();
                            }
                        } else {
                            if (null != (attributesBeans.get(position).getName())) {
                                name = attributesBeans.get(position).getName();
                            }
                        }

                        break;
                    }
                    case "ar_EG": {
                        if (hasKey(attributeObject, "ar_EG")) {
                            if (null != ((attributesBeans.get(position).getTranslations().getAr_EG().getName()))) {
                                name = (attributesBeans.get(position).getTranslations().getAr_EG().getName());
                            }
                        } else {
                            if (null != (attributesBeans.get(position).getName())) {
                                name = attributesBeans.get(position).getName();
                            }
                        }
                        break;
                    }

                    default:
                        if (null != (attributesBeans.get(position).getName())) {
                            name = attributesBeans.get(position).getName();
                        }
                        break;
                }

            } catch (JSONException e) {
                // On a parse failure the name stays empty and the row shows blank text.
                e.printStackTrace();
            }

        } else {

            if (null != (attributesBeans.get(position).getName())) {
                name = attributesBeans.get(position).getName();
            }

        }
        // A translation whose own name is null leaves the name empty rather than falling back to
        // the base name.
        optionsCellViewHolder.tvOptionSize.setText(name);
        optionsCellViewHolder.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        optionsCellViewHolder.mRecyclerView.setLayoutManager(layoutManager);
        // A new adapter per bind resets the nested list to its start, which is why the saved
        // position is restored below.
        One_HorizontalAttributsRecyclerAdapter adapter = new One_HorizontalAttributsRecyclerAdapter(attributesBeans.get(position).getValues(),mContext);
        optionsCellViewHolder.mRecyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener(mItemClickListener);

        // findFirstVisibleItemPosition returns -1 when nothing is visible, and the check below
        // skips scrolling for that stored value.
        int pos = listPosition.get(position, 0);
        if (pos >= 0) {
            optionsCellViewHolder.mRecyclerView.scrollToPosition(pos);
        }

    }


    @Override
    public int getItemCount() {
        if (attributesBeans == null)
            return 0;
        return attributesBeans.size();
    }

    public void  SetOnItemClickListener(final One_HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;

    }


    /**
     * Holds the title text and the nested horizontal list found in the row layout.
     */
    private class OptionsCellViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionSize;
        private RecyclerView mRecyclerView;
        OptionsCellViewHolder(View view) {
            super(view);

            tvOptionSize = view.findViewById(R.id.tvOptionSize);
            mRecyclerView = view.findViewById(R.id.rvProductOptions);

        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Read before the super call while the holder still carries the adapter position of the
        // row being recycled.
        final int position = holder.getAdapterPosition();
        final OptionsCellViewHolder optionsCellViewHolder = (OptionsCellViewHolder) holder;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) optionsCellViewHolder.mRecyclerView.getLayoutManager();

        int i = 0;
        if (layoutManager != null) {
            // A null layout manager stores 0, so the row later reopens at its first value.
            i = layoutManager.findFirstVisibleItemPosition();
        }
        listPosition.put(position, i);
        super.onViewRecycled(holder);
    }



}
