/*
 * Shows each TagsAdapterModel as a tappable chip and keeps its selected flag, its look and a local
 * database row in step. Binding reads isSelected to choose black text on the selectable drawable
 * with the check icon hidden, or white text on the selected drawable with the icon shown. A tap
 * flips that state: it deletes or adds the tag's row through DB_Tags_Adapter, repaints the same
 * holder in place, then writes the new flag back to the model. The list is kept by reference, so
 * its items carry the selection across rebinds.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.db.db_tags.DB_Tags_Adapter;
import com.store.businessboomers.store_app_interface.comman.services.models.TagsAdapterModel;
import com.store.businessboomers.store_app_interface.databinding.FrEgListTagsRowBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.Fr_EG_MainActivityView;

import java.util.ArrayList;

public class Fr_EG_TagsAdapter extends RecyclerView.Adapter<Fr_EG_TagsAdapter.ViewHolder> {

    public  class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches title, mainLayout and checkIcon directly without view lookups.
         */
        final FrEgListTagsRowBinding binding;

        ViewHolder(FrEgListTagsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        FrEgListTagsRowBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_tags_row,parent,false);


        return new Fr_EG_TagsAdapter.ViewHolder(itemBinding);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Read once per bind: View.setBackground only exists from JELLY_BEAN (API 16), so older
        // devices take the setBackgroundDrawable branches.
        int sdk = android.os.Build.VERSION.SDK_INT;
        holder.binding.title.setText(tagsCatList.get(position).getName());
        // Unselected chips get black text, the selectable drawable and a hidden check icon;
        // selected chips get the opposite below.
        if(!tagsCatList.get(position).isSelected()){
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));
            if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                holder.binding.checkIcon.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));
            if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            }else {
                holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                holder.binding.checkIcon.setVisibility(View.VISIBLE);
            }
        }

        // The listener is replaced on every bind and captures this bind's position.
        holder.itemView.setOnClickListener(v -> {
            // Preventing multiple clicks, using threshold of 0.1 second

            if (SystemClock.elapsedRealtime() - mLastClickTime < 100){
                return;
            }
            // Only accepted taps update the stamp; for example, taps at 1000, 1050 and 1100 ms
            // run, return early and run. The field is shared by all rows, so the 100 ms window
            // spans the whole list.
            mLastClickTime = SystemClock.elapsedRealtime();

            // Set on every accepted tap, whether it selects or deselects, before any database
            // work.
            Fr_EG_MainActivityView.InterestUpdated = true;
            // The model's current flag, not the drawable, decides which way the tap toggles.
            if(tagsCatList.get(position).isSelected()){
                DB_Tags_Adapter dbHandler = new DB_Tags_Adapter(context);
                dbHandler.openDB();
                // Removes the row matching this tag's code from the "tags" table.
                dbHandler.Delete("tags", tagsCatList.get(position).getCode());
                dbHandler.close();
                holder.binding.title.setTextColor(context.getResources().getColor(R.color.black));
                if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selectable));
                    holder.binding.checkIcon.setVisibility(View.INVISIBLE);
                }

                // Written last, so a later rebind of this row draws it unselected.
                tagsCatList.get(position).setSelected(false);
            }else{
                DB_Tags_Adapter dbHandler = new DB_Tags_Adapter(context);
                dbHandler.openDB();
                // The name is passed as both of the first two arguments, followed by the code and
                // the "tags" table.
                dbHandler.add(tagsCatList.get(position).getName(), tagsCatList.get(position).getName(), tagsCatList.get(position).getCode(), "tags");
                dbHandler.close();

                holder.binding.title.setTextColor(context.getResources().getColor(R.color.white));
                if(sdk < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.binding.mainLayout.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.binding.mainLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.tags_selected));
                    holder.binding.checkIcon.setVisibility(View.VISIBLE);
                }

                // Written last, so a later rebind of this row draws it selected.
                tagsCatList.get(position).setSelected(true);
            }


        });


        // Applies pending binding changes now rather than on the next frame, so a recycled row
        // doesn't show stale content.
        holder.binding.executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return tagsCatList.size();
    }

    /**
     * The list is stored as given, so the selection flags set by taps live in the caller's list.
     */
    public Fr_EG_TagsAdapter(ArrayList<TagsAdapterModel> tagsCatList, Context context) {
        this.context = context;
        this.tagsCatList = tagsCatList;
    }

    private Context context;
    private ArrayList<TagsAdapterModel> tagsCatList;
    private long mLastClickTime = 0;
}
