/*
 * Process-wide holder of the current product category, created lazily by getInstance and compared
 * with new values by isChanged.
 */
package com.sdk.poibase;

import android.text.TextUtils;

public class ProductCategory {

    public static String DEFAULT_CATEGORY = "default";
    public static String ALL_CATEGORY = "all";

    private static ProductCategory instance;
    public String category = DEFAULT_CATEGORY;

    private ProductCategory() {
    }

    public static ProductCategory getInstance() {
        if (instance == null) {
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }


    /**
     * Null or empty input counts as DEFAULT_CATEGORY: with category "default", isChanged(null) is
     * false and isChanged("all") is true. It only compares; callers update category themselves.
     */
    public boolean isChanged(String newCategory) {
        if (TextUtils.isEmpty(newCategory)) {
            return !DEFAULT_CATEGORY.equals(category);
        }
        return !newCategory.equals(category);
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" +
                "category=" + category +
                '}';
    }
}
