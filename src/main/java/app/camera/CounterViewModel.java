/*
 * Keeps one process-wide LiveData of Integer in a static field, shared by every CounterViewModel
 * instance and reached through Companion.getCounter(). It starts with no value, so observers
 * receive nothing until something sets it.
 */
package app.camera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CounterViewModel extends ViewModel {

    public static final CounterViewModelCompanion Companion = new CounterViewModelCompanion(null);

    /**
     * Static, so its value outlives any single ViewModel and persists for the life of the process.
     */
    private static final MutableLiveData<Integer> counterLiveData;

    static {
        counterLiveData = new MutableLiveData<Integer>();
    }

    private static MutableLiveData<Integer> getCounterLiveData() {
        MutableLiveData<Integer> info = CounterViewModel.counterLiveData;
        return info;
    }

    public static final class CounterViewModelCompanion {
        private CounterViewModelCompanion() {
        }

        public CounterViewModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MutableLiveData<Integer> getCounter() {
            MutableLiveData<Integer> info = CounterViewModel.getCounterLiveData();
            return info;
        }
    }
}
