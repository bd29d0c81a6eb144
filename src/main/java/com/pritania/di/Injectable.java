package com.pritania.di;

/**
 * Marks a fragment whose injected fields the hosting activity fills from the graph
 * ({@code injection.AppInitializer}) before the fragment is attached.
 */
public interface Injectable {
}
