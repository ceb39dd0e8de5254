package app.dialogs;

/**
 * Action run by DialogClickListener type 1.
 */
public interface Callback {
    /**
     * Takes and returns nothing, so any state must live in the implementation.
     */
    void invoke();
}
