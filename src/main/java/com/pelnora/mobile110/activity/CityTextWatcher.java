package com.pelnora.mobile110.activity;

/**
 * The clue report's city field: each change may enable or disable the submit button, as the
 * address field's.
 */
class CityTextWatcher extends AddressTextWatcher {

    CityTextWatcher(LostChildrenClueReportActivity activity) {
        super(activity);
    }
}
