package attrs;

/** Attribute arrays read by the app's custom views. */
public final class Styleable {
    /** CustomToolbar: index 0 = backButtonBackground (name of the back icon). */
    public static int[] customToolbarAttrs = { com.meldatro.apps.intervaltimer.R.attr.backButtonBackground };
}
