/*
 * Holds only nested types, which is why the private constructor exists. A dialog reports its
 * answer as a DialogResult that pairs its tag with the button pressed.
 */
package dialogs;

/**
 * What a dialog tells its owner once answered: the dialog's tag and the button pressed.
 */
public final class DialogEvents {
    private DialogEvents() {
    }

    public enum Button {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED
    }

    public static final class DialogResult {
        /**
         * Lets a receiver that handles several dialogs tell which one answered.
         */
        public final String tag;
        public final Button button;

        public DialogResult(String tag, Button button) {
            this.tag = tag;
            this.button = button;
        }
    }
}
