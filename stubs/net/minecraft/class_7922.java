package net.minecraft;

/** Stand-in for Minecraft's defaulted registry (intermediary class_7922): unknown identifiers give a default entry. */
public interface class_7922<T> extends class_2378<T> {
}
