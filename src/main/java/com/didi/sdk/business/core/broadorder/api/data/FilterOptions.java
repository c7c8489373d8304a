/*
 * Contract for order filter criteria: setters return the options for chaining, getters return a
 * boxed Integer so that null can mean unset, and reset restores the defaults.
 */
package com.didi.sdk.business.core.broadorder.api.data;

/**
 * 过滤条件
 */
public interface FilterOptions {

    int OPTION_ZERO = 0;
    int OPTION_ONE = 1;
    /**
     * Equals OPTION_ONE, as OPTION_TWO_ALT equals OPTION_TWO, so neither pair can share one switch
     * statement.
     */
    int OPTION_ONE_ALT = 1;
    int OPTION_TWO = 2;
    int OPTION_TWO_ALT = 2;
    int OPTION_THREE = 3;
    int OPTION_FOUR = 4;
    int OPTION_FIVE = 5;
    int OPTION_SIX = 6;

    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;

    FilterOptions setSortType(int sortType);

    FilterOptions setCategoryId(int categoryId);

    Integer getCityId();

    FilterOptions setCityId(int cityId);

    Integer getSortType();

    FilterOptions setPageIndex(int pageIndex);

    Integer getSubCategoryId();

    FilterOptions reset();

    FilterOptions setSubCategoryId(int subCategoryId);

    Integer getCategoryId();

    Integer getPageIndex();
}
