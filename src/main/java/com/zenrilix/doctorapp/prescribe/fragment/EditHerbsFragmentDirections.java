/*
 * Builds the NavDirections for the two actions that leave the edit-herbs screen. One goes to the
 * supplier list and carries a SelectHerbs under "selectHerbs"; the other goes to the herb detail
 * screen and carries the same type under "herbs". Each action object keeps its argument in a map
 * and, when navigating, turns it into a Bundle through getArguments together with its action id
 * resource. The key each action writes must match the key its destination reads: "herbs" is what
 * HerbsDetailFragmentArgs.fromBundle expects.
 */
package com.zenrilix.doctorapp.prescribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.doctorapp.R;

import java.io.Serializable;
import java.util.HashMap;

public class EditHerbsFragmentDirections {
    /**
     * Not meant to be instantiated; callers use only the static factory methods.
     */
    private EditHerbsFragmentDirections() {
    }

    /**
     * Wraps the selection for the supplier-list action. The action constructor throws
     * IllegalArgumentException on null.
     */
    @NonNull
    public static ActionEditHerbsFragmentToSupplierListFragment actionEditHerbsFragmentToSupplierListFragment(
            @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
        return new ActionEditHerbsFragmentToSupplierListFragment(selectHerbs);
    }

    /**
     * Wraps the selection for the detail action under the key "herbs". This key differs from the
     * "selectHerbs" used by the supplier-list action.
     */
    @NonNull
    public static ActionEditHerbsFragmentToHerbsDetailFragment actionEditHerbsFragmentToHerbsDetailFragment(
            @NonNull HerbsPrescription.SelectHerbs herbs) {
        return new ActionEditHerbsFragmentToHerbsDetailFragment(herbs);
    }

    /**
     * The action object is mutable through its setter until it is passed to navigation, and
     * getArguments reads its current value.
     */
    public static class ActionEditHerbsFragmentToSupplierListFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEditHerbsFragmentToSupplierListFragment(@NonNull HerbsPrescription.SelectHerbs selectHerbs) {
            // Rejects null at creation, so getSelectHerbs and getArguments always see a value.
            if (selectHerbs == null) {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectHerbs", selectHerbs);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionEditHerbsFragmentToSupplierListFragment setSelectHerbs(
                @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
            // Keeps the non-null rule when the value is replaced. The method returns this so calls
            // can be chained.
            if (selectHerbs == null) {
                throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectHerbs", selectHerbs);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectHerbs")) {
                HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
                // Parcelable is preferred over Serializable when the type implements both. A null
                // value would also land here, since the cast of null succeeds.
                if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || selectHerbs == null) {
                    __result.putParcelable("selectHerbs", Parcelable.class.cast(selectHerbs));
                } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
                    __result.putSerializable("selectHerbs", Serializable.class.cast(selectHerbs));
                } else {
                    // Reached only if SelectHerbs implements neither interface, and then every
                    // call of getArguments throws.
                    throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public HerbsPrescription.SelectHerbs getSelectHerbs() {
            return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
        }

        @Override
        public int getActionId() {
            // The id of this action in the navigation graph, used by the navigation controller to
            // pick the destination.
            return R.id.action_editHerbsFragment_to_supplierListFragment;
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
            ActionEditHerbsFragmentToSupplierListFragment that = (ActionEditHerbsFragmentToSupplierListFragment) object;
            if (arguments.containsKey("selectHerbs") != that.arguments.containsKey("selectHerbs")) {
                return false;
            }
            if (getSelectHerbs() != null ? !getSelectHerbs().equals(that.getSelectHerbs()) : that.getSelectHerbs() != null) {
                return false;
            }
            // Two actions with equal arguments still differ if their ids differ. Here the class
            // check above already separates the two action types.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectHerbs() != null ? getSelectHerbs().hashCode() : 0);
            // Folds the action id into the hash after the value. For example, a value hash of 5
            // gives (31 + 5) * 31 + id, which is 1116 + id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEditHerbsFragmentToSupplierListFragment(actionId=" + getActionId() + "){"
                    + "selectHerbs=" + getSelectHerbs()
                    + "}";
        }
    }

    /**
     * The same pattern as the supplier-list action, with the argument stored under "herbs" and a
     * different action id.
     */
    public static class ActionEditHerbsFragmentToHerbsDetailFragment implements NavDirections {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionEditHerbsFragmentToHerbsDetailFragment(@NonNull HerbsPrescription.SelectHerbs herbs) {
            if (herbs == null) {
                throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
            }
            // Stored under "herbs" because the detail destination's args class reads that key, and
            // a mismatch would make its fromBundle throw for a missing argument.
            this.arguments.put("herbs", herbs);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionEditHerbsFragmentToHerbsDetailFragment setHerbs(
                @NonNull HerbsPrescription.SelectHerbs herbs) {
            // Same non-null guard as the constructor, so replacing the value can never leave null
            // in the map.
            if (herbs == null) {
                throw new IllegalArgumentException("Argument \"herbs\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("herbs", herbs);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("herbs")) {
                HerbsPrescription.SelectHerbs herbs = (HerbsPrescription.SelectHerbs) arguments.get("herbs");
                if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || herbs == null) {
                    // Puts the value into the Bundle that HerbsDetailFragmentArgs.fromBundle later
                    // reads back under the same key, using the same Parcelable-first order.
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
        public HerbsPrescription.SelectHerbs getHerbs() {
            return (HerbsPrescription.SelectHerbs) arguments.get("herbs");
        }

        @Override
        public int getActionId() {
            // The graph action leading from the edit screen to the detail screen.
            return R.id.action_editHerbsFragment_to_herbsDetailFragment;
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
            ActionEditHerbsFragmentToHerbsDetailFragment that = (ActionEditHerbsFragmentToHerbsDetailFragment) object;
            if (arguments.containsKey("herbs") != that.arguments.containsKey("herbs")) {
                return false;
            }
            if (getHerbs() != null ? !getHerbs().equals(that.getHerbs()) : that.getHerbs() != null) {
                return false;
            }
            // Compared after the argument value, so equal values under different action ids are
            // not treated as equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getHerbs() != null ? getHerbs().hashCode() : 0);
            // Same scheme as the other action: (31 + value hash) * 31 + action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id, so log output shows which navigation action was built.
            return "ActionEditHerbsFragmentToHerbsDetailFragment(actionId=" + getActionId() + "){"
                    + "herbs=" + getHerbs()
                    + "}";
        }
    }
}
