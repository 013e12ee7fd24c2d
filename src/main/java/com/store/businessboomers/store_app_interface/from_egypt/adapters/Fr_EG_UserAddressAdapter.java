/*
 * Shows a list of user addresses and changes each row's layout and taps depending on which of
 * three hosts built the adapter: the address book, the my-address view, or the delivery checkout
 * screen. Each constructor sets exactly one host field, and onBindViewHolder checks bookView
 * first, then fr_eg_frMyAddressView, and otherwise uses delivery mode with Ipresenter. In the
 * first two modes, edit and delete taps are handed to the host. In delivery mode, tapping a row
 * marks it selected through row_index. A delete there goes through a new interactor that reports
 * back through callback, which removes delete_index from the shared list.
 */
package com.store.businessboomers.store_app_interface.from_egypt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.store.businessboomers.store_app_interface.R;
import com.store.businessboomers.store_app_interface.comman.helpers.PreferenceHelper;
import com.store.businessboomers.store_app_interface.comman.services.models.user_address.UserAddressGetResponse;
import com.store.businessboomers.store_app_interface.databinding.FrEgListUserAddressBinding;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_FrDeliverToView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_FrDeliveryInteractor;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_IFrDelAdapter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.checkout.frDelivery.Fr_EG_IFrDeliveryPresenter;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_AcAddressBookView;
import com.store.businessboomers.store_app_interface.from_egypt.ui.profile.Fr_EG_FrMyAddressView;

import java.util.List;

public class Fr_EG_UserAddressAdapter extends RecyclerView.Adapter<Fr_EG_UserAddressAdapter.ViewHolder> implements Fr_EG_IFrDelAdapter{
    private Context context;
    private List<UserAddressGetResponse.ResponseBean> items;
    /**
     * Position of the selected row. The starting value of -1 matches no position, so every row
     * first draws unselected. Only delivery mode draws the selection, but the edit taps in the
     * other modes also set it.
     */
    private int row_index=-1;
    /** The row whose delete was tapped last; the interactor's callback removes it. */
    private int delete_index;
    /**
     * Set only by the delivery constructor and read only in the delivery branch, which the other
     * constructors never reach because they set bookView or fr_eg_frMyAddressView.
     */
    private Fr_EG_IFrDeliveryPresenter Ipresenter;
    private Fr_EG_AcAddressBookView bookView;
    Fr_EG_FrMyAddressView fr_eg_frMyAddressView;

    /**
     * Delivery-mode constructor. The view is stored as the presenter, which compiles only because
     * Fr_EG_FrDeliverToView is a Fr_EG_IFrDeliveryPresenter. Both other host fields stay null, so
     * binding falls through to the last branch.
     */
    public Fr_EG_UserAddressAdapter(Context context, Fr_EG_FrDeliverToView frDeliverToFragment, List<UserAddressGetResponse.ResponseBean> response) {
        this.context = context;
        this.Ipresenter = frDeliverToFragment;
        this.items = response;
    }

    /**
     * Address-book constructor. A non-null bookView makes the first branch of onBindViewHolder
     * win.
     */
    public Fr_EG_UserAddressAdapter(Context context, Fr_EG_AcAddressBookView acAddressBookActivity, List<UserAddressGetResponse.ResponseBean> response) {
        this.context=context;
        this.bookView = acAddressBookActivity;
        this.items = response;
    }


