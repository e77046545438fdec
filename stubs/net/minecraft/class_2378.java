package net.minecraft;

/** Stand-in for Minecraft's registry (intermediary class_2378): entries under identifiers, both ways. */
public interface class_2378<T> {

    /** Returns the entry's identifier, or null when it was never registered. */
    class_2960 method_10221(T entry);

    /** Returns the entry under the identifier. */
    T method_63535(class_2960 id);

    /** Registers the entry under the identifier, as the game and its mods do. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2348<V>) registry).add(id, entry);
        return entry;
    }
}
