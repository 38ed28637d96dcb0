// Stand-in for the shadowsocks core's com.github.shadowsocks.preference.OnPreferenceDataStoreChangeListener:
// told of each key changed in a DataStore store.
package com.github.shadowsocks.preference;

import androidx.preference.PreferenceDataStore;

public interface OnPreferenceDataStoreChangeListener {
    void onPreferenceDataStoreChanged(PreferenceDataStore store, String key);
}
