package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's defaulted registry implementation (intermediary class_2348), backed by two maps. */
public class class_2348<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final class_2960 defaultId;

    public class_2348(class_2960 defaultId) {
        this.defaultId = defaultId;
    }

    void add(class_2960 id, T entry) {
        entries.put(id, entry);
        ids.put(entry, id);
    }

    @Override
    public class_2960 method_10221(T entry) {
        // Gives null for an entry never added, unlike Minecraft's defaulted registry, which gives
        // the default identifier.
        return ids.get(entry);
    }

    @Override
    public T method_63535(class_2960 id) {
        return entries.getOrDefault(id, entries.get(defaultId));
    }
}
