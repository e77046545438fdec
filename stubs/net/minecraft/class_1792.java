package net.minecraft;

/** Stand-in for Minecraft's item class (intermediary class_1792): an item is known by its identity alone. */
public class class_1792 {
}
