/*
 * Holds the one required navigation argument for the herbs-prescription preview screen: a
 * HerbsPrescriptionInfo stored in a private map under the key "herbsPrescription". The receiving
 * side gets an instance from fromBundle or fromSavedStateHandle. The sending side assembles one
 * with Builder and writes it out with toBundle or toSavedStateHandle, which use the same key the
 * parsers read. Every path that accepts the value throws IllegalArgumentException on a missing key
 * or a null value, so instances made through these paths carry a non-null value that
 * getHerbsPrescription can return as @NonNull.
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

public class PreviewHerbsPreFragmentArgs implements NavArgs {
    /**
     * This map is the only state and holds at most the single "herbsPrescription" entry. It is
     * raw-typed, so every read casts the value back to HerbsPrescriptionInfo.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty. fromBundle and fromSavedStateHandle fill it only after validating their input,
     * and they throw instead of returning it when validation fails.
     */
    @SuppressWarnings("unchecked")
    private PreviewHerbsPreFragmentArgs() {
    }

    /**
     * Copies the builder's entries instead of keeping its map, so later Builder setter calls
     * cannot change an instance that has already been built.
     */
    @SuppressWarnings("unchecked")
    private PreviewHerbsPreFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PreviewHerbsPreFragmentArgs fromBundle(@NonNull Bundle bundle) {
        final PreviewHerbsPreFragmentArgs __result = new PreviewHerbsPreFragmentArgs();
        // Must run before bundle.get below, so the Bundle can resolve the app's own classes while
        // unmarshalling; without it, reading the value can fail because the class is not found.
        bundle.setClassLoader(PreviewHerbsPreFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("herbsPrescription")) {
            // Checks the declared class, not the stored value: the type itself must be storable in
            // a Bundle before the cast below makes sense. The check runs only when the key is
            // present.
            if (!Parcelable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class) && !Serializable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class)) {
                throw new UnsupportedOperationException(HerbsPrescription.HerbsPrescriptionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns Object, so a value of another type stored under this key fails
            // here with ClassCastException.
            HerbsPrescription.HerbsPrescriptionInfo herbsPrescription = (HerbsPrescription.HerbsPrescriptionInfo) bundle.get("herbsPrescription");
            if (herbsPrescription != null) {
                __result.arguments.put("herbsPrescription", herbsPrescription);
            } else {
                throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key and a key mapped to null are separate failures with separate messages.
            // Both abort because the argument has no default value to fall back on.
            throw new IllegalArgumentException("Required argument \"herbsPrescription\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PreviewHerbsPreFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        final PreviewHerbsPreFragmentArgs __result = new PreviewHerbsPreFragmentArgs();
        if (savedStateHandle.contains("herbsPrescription")) {
            // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is
            // made. The generic get takes its type from the local variable.
            HerbsPrescription.HerbsPrescriptionInfo herbsPrescription = savedStateHandle.get("herbsPrescription");
            if (herbsPrescription != null) {
                __result.arguments.put("herbsPrescription", herbsPrescription);
            } else {
                throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"herbsPrescription\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.HerbsPrescriptionInfo getHerbsPrescription() {
        // Non-null for any instance from the factories or the Builder, because each of them
        // rejects null before storing.
        return (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Instances from the factories or the Builder always hold this key. A map without it would
        // simply yield an empty Bundle.
        if (arguments.containsKey("herbsPrescription")) {
            HerbsPrescription.HerbsPrescriptionInfo herbsPrescription = (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
            // The branch is chosen by the declared class, so every value takes the same path.
            // Parcelable wins when the class implements both interfaces.
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class) || herbsPrescription == null) {
                __result.putParcelable("herbsPrescription", Parcelable.class.cast(herbsPrescription));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class)) {
                __result.putSerializable("herbsPrescription", Serializable.class.cast(herbsPrescription));
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.HerbsPrescriptionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but writes into a new SavedStateHandle, so fromSavedStateHandle can
        // read the value back under the same key.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("herbsPrescription")) {
            HerbsPrescription.HerbsPrescriptionInfo herbsPrescription = (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
            if (Parcelable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class) || herbsPrescription == null) {
                __result.set("herbsPrescription", Parcelable.class.cast(herbsPrescription));
            } else if (Serializable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class)) {
                __result.set("herbsPrescription", Serializable.class.cast(herbsPrescription));
            } else {
                throw new UnsupportedOperationException(HerbsPrescription.HerbsPrescriptionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        PreviewHerbsPreFragmentArgs that = (PreviewHerbsPreFragmentArgs) object;
        // Instances are unequal when only one holds the key. When both hold it, the stored values
        // decide equality through their own equals.
        if (arguments.containsKey("herbsPrescription") != that.arguments.containsKey("herbsPrescription")) {
            return false;
        }
        return getHerbsPrescription() != null ? getHerbsPrescription().equals(that.getHerbsPrescription()) : that.getHerbsPrescription() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier over the one value. For example, a value hashing to 7 gives
        // 31*1+7 = 38, and a null gives 31; equal arguments therefore hash alike.
        result = 31 * result + (getHerbsPrescription() != null ? getHerbsPrescription().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreviewHerbsPreFragmentArgs{"
                + "herbsPrescription=" + getHerbsPrescription()
                + "}";
    }

    /**
     * Mutable assembler used on the sending side. It enforces the same non-null rule as the
     * parsing factories, so build never yields an instance without the value.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(HerbsPrescription.HerbsPrescriptionInfo herbsPrescription) {
            if (herbsPrescription 
                    != null) {
                arguments.put("herbsPrescription", herbsPrescription);
            } else {
                throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
            }
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PreviewHerbsPreFragmentArgs original) {
            // Copies the entries into this builder's own map, so setters here leave the original
            // instance unchanged. The HerbsPrescriptionInfo object itself is shared between them,
            // not copied.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public PreviewHerbsPreFragmentArgs build() {
            // The private constructor copies the map, so one builder can build several instances
            // and keep changing between builds.
            PreviewHerbsPreFragmentArgs result = new PreviewHerbsPreFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setHerbsPrescription(@NonNull HerbsPrescription.HerbsPrescriptionInfo herbsPrescription) {
            // @NonNull is not enforced at runtime, which is why the explicit check below throws
            // IllegalArgumentException on null.
            if (herbsPrescription 
                    != null) {
                arguments.put("herbsPrescription", herbsPrescription);
            } else {
                throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
            }
            return this;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        @NonNull
        public HerbsPrescription.HerbsPrescriptionInfo getHerbsPrescription() {
            // Returns the builder's current value, which is non-null because both constructors and
            // the setter only accept non-null input.
            return (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
        }
    }
}
