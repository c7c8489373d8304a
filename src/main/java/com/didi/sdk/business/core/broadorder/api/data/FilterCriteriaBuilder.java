/*
 * Mutable FilterOptions implementation whose setters store a value and return the same object, so
 * calls chain. Instances exist only through create(), which constructs and then resets. A new
 * instance therefore has sort MODE_TWO, page 0, and a null city, category and subcategory. A null
 * boxed field means that criterion is not set, and once a field is set only reset() can clear it.
 */
package com.didi.sdk.business.core.broadorder.api.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class FilterCriteriaBuilder implements FilterOptions {
    public Integer sortType;
    public Integer cityId;
    public Integer categoryId;
    public Integer subCategoryId;
    /**
     * Primitive, unlike the other fields, so getPageIndex boxes it and never returns null.
     */
    public int pageIndex = 0;

    private FilterCriteriaBuilder() {
        // reset() overwrites this right away in create(), so callers of create() never see the
        // MODE_THREE value.
        sortType = SortMode.MODE_THREE;
    }

    static public FilterOptions create() {
        return new FilterCriteriaBuilder().reset();
    }

    /**
     * Resets any FilterOptions implementation in place and returns what its reset returns; a null
     * argument throws NullPointerException.
     */
    public static FilterOptions resetCriteria(FilterOptions options) {
        return options.reset();
    }

    @Override
    public Integer getSortType() {
        return sortType;
    }

    @Override
    public FilterOptions setSortType(int sortType) {
        this.sortType = sortType;
        return this;
    }


    @Override
    public Integer getCityId() {
        return cityId;
    }

    @Override
    public FilterOptions setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    @Override
    public Integer getCategoryId() {
        return categoryId;
    }

    @Override
    public FilterOptions setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    @Override
    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    @Override
    public FilterOptions setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
        return this;
    }

    @Override
    public Integer getPageIndex() {
        return pageIndex;
    }

    @Override
    public FilterOptions setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    @Override
    public FilterOptions reset() {
        sortType = SortMode.MODE_TWO;
        cityId = null;
        categoryId = null;
        subCategoryId = null;
        pageIndex = 0;
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SortMode {
        int MODE_ZERO = 0;
        int MODE_ONE = 1;
        int MODE_TWO = 2;
        int MODE_THREE = 3;
        int MODE_FOUR = 4;
        int MODE_FIVE = 5;
        int MODE_SIX = 6;
        int MODE_SEVEN = 7;
        int MODE_EIGHT = 8;
        int MODE_NINE = 9;
    }
}
