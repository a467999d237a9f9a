/*
 * Carries the List<String> type Gson needs in PreferenceStore.getCarImageList.
 */
package com.pelnora.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>> {

}
