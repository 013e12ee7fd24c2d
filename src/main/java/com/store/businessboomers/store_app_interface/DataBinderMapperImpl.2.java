package com.store.businessboomers.store_app_interface;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Lookup table mapping layout resource IDs to internal layout IDs for the data binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds 214 entries, one per put below, with values running from 1 to 214 without gaps. The
   * initial capacity of 214 matches that count, so the array is sized once when the class loads.
   * If entries are added, raise it to match; a smaller capacity still works but lets the array
   * grow during class loading.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(214);
  static {
    // Internal IDs start at 1, not 0, so that they never collide with the 0 that get returns for a
    // missing layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.ac_main_sign_in, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_address_book_view, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_filter_view, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_filter_view_brand_row, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_filter_view_rating_row, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_filter_view_size_row, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_my_order_view, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_profile_view, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_recent_viewed_view, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_search_result, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_search_result_row, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_static_pages_details, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_wish_list_row, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_ac_wish_list_view, 14);
        // Names containing a double underscore, such as fr__eg__, are real layout names. They are
        // kept exactly as they appear in R.layout. Each one is a different key from a similar name
        // that uses a single underscore.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_fr__eg__ac_address_book_view, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_fr__eg__web_view, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_fr__eg_add_address, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_main, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_main_category, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_main_payment_view, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_meza_web_view, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_mpgs, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_mpgs_web_view, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_my_interests, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.activity_one__meeza_, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.coming_soon, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.coming_soon_p, 27);
        // From here through 116, the layouts carry the fr_eg_ prefix. Many repeat an unprefixed
        // name that appears elsewhere in the list, but each resource has its own ID and needs its
        // own entry and number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_clear_cache, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_clear_cart, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_clear_data, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_cocacola, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_coupon, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_forgot_password, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_multiple_locations, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_multiple_stores, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_rate_app, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_theme, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.dialog_webview_error, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_ac_main_sign_in, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view_brand_row, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view_rating_row, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_filter_view_size_row, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_my_order_view, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_profile_view, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_recent_viewed_view, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_search_result, 47);
        // Each prefixed dialog has its own number, separate from the unprefixed dialog of the same
        // name above. For example, 28 and 59 are two different internal IDs.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_search_result_row, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_settings_view, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_static_pages_details, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_wish_list_row, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_ac_wish_list_view, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_main, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_main_category, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_main_payment_view, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_mpgs, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_mpgs_web_view, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_activity_my_interests, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_clear_cache, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_clear_cart, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_clear_data, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_coupon, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_forgot_password, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_rate_app, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_theme, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_dialog_webview_error, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fr_login_view, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fr_register_view, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fr_shipping_methods, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fr_shipping_row, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment__my_cart__view, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_confirmation, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_confirmation_row, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_deliver_to_view, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_edit_profile_view, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_list_of_orders_view, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_merchant, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_my_profile_view, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_order_details_view, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_fr_print_invoice, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_home_page_view, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_list_product_of_category_view, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_my_cart_view_row, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_one__marchent_error, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_payment_row, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_payment_view, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_product_details_fr_b84, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_product_details_fr_view, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_store_confirm_payment, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_fragment_store_credintial, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_item_view_pager_home_banner, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_adjustments, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_advanced_filter_main_row, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_advanced_filter_sub_row, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_home_taxons, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_home_taxons_b84, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_grid_in_todays_deal, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_grid_in_todays_deal_single, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_home_b48, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_in_best_seller, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_in_my_orders, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_in_todays_deal, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_myorder_items, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_order_tracking, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_recent_view, 105);
        // Unprefixed layouts resume here, after the fr_eg_ block, because they sort after it
        // alphabetically.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_item_static_image_b84, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_items_category_menu_row, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_items_category_sub_four, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_items_category_sub_one, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_items_category_sub_three, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_items_category_sub_two, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_tags_row, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_time_picker, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_list_user_address, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_menu_page_item, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_eg_pages_item, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_login_view, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_register_view, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_shipping_methods, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fr_shipping_row, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment__my_cart__view, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_confirmation, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_confirmation_row, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_deliver_to_view, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr__eg__fr_edit_address_view, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr__eg__fr_my_address_view, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_edit_profile_view, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_list_of_orders_view, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_merchant, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_mori_category_view, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_my_profile_view, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_order_details_view, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_fr_print_invoice, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_home_page_view, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_landing_page_of_category_view, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_list_product_of_category_view, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_my_cart_view_row, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_one__ac_address_book_view, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_one__marchent_error, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_payment_row, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_payment_view, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_product_details_fr_b84, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_product_details_fr_view, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_store_confirm_payment, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.fragment_store_credintial, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.item_view_pager_home_banner, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_adjustments, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_advanced_filter_main_row, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_advanced_filter_sub_row, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_home_taxons, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_home_taxons_b84, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_grid_in_todays_deal, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_grid_in_todays_deal_single, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_home_b48, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_in_my_orders, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_in_todays_deal, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_myorder_items, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_order_tracking, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_recent_view, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_static_image_b84, 160);
        // From here through 213, the layouts carry the one_ prefix. These follow the same rule as
        // the fr_eg_ block: one entry per resource, with an unused number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_item_sub_addon, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_menu_row, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_mori_row, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_sub_four, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_sub_one, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_sub_three, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_items_category_sub_two, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_tags_row, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_time_picker, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.list_user_address, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.menu_page_item, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_ac_main_sign_in, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_filter_view, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_filter_view_color_row, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_filter_view_size_row, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_my_order_view, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_profile_view, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_ac_wish_list_row, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_main, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_main_category, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_main_payment_view, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_activity_my_interests, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_dialog_forgot_password, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_delivery_row, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_login_view, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_pager_sign_in, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_pager_sign_up, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_recent_viewed_view, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fr_wish_list_view, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment__my_cart__view, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_confirmation, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_confirmation_row, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_deliver_to_view, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_fr_edit_profile_view, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_fr_list_of_orders_view, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_fr_my_profile_view, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_fr_print_invoice, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_home_page_view, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_list_product_of_category_view, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_my_cart_view_row, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_payment_row, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_payment_view, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_fragment_product_details_fr_view, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_item_view_pager_home_banner, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_advanced_filter_main_row, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_advanced_filter_sub_row, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_home_taxons, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_item_in_my_orders, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_item_in_todays_deal, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_item_recent_view, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_list_items_category_menu_row, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_menu_page_item, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.one_pages_item, 213);
        // This is the last entry, and 214 is the highest internal ID. A new layout needs the next
        // unused number and one more unit of capacity in the constructor above. Renumbering
        // existing entries changes the ID that any code matching on these numbers will see.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.store.businessboomers.store_app_interface.R.layout.pages_item, 214);
  }
}
