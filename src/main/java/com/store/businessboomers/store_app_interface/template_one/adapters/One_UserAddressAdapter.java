/*
 * Shows a user's saved addresses in a RecyclerView in one of two modes, set by which constructor
 * ran. With an address-book view, bookView is set: the edit button is hidden, no selection mark is
 * shown, and delete is handed to bookView.Delete. Otherwise, for delivery, a row tap stores the
 * row in row_index, redraws all rows to mark it and passes its ID to the presenter's Update.
 * Delete then records the row in delete_index and sends the request through a new
 * One_FrDeliveryInteractor, whose callback removes that row from the list.
 */
package com.store.businessboomers.store_app_interface.template_one.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.databinding.ListUserAddressBinding;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliverToView;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_FrDeliveryInteractor;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_IFrDelAdapter;
import com.store.businessboomers.store_app_interface.template_one.ui.checkout.frDelivery.One_IFrDeliveryPresenter;
import com.store.businessboomers.store_app_interface.template_one.ui.profile.One_AcAddressBookView;

import java.util.List;

/**
 * Implementing One_IFrDelAdapter lets the adapter be handed to the interactor as the receiver of
 * callback.
 */
public class One_UserAddressAdapter extends RecyclerView.Adapter<One_UserAddressAdapter.ViewHolder>
        implements One_IFrDelAdapter {

    /**
     * Selected row in delivery mode; -1 means none, so no row is drawn as selected until a tap.
     */
    private int row_index = -1;
    /** The row whose delete was tapped last; the interactor's callback removes it. */
    private int delete_index;
    /**
     * The caller's own list; callback removes entries from it in place, so the caller's list
     * shrinks too.
     */
    private List<UserAddressGetResponse.ResponseBean> items;
    private Context context;
    /**
     * Non-null only after the address-book constructor; onBindViewHolder tests it to pick the
     * mode.
     */
    One_AcAddressBookView bookView;
    /**
     * Set only by the delivery constructor, from the One_FrDeliverToView passed in; it receives
     * the ID of the tapped address.
     */
    private One_IFrDeliveryPresenter Ipresenter;

    /**
     * Delivery mode: bookView stays null.
     */
    public One_UserAddressAdapter(Context context, One_FrDeliverToView frDeliverToView,  List<UserAddressGetResponse.ResponseBean> items) {
        this.context =context;
        Ipresenter=frDeliverToView;
        this.items = items;
    }
    /**
     * Address-book mode: Ipresenter stays null.
     */
    public One_UserAddressAdapter(Context context, One_AcAddressBookView bookView,  List<UserAddressGetResponse.ResponseBean> items) {
        this.context =context;
        this.bookView=bookView;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListUserAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_user_address, parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Supplies the access token and user ID used by both delete requests.
        PreferenceHelper preferenceHelper=new PreferenceHelper(context);
        if(bookView!=null)
        {
            holder.binding.edit.setVisibility(View.GONE);
            holder.binding.layoutCircle.setVisibility(View.INVISIBLE);
            holder.binding.name.setText(items.get(position).getFirstName()+" "+items.get(position).getLastName());
            // City and area names are shown only when both infos exist and both names are
            // non-empty. Otherwise the goverment field shows cityName and areaCode joined by a
            // comma, and the city field is left empty.
            holder.binding.city.setText("");
            if(items.get(position).getCityInfo()!=null&&items.get(position).getAreaInfo()!=null)
            {
                if(items.get(position).getCityInfo().getName()!=null&&!items.get(position).getCityInfo().getName().equals(""))
                {
                    if(items.get(position).getAreaInfo().getName()!=null&&!items.get(position).getAreaInfo().getName().equals(""))
                    {
                        holder.binding.city.setText(items.get(position).getCityInfo().getName()+",");
                        holder.binding.goverment.setText(items.get(position).getAreaInfo().getName());
                    }
                    else
                    {
                        holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
                    }
                }
                else
                {
                    holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
                }
            }
            else
            {
                holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
            }
            holder.binding.country.setText(  items.get(position).getCountryCode());
            holder.binding.phone.setText(  items.get(position).getPhoneNumber());
            holder.binding.address.setText(  items.get(position).getStreet());

            holder.binding.edit.setOnClickListener(v -> {
                row_index = position;
                notifyDataSetChanged();
                bookView.Update(items.get(position).getID());
            });


            // In this mode the delete request goes to bookView with a Bearer token, the user ID
            // and the address ID as text; this adapter does not remove the row itself.
            holder.binding.delete.setOnClickListener(v -> bookView.Delete("Bearer " +preferenceHelper.getAccess_token()
                    , preferenceHelper.getUser_ID(), String.valueOf(items.get(position).getID())));

            // A view keeps only its latest click listener, so this one replaces the edit listener
            // set above.
            holder.binding.edit.setOnClickListener(v -> {
                row_index = position;
                notifyDataSetChanged();
                Ipresenter.Update(items.get(position).getID());
            });
        }
        else
        {
            if(holder.binding.edit.getVisibility()== View.VISIBLE)
                holder.binding.edit.setVisibility(View.GONE);
            holder.binding.name.setText(items.get(position).getFirstName()+" "+items.get(position).getLastName());
            holder.binding.city.setText("");
            // Same city and area rule as the address-book branch. With cityName Giza, areaCode 5
            // and no area name, goverment shows Giza,5 and city stays empty.
            if(items.get(position).getCityInfo()!=null&&items.get(position).getAreaInfo()!=null)
            {
                if(items.get(position).getCityInfo().getName()!=null&&!items.get(position).getCityInfo().getName().equals(""))
                {
                    if(items.get(position).getAreaInfo().getName()!=null&&!items.get(position).getAreaInfo().getName().equals(""))
                    {
                        holder.binding.city.setText(items.get(position).getCityInfo().getName()+",");
                        holder.binding.goverment.setText(items.get(position).getAreaInfo().getName());
                    }
                    else
                    {
                        holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
                    }
                }
                else
                {
                    holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
                }
            }
            else
            {
                holder.binding.goverment.setText(items.get(position).getCityName()+","+ items.get(position).getAreaCode());
            }

            holder.binding.country.setText(  items.get(position).getCountryCode());
            holder.binding.phone.setText(  items.get(position).getPhoneNumber());
            holder.binding.address.setText(  items.get(position).getStreet());

            // The selected row gets the filled circle and the highlighted background, and every
            // other row gets the unchecked ones, so each rebind clears the look of the previous
            // selection.
            if (row_index == position) {
                // setBackground exists from API 16; older versions use setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT < 16) {
                    holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.circle_payment_select));
                    holder.binding.main.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.address_selected));
                } else {
                    holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_payment_select));
                    holder.binding.main.setBackground(ContextCompat.getDrawable(context,R.drawable.address_selected));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT < 16) {
                    holder.binding.layoutCircle.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.circle_payment_uncheckec));
                    holder.binding.main.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.address_unselected));
                } else {
                    holder.binding.layoutCircle.setBackground(ContextCompat.getDrawable(context,R.drawable.circle_payment_uncheckec));
                    holder.binding.main.setBackground(ContextCompat.getDrawable(context,R.drawable.address_unselected));
                }
            }

            // position is the one captured at bind time. notifyDataSetChanged rebinds every row,
            // so the mark moves to the tapped row before the presenter is told its ID.
            holder.itemView.setOnClickListener(v -> {
                row_index = position;
                notifyDataSetChanged();
                Ipresenter.Update(items.get(position).getID());
            });

            // The interactor is given this adapter, and it reports the outcome through callback,
            // which removes the row kept here.
            holder.binding.delete.setOnClickListener(v -> {
                // Stored before the request so callback knows which row to drop; a tap on another
                // row's delete overwrites it.
                delete_index = position;
                new One_FrDeliveryInteractor(this)
                    .Delete("Bearer " +preferenceHelper.getAccess_token()
                            , preferenceHelper.getUser_ID(), String.valueOf(items.get(position).getID()));
            });
        }
    }

    @Override
    public int getItemCount() {
        // Shrinks each time callback removes a row.
        return items.size();
    }

    /**
     * For state 0 or state 1, the row whose delete was tapped is removed and the list is redrawn.
     * Any other state leaves the list as it is.
     */
    @Override
    public void callback(int position, int state, String ID) {
        if (state == 0) {
          items.remove(delete_index);
            // A full notifyDataSetChanged rebinds every row, which also refreshes the positions
            // captured in their click listeners after the removal shifts the indexes.
            notifyDataSetChanged();
        } else if (state == 1) {
            items.remove(delete_index);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row binding; onBindViewHolder reaches the row's views through it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ListUserAddressBinding binding;
        ViewHolder(ListUserAddressBinding binding) {
            super(binding.getRoot());
          this.binding = binding;
        }
    }

    @Override
    public void Delete(String token, String userID, String addressID) {

    }
}
