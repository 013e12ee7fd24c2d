/*
 * Fills a menu list in which each item's numeric code, not its position, picks the icon and any
 * extra widgets, and a tap reports that code to the main activity view. Codes 0 to 8 each map to
 * one drawable. Code 0 also shows the wish-list counter, and code 5 hides the arrow. Taps are
 * debounced by one timestamp shared across all rows.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.services.models.MenuPagesModel;
import com.store.businessboomers.store_app_interface.template_one.ui.One_MainActivityView;

import java.util.ArrayList;

public class One_MenuPageAdapter extends RecyclerView.Adapter<One_MenuPageAdapter.MyViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private ArrayList<MenuPagesModel> list;
    private One_MainActivityView mainActivityView;
    private Context context;
    /**
     * Shared by all rows, so the 500 ms window also covers taps on different items: a tap on one
     * item, then another tap 200 ms later on a second item, drops the second tap.
     */
    private long mLastClickTime = 0;

    public One_MenuPageAdapter(Context context, ArrayList<MenuPagesModel> list, One_MainActivityView mainActivityView) {
        this.list = list;
        this.context = context;
        this.mainActivityView = mainActivityView;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_menu_page_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Codes outside 0 to 8 match no branch, so the name and icon keep whatever the recycled
        // view last showed.
        if (list.get(position).getCode() == 0) {
            holder.tvdate.setText(list.get(position).getName());
            // Only code 0 makes the counter layout visible; the other branches never change its
            // visibility.
            holder.linearLayout.setVisibility(View.VISIBLE);
            holder.txt.setText(list.get(position).getWishListNum());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_wishlist));
        }else if (list.get(position).getCode() == 1) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_myorders));
        } else if (list.get(position).getCode() == 2) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_recent_viewed));
        }else if (list.get(position).getCode() == 3) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_settings));
        }else if (list.get(position).getCode() == 4) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_sign_in));
        }else if (list.get(position).getCode() == 5) {
            // Only code 5 hides the arrow; the other branches leave its visibility as it is.
            holder.arrow.setVisibility(View.GONE);
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_sign_out));
        }else if (list.get(position).getCode() == 6) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
        }else if (list.get(position).getCode() == 7) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.customizable));
        }else if (list.get(position).getCode() == 8) {
            holder.tvdate.setText(list.get(position).getName());
            holder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.whatsapp));
        }


        holder.itemView.setOnClickListener(view -> {
            // ignore repeated taps within 500 ms
            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Sends the item's code rather than its position, so the receiver acts the same
            // wherever the item sits in the list. The position is the one captured at bind time.
            mainActivityView.sendPageName(list.get(position).getCode());
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only has to set values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvdate, txt;
        ImageView img;
        View vieww, arrow;
        LinearLayout linearLayout, linear;


        MyViewHolder(View itemView) {
            super(itemView);
            // The menu item's name goes into the view with the category_name id.
            tvdate = (TextView) itemView.findViewById(R.id.category_name);
            img = (ImageView) itemView.findViewById(R.id.category_pic);
            vieww = itemView.findViewById(R.id.view);
            arrow = itemView.findViewById(R.id.arrow);
            txt = (TextView) itemView.findViewById(R.id.menu_wish_list_number);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.menu_wish_list);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
        }
    }
}
