/*
 * Defines the operations on a keyed store of ad loaders: storing a loader under a key, listing a
 * key's entries, and looking one up by key, session id and position type.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

import unnamed.AdCacheEntry;

/**
 * A cache of loaded, not yet shown ad loaders, kept per key (ad position / pool).
 */
public interface ICacheOperate {
    Set<AdCacheEntry> getEntries(String key);

    void putLoader(String key, AdLoader loader);

    AdLoader findLoader(String key, String sessionId, int positionType);
}
