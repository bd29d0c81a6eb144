/*
 * A type constructed from a capacity count, with no other members.
 */
package collection;

/**
 * A container made with room for a given number of entries.
 */
public class Container {

    public Container(int capacity) {
    }
}
