/*
 * Holds the one required argument "herbs", a HerbsPrescription.SelectHerbs, for the herb detail
 * destination. It reads the Bundle that the edit screen's detail action builds under the same key.
 * fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is missing or
 * its value is null, and the Builder applies the same non-null rule. toBundle and
 * toSavedStateHandle write the value back under "herbs", preferring Parcelable to Serializable, so
 * a round trip restores an equal object.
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

public class HerbsDetailFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the factories, which add the value once they have checked it.
     */
    private HerbsDetailFragmentArgs() {
    }

    /**
     * Copies the builder's map so the built instance does not share state with the builder.
     */
    private HerbsDetailFragmentArgs(@SuppressWarnings("unchecked") HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static HerbsDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HerbsDetailFragmentArgs __result = new HerbsDetailFragmentArgs();
        // Sets the app class loader so the bundled SelectHerbs parcel can be unmarshalled. Without
        // it, reading the value can fail to find the class.
        bundle.setClassLoader(HerbsDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("herbs")) {
            // A type that is neither Parcelable nor Serializable cannot come from a Bundle, so
            // this throws UnsupportedOperationException even when the key is present.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                HerbsPrescription.SelectHerbs herbs = (HerbsPrescription.SelectHerbs) bundle.get("herbs");
                if (herbs == null) {
                    throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("herbs", herbs);
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // There is no default value, so opening the destination without "herbs" fails here
            // rather than later in the fragment.
            throw new IllegalArgumentException("Required argument \"herbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static HerbsDetailFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        HerbsDetailFragmentArgs __result = new HerbsDetailFragmentArgs();
        if (savedStateHandle.contains("herbs")) {
            // The stored object is cast directly. A null stored under the key is still rejected
            // just below.
            HerbsPrescription.SelectHerbs herbs = (HerbsPrescription.SelectHerbs) savedStateHandle.get("herbs");
            if (herbs == null) {
                throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("herbs", herbs);
        } else {
            throw new IllegalArgumentException("Required argument \"herbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.SelectHerbs getHerbs() {
        // Not null for instances from the factories or the Builder, since each of them refuses
        // null.
        return (HerbsPrescription.SelectHerbs) arguments.get("herbs");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("herbs")) {
            HerbsPrescription.SelectHerbs herbs = (HerbsPrescription.SelectHerbs) arguments.get("herbs");
            // Parcelable is chosen first, so a type implementing both interfaces is written as a
            // Parcelable. A null value would also take this branch.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || herbs == null) {
                __result.putParcelable("herbs", Parcelable.class.cast(herbs));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                __result.putSerializable("herbs", Serializable.class.cast(herbs));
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
        if (arguments.containsKey("herbs")) {
            HerbsPrescription.SelectHerbs herbs = (HerbsPrescription.SelectHerbs) arguments.get("herbs");
            // Uses the same preference order as toBundle so the saved state matches the Bundle
            // form.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || herbs == null) {
                __result.set("herbs", Parcelable.class.cast(herbs));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                __result.set("herbs", Serializable.class.cast(herbs));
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
        HerbsDetailFragmentArgs that = (HerbsDetailFragmentArgs) object;
        // Checks that both objects either have or lack the key before comparing the values
        // themselves.
        if (arguments.containsKey("herbs") != that.arguments.containsKey("herbs")) {
            return false;
        }
        if (getHerbs() != null ? !getHerbs().equals(that.getHerbs()) : that.getHerbs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes only the value to stay consistent with equals. For example, a value hash of 5
        // gives 36, and a null value gives 31.
        result = 31 * result + (getHerbs() != null ? getHerbs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HerbsDetailFragmentArgs{"
                + "herbs=" + getHerbs()
                + "}";
    }

    /**
     * Creates args either from a value or from a copy of an existing instance, for example in
     * tests or when building arguments by hand.
     */
    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull HerbsPrescription.SelectHerbs herbs) {
            if (herbs == null) {
                throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("herbs", herbs);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull HerbsDetailFragmentArgs original) {
            // Copies the original's entries, so later setHerbs calls leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HerbsDetailFragmentArgs build() {
            // The constructor copies the map again, so reusing this builder after build does not
            // affect objects already built.
            HerbsDetailFragmentArgs result = new HerbsDetailFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setHerbs(@NonNull HerbsPrescription.SelectHerbs herbs) {
            // Keeps the non-null rule that getHerbs depends on.
            if (herbs == null) {
                throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("herbs", herbs);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HerbsPrescription.SelectHerbs getHerbs() {
            return (HerbsPrescription.SelectHerbs) arguments.get("herbs");
        }
    }
}
