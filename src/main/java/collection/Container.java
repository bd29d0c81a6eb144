package collection;

/**
 * A container made with room for a given number of entries.
 */
public class Container {
    public final int capacity;

    public Container(int capacity) {
        this.capacity = capacity;
    }
}
