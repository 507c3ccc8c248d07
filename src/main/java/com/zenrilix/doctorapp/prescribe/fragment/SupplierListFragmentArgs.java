/*
 * Carries the one required navigation argument of the supplier-list screen, a
 * HerbsPrescription.SelectHerbs value kept under the key "selectHerbs". The receiving side parses
 * it with fromBundle or fromSavedStateHandle and reads it with getSelectHerbs. The sending side
 * assembles it with Builder and writes it with toBundle or toSavedStateHandle, which use the key
 * the parsers read. Every entry point that takes the value throws IllegalArgumentException when
 * the key is absent or the value is null.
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

public class SupplierListFragmentArgs implements NavArgs {
    /**
     * Raw-typed name-to-value store holding at most the one "selectHerbs" entry. The getters cast
     * on each read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Begins empty. The static factories populate it only after validation and throw otherwise, so
     * an empty instance is never returned from them.
     */
    @SuppressWarnings("unchecked")
    private SupplierListFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private SupplierListFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplierListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        final SupplierListFragmentArgs __result = new SupplierListFragmentArgs();
        // Set before get so the Bundle can resolve SelectHerbs while unmarshalling it.
        bundle.setClassLoader(SupplierListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("selectHerbs")) {
            // Throws UnsupportedOperationException rather than IllegalArgumentException, because
            // the type, not the caller's input, cannot be kept in a Bundle. It is only reached
            // when the key exists.
            if (!Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) && !Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) bundle.get("selectHerbs");
            if (selectHerbs != null) {
                __result.arguments.put("selectHerbs", selectHerbs);
            } else {
                // Reached when the Bundle maps "selectHerbs" to null, as opposed to the
                // missing-key branch below.
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectHerbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SupplierListFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        final SupplierListFragmentArgs __result = new SupplierListFragmentArgs();
        if (savedStateHandle.contains("selectHerbs")) {
            // Typed only through the generic get. A stored value of another type fails at this
            // assignment with ClassCastException.
            HerbsPrescription.SelectHerbs selectHerbs = savedStateHandle.get("selectHerbs");
            if (selectHerbs != null) {
                __result.arguments.put("selectHerbs", selectHerbs);
            } else {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"selectHerbs\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.SelectHerbs getSelectHerbs() {
        // Non-null for instances from the factories or the Builder, since each rejects null.
        return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectHerbs")) {
            HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
            // Decided by the declared class: Parcelable when the class implements it, else
            // Serializable, else UnsupportedOperationException. fromBundle reads either form back
            // because Bundle.get returns whatever was stored.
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
                // Stores the same value under the same key that toBundle uses, so
                // fromSavedStateHandle can round-trip it.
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
        SupplierListFragmentArgs that = (SupplierListFragmentArgs) object;
        // Compares key presence first. When both instances hold the key, the SelectHerbs objects
        // decide equality through their own equals.
        if (arguments.containsKey("selectHerbs") != that.arguments.containsKey("selectHerbs")) {
            return false;
        }
        return getSelectHerbs() != null ? getSelectHerbs().equals(that.getSelectHerbs()) : that.getSelectHerbs() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a SelectHerbs hashing to 100 gives 31*1+100 = 131. Equal instances hash
        // alike because both paths go through getSelectHerbs.
        result = 31 * result + (getSelectHerbs() != null ? getSelectHerbs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The output embeds SelectHerbs' own toString, so its format depends on that class.
        return "SupplierListFragmentArgs{"
                + "selectHerbs=" + getSelectHerbs()
                + "}";
    }

    /**
     * Sending-side assembler. Its constructors and setter enforce the same non-null rule as the
     * parsers.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(HerbsPrescription.SelectHerbs selectHerbs) {
            if (selectHerbs 
                    != null) {
                arguments.put("selectHerbs", selectHerbs);
            } else {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SupplierListFragmentArgs original) {
            // Copies entries into this builder's own map, so setters here never alter the original
            // instance. The SelectHerbs object itself is shared between them.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public SupplierListFragmentArgs build() {
            // The private constructor copies this map, so the builder stays reusable and later
            // changes do not reach instances already built.
            SupplierListFragmentArgs result = new SupplierListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSelectHerbs(@NonNull HerbsPrescription.SelectHerbs selectHerbs) {
            // @NonNull is not checked at runtime, so this explicit test is what rejects null.
            if (selectHerbs 
                    != null) {
                arguments.put("selectHerbs", selectHerbs);
            } else {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public HerbsPrescription.SelectHerbs getSelectHerbs() {
            // Returns the builder's current value, which is non-null because every way of filling
            // the map rejects null.
            return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
        }
    }
}