    /**
     * My-address constructor. It is used only when bookView is null, and this constructor never
     * sets bookView.
     */
    public Fr_EG_UserAddressAdapter(Context context, Fr_EG_FrMyAddressView fr_eg_frMyAddressView, List<UserAddressGetResponse.ResponseBean> response) {
        this.context=context;
        this.fr_eg_frMyAddressView = fr_eg_frMyAddressView;
        this.items = response;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        FrEgListUserAddressBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fr_eg_list_user_address, parent, false);
        return new ViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int postion) {

        // Supplies the access token and user id sent with delete requests. A new helper is made on
        // every bind.
        PreferenceHelper mPrefs = new PreferenceHelper(context);

        // Book mode shows the edit button. It keeps the selection circle's space (INVISIBLE) but
        // hides the circle, so row_index never shows here.
        if(bookView != null){
            holder.binding.edit.setVisibility(View.VISIBLE);
            holder.binding.layoutCircle.setVisibility(View.INVISIBLE);
            holder.binding.name.setText(items.get(postion).getFirstName() +" "+items.get(postion).getLastName());
            // City and area names from the nested info objects are used only when both are present
            // and non-empty. Otherwise the flat city name and area code are joined into the
            // government field, and the city field is cleared.
            if(items.get(postion).getCityInfo() != null && items.get(postion).getAreaInfo() != null &&
                    items.get(postion).getCityInfo().getName() != null && !items.get(postion).getCityInfo().getName().equals("") &&
                    items.get(postion).getAreaInfo().getName() != null && !items.get(postion).getAreaInfo().getName().equals("")){
                holder.binding.city.setText(items.get(postion).getCityInfo().getName()+",");
                holder.binding.goverment.setText(items.get(postion).getAreaInfo().getName());
            }else {
                holder.binding.city.setText("");
                holder.binding.goverment.setText(items.get(postion).getCityName()+","+items.get(postion).getAreaCode());
            }
            holder.binding.country.setText(items.get(postion).getCountryCode());
            holder.binding.phone.setText(items.get(postion).getPhoneNumber());
            holder.binding.address.setText(items.get(postion).getStreet());
            // Records the row and redraws all rows before asking the host to open this address for
            // editing.
            holder.binding.edit.setOnClickListener(v -> {
                row_index = postion;
                notifyDataSetChanged();
                bookView.Update(items.get(postion).getID());

            });

            holder.binding.delete.setOnClickListener(v -> {
                // The token gets a "Bearer " prefix and the address id is sent as a string. The
                // host does the deletion, and this branch leaves items unchanged.
                bookView.Delete("Bearer "+mPrefs.getAccess_token(),mPrefs.getUser_ID(),String.valueOf(items.get(postion).getID()));
            });
        }
        else if(fr_eg_frMyAddressView != null){
            // My-address mode uses editAddress in place of edit and removes the circle from the
            // layout entirely (GONE), unlike book mode.
            holder.binding.edit.setVisibility(View.GONE);
            holder.binding.editAddress.setVisibility(View.VISIBLE);
            holder.binding.layoutCircle.setVisibility(View.GONE);

            holder.binding.name.setText(items.get(postion).getFirstName() +" "+items.get(postion).getLastName());
            if(items.get(postion).getCityInfo() != null && items.get(postion).getAreaInfo() != null &&
                    items.get(postion).getCityInfo().getName() != null && !items.get(postion).getCityInfo().getName().equals("") &&
                    items.get(postion).getAreaInfo().getName() != null && !items.get(postion).getAreaInfo().getName().equals("")){
                holder.binding.city.setText(items.get(postion).getCityInfo().getName()+",");
                holder.binding.goverment.setText(items.get(postion).getAreaInfo().getName());
            }else {
                holder.binding.city.setText("");
                holder.binding.goverment.setText(items.get(postion).getCityName()+","+items.get(postion).getAreaCode());
            }
            holder.binding.country.setText(items.get(postion).getCountryCode());
            holder.binding.phone.setText(items.get(postion).getPhoneNumber());
            holder.binding.address.setText(items.get(postion).getStreet());
            holder.binding.editAddress.setOnClickListener(v -> {
                row_index = postion;
                notifyDataSetChanged();
                fr_eg_frMyAddressView.Update(items.get(postion).getID());

            });

            holder.binding.delete.setOnClickListener(v -> {
                fr_eg_frMyAddressView.Delete("Bearer "+mPrefs.getAccess_token(),mPrefs.getUser_ID(),String.valueOf(items.get(postion).getID()));
            });
        }
        else {
            // Delivery mode: edit is hidden and the whole row acts as the selection target.
            if(holder.binding.edit.getVisibility() == View.VISIBLE){
                holder.binding.edit.setVisibility(View.GONE);
            }
            holder.binding.name.setText(items.get(postion).getFirstName() +" "+items.get(postion).getLastName());
            if(items.get(postion).getCityInfo() != null && items.get(postion).getAreaInfo() != null &&
                    items.get(postion).getCityInfo().getName() != null && !items.get(postion).getCityInfo().getName().equals("") &&
                    items.get(postion).getAreaInfo().getName() != null && !items.get(postion).getAreaInfo().getName().equals("")){
                holder.binding.city.setText(items.get(postion).getCityInfo().getName()+",");
                holder.binding.goverment.setText(items.get(postion).getAreaInfo().getName());
            }else {
                holder.binding.city.setText("");
                holder.binding.goverment.setText(items.get(postion).getCityName()+","+items.get(postion).getAreaCode());
            }
            holder.binding.country.setText(items.get(postion).getCountryCode());
            holder.binding.phone.setText(items.get(postion).getPhoneNumber());
            holder.binding.address.setText(items.get(postion).getStreet());

            // The selected row gets the selected circle and frame. Every other row gets the
            // unselected drawables, which also clears a recycled holder that last showed a
            // selection. Below API 16 the older setBackgroundDrawable is used because
            // setBackground was added in API 16.
            if (row_index == postion) {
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

            // Selecting rebinds every row, so the old selection is redrawn plain. For example,
            // with row_index 2, tapping row 0 sets it to 0 and row 2 turns unselected. The
            // presenter then gets the new address id.
            holder.itemView.setOnClickListener(v -> {
                row_index = postion;
                notifyDataSetChanged();
                Ipresenter.Update(items.get(postion).getID());

            });
            // delete_index is stored before the request so callback knows which row to drop. The
            // interactor gets this adapter as its Fr_EG_IFrDelAdapter. For example, tapping delete
            // on row 3 sends item 3's id, and a type 0 or 1 reply removes index 3.
            holder.binding.delete.setOnClickListener(view -> {
                delete_index = postion;
                Fr_EG_FrDeliveryInteractor frDeliveryInteractor = new Fr_EG_FrDeliveryInteractor(this);
                frDeliveryInteractor.Delete("Bearer "+mPrefs.getAccess_token(),mPrefs.getUser_ID(),String.valueOf(items.get(postion).getID()));
            });
        }
    }

    @Override
    public int getItemCount() {
        // All constructors store the passed list as is, so it must be non-null.
        return items.size();
    }

    /**
     * Types 0 and 1 both remove the item whose delete was tapped and redraw the whole list. Other
     * types are ignored.
     */
    @Override
    public void callback(int position, int type, String address) {
        // position and address are not read here. The row comes only from delete_index, set by the
        // last delete tap.
        if(type == 0){
            // The list passed to the constructor is changed directly.
            items.remove(delete_index);
            notifyDataSetChanged();
        }
        else if(type == 1){
            items.remove(delete_index);
            notifyDataSetChanged();
        }

    }

    /**
     * Required by Fr_EG_IFrDelAdapter and does nothing here. Delivery deletes go through the
     * interactor created in onBindViewHolder.
     */
    @Override
    public void Delete(String token, String id, String addressId) {

    }


    /**
     * Holds the generated binding so binds reach row views without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final FrEgListUserAddressBinding binding;

        ViewHolder(FrEgListUserAddressBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
