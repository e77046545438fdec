package net.minecraft;

/** Stand-in for Minecraft's registries (intermediary class_7923): the item registry, defaulting to air. */
public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_2348<>(class_2960.method_60655("minecraft", "air"));

    static {
        // Loads the vanilla items into the registry, whichever of the two classes is touched first.
        class_1792 bootstrap = class_1802.field_8162;
    }

    private class_7923() {}
}
