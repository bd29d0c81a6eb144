/*
 * Pairs the genre list with the network list; a getter returns null, not an empty list, when its
 * list was never filled.
 */
package com.pritania.data.model.genres;

import com.pritania.data.model.networks.Network;
import java.util.List;

/**
 * The genres and networks lists the backend sends.
 */
public class GenresByID {

    private List<Genre> genres;
    private List<Network> networks;

    public List<Genre> getGenres() {
        return genres;
    }

    public List<Network> getNetworks() {
        return networks;
    }
}
