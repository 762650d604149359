/*
 * Lazily created singleton holding a per-instance attribute map, plus two static maps keyed by
 * ConfigKey that a static block creates.
 */
package app.resources;

import java.util.HashMap;
import java.util.Map;

public class InAppSessionCache {
    private static volatile InAppSessionCache instance;
    private static Map<ConfigKey, String> typeLabels;
    private static Map<ConfigKey, String> typeDescriptions;
    private Map<String, Object> attributes;

    static {
        InAppSessionCache.typeLabels = (Map<ConfigKey, String>) new HashMap();
        InAppSessionCache.typeDescriptions = (Map<ConfigKey, String>) new HashMap();
    }

    private InAppSessionCache() {
        this.attributes = new HashMap<>();
    }

    public static InAppSessionCache getInstance() {
        // Double-checked locking on the volatile instance, so the constructor runs at most once.
        if (InAppSessionCache.instance == null) {
            synchronized (InAppSessionCache.class) {
                if (InAppSessionCache.instance == null) {
                    InAppSessionCache.instance = new InAppSessionCache();
                }
            }
        }
        return InAppSessionCache.instance;
    }
}
