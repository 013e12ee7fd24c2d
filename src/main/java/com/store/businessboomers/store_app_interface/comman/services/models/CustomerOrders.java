/*
 * Nested types that map an order listing. Item holds a checkout completion time and shipments,
 * each with a state string. Item_ holds a quantity, a unit price and a Variant. A Variant leads to
 * its Product, with its code, English name and image paths, and to stockroom entries that link
 * back through Stockroom and ProductVariant to a Product again. CustomerOrders itself declares no
 * fields, so these types are used on their own.
 */
package com.store.businessboomers.store_app_interface.comman.services.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerOrders {

    public static class Item {

        private String checkoutCompletedAt;
        private List<Shipment> shipments;

        public String getCheckoutCompletedAt() {
            return checkoutCompletedAt;
        }

        public List<Shipment> getShipments() {
            return shipments;
        }
    }

    public static class Item_ {

        private int quantity;
        /**
         * unitPrice is a boxed Integer, so it stays null when absent, unlike quantity, which
         * defaults to 0. Unboxing a null unitPrice throws NullPointerException.
         */
        private Integer unitPrice;
        private Variant variant;

        public int getQuantity() {
            return quantity;
        }

        public Integer getUnitPrice() {
            return unitPrice;
        }

        public Variant getVariant() {
            return variant;
        }
    }

    public static class Shipment {

        private String state;

        public String getState() {
            return state;
        }
    }

    public static class Variant {

        private String code;
        private Product product;
        private List<ProductVariantStockroom> productVariantStockroom;

        public String getCode() {
            return code;
        }

        public Product getProduct() {
            return product;
        }

        public List<ProductVariantStockroom> getProductVariantStockroom() {
            return productVariantStockroom;
        }
    }

    public static class Product {

        private String code;
        private Translations translations;
        private List<Image> images;

        public String getCode() {
            return code;
        }

        public Translations getTranslations() {
            return translations;
        }

        public List<Image> getImages() {
            return images;
        }
    }

    public static class Translations {

        @SerializedName("en_US")
        private EnUS enUS;

        public EnUS getEnUS() {
            return enUS;
        }
    }

    public static class EnUS {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Image {

        private String path;

        public String getPath() {
            return path;
        }
    }

    public static class ProductVariantStockroom {

        private Stockroom stockroom;

        public Stockroom getStockroom() {
            return stockroom;
        }
    }

    public static class Stockroom {

        /**
         * Following Variant, ProductVariantStockroom, Stockroom, ProductVariantStockroom_,
         * ProductVariant and Product can lead back to a product the variant already holds. Any
         * step may be null.
         */
        private List<ProductVariantStockroom_> productVariantStockrooms;

        public List<ProductVariantStockroom_> getProductVariantStockrooms() {
            return productVariantStockrooms;
        }
    }

    public static class ProductVariantStockroom_ {

        private ProductVariant productVariant;

        public ProductVariant getProductVariant() {
            return productVariant;
        }
    }

    public static class ProductVariant {

        private Product product;

        public Product getProduct() {
            return product;
        }
    }
}
