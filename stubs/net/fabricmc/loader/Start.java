package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import aldaro.PillagerWeaponManager;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Stand-in for Fabric Loader starting the game: registers the Point Blank guns named on the command line,
 * starts the mod through its fabric.mod.json, then prints what PillagerWeaponManager gives for each gun.
 */
public final class Start {
    private Start() {}

    public static void main(String[] paths) throws Exception {
        class_1792[] guns = new class_1792[paths.length];
        for (int i = 0; i < paths.length; i++) {
            guns[i] = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", paths[i]), new class_1792());
        }
        JsonObject entrypoints;
        try (InputStreamReader reader = new InputStreamReader(
                Start.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        // Entries are read only as plain class names built by their no-argument constructor;
        // Fabric Loader also accepts an object with adapter and value.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Data-generator entrypoints run on every start here; Fabric API runs them only during
        // data generation.
        for (JsonElement name : entrypoints.getAsJsonArray("fabric-datagen")) {
            ((DataGeneratorEntrypoint) create(name)).onInitializeDataGenerator(new FabricDataGenerator());
        }

        for (class_1792 item : guns) {
            System.out.println(class_7923.field_41178.method_10221(item)
                    + " interval=" + PillagerWeaponManager.getAttackInterval(item)
                    + " reload=" + PillagerWeaponManager.getReloadTicks(item)
                    + " muzzle=" + PillagerWeaponManager.getMuzzleOffset(item)
                    + " damage=" + PillagerWeaponManager.getWeaponDamage(item)
                    + " mag=" + PillagerWeaponManager.getMagazineSize(item)
                    + " auto=" + PillagerWeaponManager.isAutomatic(item)
                    + " pistol=" + PillagerWeaponManager.isPistol(item)
                    + " accuracy=" + PillagerWeaponManager.getAccuracy(item)
                    + " range=" + PillagerWeaponManager.getEffectiveRange(item));
        }
        System.out.println("ammo: " + class_7923.field_41178.method_10221(PillagerWeaponManager.getCreativeAmmo()));
        StringBuilder rolls = new StringBuilder("rolls:");
        for (int i = 0; i < 10; i++) {
            rolls.append(' ').append(class_7923.field_41178.method_10221(PillagerWeaponManager.getRandomWeapon()));
        }
        System.out.println(rolls);
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }
}
