/*
 * Shows rating filter choices in a RecyclerView, one row per model with a rating bar and a check
 * box. Rows are inflated from a plain layout, and each holder finds its views once. Tapping a row
 * sends the "filter_method_updatequick" broadcast and toggles the model's checked flag, then
 * repaints the box in place. The list given to the constructor is kept by reference, so the caller
 * sees every change.
 */
package com.store.businessboomers.store_app_interface.comman.legacy;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.BroadcastHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.Ac_Filter_Rating_Model;

import java.util.List;

public class Ac_Filter_Rating_Adapter extends RecyclerView.Adapter<Ac_Filter_Rating_Adapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the click handler writes the checked flag back into these models.
     */
    private List<Ac_Filter_Rating_Model> items;

    public Ac_Filter_Rating_Adapter(List<Ac_Filter_Rating_Model> values, Context ct)

    {

        this.context= ct;

        this.items = values;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RatingBar select_rating;
        ImageView brand_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            select_rating = itemView.findViewById(R.id.select_rating);
            brand_checked = itemView.findViewById(R.id.brand_checked);
        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public Ac_Filter_Rating_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.activity_ac_filter_view_rating_row, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The rating and the check box image are both bound here from the model.
        viewHolder.select_rating.setRating(items.get(position).getRating());
        // The checked state picks the box image on each bind, keeping recycled rows in step with
        // their model.
        int checkedRes = items.get(position).isChecked() ? R.drawable.checked_box : R.drawable.unchecked;
        // Before API 16 only setBackgroundDrawable exists; later versions use setBackground.
        if (Build.VERSION.SDK_INT<16)
            viewHolder.brand_checked.setBackgroundDrawable(ContextCompat.getDrawable(context, checkedRes));
        else
            viewHolder.brand_checked.setBackground(ContextCompat.getDrawable(context, checkedRes));

        viewHolder.itemView.setOnClickListener(view -> {
            // The broadcast is sent on every tap, before the flag is flipped.
            BroadcastHelper.sendInform(context,"filter_method_updatequick");
            // Example: an unchecked model becomes checked with the checked_box image; tapping
            // again reverts both.
            if (items.get(position).isChecked()){
                items.get(position).setChecked(false);
                if (Build.VERSION.SDK_INT<16)
                    viewHolder.brand_checked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
                else
                    viewHolder.brand_checked.setBackground(ContextCompat.getDrawable(context, R.drawable.unchecked));
            }else {
                items.get(position).setChecked(true);
                if (Build.VERSION.SDK_INT<16)
                    viewHolder.brand_checked.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.checked_box));
                else
                    viewHolder.brand_checked.setBackground(ContextCompat.getDrawable(context, R.drawable.checked_box));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the model list.
        return items.size();
    }

    /**
     * Loads slide_from_bottom from the anim resources and starts it on the given view; position is
     * not read.
     */
    private void setAnimation(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);

        viewToAnimate.startAnimation(animation);

    }
}
