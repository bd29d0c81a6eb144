/*
 * Holds a network's id and name, read-only: nothing in the class sets them.
 */
package com.pritania.data.model.networks;

/**
 * A TV network media can be browsed by.
 */
public class Network {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
