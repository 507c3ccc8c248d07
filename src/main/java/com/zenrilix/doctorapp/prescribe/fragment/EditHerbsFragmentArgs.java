/*
 * Holds the one required navigation argument "selectHerbs", a HerbsPrescription.SelectHerbs, for
 * the edit-herbs destination and converts it to and from a Bundle or a SavedStateHandle. Instances
 * come from fromBundle, fromSavedStateHandle or the Builder, and each path rejects a missing or
 * null value with IllegalArgumentException. The value sits in a raw HashMap under its argument
 * name, and toBundle or toSavedStateHandle write it back under the same key so that a round trip
 * reads it again. equals and hashCode depend only on that value.
 */
package com.zenrilix.doctorapp.prescribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;

import java.io.Serializable;
import java.util.HashMap;

public class EditHerbsFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Used by the static factories, which fill the map right after creating the instance.
     */
    private EditHerbsFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later Builder calls do not
     * change an object already built.
     */
    private EditHerbsFragmentArgs(@SuppressWarnings("unchecked") HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditHerbsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EditHerbsFragmentArgs __result = new EditHerbsFragmentArgs();
        // The Bundle needs this class loader to unmarshal the app's SelectHerbs parcel. Without
        // it, reading the value can fail to find the class.
        bundle.setClassLoader(EditHerbsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectHerbs")) {
            // Only Parcelable or Serializable values can be stored in a Bundle. Any other
            // SelectHerbs type makes this throw UnsupportedOperationException even when the key is
            // present.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) bundle.get("selectHerbs");
                if (selectHerbs == null) {
                    throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("selectHerbs", selectHerbs);
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is an error because the argument has no default. A key that is present
            // but holds null is rejected separately just above.
            throw new IllegalArgumentException("Required argument \"selectHerbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static EditHerbsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        EditHerbsFragmentArgs __result = new EditHerbsFragmentArgs();
        if (savedStateHandle.contains("selectHerbs")) {
            // SavedStateHandle returns the stored object as it is, so no class loader setup or
            // type check is needed before the cast. The same missing and null rules apply.
            HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) savedStateHandle.get("selectHerbs");
            if (selectHerbs == null) {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectHerbs", selectHerbs);
        } else {
            throw new IllegalArgumentException("Required argument \"selectHerbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.SelectHerbs getSelectHerbs() {
        // Not null for any instance made by the factories or the Builder, since each of them
        // rejects null.
        return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectHerbs")) {
            HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
            // Parcelable is tried first, so a type that implements both interfaces is stored as a
            // Parcelable. A null value also takes this branch, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || selectHerbs == null) {
                __result.putParcelable("selectHerbs", Parcelable.class.cast(selectHerbs));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                __result.putSerializable("selectHerbs", Serializable.class.cast(selectHerbs));
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("selectHerbs")) {
            HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || selectHerbs == null) {
                // Uses the same preference order as toBundle so that both forms store the value
                // the same way.
                __result.set("selectHerbs", Parcelable.class.cast(selectHerbs));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                __result.set("selectHerbs", Serializable.class.cast(selectHerbs));
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditHerbsFragmentArgs that = (EditHerbsFragmentArgs) object;
        // Compares whether the key is present before comparing values, so an empty map never
        // equals one that holds a value.
        if (arguments.containsKey("selectHerbs") != that.arguments.containsKey("selectHerbs")) {
            return false;
        }
        if (getSelectHerbs() != null ? !getSelectHerbs().equals(that.getSelectHerbs()) : that.getSelectHerbs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Matches equals by hashing only the value. For example, a value whose hashCode is 5 gives
        // 31 * 1 + 5 = 36, and a null value gives 31.
        result = 31 * result + (getSelectHerbs() != null ? getSelectHerbs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditHerbsFragmentArgs{"
                + "selectHerbs=" + getSelectHerbs()
                + "}";
    }

    /**
     * Starts either from the required value or from a copy of an existing args object, then lets
     * the value be replaced before build.
     */
    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull HerbsPrescription.SelectHerbs selectHerbs) {
            if (selectHerbs == null) {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectHerbs", selectHerbs);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull EditHerbsFragmentArgs original) {
            // Copies the original's entries, so setting a new value here leaves the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public EditHerbsFragmentArgs build() {
            // The constructor copies the map again, so reusing this builder after build does not
            // affect results it already produced.
            EditHerbsFragmentArgs result = new EditHerbsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSelectHerbs(@NonNull HerbsPrescription.SelectHerbs selectHerbs) {
            // Enforces the same non-null rule as the constructor, so a built instance never holds
            // null.
            if (selectHerbs == null) {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectHerbs", selectHerbs);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HerbsPrescription.SelectHerbs getSelectHerbs() {
            return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
        }
    }
}
