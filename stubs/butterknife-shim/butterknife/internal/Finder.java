// Stand-in for ButterKnife 8.0-8.2 butterknife.internal.Finder (not in the served 10.2.3): only the members this app calls.
package butterknife.internal;

import android.app.Activity;
import android.view.View;

/** Finds views by id in a binding source: a view (VIEW) or an activity's window (ACTIVITY). */
public enum Finder {
    VIEW {
        @Override
        protected View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }
    },
    ACTIVITY {
        @Override
        protected View findView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }
    };

    protected abstract View findView(Object source, int id);

    /** The view with the id, or null when the source has none. */
    public View findOptionalView(Object source, int id) {
        return findView(source, id);
    }

    /** The view with the id; throws IllegalStateException naming who needs it when there is none. */
    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        View view = findRequiredView(source, id, who);
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View with ID " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }

    /** The view as the type the caller assigns it to; a wrong type surfaces there as ClassCastException. */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        return (T) view;
    }
}
