/*
 * Enabled only when the inherited switch is on and the current debug context, if one exists,
 * matches its filters.
 */
package weblogic.utils;

/**
 * A bit common code between debug attributes.
 */
public final class DebugCategory extends DebugAttribute {

    public DebugCategory(String name) {
        super(name);
    }

    public boolean isEnabled() {
	if (super.isEnabled()) {
	    DebugContext context = Debug.getContext();
	    return (context == null) ? true : context.matchesFilters();
	}
	return false;
    }
	
}
