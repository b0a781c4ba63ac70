/*
 * Holds the string keys for Intent extras and bundle entries, plus one result code, in nested
 * classes named after the features that use them, so that sender and receiver share one spelling.
 */
package com.cysario.appcea.util;

public class IntentConstants {

    public static class Showcase {

        /**
         * A sender and a receiver match only on these string values, so changing one breaks any
         * code that still uses the old text.
         */
        public static final String EXTRA_DEPARTAMENT = "extraString_departamentModel";
        public static final String EXTRA_CATEGORY = "extraString_categoryModel";
        public static final String EXTRA_TOOLBAR_LIST = "extraString_category_position";
        public static final String EXTRA_SEARCHSTRING = "extraString_search_value_string";

    }

    public static class MyProfile {
        public static final String KEY_IS_EDITABLE_CPF = "isEditableCPF";
        public static final String KEY_USER_VIEW_MODEL = "userViewModel";
        /**
         * This is an int result code rather than a key. Its value 1 equals
         * Activity.RESULT_FIRST_USER, so it does not clash with RESULT_OK (-1) or RESULT_CANCELED
         * (0).
         */
        public static final int EDITED_PROFILE_SUCCESS = 1;
    }

    public static class StoreFilter {
        public static final String KEY_STATE = "state";
        public static final String KEY_CITY = "city";
        public static final String KEY_NEIGHBORHOOD = "neighborhood";
        public static final String KEY_FILTER = "filter";
    }

    public static class Filter {
        /**
         * Filter, FilterNew and Refinar reuse the same strings, so matching keys from different
         * groups address the same extra on one Intent.
         */
        public static String EXTRA_TITLE = "title";
        public static String EXTRA_DEPARTMENT_GROUP = "departmentGroup";
        public static String EXTRA_DEPARTMENT_NAME = "departmentName";
    }

    public static class FilterNew {
        public static String EXTRA_TITLE = "title";
        public static String EXTRA_DEPARTMENT_GROUP = "departmentGroup";
        public static String EXTRA_DEPARTMENT_NAME = "departmentName";
        /**
         * Adds code, query, map and selected-filter keys to the Filter set; only selectedFilters
         * has no counterpart in Refinar.
         */
        public static String EXTRA_DEPARTMENT_CODE = "departmentCode";
        public static String EXTRA_QUERY_SEARCH = "querySearch";
        public static String EXTRA_DEPARTMENT_MAP = "departmentMap";
        public static String EXTRA_SELECTED_FILTERS = "selectedFilters";
    }

    public static class Refinar {
        public static String EXTRA_TITLE = "title";
        public static String EXTRA_DEPARTMENT_GROUP = "departmentGroup";
        public static String EXTRA_DEPARTMENT_NAME = "departmentName";
        public static String EXTRA_DEPARTMENT_CODE = "departmentCode";
        public static String EXTRA_QUERY_SEARCH = "querySearch";
        public static String EXTRA_DEPARTMENT_MAP = "departmentMap";
    }
}
