/*
 * Shows a vertical list of product attributes, each row holding a localized attribute name and a
 * nested horizontal list of that attribute's values driven by HorizontalAttributsRecyclerAdapter.
 * The name is chosen from the translations that match the language stored in PreferenceHelper,
 * falling back to the plain name. The listener given to SetOnItemClickListener is handed to each
 * nested adapter when a row binds, so it reaches only rows bound after it is set. Each row's
 * horizontal scroll position is saved in listPosition when the row is recycled and restored when
 * that position binds again.
 */
package com.store.businessboomers.store_app_interface.default_layout.views.adapters;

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

public class VerticalAttributsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SingleProduct.AttributesBean> attributesBeans;
    private HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Maps an outer row position to the first visible item of its nested horizontal list; rows
     * never recycled have no entry.
     */
    private SparseIntArray listPosition = new SparseIntArray();


    public VerticalAttributsRecyclerAdapter(List<SingleProduct.AttributesBean> attributesBeans) {
        this.attributesBeans = attributesBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is captured here because RecyclerView always creates a holder before binding it,
        // and onBindViewHolder relies on mContext for preferences and the nested layout manager.
        mContext=parent.getContext();
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_details_in_options, parent, false);
        return new CellViewHolder(view);

    }
    /**
     * A null object counts as having no key, so a missing translation falls through to the plain
     * name.
     */
    private boolean hasKey( JSONObject jsonObject, String key){
         return (jsonObject != null && jsonObject.has(key));
     }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.getItemViewType();
        CellViewHolder cellView = (CellViewHolder) holder;
        PreferenceHelper preferenceHelper=new PreferenceHelper(mContext);
        String name="";
        Gson gson=new Gson();
        // Translations are serialized with Gson so the presence of a language key can be tested;
        // Gson omits null fields by default, so an absent translation produces no key.
        String translations=gson.toJson(attributesBeans.get(position).getTranslations());
        if(preferenceHelper.getlanguage()!=null){
            try {
                JSONObject jsonObject= new JSONObject(translations);
                // Only en_US and ar_EG are looked up in translations; any other language uses the
                // plain name. If the key exists but its name is null, name stays empty rather than
                // falling back.
                switch (preferenceHelper.getlanguage()) {
                    case "en_US":
                        if(hasKey(jsonObject,"en_US")){
                            if(attributesBeans.get(position).getTranslations().getEn_US().getName()!=null){
                                name = attributesBeans.get(position).getTranslations().getEn_US().getName();
                            }
                        }else if(attributesBeans.get(position).getName()!=null){
                            name = attributesBeans.get(position).getName();
                        }

                        break;
                    case "ar_EG":
                        if(hasKey(jsonObject,"ar_EG")){
                            if(attributesBeans.get(position).getTranslations().getAr_EG().getName()!=null){
                                name = attributesBeans.get(position).getTranslations().getAr_EG().getName();
                            }
                        }else if(attributesBeans.get(position).getName()!=null){
                            name = attributesBeans.get(position).getName();
                        }
                        break;
                    default:
                        if(attributesBeans.get(position).getName()!=null){
                            name = attributesBeans.get(position).getName();
                        }
                }
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(attributesBeans.get(position).getName()!=null){
            name = attributesBeans.get(position).getName();
        }
        cellView.tvOptionSize.setText(name);
        // A fresh layout manager and adapter are set on every bind so a reused holder shows the
        // current row's values, not those of the row it last displayed.
        cellView.mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        cellView.mRecyclerView.setLayoutManager(layoutManager);
        HorizontalAttributsRecyclerAdapter adapter = new HorizontalAttributsRecyclerAdapter(attributesBeans.get(position).getValues(),mContext);
        ((CellViewHolder) holder).mRecyclerView.setAdapter(adapter);
        adapter.SetOnItemClickListener(mItemClickListener);
        // Defaults to 0 for unsaved rows; a saved -1, which LinearLayoutManager returns when
        // nothing was visible, is skipped.
        int extraScrollPosition = listPosition.get(position, 0);
        if (extraScrollPosition >= 0) {
            ((CellViewHolder) holder).mRecyclerView.scrollToPosition(extraScrollPosition);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The position is read before calling super so the saved offset is keyed to the row being
        // recycled.
        int adapterPosition = holder.getAdapterPosition();
        int startScrollPosition = 0;
        // holder is your ViewHolder
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((CellViewHolder) holder).mRecyclerView.getLayoutManager();
        // A missing layout manager stores 0, so that row restarts at the first item.
        if (layoutManager != null) {
            startScrollPosition = layoutManager.findFirstVisibleItemPosition();
        }
        listPosition.put(adapterPosition, startScrollPosition);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return attributesBeans == null ? 0 : attributesBeans.size();
    }

    public void SetOnItemClickListener(final HorizontalAttributsRecyclerAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private class CellViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionSize;
        private RecyclerView mRecyclerView;
        CellViewHolder(View itemView) {
            super(itemView);
            tvOptionSize = itemView.findViewById(R.id.tvOptionSize);
            mRecyclerView = itemView.findViewById(R.id.rvProductOptions);
        }
    }



}
