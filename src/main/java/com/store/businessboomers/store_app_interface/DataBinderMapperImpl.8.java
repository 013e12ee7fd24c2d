package com.store.businessboomers.store_app_interface;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

/*
 * Lookup tables: one maps layout resource keys to layout ids, the other maps binding ids to names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout key string to its layout resource id. Each key is the resource folder name, a
   * slash, the layout file name and the suffix "_0", for example "layout/activity_main_0". A key
   * missing from the map gives null from HashMap.get, not an id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 418 is the number of put calls below. HashMap rounds it up to a
     * 512-slot table with a resize threshold of 384 (512 × 0.75). The 385th put therefore grows
     * the table to 1024 slots. Change the capacity if entries are added or removed and the sizing
     * matters.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(418);

    static {
      // Most layouts have two keys, one under "layout/" and one under "layout-ar/". Both keys of a
      // pair map to the same R.layout id, so either folder name resolves to one layout. Order
      // inside a pair does not matter, since the keys are distinct strings.
      sKeys.put("layout/ac_main_sign_in_0", R.layout.ac_main_sign_in);
      sKeys.put("layout-ar/ac_main_sign_in_0", R.layout.ac_main_sign_in);
      sKeys.put("layout/activity_ac_address_book_view_0", R.layout.activity_ac_address_book_view);
      sKeys.put("layout-ar/activity_ac_address_book_view_0", R.layout.activity_ac_address_book_view);
      // The "layout-ar/" key may come before or after its "layout/" twin. The order of puts has no
      // effect on lookups here, because no key is repeated.
      sKeys.put("layout-ar/activity_ac_filter_view_0", R.layout.activity_ac_filter_view);
      sKeys.put("layout/activity_ac_filter_view_0", R.layout.activity_ac_filter_view);
      sKeys.put("layout-ar/activity_ac_filter_view_brand_row_0", R.layout.activity_ac_filter_view_brand_row);
      sKeys.put("layout/activity_ac_filter_view_brand_row_0", R.layout.activity_ac_filter_view_brand_row);
      sKeys.put("layout/activity_ac_filter_view_rating_row_0", R.layout.activity_ac_filter_view_rating_row);
      sKeys.put("layout-ar/activity_ac_filter_view_rating_row_0", R.layout.activity_ac_filter_view_rating_row);
      sKeys.put("layout/activity_ac_filter_view_size_row_0", R.layout.activity_ac_filter_view_size_row);
      sKeys.put("layout-ar/activity_ac_filter_view_size_row_0", R.layout.activity_ac_filter_view_size_row);
      sKeys.put("layout/activity_ac_my_order_view_0", R.layout.activity_ac_my_order_view);
      sKeys.put("layout-ar/activity_ac_my_order_view_0", R.layout.activity_ac_my_order_view);
      sKeys.put("layout/activity_ac_profile_view_0", R.layout.activity_ac_profile_view);
      sKeys.put("layout-ar/activity_ac_profile_view_0", R.layout.activity_ac_profile_view);
      sKeys.put("layout-ar/activity_ac_recent_viewed_view_0", R.layout.activity_ac_recent_viewed_view);
      sKeys.put("layout/activity_ac_recent_viewed_view_0", R.layout.activity_ac_recent_viewed_view);
      sKeys.put("layout/activity_ac_search_result_0", R.layout.activity_ac_search_result);
      sKeys.put("layout-ar/activity_ac_search_result_0", R.layout.activity_ac_search_result);
      sKeys.put("layout/activity_ac_search_result_row_0", R.layout.activity_ac_search_result_row);
      sKeys.put("layout-ar/activity_ac_search_result_row_0", R.layout.activity_ac_search_result_row);
      sKeys.put("layout-ar/activity_ac_static_pages_details_0", R.layout.activity_ac_static_pages_details);
      sKeys.put("layout/activity_ac_static_pages_details_0", R.layout.activity_ac_static_pages_details);
      sKeys.put("layout-ar/activity_ac_wish_list_row_0", R.layout.activity_ac_wish_list_row);
      sKeys.put("layout/activity_ac_wish_list_row_0", R.layout.activity_ac_wish_list_row);
      sKeys.put("layout/activity_ac_wish_list_view_0", R.layout.activity_ac_wish_list_view);
      sKeys.put("layout-ar/activity_ac_wish_list_view_0", R.layout.activity_ac_wish_list_view);
      sKeys.put("layout/activity_fr__eg__ac_address_book_view_0", R.layout.activity_fr__eg__ac_address_book_view);
      sKeys.put("layout-ar/activity_fr__eg__ac_address_book_view_0", R.layout.activity_fr__eg__ac_address_book_view);
      // Only a "layout/" key exists for this layout, so a lookup with the "layout-ar/" form
      // returns null. The same applies to other entries that have no twin.
      sKeys.put("layout/activity_fr__eg__web_view_0", R.layout.activity_fr__eg__web_view);
      sKeys.put("layout-ar/activity_fr__eg_add_address_0", R.layout.activity_fr__eg_add_address);
      sKeys.put("layout/activity_fr__eg_add_address_0", R.layout.activity_fr__eg_add_address);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-ar/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-ar/activity_main_category_0", R.layout.activity_main_category);
      sKeys.put("layout/activity_main_category_0", R.layout.activity_main_category);
      sKeys.put("layout-ar/activity_main_payment_view_0", R.layout.activity_main_payment_view);
      sKeys.put("layout/activity_main_payment_view_0", R.layout.activity_main_payment_view);
      // Only the "layout/" form is registered for this layout.
      sKeys.put("layout/activity_meza_web_view_0", R.layout.activity_meza_web_view);
      sKeys.put("layout-ar/activity_mpgs_0", R.layout.activity_mpgs);
      sKeys.put("layout/activity_mpgs_0", R.layout.activity_mpgs);
      sKeys.put("layout/activity_mpgs_web_view_0", R.layout.activity_mpgs_web_view);
      sKeys.put("layout-ar/activity_mpgs_web_view_0", R.layout.activity_mpgs_web_view);
      sKeys.put("layout-ar/activity_my_interests_0", R.layout.activity_my_interests);
      sKeys.put("layout/activity_my_interests_0", R.layout.activity_my_interests);
      // The double and trailing underscores are part of the resource name. The key is the layout
      // name with "_0" appended, giving "activity_one__meeza__0".
      sKeys.put("layout/activity_one__meeza__0", R.layout.activity_one__meeza_);
      // These two layouts have only "layout/" keys.
      sKeys.put("layout/coming_soon_0", R.layout.coming_soon);
      sKeys.put("layout/coming_soon_p_0", R.layout.coming_soon_p);
      sKeys.put("layout-ar/dialog_clear_cache_0", R.layout.dialog_clear_cache);
      sKeys.put("layout/dialog_clear_cache_0", R.layout.dialog_clear_cache);
      // Only the "layout-ar/" form is registered here, so a lookup with
      // "layout/dialog_clear_cart_0" returns null.
      sKeys.put("layout-ar/dialog_clear_cart_0", R.layout.dialog_clear_cart);
      sKeys.put("layout/dialog_clear_data_0", R.layout.dialog_clear_data);
      sKeys.put("layout-ar/dialog_clear_data_0", R.layout.dialog_clear_data);
      sKeys.put("layout/dialog_cocacola_0", R.layout.dialog_cocacola);
      sKeys.put("layout-ar/dialog_cocacola_0", R.layout.dialog_cocacola);
      sKeys.put("layout/dialog_coupon_0", R.layout.dialog_coupon);
      sKeys.put("layout-ar/dialog_coupon_0", R.layout.dialog_coupon);
      sKeys.put("layout/dialog_forgot_password_0", R.layout.dialog_forgot_password);
      sKeys.put("layout-ar/dialog_forgot_password_0", R.layout.dialog_forgot_password);
      sKeys.put("layout-ar/dialog_multiple_locations_0", R.layout.dialog_multiple_locations);
      sKeys.put("layout/dialog_multiple_locations_0", R.layout.dialog_multiple_locations);
      sKeys.put("layout-ar/dialog_multiple_stores_0", R.layout.dialog_multiple_stores);
      sKeys.put("layout/dialog_multiple_stores_0", R.layout.dialog_multiple_stores);
      sKeys.put("layout-ar/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_rate_app_0", R.layout.dialog_rate_app);
      sKeys.put("layout/dialog_theme_0", R.layout.dialog_theme);
      sKeys.put("layout-ar/dialog_theme_0", R.layout.dialog_theme);
      sKeys.put("layout/dialog_webview_error_0", R.layout.dialog_webview_error);
      sKeys.put("layout-ar/dialog_webview_error_0", R.layout.dialog_webview_error);
      sKeys.put("layout/fr_eg_ac_main_sign_in_0", R.layout.fr_eg_ac_main_sign_in);
      sKeys.put("layout-ar/fr_eg_ac_main_sign_in_0", R.layout.fr_eg_ac_main_sign_in);
      sKeys.put("layout/fr_eg_activity_ac_filter_view_0", R.layout.fr_eg_activity_ac_filter_view);
      sKeys.put("layout-ar/fr_eg_activity_ac_filter_view_0", R.layout.fr_eg_activity_ac_filter_view);
      sKeys.put("layout-ar/fr_eg_activity_ac_filter_view_brand_row_0", R.layout.fr_eg_activity_ac_filter_view_brand_row);
      sKeys.put("layout/fr_eg_activity_ac_filter_view_brand_row_0", R.layout.fr_eg_activity_ac_filter_view_brand_row);
      sKeys.put("layout-ar/fr_eg_activity_ac_filter_view_rating_row_0", R.layout.fr_eg_activity_ac_filter_view_rating_row);
      sKeys.put("layout/fr_eg_activity_ac_filter_view_rating_row_0", R.layout.fr_eg_activity_ac_filter_view_rating_row);
      sKeys.put("layout/fr_eg_activity_ac_filter_view_size_row_0", R.layout.fr_eg_activity_ac_filter_view_size_row);
      sKeys.put("layout-ar/fr_eg_activity_ac_filter_view_size_row_0", R.layout.fr_eg_activity_ac_filter_view_size_row);
      sKeys.put("layout-ar/fr_eg_activity_ac_my_order_view_0", R.layout.fr_eg_activity_ac_my_order_view);
      sKeys.put("layout/fr_eg_activity_ac_my_order_view_0", R.layout.fr_eg_activity_ac_my_order_view);
      sKeys.put("layout-ar/fr_eg_activity_ac_profile_view_0", R.layout.fr_eg_activity_ac_profile_view);
      sKeys.put("layout/fr_eg_activity_ac_profile_view_0", R.layout.fr_eg_activity_ac_profile_view);
      sKeys.put("layout-ar/fr_eg_activity_ac_recent_viewed_view_0", R.layout.fr_eg_activity_ac_recent_viewed_view);
      sKeys.put("layout/fr_eg_activity_ac_recent_viewed_view_0", R.layout.fr_eg_activity_ac_recent_viewed_view);
      sKeys.put("layout/fr_eg_activity_ac_search_result_0", R.layout.fr_eg_activity_ac_search_result);
      sKeys.put("layout-ar/fr_eg_activity_ac_search_result_0", R.layout.fr_eg_activity_ac_search_result);
      sKeys.put("layout/fr_eg_activity_ac_search_result_row_0", R.layout.fr_eg_activity_ac_search_result_row);
      sKeys.put("layout-ar/fr_eg_activity_ac_search_result_row_0", R.layout.fr_eg_activity_ac_search_result_row);
      sKeys.put("layout-ar/fr_eg_activity_ac_settings_view_0", R.layout.fr_eg_activity_ac_settings_view);
      sKeys.put("layout/fr_eg_activity_ac_settings_view_0", R.layout.fr_eg_activity_ac_settings_view);
      sKeys.put("layout/fr_eg_activity_ac_static_pages_details_0", R.layout.fr_eg_activity_ac_static_pages_details);
      sKeys.put("layout-ar/fr_eg_activity_ac_static_pages_details_0", R.layout.fr_eg_activity_ac_static_pages_details);
      sKeys.put("layout-ar/fr_eg_activity_ac_wish_list_row_0", R.layout.fr_eg_activity_ac_wish_list_row);
      sKeys.put("layout/fr_eg_activity_ac_wish_list_row_0", R.layout.fr_eg_activity_ac_wish_list_row);
      sKeys.put("layout/fr_eg_activity_ac_wish_list_view_0", R.layout.fr_eg_activity_ac_wish_list_view);
      sKeys.put("layout-ar/fr_eg_activity_ac_wish_list_view_0", R.layout.fr_eg_activity_ac_wish_list_view);
      sKeys.put("layout/fr_eg_activity_main_0", R.layout.fr_eg_activity_main);
      sKeys.put("layout-ar/fr_eg_activity_main_0", R.layout.fr_eg_activity_main);
      sKeys.put("layout/fr_eg_activity_main_category_0", R.layout.fr_eg_activity_main_category);
      sKeys.put("layout-ar/fr_eg_activity_main_category_0", R.layout.fr_eg_activity_main_category);
      sKeys.put("layout-ar/fr_eg_activity_main_payment_view_0", R.layout.fr_eg_activity_main_payment_view);
      sKeys.put("layout/fr_eg_activity_main_payment_view_0", R.layout.fr_eg_activity_main_payment_view);
      sKeys.put("layout-ar/fr_eg_activity_mpgs_0", R.layout.fr_eg_activity_mpgs);
      sKeys.put("layout/fr_eg_activity_mpgs_0", R.layout.fr_eg_activity_mpgs);
      sKeys.put("layout/fr_eg_activity_mpgs_web_view_0", R.layout.fr_eg_activity_mpgs_web_view);
      sKeys.put("layout-ar/fr_eg_activity_mpgs_web_view_0", R.layout.fr_eg_activity_mpgs_web_view);
      sKeys.put("layout/fr_eg_activity_my_interests_0", R.layout.fr_eg_activity_my_interests);
      sKeys.put("layout-ar/fr_eg_activity_my_interests_0", R.layout.fr_eg_activity_my_interests);
      sKeys.put("layout-ar/fr_eg_dialog_clear_cache_0", R.layout.fr_eg_dialog_clear_cache);
      sKeys.put("layout/fr_eg_dialog_clear_cache_0", R.layout.fr_eg_dialog_clear_cache);
      // Only the "layout-ar/" form is registered for this layout.
      sKeys.put("layout-ar/fr_eg_dialog_clear_cart_0", R.layout.fr_eg_dialog_clear_cart);
      sKeys.put("layout-ar/fr_eg_dialog_clear_data_0", R.layout.fr_eg_dialog_clear_data);
      sKeys.put("layout/fr_eg_dialog_clear_data_0", R.layout.fr_eg_dialog_clear_data);
      sKeys.put("layout-ar/fr_eg_dialog_coupon_0", R.layout.fr_eg_dialog_coupon);
      sKeys.put("layout/fr_eg_dialog_coupon_0", R.layout.fr_eg_dialog_coupon);
      sKeys.put("layout/fr_eg_dialog_forgot_password_0", R.layout.fr_eg_dialog_forgot_password);
      sKeys.put("layout-ar/fr_eg_dialog_forgot_password_0", R.layout.fr_eg_dialog_forgot_password);
      sKeys.put("layout-ar/fr_eg_dialog_rate_app_0", R.layout.fr_eg_dialog_rate_app);
      sKeys.put("layout/fr_eg_dialog_rate_app_0", R.layout.fr_eg_dialog_rate_app);
      sKeys.put("layout-ar/fr_eg_dialog_theme_0", R.layout.fr_eg_dialog_theme);
      sKeys.put("layout/fr_eg_dialog_theme_0", R.layout.fr_eg_dialog_theme);
      sKeys.put("layout-ar/fr_eg_dialog_webview_error_0", R.layout.fr_eg_dialog_webview_error);
      sKeys.put("layout/fr_eg_dialog_webview_error_0", R.layout.fr_eg_dialog_webview_error);
      sKeys.put("layout-ar/fr_eg_fr_login_view_0", R.layout.fr_eg_fr_login_view);
      sKeys.put("layout/fr_eg_fr_login_view_0", R.layout.fr_eg_fr_login_view);
      sKeys.put("layout/fr_eg_fr_register_view_0", R.layout.fr_eg_fr_register_view);
      sKeys.put("layout-ar/fr_eg_fr_register_view_0", R.layout.fr_eg_fr_register_view);
      sKeys.put("layout/fr_eg_fr_shipping_methods_0", R.layout.fr_eg_fr_shipping_methods);
      sKeys.put("layout-ar/fr_eg_fr_shipping_methods_0", R.layout.fr_eg_fr_shipping_methods);
      sKeys.put("layout/fr_eg_fr_shipping_row_0", R.layout.fr_eg_fr_shipping_row);
      sKeys.put("layout-ar/fr_eg_fr_shipping_row_0", R.layout.fr_eg_fr_shipping_row);
      sKeys.put("layout/fr_eg_fragment__my_cart__view_0", R.layout.fr_eg_fragment__my_cart__view);
      sKeys.put("layout-ar/fr_eg_fragment__my_cart__view_0", R.layout.fr_eg_fragment__my_cart__view);
      sKeys.put("layout/fr_eg_fragment_confirmation_0", R.layout.fr_eg_fragment_confirmation);
      sKeys.put("layout-ar/fr_eg_fragment_confirmation_0", R.layout.fr_eg_fragment_confirmation);
      sKeys.put("layout/fr_eg_fragment_confirmation_row_0", R.layout.fr_eg_fragment_confirmation_row);
      sKeys.put("layout-ar/fr_eg_fragment_confirmation_row_0", R.layout.fr_eg_fragment_confirmation_row);
      sKeys.put("layout/fr_eg_fragment_deliver_to_view_0", R.layout.fr_eg_fragment_deliver_to_view);
      sKeys.put("layout-ar/fr_eg_fragment_deliver_to_view_0", R.layout.fr_eg_fragment_deliver_to_view);
      sKeys.put("layout/fr_eg_fragment_fr_edit_profile_view_0", R.layout.fr_eg_fragment_fr_edit_profile_view);
      sKeys.put("layout-ar/fr_eg_fragment_fr_edit_profile_view_0", R.layout.fr_eg_fragment_fr_edit_profile_view);
      sKeys.put("layout-ar/fr_eg_fragment_fr_list_of_orders_view_0", R.layout.fr_eg_fragment_fr_list_of_orders_view);
      sKeys.put("layout/fr_eg_fragment_fr_list_of_orders_view_0", R.layout.fr_eg_fragment_fr_list_of_orders_view);
      sKeys.put("layout/fr_eg_fragment_fr_merchant_0", R.layout.fr_eg_fragment_fr_merchant);
      sKeys.put("layout-ar/fr_eg_fragment_fr_merchant_0", R.layout.fr_eg_fragment_fr_merchant);
      sKeys.put("layout/fr_eg_fragment_fr_my_profile_view_0", R.layout.fr_eg_fragment_fr_my_profile_view);
      sKeys.put("layout-ar/fr_eg_fragment_fr_my_profile_view_0", R.layout.fr_eg_fragment_fr_my_profile_view);
      sKeys.put("layout/fr_eg_fragment_fr_order_details_view_0", R.layout.fr_eg_fragment_fr_order_details_view);
      sKeys.put("layout-ar/fr_eg_fragment_fr_order_details_view_0", R.layout.fr_eg_fragment_fr_order_details_view);
      sKeys.put("layout-ar/fr_eg_fragment_fr_print_invoice_0", R.layout.fr_eg_fragment_fr_print_invoice);
      sKeys.put("layout/fr_eg_fragment_fr_print_invoice_0", R.layout.fr_eg_fragment_fr_print_invoice);
      sKeys.put("layout/fr_eg_fragment_home_page_view_0", R.layout.fr_eg_fragment_home_page_view);
      sKeys.put("layout-ar/fr_eg_fragment_home_page_view_0", R.layout.fr_eg_fragment_home_page_view);
      sKeys.put("layout-ar/fr_eg_fragment_list_product_of_category_view_0", R.layout.fr_eg_fragment_list_product_of_category_view);
      sKeys.put("layout/fr_eg_fragment_list_product_of_category_view_0", R.layout.fr_eg_fragment_list_product_of_category_view);
      sKeys.put("layout-ar/fr_eg_fragment_my_cart_view_row_0", R.layout.fr_eg_fragment_my_cart_view_row);
      sKeys.put("layout/fr_eg_fragment_my_cart_view_row_0", R.layout.fr_eg_fragment_my_cart_view_row);
      sKeys.put("layout-ar/fr_eg_fragment_one__marchent_error_0", R.layout.fr_eg_fragment_one__marchent_error);
      sKeys.put("layout/fr_eg_fragment_one__marchent_error_0", R.layout.fr_eg_fragment_one__marchent_error);
      sKeys.put("layout-ar/fr_eg_fragment_payment_row_0", R.layout.fr_eg_fragment_payment_row);
      sKeys.put("layout/fr_eg_fragment_payment_row_0", R.layout.fr_eg_fragment_payment_row);
      sKeys.put("layout/fr_eg_fragment_payment_view_0", R.layout.fr_eg_fragment_payment_view);
      sKeys.put("layout-ar/fr_eg_fragment_payment_view_0", R.layout.fr_eg_fragment_payment_view);
      sKeys.put("layout-ar/fr_eg_fragment_product_details_fr_b84_0", R.layout.fr_eg_fragment_product_details_fr_b84);
      sKeys.put("layout/fr_eg_fragment_product_details_fr_b84_0", R.layout.fr_eg_fragment_product_details_fr_b84);
      sKeys.put("layout/fr_eg_fragment_product_details_fr_view_0", R.layout.fr_eg_fragment_product_details_fr_view);
      sKeys.put("layout-ar/fr_eg_fragment_product_details_fr_view_0", R.layout.fr_eg_fragment_product_details_fr_view);
      sKeys.put("layout-ar/fr_eg_fragment_store_confirm_payment_0", R.layout.fr_eg_fragment_store_confirm_payment);
      sKeys.put("layout/fr_eg_fragment_store_confirm_payment_0", R.layout.fr_eg_fragment_store_confirm_payment);
      // Only the "layout/" form is registered for this layout.
      sKeys.put("layout/fr_eg_fragment_store_credintial_0", R.layout.fr_eg_fragment_store_credintial);
      sKeys.put("layout/fr_eg_item_view_pager_home_banner_0", R.layout.fr_eg_item_view_pager_home_banner);
      sKeys.put("layout-ar/fr_eg_item_view_pager_home_banner_0", R.layout.fr_eg_item_view_pager_home_banner);
      sKeys.put("layout/fr_eg_list_adjustments_0", R.layout.fr_eg_list_adjustments);
      sKeys.put("layout-ar/fr_eg_list_adjustments_0", R.layout.fr_eg_list_adjustments);
      sKeys.put("layout/fr_eg_list_advanced_filter_main_row_0", R.layout.fr_eg_list_advanced_filter_main_row);
      sKeys.put("layout-ar/fr_eg_list_advanced_filter_main_row_0", R.layout.fr_eg_list_advanced_filter_main_row);
      sKeys.put("layout/fr_eg_list_advanced_filter_sub_row_0", R.layout.fr_eg_list_advanced_filter_sub_row);
      sKeys.put("layout-ar/fr_eg_list_advanced_filter_sub_row_0", R.layout.fr_eg_list_advanced_filter_sub_row);
      sKeys.put("layout/fr_eg_list_home_taxons_0", R.layout.fr_eg_list_home_taxons);
      sKeys.put("layout-ar/fr_eg_list_home_taxons_0", R.layout.fr_eg_list_home_taxons);
      sKeys.put("layout-ar/fr_eg_list_home_taxons_b84_0", R.layout.fr_eg_list_home_taxons_b84);
      sKeys.put("layout/fr_eg_list_home_taxons_b84_0", R.layout.fr_eg_list_home_taxons_b84);
      sKeys.put("layout/fr_eg_list_item_grid_in_todays_deal_0", R.layout.fr_eg_list_item_grid_in_todays_deal);
      sKeys.put("layout-ar/fr_eg_list_item_grid_in_todays_deal_0", R.layout.fr_eg_list_item_grid_in_todays_deal);
      sKeys.put("layout/fr_eg_list_item_grid_in_todays_deal_single_0", R.layout.fr_eg_list_item_grid_in_todays_deal_single);
      sKeys.put("layout-ar/fr_eg_list_item_grid_in_todays_deal_single_0", R.layout.fr_eg_list_item_grid_in_todays_deal_single);
      sKeys.put("layout-ar/fr_eg_list_item_home_b48_0", R.layout.fr_eg_list_item_home_b48);
      sKeys.put("layout/fr_eg_list_item_home_b48_0", R.layout.fr_eg_list_item_home_b48);
      sKeys.put("layout-ar/fr_eg_list_item_in_best_seller_0", R.layout.fr_eg_list_item_in_best_seller);
      sKeys.put("layout/fr_eg_list_item_in_best_seller_0", R.layout.fr_eg_list_item_in_best_seller);
      sKeys.put("layout-ar/fr_eg_list_item_in_my_orders_0", R.layout.fr_eg_list_item_in_my_orders);
      sKeys.put("layout/fr_eg_list_item_in_my_orders_0", R.layout.fr_eg_list_item_in_my_orders);
      sKeys.put("layout/fr_eg_list_item_in_todays_deal_0", R.layout.fr_eg_list_item_in_todays_deal);
      sKeys.put("layout-ar/fr_eg_list_item_in_todays_deal_0", R.layout.fr_eg_list_item_in_todays_deal);
      sKeys.put("layout-ar/fr_eg_list_item_myorder_items_0", R.layout.fr_eg_list_item_myorder_items);
      sKeys.put("layout/fr_eg_list_item_myorder_items_0", R.layout.fr_eg_list_item_myorder_items);
      sKeys.put("layout-ar/fr_eg_list_item_order_tracking_0", R.layout.fr_eg_list_item_order_tracking);
      sKeys.put("layout/fr_eg_list_item_order_tracking_0", R.layout.fr_eg_list_item_order_tracking);
      sKeys.put("layout/fr_eg_list_item_recent_view_0", R.layout.fr_eg_list_item_recent_view);
      sKeys.put("layout-ar/fr_eg_list_item_recent_view_0", R.layout.fr_eg_list_item_recent_view);
      sKeys.put("layout-ar/fr_eg_list_item_static_image_b84_0", R.layout.fr_eg_list_item_static_image_b84);
      sKeys.put("layout/fr_eg_list_item_static_image_b84_0", R.layout.fr_eg_list_item_static_image_b84);
      sKeys.put("layout-ar/fr_eg_list_items_category_menu_row_0", R.layout.fr_eg_list_items_category_menu_row);
      sKeys.put("layout/fr_eg_list_items_category_menu_row_0", R.layout.fr_eg_list_items_category_menu_row);
      sKeys.put("layout/fr_eg_list_items_category_sub_four_0", R.layout.fr_eg_list_items_category_sub_four);
      sKeys.put("layout-ar/fr_eg_list_items_category_sub_four_0", R.layout.fr_eg_list_items_category_sub_four);
      sKeys.put("layout/fr_eg_list_items_category_sub_one_0", R.layout.fr_eg_list_items_category_sub_one);
      sKeys.put("layout-ar/fr_eg_list_items_category_sub_one_0", R.layout.fr_eg_list_items_category_sub_one);
      sKeys.put("layout/fr_eg_list_items_category_sub_three_0", R.layout.fr_eg_list_items_category_sub_three);
      sKeys.put("layout-ar/fr_eg_list_items_category_sub_three_0", R.layout.fr_eg_list_items_category_sub_three);
      sKeys.put("layout-ar/fr_eg_list_items_category_sub_two_0", R.layout.fr_eg_list_items_category_sub_two);
      sKeys.put("layout/fr_eg_list_items_category_sub_two_0", R.layout.fr_eg_list_items_category_sub_two);
      sKeys.put("layout/fr_eg_list_tags_row_0", R.layout.fr_eg_list_tags_row);
      sKeys.put("layout-ar/fr_eg_list_tags_row_0", R.layout.fr_eg_list_tags_row);
      sKeys.put("layout-ar/fr_eg_list_time_picker_0", R.layout.fr_eg_list_time_picker);
      sKeys.put("layout/fr_eg_list_time_picker_0", R.layout.fr_eg_list_time_picker);
      sKeys.put("layout/fr_eg_list_user_address_0", R.layout.fr_eg_list_user_address);
      sKeys.put("layout-ar/fr_eg_list_user_address_0", R.layout.fr_eg_list_user_address);
      sKeys.put("layout/fr_eg_menu_page_item_0", R.layout.fr_eg_menu_page_item);
      sKeys.put("layout-ar/fr_eg_menu_page_item_0", R.layout.fr_eg_menu_page_item);
      sKeys.put("layout/fr_eg_pages_item_0", R.layout.fr_eg_pages_item);
      sKeys.put("layout-ar/fr_eg_pages_item_0", R.layout.fr_eg_pages_item);
      sKeys.put("layout/fr_login_view_0", R.layout.fr_login_view);
      sKeys.put("layout-ar/fr_login_view_0", R.layout.fr_login_view);
      sKeys.put("layout/fr_register_view_0", R.layout.fr_register_view);
      sKeys.put("layout-ar/fr_register_view_0", R.layout.fr_register_view);
      sKeys.put("layout-ar/fr_shipping_methods_0", R.layout.fr_shipping_methods);
      sKeys.put("layout/fr_shipping_methods_0", R.layout.fr_shipping_methods);
      sKeys.put("layout/fr_shipping_row_0", R.layout.fr_shipping_row);
      sKeys.put("layout-ar/fr_shipping_row_0", R.layout.fr_shipping_row);
      sKeys.put("layout-ar/fragment__my_cart__view_0", R.layout.fragment__my_cart__view);
      sKeys.put("layout/fragment__my_cart__view_0", R.layout.fragment__my_cart__view);
      sKeys.put("layout-ar/fragment_confirmation_0", R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_confirmation_0", R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_confirmation_row_0", R.layout.fragment_confirmation_row);
      sKeys.put("layout-ar/fragment_confirmation_row_0", R.layout.fragment_confirmation_row);
      sKeys.put("layout-ar/fragment_deliver_to_view_0", R.layout.fragment_deliver_to_view);
      sKeys.put("layout/fragment_deliver_to_view_0", R.layout.fragment_deliver_to_view);
      sKeys.put("layout/fragment_fr__eg__fr_edit_address_view_0", R.layout.fragment_fr__eg__fr_edit_address_view);
      sKeys.put("layout-ar/fragment_fr__eg__fr_edit_address_view_0", R.layout.fragment_fr__eg__fr_edit_address_view);
      sKeys.put("layout/fragment_fr__eg__fr_my_address_view_0", R.layout.fragment_fr__eg__fr_my_address_view);
      sKeys.put("layout-ar/fragment_fr__eg__fr_my_address_view_0", R.layout.fragment_fr__eg__fr_my_address_view);
      sKeys.put("layout/fragment_fr_edit_profile_view_0", R.layout.fragment_fr_edit_profile_view);
      sKeys.put("layout-ar/fragment_fr_edit_profile_view_0", R.layout.fragment_fr_edit_profile_view);
      sKeys.put("layout/fragment_fr_list_of_orders_view_0", R.layout.fragment_fr_list_of_orders_view);
      sKeys.put("layout-ar/fragment_fr_list_of_orders_view_0", R.layout.fragment_fr_list_of_orders_view);
      sKeys.put("layout/fragment_fr_merchant_0", R.layout.fragment_fr_merchant);
      sKeys.put("layout-ar/fragment_fr_merchant_0", R.layout.fragment_fr_merchant);
      // Only the "layout/" form is registered for this layout.
      sKeys.put("layout/fragment_fr_mori_category_view_0", R.layout.fragment_fr_mori_category_view);
      sKeys.put("layout/fragment_fr_my_profile_view_0", R.layout.fragment_fr_my_profile_view);
      sKeys.put("layout-ar/fragment_fr_my_profile_view_0", R.layout.fragment_fr_my_profile_view);
      sKeys.put("layout/fragment_fr_order_details_view_0", R.layout.fragment_fr_order_details_view);
      sKeys.put("layout-ar/fragment_fr_order_details_view_0", R.layout.fragment_fr_order_details_view);
      sKeys.put("layout/fragment_fr_print_invoice_0", R.layout.fragment_fr_print_invoice);
      sKeys.put("layout-ar/fragment_fr_print_invoice_0", R.layout.fragment_fr_print_invoice);
      sKeys.put("layout-ar/fragment_home_page_view_0", R.layout.fragment_home_page_view);
      sKeys.put("layout/fragment_home_page_view_0", R.layout.fragment_home_page_view);
      sKeys.put("layout-ar/fragment_landing_page_of_category_view_0", R.layout.fragment_landing_page_of_category_view);
      sKeys.put("layout/fragment_landing_page_of_category_view_0", R.layout.fragment_landing_page_of_category_view);
      sKeys.put("layout/fragment_list_product_of_category_view_0", R.layout.fragment_list_product_of_category_view);
      sKeys.put("layout-ar/fragment_list_product_of_category_view_0", R.layout.fragment_list_product_of_category_view);
      sKeys.put("layout-ar/fragment_my_cart_view_row_0", R.layout.fragment_my_cart_view_row);
      sKeys.put("layout/fragment_my_cart_view_row_0", R.layout.fragment_my_cart_view_row);
      sKeys.put("layout-ar/fragment_one__ac_address_book_view_0", R.layout.fragment_one__ac_address_book_view);
      sKeys.put("layout/fragment_one__ac_address_book_view_0", R.layout.fragment_one__ac_address_book_view);
      sKeys.put("layout/fragment_one__marchent_error_0", R.layout.fragment_one__marchent_error);
      sKeys.put("layout-ar/fragment_one__marchent_error_0", R.layout.fragment_one__marchent_error);
      sKeys.put("layout/fragment_payment_row_0", R.layout.fragment_payment_row);
      sKeys.put("layout-ar/fragment_payment_row_0", R.layout.fragment_payment_row);
      sKeys.put("layout/fragment_payment_view_0", R.layout.fragment_payment_view);
      sKeys.put("layout-ar/fragment_payment_view_0", R.layout.fragment_payment_view);
      sKeys.put("layout/fragment_product_details_fr_b84_0", R.layout.fragment_product_details_fr_b84);
      sKeys.put("layout-ar/fragment_product_details_fr_b84_0", R.layout.fragment_product_details_fr_b84);
      sKeys.put("layout/fragment_product_details_fr_view_0", R.layout.fragment_product_details_fr_view);
      sKeys.put("layout-ar/fragment_product_details_fr_view_0", R.layout.fragment_product_details_fr_view);
      sKeys.put("layout-ar/fragment_store_confirm_payment_0", R.layout.fragment_store_confirm_payment);
      sKeys.put("layout/fragment_store_confirm_payment_0", R.layout.fragment_store_confirm_payment);
      // Only the "layout/" form is registered for this layout.
      sKeys.put("layout/fragment_store_credintial_0", R.layout.fragment_store_credintial);
      sKeys.put("layout/item_view_pager_home_banner_0", R.layout.item_view_pager_home_banner);
      sKeys.put("layout-ar/item_view_pager_home_banner_0", R.layout.item_view_pager_home_banner);
      sKeys.put("layout/list_adjustments_0", R.layout.list_adjustments);
      sKeys.put("layout-ar/list_adjustments_0", R.layout.list_adjustments);
      sKeys.put("layout-ar/list_advanced_filter_main_row_0", R.layout.list_advanced_filter_main_row);
      sKeys.put("layout/list_advanced_filter_main_row_0", R.layout.list_advanced_filter_main_row);
      sKeys.put("layout/list_advanced_filter_sub_row_0", R.layout.list_advanced_filter_sub_row);
      sKeys.put("layout-ar/list_advanced_filter_sub_row_0", R.layout.list_advanced_filter_sub_row);
      sKeys.put("layout/list_home_taxons_0", R.layout.list_home_taxons);
      sKeys.put("layout-ar/list_home_taxons_0", R.layout.list_home_taxons);
      sKeys.put("layout-ar/list_home_taxons_b84_0", R.layout.list_home_taxons_b84);
      sKeys.put("layout/list_home_taxons_b84_0", R.layout.list_home_taxons_b84);
      sKeys.put("layout-ar/list_item_grid_in_todays_deal_0", R.layout.list_item_grid_in_todays_deal);
      sKeys.put("layout/list_item_grid_in_todays_deal_0", R.layout.list_item_grid_in_todays_deal);
      sKeys.put("layout-ar/list_item_grid_in_todays_deal_single_0", R.layout.list_item_grid_in_todays_deal_single);
      sKeys.put("layout/list_item_grid_in_todays_deal_single_0", R.layout.list_item_grid_in_todays_deal_single);
      sKeys.put("layout-ar/list_item_home_b48_0", R.layout.list_item_home_b48);
      sKeys.put("layout/list_item_home_b48_0", R.layout.list_item_home_b48);
      sKeys.put("layout/list_item_in_my_orders_0", R.layout.list_item_in_my_orders);
      sKeys.put("layout-ar/list_item_in_my_orders_0", R.layout.list_item_in_my_orders);
      sKeys.put("layout-ar/list_item_in_todays_deal_0", R.layout.list_item_in_todays_deal);
      sKeys.put("layout/list_item_in_todays_deal_0", R.layout.list_item_in_todays_deal);
      sKeys.put("layout/list_item_myorder_items_0", R.layout.list_item_myorder_items);
      sKeys.put("layout-ar/list_item_myorder_items_0", R.layout.list_item_myorder_items);
      sKeys.put("layout-ar/list_item_order_tracking_0", R.layout.list_item_order_tracking);
      sKeys.put("layout/list_item_order_tracking_0", R.layout.list_item_order_tracking);
      sKeys.put("layout/list_item_recent_view_0", R.layout.list_item_recent_view);
      sKeys.put("layout-ar/list_item_recent_view_0", R.layout.list_item_recent_view);
      sKeys.put("layout/list_item_static_image_b84_0", R.layout.list_item_static_image_b84);
      sKeys.put("layout-ar/list_item_static_image_b84_0", R.layout.list_item_static_image_b84);
      sKeys.put("layout/list_item_sub_addon_0", R.layout.list_item_sub_addon);
      sKeys.put("layout-ar/list_item_sub_addon_0", R.layout.list_item_sub_addon);
      sKeys.put("layout-ar/list_items_category_menu_row_0", R.layout.list_items_category_menu_row);
      sKeys.put("layout/list_items_category_menu_row_0", R.layout.list_items_category_menu_row);
      sKeys.put("layout/list_items_category_mori_row_0", R.layout.list_items_category_mori_row);
      sKeys.put("layout-ar/list_items_category_mori_row_0", R.layout.list_items_category_mori_row);
      sKeys.put("layout/list_items_category_sub_four_0", R.layout.list_items_category_sub_four);
      sKeys.put("layout-ar/list_items_category_sub_four_0", R.layout.list_items_category_sub_four);
      sKeys.put("layout/list_items_category_sub_one_0", R.layout.list_items_category_sub_one);
      sKeys.put("layout-ar/list_items_category_sub_one_0", R.layout.list_items_category_sub_one);
      sKeys.put("layout/list_items_category_sub_three_0", R.layout.list_items_category_sub_three);
      sKeys.put("layout-ar/list_items_category_sub_three_0", R.layout.list_items_category_sub_three);
      sKeys.put("layout-ar/list_items_category_sub_two_0", R.layout.list_items_category_sub_two);
      sKeys.put("layout/list_items_category_sub_two_0", R.layout.list_items_category_sub_two);
      sKeys.put("layout/list_tags_row_0", R.layout.list_tags_row);
      sKeys.put("layout-ar/list_tags_row_0", R.layout.list_tags_row);
      sKeys.put("layout/list_time_picker_0", R.layout.list_time_picker);
      sKeys.put("layout-ar/list_time_picker_0", R.layout.list_time_picker);
      sKeys.put("layout/list_user_address_0", R.layout.list_user_address);
      sKeys.put("layout-ar/list_user_address_0", R.layout.list_user_address);
      sKeys.put("layout-ar/menu_page_item_0", R.layout.menu_page_item);
      sKeys.put("layout/menu_page_item_0", R.layout.menu_page_item);
      sKeys.put("layout-ar/one_ac_main_sign_in_0", R.layout.one_ac_main_sign_in);
      sKeys.put("layout/one_ac_main_sign_in_0", R.layout.one_ac_main_sign_in);
      sKeys.put("layout-ar/one_activity_ac_filter_view_0", R.layout.one_activity_ac_filter_view);
      sKeys.put("layout/one_activity_ac_filter_view_0", R.layout.one_activity_ac_filter_view);
      sKeys.put("layout-ar/one_activity_ac_filter_view_color_row_0", R.layout.one_activity_ac_filter_view_color_row);
      sKeys.put("layout/one_activity_ac_filter_view_color_row_0", R.layout.one_activity_ac_filter_view_color_row);
      sKeys.put("layout/one_activity_ac_filter_view_size_row_0", R.layout.one_activity_ac_filter_view_size_row);
      sKeys.put("layout-ar/one_activity_ac_filter_view_size_row_0", R.layout.one_activity_ac_filter_view_size_row);
      sKeys.put("layout-ar/one_activity_ac_my_order_view_0", R.layout.one_activity_ac_my_order_view);
      sKeys.put("layout/one_activity_ac_my_order_view_0", R.layout.one_activity_ac_my_order_view);
      sKeys.put("layout/one_activity_ac_profile_view_0", R.layout.one_activity_ac_profile_view);
      sKeys.put("layout-ar/one_activity_ac_profile_view_0", R.layout.one_activity_ac_profile_view);
      sKeys.put("layout-ar/one_activity_ac_wish_list_row_0", R.layout.one_activity_ac_wish_list_row);
      sKeys.put("layout/one_activity_ac_wish_list_row_0", R.layout.one_activity_ac_wish_list_row);
      sKeys.put("layout/one_activity_main_0", R.layout.one_activity_main);
      sKeys.put("layout-ar/one_activity_main_0", R.layout.one_activity_main);
      sKeys.put("layout/one_activity_main_category_0", R.layout.one_activity_main_category);
      sKeys.put("layout-ar/one_activity_main_category_0", R.layout.one_activity_main_category);
      sKeys.put("layout/one_activity_main_payment_view_0", R.layout.one_activity_main_payment_view);
      sKeys.put("layout-ar/one_activity_main_payment_view_0", R.layout.one_activity_main_payment_view);
      sKeys.put("layout-ar/one_activity_my_interests_0", R.layout.one_activity_my_interests);
      sKeys.put("layout/one_activity_my_interests_0", R.layout.one_activity_my_interests);
      sKeys.put("layout/one_dialog_forgot_password_0", R.layout.one_dialog_forgot_password);
      sKeys.put("layout-ar/one_dialog_forgot_password_0", R.layout.one_dialog_forgot_password);
      sKeys.put("layout-ar/one_fr_delivery_row_0", R.layout.one_fr_delivery_row);
      sKeys.put("layout/one_fr_delivery_row_0", R.layout.one_fr_delivery_row);
      sKeys.put("layout-ar/one_fr_login_view_0", R.layout.one_fr_login_view);
      sKeys.put("layout/one_fr_login_view_0", R.layout.one_fr_login_view);
      sKeys.put("layout/one_fr_pager_sign_in_0", R.layout.one_fr_pager_sign_in);
      sKeys.put("layout-ar/one_fr_pager_sign_in_0", R.layout.one_fr_pager_sign_in);
      sKeys.put("layout/one_fr_pager_sign_up_0", R.layout.one_fr_pager_sign_up);
      sKeys.put("layout-ar/one_fr_pager_sign_up_0", R.layout.one_fr_pager_sign_up);
      sKeys.put("layout/one_fr_recent_viewed_view_0", R.layout.one_fr_recent_viewed_view);
      sKeys.put("layout-ar/one_fr_recent_viewed_view_0", R.layout.one_fr_recent_viewed_view);
      sKeys.put("layout/one_fr_wish_list_view_0", R.layout.one_fr_wish_list_view);
      sKeys.put("layout-ar/one_fr_wish_list_view_0", R.layout.one_fr_wish_list_view);
      sKeys.put("layout-ar/one_fragment__my_cart__view_0", R.layout.one_fragment__my_cart__view);
      sKeys.put("layout/one_fragment__my_cart__view_0", R.layout.one_fragment__my_cart__view);
      sKeys.put("layout/one_fragment_confirmation_0", R.layout.one_fragment_confirmation);
      sKeys.put("layout-ar/one_fragment_confirmation_0", R.layout.one_fragment_confirmation);
      sKeys.put("layout-ar/one_fragment_confirmation_row_0", R.layout.one_fragment_confirmation_row);
      sKeys.put("layout/one_fragment_confirmation_row_0", R.layout.one_fragment_confirmation_row);
      sKeys.put("layout/one_fragment_deliver_to_view_0", R.layout.one_fragment_deliver_to_view);
      sKeys.put("layout-ar/one_fragment_deliver_to_view_0", R.layout.one_fragment_deliver_to_view);
      sKeys.put("layout-ar/one_fragment_fr_edit_profile_view_0", R.layout.one_fragment_fr_edit_profile_view);
      sKeys.put("layout/one_fragment_fr_edit_profile_view_0", R.layout.one_fragment_fr_edit_profile_view);
      sKeys.put("layout/one_fragment_fr_list_of_orders_view_0", R.layout.one_fragment_fr_list_of_orders_view);
      sKeys.put("layout-ar/one_fragment_fr_list_of_orders_view_0", R.layout.one_fragment_fr_list_of_orders_view);
      sKeys.put("layout/one_fragment_fr_my_profile_view_0", R.layout.one_fragment_fr_my_profile_view);
      sKeys.put("layout-ar/one_fragment_fr_my_profile_view_0", R.layout.one_fragment_fr_my_profile_view);
      sKeys.put("layout/one_fragment_fr_print_invoice_0", R.layout.one_fragment_fr_print_invoice);
      sKeys.put("layout-ar/one_fragment_fr_print_invoice_0", R.layout.one_fragment_fr_print_invoice);
      sKeys.put("layout-ar/one_fragment_home_page_view_0", R.layout.one_fragment_home_page_view);
      sKeys.put("layout/one_fragment_home_page_view_0", R.layout.one_fragment_home_page_view);
      sKeys.put("layout-ar/one_fragment_list_product_of_category_view_0", R.layout.one_fragment_list_product_of_category_view);
      sKeys.put("layout/one_fragment_list_product_of_category_view_0", R.layout.one_fragment_list_product_of_category_view);
      sKeys.put("layout/one_fragment_my_cart_view_row_0", R.layout.one_fragment_my_cart_view_row);
      sKeys.put("layout-ar/one_fragment_my_cart_view_row_0", R.layout.one_fragment_my_cart_view_row);
      sKeys.put("layout-ar/one_fragment_payment_row_0", R.layout.one_fragment_payment_row);
      sKeys.put("layout/one_fragment_payment_row_0", R.layout.one_fragment_payment_row);
      sKeys.put("layout-ar/one_fragment_payment_view_0", R.layout.one_fragment_payment_view);
      sKeys.put("layout/one_fragment_payment_view_0", R.layout.one_fragment_payment_view);
      sKeys.put("layout/one_fragment_product_details_fr_view_0", R.layout.one_fragment_product_details_fr_view);
      sKeys.put("layout-ar/one_fragment_product_details_fr_view_0", R.layout.one_fragment_product_details_fr_view);
      sKeys.put("layout-ar/one_item_view_pager_home_banner_0", R.layout.one_item_view_pager_home_banner);
      sKeys.put("layout/one_item_view_pager_home_banner_0", R.layout.one_item_view_pager_home_banner);
      sKeys.put("layout-ar/one_list_advanced_filter_main_row_0", R.layout.one_list_advanced_filter_main_row);
      sKeys.put("layout/one_list_advanced_filter_main_row_0", R.layout.one_list_advanced_filter_main_row);
      sKeys.put("layout/one_list_advanced_filter_sub_row_0", R.layout.one_list_advanced_filter_sub_row);
      sKeys.put("layout-ar/one_list_advanced_filter_sub_row_0", R.layout.one_list_advanced_filter_sub_row);
      sKeys.put("layout/one_list_home_taxons_0", R.layout.one_list_home_taxons);
      sKeys.put("layout-ar/one_list_home_taxons_0", R.layout.one_list_home_taxons);
      sKeys.put("layout/one_list_item_in_my_orders_0", R.layout.one_list_item_in_my_orders);
      sKeys.put("layout-ar/one_list_item_in_my_orders_0", R.layout.one_list_item_in_my_orders);
      sKeys.put("layout-ar/one_list_item_in_todays_deal_0", R.layout.one_list_item_in_todays_deal);
      sKeys.put("layout/one_list_item_in_todays_deal_0", R.layout.one_list_item_in_todays_deal);
      sKeys.put("layout/one_list_item_recent_view_0", R.layout.one_list_item_recent_view);
      sKeys.put("layout-ar/one_list_item_recent_view_0", R.layout.one_list_item_recent_view);
      sKeys.put("layout/one_list_items_category_menu_row_0", R.layout.one_list_items_category_menu_row);
      sKeys.put("layout-ar/one_list_items_category_menu_row_0", R.layout.one_list_items_category_menu_row);
      sKeys.put("layout-ar/one_menu_page_item_0", R.layout.one_menu_page_item);
      sKeys.put("layout/one_menu_page_item_0", R.layout.one_menu_page_item);
      sKeys.put("layout/one_pages_item_0", R.layout.one_pages_item);
      sKeys.put("layout-ar/one_pages_item_0", R.layout.one_pages_item);
      sKeys.put("layout-ar/pages_item_0", R.layout.pages_item);
      sKeys.put("layout/pages_item_0", R.layout.pages_item);
    }
  }

  /**
   * Maps integer binding ids to their names. Ids are the SparseArray keys, and a missing id gives
   * null from get.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity is 3, but two entries are put below. SparseArray grows on its own if
     * more ids are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is paired with "_all" and id 1 with "data". Calling put again with an existing id
      // replaces its name, so each id must be listed once.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }
}
