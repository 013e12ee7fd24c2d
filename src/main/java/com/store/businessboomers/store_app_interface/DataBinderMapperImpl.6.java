package com.store.businessboomers.store_app_interface;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListHomeTaxonsB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealSingleBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemGridInTodaysDealSingleBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemHomeB48BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemInMyOrdersBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemInMyOrdersBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemInTodaysDealBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemInTodaysDealBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemMyorderItemsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemMyorderItemsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemOrderTrackingBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemOrderTrackingBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemRecentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemRecentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemStaticImageB84BindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemStaticImageB84BindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemSubAddonBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemSubAddonBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMenuRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMenuRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMoriRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategoryMoriRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubFourBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubFourBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubOneBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubOneBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubThreeBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubThreeBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubTwoBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListItemsCategorySubTwoBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListTagsRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListTagsRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListTimePickerBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListTimePickerBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.ListUserAddressBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.ListUserAddressBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.MenuPageItemBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.MenuPageItemBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneAcMainSignInBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneAcMainSignInBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewColorRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewColorRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewSizeRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcFilterViewSizeRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcMyOrderViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcMyOrderViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcWishListRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityAcWishListRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainCategoryBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainCategoryBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainPaymentViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMainPaymentViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMyInterestsBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneActivityMyInterestsBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneDialogForgotPasswordBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneDialogForgotPasswordBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrDeliveryRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrDeliveryRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrLoginViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrLoginViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignInBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignInBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignUpBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrPagerSignUpBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrRecentViewedViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrRecentViewedViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrWishListViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFrWishListViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentConfirmationRowBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentDeliverToViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentDeliverToViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrEditProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrEditProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrListOfOrdersViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrListOfOrdersViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrMyProfileViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrMyProfileViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrPrintInvoiceBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentFrPrintInvoiceBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentHomePageViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentHomePageViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentListProductOfCategoryViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentListProductOfCategoryViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewBindingImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewRowBindingArImpl;
import com.store.businessboomers.store_app_interface.databinding.OneFragmentMyCartViewRowBindingImpl;

