package helper;

/** Data-binding helpers called from the generated-style bindings. */
public final class BindingHelper {

    /**
     * Receives the value of a binding's listener variable. The bindings that call it keep no listener
     * and update no view with it, so there is nothing to attach: the value is accepted and dropped.
     */
    public static void bindListener(Object listener) {
    }
}
