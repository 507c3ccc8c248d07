// Stand-in for ButterKnife 8.0-8.2 butterknife.internal.ViewBinder (not in the served 10.2.3): only the members this app calls.
package butterknife.internal;

import butterknife.Unbinder;

/** An old-style generated binder: binds target's views found in source through finder. */
public interface ViewBinder<T> {

    Unbinder bind(Finder finder, T target, Object source);
}
