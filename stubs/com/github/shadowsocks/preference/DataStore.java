// Stand-in for the shadowsocks core's com.github.shadowsocks.preference.DataStore: its public settings
// store, kept in memory, which tells its change listeners of each key that is put.
package com.github.shadowsocks.preference;

import androidx.preference.PreferenceDataStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DataStore {
    public static final Store publicStore = new Store();

    private DataStore() {
    }

    public static final class Store extends PreferenceDataStore {
        /**
         * Values live only in this map and are lost with the process, unlike the shadowsocks
         * store, which keeps them in a database.
         */
        private final Map<String, Object> values = new ConcurrentHashMap<>();
        private final Set<OnPreferenceDataStoreChangeListener> listeners = new CopyOnWriteArraySet<>();

        public void registerChangeListener(OnPreferenceDataStoreChangeListener listener) {
            listeners.add(listener);
        }

        public void unregisterChangeListener(OnPreferenceDataStoreChangeListener listener) {
            listeners.remove(listener);
        }

        private void put(String key, Object value) {
            if (value == null) values.remove(key); else values.put(key, value);
            for (OnPreferenceDataStoreChangeListener listener : listeners) {
                listener.onPreferenceDataStoreChanged(this, key);
            }
        }

        @SuppressWarnings("unchecked")
        private <T> T get(String key, T defValue) {
            Object value = values.get(key);
            return value != null ? (T) value : defValue;
        }

        @Override
        public void putLong(String key, long value) {
            put(key, value);
        }

        @Override
        public long getLong(String key, long defValue) {
            return get(key, defValue);
        }
    }
}