/**
 * Maps the layout ids in the range 151 to 200 to their binding classes. Each layout exists twice,
 * once under layout/ and once under layout-ar/, and each has a separate binding class. So every
 * case has to accept exactly two tags, and the two constructors differ only in the Ar suffix.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Picks the binding class for a layout id, checking the layout tag against the
     * expected name for the default and the Arabic (layout-ar) variants.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // The internalId values are dense and contiguous from 151 to 200, one per layout. Any id
        // outside that range falls through the switch and gets a null return instead of an
        // exception. An id added for a new layout needs its own case here, or lookups for it will
        // quietly return null.
        switch (internalId) {
            // The tag's value is the resource directory plus the layout name plus "_0", for
            // example "layout-ar/list_home_taxons_b84_0". The comparisons are exact string
            // matches, so a directory or name that differs even by a character fails both checks.
            // That failure lands on the throw.
            case 151:
                {
                    // The tag is passed in as Object and is tested with the string literal as the
                    // receiver of equals. A null or non-String tag therefore makes both checks
                    // false rather than throwing NullPointerException, and the case ends in the
                    // IllegalArgumentException below.
                    if ("layout-ar/list_home_taxons_b84_0".equals(tag)) {
                        return new ListHomeTaxonsB84BindingArImpl(component, view);
                    }
                    if ("layout/list_home_taxons_b84_0".equals(tag)) {
                        return new ListHomeTaxonsB84BindingImpl(component, view);
                    }
                    // An unexpected tag means the inflated view does not match any known variant
                    // of this layout. Failing here stops a binding class from being built against
                    // a view hierarchy it was not written for. The message includes the received
                    // tag so a mismatch is visible.
                    throw new IllegalArgumentException("The tag for list_home_taxons_b84 is invalid. Received: " + tag);
                }
            case 152:
                {
                    if ("layout-ar/list_item_grid_in_todays_deal_0".equals(tag)) {
                        return new ListItemGridInTodaysDealBindingArImpl(component, view);
                    }
                    if ("layout/list_item_grid_in_todays_deal_0".equals(tag)) {
                        return new ListItemGridInTodaysDealBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grid_in_todays_deal is invalid. Received: " + tag);
                }
            case 153:
                {
                    if ("layout-ar/list_item_grid_in_todays_deal_single_0".equals(tag)) {
                        return new ListItemGridInTodaysDealSingleBindingArImpl(component, view);
                    }
                    if ("layout/list_item_grid_in_todays_deal_single_0".equals(tag)) {
                        return new ListItemGridInTodaysDealSingleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_grid_in_todays_deal_single is invalid. Received: " + tag);
                }
            case 154:
                {
                    if ("layout-ar/list_item_home_b48_0".equals(tag)) {
                        return new ListItemHomeB48BindingArImpl(component, view);
                    }
                    if ("layout/list_item_home_b48_0".equals(tag)) {
                        // Within a case the order of the two checks does not matter. The tags are
                        // distinct strings and at most one can match, so the default and Arabic
                        // checks can appear in either order. Several cases here test layout/ first
                        // while others test layout-ar/ first.
                        return new ListItemHomeB48BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_home_b48 is invalid. Received: " + tag);
                }
            case 155:
                {
                    // The default variant's tag starts with "layout/", and it selects the class
                    // without the Ar suffix.
                    if ("layout/list_item_in_my_orders_0".equals(tag)) {
                        return new ListItemInMyOrdersBindingImpl(component, view);
                    }
                    // The "layout-ar/" tag selects the Ar class. Swapping the two constructors
                    // would bind the Arabic layout with the default class, whose view lookups were
                    // built for the other file.
                    if ("layout-ar/list_item_in_my_orders_0".equals(tag)) {
                        return new ListItemInMyOrdersBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_in_my_orders is invalid. Received: " + tag);
                }
            case 156:
                {
                    // The grid and single grid variants of the todays_deal layouts in the cases
                    // above and the plain list variant here are separate layouts with separate
                    // ids. Each has its own pair of binding classes, and they are not
                    // interchangeable.
                    if ("layout-ar/list_item_in_todays_deal_0".equals(tag)) {
                        return new ListItemInTodaysDealBindingArImpl(component, view);
                    }
                    if ("layout/list_item_in_todays_deal_0".equals(tag)) {
                        return new ListItemInTodaysDealBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_in_todays_deal is invalid. Received: " + tag);
                }
            case 157:
                {
                    if ("layout/list_item_myorder_items_0".equals(tag)) {
                        return new ListItemMyorderItemsBindingImpl(component, view);
                    }
                    if ("layout-ar/list_item_myorder_items_0".equals(tag)) {
                        return new ListItemMyorderItemsBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_myorder_items is invalid. Received: " + tag);
                }
            case 158:
                {
                    if ("layout-ar/list_item_order_tracking_0".equals(tag)) {
                        return new ListItemOrderTrackingBindingArImpl(component, view);
                    }
                    if ("layout/list_item_order_tracking_0".equals(tag)) {
                        return new ListItemOrderTrackingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_order_tracking is invalid. Received: " + tag);
                }
            // Every case follows the same three-step shape: try one variant tag, try the other,
            // and otherwise throw. Keep that shape when adding a layout. Leaving out the throw
            // would let control fall into the next case's block, because these blocks have no
            // break.
            case 159:
                {
                    if ("layout/list_item_recent_view_0".equals(tag)) {
                        return new ListItemRecentViewBindingImpl(component, view);
                    }
                    if ("layout-ar/list_item_recent_view_0".equals(tag)) {
                        return new ListItemRecentViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_recent_view is invalid. Received: " + tag);
                }
            case 160:
                {
                    // The b84 and b48 suffixes in layout names are used as they stand. The layout
                    // names and the binding class names must keep matching the tags character for
                    // character.
                    if ("layout/list_item_static_image_b84_0".equals(tag)) {
                        return new ListItemStaticImageB84BindingImpl(component, view);
                    }
                    if ("layout-ar/list_item_static_image_b84_0".equals(tag)) {
                        return new ListItemStaticImageB84BindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_static_image_b84 is invalid. Received: " + tag);
                }
            case 161:
                {
                    if ("layout/list_item_sub_addon_0".equals(tag)) {
                        return new ListItemSubAddonBindingImpl(component, view);
                    }
                    if ("layout-ar/list_item_sub_addon_0".equals(tag)) {
                        return new ListItemSubAddonBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sub_addon is invalid. Received: " + tag);
                }
            case 162:
                {
                    if ("layout-ar/list_items_category_menu_row_0".equals(tag)) {
                        return new ListItemsCategoryMenuRowBindingArImpl(component, view);
                    }
                    if ("layout/list_items_category_menu_row_0".equals(tag)) {
                        return new ListItemsCategoryMenuRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_menu_row is invalid. Received: " + tag);
                }
            case 163:
                {
                    // The "mori" spelling is part of the layout name and of the tag string.
                    // Changing either side alone breaks the match, and this case then throws for
                    // every view.
                    if ("layout/list_items_category_mori_row_0".equals(tag)) {
                        return new ListItemsCategoryMoriRowBindingImpl(component, view);
                    }
                    if ("layout-ar/list_items_category_mori_row_0".equals(tag)) {
                        return new ListItemsCategoryMoriRowBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_mori_row is invalid. Received: " + tag);
                }
            case 164:
                {
                    if ("layout/list_items_category_sub_four_0".equals(tag)) {
                        return new ListItemsCategorySubFourBindingImpl(component, view);
                    }
                    if ("layout-ar/list_items_category_sub_four_0".equals(tag)) {
                        return new ListItemsCategorySubFourBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_sub_four is invalid. Received: " + tag);
                }
            case 165:
                {
                    if ("layout/list_items_category_sub_one_0".equals(tag)) {
                        return new ListItemsCategorySubOneBindingImpl(component, view);
                    }
                    if ("layout-ar/list_items_category_sub_one_0".equals(tag)) {
                        return new ListItemsCategorySubOneBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_sub_one is invalid. Received: " + tag);
                }
            case 166:
                {
                    if ("layout/list_items_category_sub_three_0".equals(tag)) {
                        return new ListItemsCategorySubThreeBindingImpl(component, view);
                    }
                    if ("layout-ar/list_items_category_sub_three_0".equals(tag)) {
                        return new ListItemsCategorySubThreeBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_sub_three is invalid. Received: " + tag);
                }
            // The four sub layouts map by their own names rather than by any numeric order.
            // Sub_four has id 164 and sub_two has id 167, so the ids follow alphabetical order of
            // the names, not the number in the name.
            case 167:
                {
                    if ("layout-ar/list_items_category_sub_two_0".equals(tag)) {
                        return new ListItemsCategorySubTwoBindingArImpl(component, view);
                    }
                    if ("layout/list_items_category_sub_two_0".equals(tag)) {
                        return new ListItemsCategorySubTwoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_items_category_sub_two is invalid. Received: " + tag);
                }
            case 168:
                {
                    if ("layout/list_tags_row_0".equals(tag)) {
                        return new ListTagsRowBindingImpl(component, view);
                    }
                    if ("layout-ar/list_tags_row_0".equals(tag)) {
                        return new ListTagsRowBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_tags_row is invalid. Received: " + tag);
                }
            case 169:
                {
                    if ("layout/list_time_picker_0".equals(tag)) {
                        return new ListTimePickerBindingImpl(component, view);
                    }
                    if ("layout-ar/list_time_picker_0".equals(tag)) {
                        return new ListTimePickerBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_time_picker is invalid. Received: " + tag);
                }
            case 170:
                {
                    if ("layout/list_user_address_0".equals(tag)) {
                        return new ListUserAddressBindingImpl(component, view);
                    }
                    if ("layout-ar/list_user_address_0".equals(tag)) {
                        return new ListUserAddressBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_user_address is invalid. Received: " + tag);
                }
            case 171:
                {
                    if ("layout-ar/menu_page_item_0".equals(tag)) {
                        return new MenuPageItemBindingArImpl(component, view);
                    }
                    if ("layout/menu_page_item_0".equals(tag)) {
                        return new MenuPageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_page_item is invalid. Received: " + tag);
                }
            // This layout's name starts with "one_ac_main" and not "one_activity". It sorts before
            // the one_activity layouts, which is why it holds id 172 ahead of them.
            case 172:
                {
                    if ("layout-ar/one_ac_main_sign_in_0".equals(tag)) {
                        return new OneAcMainSignInBindingArImpl(component, view);
                    }
                    if ("layout/one_ac_main_sign_in_0".equals(tag)) {
                        return new OneAcMainSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_ac_main_sign_in is invalid. Received: " + tag);
                }
            case 173:
                {
                    if ("layout-ar/one_activity_ac_filter_view_0".equals(tag)) {
                        return new OneActivityAcFilterViewBindingArImpl(component, view);
                    }
                    if ("layout/one_activity_ac_filter_view_0".equals(tag)) {
                        return new OneActivityAcFilterViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_filter_view is invalid. Received: " + tag);
                }
            case 174:
                {
                    if ("layout-ar/one_activity_ac_filter_view_color_row_0".equals(tag)) {
                        return new OneActivityAcFilterViewColorRowBindingArImpl(component, view);
                    }
                    if ("layout/one_activity_ac_filter_view_color_row_0".equals(tag)) {
                        return new OneActivityAcFilterViewColorRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_filter_view_color_row is invalid. Received: " + tag);
                }
            case 175:
                {
                    if ("layout/one_activity_ac_filter_view_size_row_0".equals(tag)) {
                        return new OneActivityAcFilterViewSizeRowBindingImpl(component, view);
                    }
                    if ("layout-ar/one_activity_ac_filter_view_size_row_0".equals(tag)) {
                        return new OneActivityAcFilterViewSizeRowBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_filter_view_size_row is invalid. Received: " + tag);
                }
            case 176:
                {
                    if ("layout-ar/one_activity_ac_my_order_view_0".equals(tag)) {
                        return new OneActivityAcMyOrderViewBindingArImpl(component, view);
                    }
                    if ("layout/one_activity_ac_my_order_view_0".equals(tag)) {
                        return new OneActivityAcMyOrderViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_my_order_view is invalid. Received: " + tag);
                }
            case 177:
                {
                    if ("layout/one_activity_ac_profile_view_0".equals(tag)) {
                        return new OneActivityAcProfileViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_activity_ac_profile_view_0".equals(tag)) {
                        return new OneActivityAcProfileViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_profile_view is invalid. Received: " + tag);
                }
            case 178:
                {
                    if ("layout-ar/one_activity_ac_wish_list_row_0".equals(tag)) {
                        return new OneActivityAcWishListRowBindingArImpl(component, view);
                    }
                    if ("layout/one_activity_ac_wish_list_row_0".equals(tag)) {
                        return new OneActivityAcWishListRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_ac_wish_list_row is invalid. Received: " + tag);
                }
            case 179:
                {
                    if ("layout/one_activity_main_0".equals(tag)) {
                        return new OneActivityMainBindingImpl(component, view);
                    }
                    if ("layout-ar/one_activity_main_0".equals(tag)) {
                        return new OneActivityMainBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_main is invalid. Received: " + tag);
                }
            case 180:
                {
                    if ("layout/one_activity_main_category_0".equals(tag)) {
                        return new OneActivityMainCategoryBindingImpl(component, view);
                    }
                    if ("layout-ar/one_activity_main_category_0".equals(tag)) {
                        return new OneActivityMainCategoryBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_main_category is invalid. Received: " + tag);
                }
            case 181:
                {
                    if ("layout/one_activity_main_payment_view_0".equals(tag)) {
                        return new OneActivityMainPaymentViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_activity_main_payment_view_0".equals(tag)) {
                        return new OneActivityMainPaymentViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_main_payment_view is invalid. Received: " + tag);
                }
            case 182:
                {
                    if ("layout-ar/one_activity_my_interests_0".equals(tag)) {
                        return new OneActivityMyInterestsBindingArImpl(component, view);
                    }
                    if ("layout/one_activity_my_interests_0".equals(tag)) {
                        return new OneActivityMyInterestsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_activity_my_interests is invalid. Received: " + tag);
                }
            case 183:
                {
                    if ("layout/one_dialog_forgot_password_0".equals(tag)) {
                        return new OneDialogForgotPasswordBindingImpl(component, view);
                    }
                    if ("layout-ar/one_dialog_forgot_password_0".equals(tag)) {
                        return new OneDialogForgotPasswordBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_dialog_forgot_password is invalid. Received: " + tag);
                }
            case 184:
                {
                    if ("layout-ar/one_fr_delivery_row_0".equals(tag)) {
                        return new OneFrDeliveryRowBindingArImpl(component, view);
                    }
                    if ("layout/one_fr_delivery_row_0".equals(tag)) {
                        return new OneFrDeliveryRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_delivery_row is invalid. Received: " + tag);
                }
            case 185:
                {
                    if ("layout-ar/one_fr_login_view_0".equals(tag)) {
                        return new OneFrLoginViewBindingArImpl(component, view);
                    }
                    if ("layout/one_fr_login_view_0".equals(tag)) {
                        return new OneFrLoginViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_login_view is invalid. Received: " + tag);
                }
            case 186:
                {
                    if ("layout/one_fr_pager_sign_in_0".equals(tag)) {
                        return new OneFrPagerSignInBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fr_pager_sign_in_0".equals(tag)) {
                        return new OneFrPagerSignInBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_pager_sign_in is invalid. Received: " + tag);
                }
            case 187:
                {
                    if ("layout/one_fr_pager_sign_up_0".equals(tag)) {
                        return new OneFrPagerSignUpBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fr_pager_sign_up_0".equals(tag)) {
                        return new OneFrPagerSignUpBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_pager_sign_up is invalid. Received: " + tag);
                }
            case 188:
                {
                    if ("layout/one_fr_recent_viewed_view_0".equals(tag)) {
                        return new OneFrRecentViewedViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fr_recent_viewed_view_0".equals(tag)) {
                        return new OneFrRecentViewedViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_recent_viewed_view is invalid. Received: " + tag);
                }
            case 189:
                {
                    if ("layout/one_fr_wish_list_view_0".equals(tag)) {
                        return new OneFrWishListViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fr_wish_list_view_0".equals(tag)) {
                        return new OneFrWishListViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fr_wish_list_view is invalid. Received: " + tag);
                }
            // The double underscores in "one_fragment__my_cart__view" belong to the layout name.
            // They must appear exactly that way in both tags and in the error message. The binding
            // class name collapses them into OneFragmentMyCartView.
            case 190:
                {
                    if ("layout-ar/one_fragment__my_cart__view_0".equals(tag)) {
                        return new OneFragmentMyCartViewBindingArImpl(component, view);
                    }
                    // The id for this layout is 190, and the cart row layout is a different file
                    // with id 200. The two cart layouts only look alike by their class names and
                    // must not be merged into one case.
                    if ("layout/one_fragment__my_cart__view_0".equals(tag)) {
                        return new OneFragmentMyCartViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment__my_cart__view is invalid. Received: " + tag);
                }
            case 191:
                {
                    if ("layout/one_fragment_confirmation_0".equals(tag)) {
                        return new OneFragmentConfirmationBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_confirmation_0".equals(tag)) {
                        return new OneFragmentConfirmationBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_confirmation is invalid. Received: " + tag);
                }
            case 192:
                {
                    if ("layout-ar/one_fragment_confirmation_row_0".equals(tag)) {
                        return new OneFragmentConfirmationRowBindingArImpl(component, view);
                    }
                    if ("layout/one_fragment_confirmation_row_0".equals(tag)) {
                        return new OneFragmentConfirmationRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_confirmation_row is invalid. Received: " + tag);
                }
            case 193:
                {
                    if ("layout/one_fragment_deliver_to_view_0".equals(tag)) {
                        return new OneFragmentDeliverToViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_deliver_to_view_0".equals(tag)) {
                        return new OneFragmentDeliverToViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_deliver_to_view is invalid. Received: " + tag);
                }
            case 194:
                {
                    if ("layout-ar/one_fragment_fr_edit_profile_view_0".equals(tag)) {
                        return new OneFragmentFrEditProfileViewBindingArImpl(component, view);
                    }
                    if ("layout/one_fragment_fr_edit_profile_view_0".equals(tag)) {
                        return new OneFragmentFrEditProfileViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_fr_edit_profile_view is invalid. Received: " + tag);
                }
            case 195:
                {
                    if ("layout/one_fragment_fr_list_of_orders_view_0".equals(tag)) {
                        return new OneFragmentFrListOfOrdersViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_fr_list_of_orders_view_0".equals(tag)) {
                        return new OneFragmentFrListOfOrdersViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_fr_list_of_orders_view is invalid. Received: " + tag);
                }
            case 196:
                {
                    if ("layout/one_fragment_fr_my_profile_view_0".equals(tag)) {
                        return new OneFragmentFrMyProfileViewBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_fr_my_profile_view_0".equals(tag)) {
                        return new OneFragmentFrMyProfileViewBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_fr_my_profile_view is invalid. Received: " + tag);
                }
            case 197:
                {
                    if ("layout/one_fragment_fr_print_invoice_0".equals(tag)) {
                        return new OneFragmentFrPrintInvoiceBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_fr_print_invoice_0".equals(tag)) {
                        return new OneFragmentFrPrintInvoiceBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_fr_print_invoice is invalid. Received: " + tag);
                }
            case 198:
                {
                    if ("layout-ar/one_fragment_home_page_view_0".equals(tag)) {
                        return new OneFragmentHomePageViewBindingArImpl(component, view);
                    }
                    if ("layout/one_fragment_home_page_view_0".equals(tag)) {
                        return new OneFragmentHomePageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_home_page_view is invalid. Received: " + tag);
                }
            case 199:
                {
                    if ("layout-ar/one_fragment_list_product_of_category_view_0".equals(tag)) {
                        return new OneFragmentListProductOfCategoryViewBindingArImpl(component, view);
                    }
                    if ("layout/one_fragment_list_product_of_category_view_0".equals(tag)) {
                        return new OneFragmentListProductOfCategoryViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_list_product_of_category_view is invalid. Received: " + tag);
                }
            // The last id in this range. A layout added after it would take id 201 and need a new
            // case here, or it would fall through to the null return.
            case 200:
                {
                    if ("layout/one_fragment_my_cart_view_row_0".equals(tag)) {
                        return new OneFragmentMyCartViewRowBindingImpl(component, view);
                    }
                    if ("layout-ar/one_fragment_my_cart_view_row_0".equals(tag)) {
                        return new OneFragmentMyCartViewRowBindingArImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_fragment_my_cart_view_row is invalid. Received: " + tag);
                }
        }
        // Null signals that this id is not handled here. Callers can then try another lookup that
        // covers a different id range, instead of treating null as a binding failure. A known
        // layout with a bad tag never reaches this line, because its case throws.
        return null;
    }

}
