/*
 * A plain holder with public fields and getters; the item sits in a nested class, so a caller
 * reads getItem().getId() and has to allow for getItem() being null.
 */
package app.model;

/**
 * The marketplace sales API's answer to a purchase code: the code and the item it was bought for
 * (the home page's purchase-code check compares the item with the app's own).
 */
public class DialogClickListenerB {
    public String code;
    public Item item;

    public String getCode() {
        return code;
    }

    public Item getItem() {
        return item;
    }

    /** The marketplace item a code was bought for. */
    public static class Item {
        public int id;

        public int getId() {
            return id;
        }
    }
}
