package com.store.businessboomers.store_app_interface.comman.helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a product through the system's share sheet: its name, its page on the store and its image.
 */
public class ProdShareHelper {

    public static void shareProduct(Context context, String imageUrl, String productCode, String productName) {
        String link = "https://" + MyApplication.default_hostname + "/en_US/collection/product/" + productCode;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, productName);
        share.putExtra(Intent.EXTRA_TEXT, productName + "\n" + link + "\n" + imageUrl);
        // The chooser is titled with the product name.
        context.startActivity(Intent.createChooser(share, productName));
    }
}
