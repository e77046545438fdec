/*
 * Picks weighted random Point Blank firearms and gives fixed combat numbers for any item.
 * getRandomWeapon rolls a rarity tier, takes a uniform pick from that tier's path list, and
 * resolves it through getVpbItem, which swaps in a fallback item when the path is absent. The stat
 * getters go the other way: they take an item, get its identifier path and read immutable maps
 * keyed by that path, with a default when the key or entry is missing. Accuracy and effective
 * range come from rate of fire, with shotguns overriding that. The only shared state is one static
 * Random and read-only tables, so calls need no set order.
 */
package aldaro;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Weapon selection, attack timing, and weapon stats for pillagers.
 */
public final class PillagerWeaponManager {

    // ── Weapon tiers by item path ─────────────────────────────────────────────

    private static final List<String> MYTHIC    = List.of("m134minigun");
    /**
     * Eight paths, so each is picked with 8% / 8 = 1% chance; within a tier every path is equally
     * likely, and list order does not matter.
     */
    private static final List<String> LEGENDARY = List.of("ballista", "c14", "glock18", "gm6lynx",
                                                                    "l96a1", "vector", "wa2000", "xm3");
    /**
     * Seven paths, so each gets 15% / 7, about 2.14%.
     */
    private static final List<String> RARE      = List.of("ar57", "mp7", "p90", "tmp", "uar10",
                                                                    "mk14ebr", "sl8");
    /**
     * Twenty paths sharing 35%, so 1.75% each; a path listed in two tiers would be rolled through
     * both and gain odds.
     */
    private static final List<String> UNCOMMON  = List.of("ak12", "ak47", "ak74", "an94", "aug",
                                                                    "aughbar", "g3", "g36c", "g36k", "g41",
                                                                    "hk416", "m16a1", "m4a1", "m4a1mod1",
                                                                    "m4sopmodii", "scarl", "xm7",
                                                                    "mk48", "m249", "lamg");
    /**
     * Seventeen paths sharing 40%, about 2.35% each, which makes single common weapons likelier
     * than single rare ones.
     */
    private static final List<String> COMMON    = List.of("glock17", "m1911a1", "m9", "m950", "mk23",
                                                                    "p30l", "rhino", "tti_viper", "usp45",
                                                                    "deserteagle", "aa12", "citoricxs",
                                                                    "hs12", "m1014", "m590", "m870", "spas12");

    /**
     * Checked before the RPM buckets in getAccuracy and getEffectiveRange, so these paths ignore
     * their RPM there; every path here is also in COMMON.
     */
    private static final Set<String> SHOTGUNS = Set.of(
            "aa12", "citoricxs", "hs12", "m1014", "m590", "m870", "spas12"
    );

    /** Pistol-style sidearms. */
    private static final Set<String> PISTOLS = Set.of(
            "deserteagle", "glock17", "glock18", "m1911a1", "m9", "m950", "mk23", "p30l", "rhino",
            "tmp", "tti_viper", "usp45"
    );

    /** Weapons able to fire automatically. */
    private static final Set<String> AUTO_CAPABLE = Set.of(
            "m134minigun", "glock18", "vector", "ar57", "mp7", "p90", "tmp",
            "mk14ebr",
            "ak12", "ak47", "ak74", "an94", "aug", "aughbar", "g3", "g36c", "g36k", "g41",
            "hk416", "m16a1", "m4a1", "m4a1mod1", "m4sopmodii", "scarl", "xm7",
            "mk48", "m249", "lamg",
            "m950",
            "aa12"
    );

    // ── Muzzle offsets by item path ───────────────────────────────────────────

    private static final Map<String, Double> MUZZLE_OFFSETS = Map.ofEntries(
            // Long sniper & marksman rifles
            Map.entry("ballista", 1.5),  Map.entry("c14", 1.5),       Map.entry("gm6lynx", 1.5),
            Map.entry("l96a1", 1.5),     Map.entry("wa2000", 1.5),    Map.entry("xm3", 1.3),
            Map.entry("g3", 1.3),        Map.entry("mk14ebr", 1.3),  Map.entry("sl8", 1.3),
            Map.entry("uar10", 1.3),
            // Assault & LMG rifles
            Map.entry("ak12", 1.2),      Map.entry("ak47", 1.2),     Map.entry("ak74", 1.2),
            Map.entry("an94", 1.2),      Map.entry("aug", 1.2),      Map.entry("aughbar", 1.2),
            Map.entry("g36c", 1.2),      Map.entry("g36k", 1.2),     Map.entry("g41", 1.2),
            Map.entry("hk416", 1.2),     Map.entry("lamg", 1.2),     Map.entry("m16a1", 1.2),
            Map.entry("m249", 1.2),      Map.entry("m4a1", 1.2),     Map.entry("m4a1mod1", 1.2),
            Map.entry("m4sopmodii", 1.2),Map.entry("mk48", 1.2),     Map.entry("scarl", 1.2),
            Map.entry("xm7", 1.2),
            Map.entry("m134minigun", 1.4),
            // SMGs
            Map.entry("ar57", 0.9),      Map.entry("mp5", 0.9),      Map.entry("mp7", 0.9),
            Map.entry("p90", 0.9),       Map.entry("ro635", 0.9),    Map.entry("tmp", 0.8),
            Map.entry("tti_viper", 0.9), Map.entry("ump45", 0.9),    Map.entry("vector", 0.9),
            // Shotguns
            Map.entry("aa12", 1.0),      Map.entry("citoricxs", 1.0),Map.entry("hs12", 1.0),
            Map.entry("m1014", 1.0),     Map.entry("m590", 1.0),     Map.entry("m870", 1.0),
            Map.entry("spas12", 1.0),
            // Handguns & revolvers
            Map.entry("deserteagle", 0.8),Map.entry("glock17", 0.7), Map.entry("glock18", 0.7),
            Map.entry("m1911a1", 0.7),   Map.entry("m9", 0.7),       Map.entry("m950", 0.7),
            Map.entry("mk23", 0.7),      Map.entry("p30l", 0.7),     Map.entry("rhino", 0.8),
            Map.entry("usp45", 0.7),
            // Heavy weapons
            Map.entry("at4", 1.3),       Map.entry("javelin", 1.3),  Map.entry("m32mgl", 1.3),
            Map.entry("smaw", 1.3),      Map.entry("xm29", 1.2)
    );

    // ── Timing and stats by item path ─────────────────────────────────────────

    private static final Map<String, Double> WEAPON_DAMAGE = Map.ofEntries(
            Map.entry("gm6lynx", 35.0), Map.entry("ballista",28.0), Map.entry("l96a1",28.0),
            Map.entry("c14", 25.0),     Map.entry("xm3", 25.0),     Map.entry("wa2000", 22.0),
            Map.entry("m134minigun", 5.0), Map.entry("vector", 3.5), Map.entry("glock18", 4.0),
            Map.entry("uar10", 15.0),   Map.entry("deserteagle", 10.0),
            Map.entry("rhino", 10.0),   Map.entry("g3", 9.0),   Map.entry("mk14ebr", 9.0), Map.entry("sl8", 9.0),
            Map.entry("star15", 8.0),   Map.entry("ak47", 8.5),     Map.entry("m4a1", 7.0),
            Map.entry("glock17", 4.5),  Map.entry("mp5", 4.0),
            Map.entry("m9", 4.5),       Map.entry("usp45", 5.0),    Map.entry("m1911a1", 6.0)
    );

    /**
     * Feeds getAttackInterval, getAccuracy and getEffectiveRange, so changing one RPM can move a
     * weapon into another accuracy and range bucket; Map.ofEntries throws at class load on a
     * duplicate key, in this and every other table. Some keys here and in the other maps are in no
     * tier list, so they only apply when such an item is passed in directly.
     */
    private static final Map<String, Integer> WEAPON_RPM = Map.ofEntries(
            // Extreme rate of fire
            Map.entry("m134minigun", 2000),
            Map.entry("vector", 1200),
            Map.entry("glock18", 1100),

            // Snipers
            Map.entry("wa2000", 181),
            Map.entry("gm6lynx", 100),
            Map.entry("c14", 77),
            Map.entry("xm3", 77),
            Map.entry("ballista", 56),
            Map.entry("l96a1", 43),

            // SMGs and marksman rifles
            Map.entry("mp7", 950),
            Map.entry("p90", 950),
            Map.entry("ar57", 850),
            Map.entry("tmp", 850),
            Map.entry("mk14ebr", 730),
            Map.entry("uar10", 500),
            Map.entry("sl8", 500),

            // Assault rifles and LMGs
            Map.entry("g41", 800),
            Map.entry("hk416", 800),
            Map.entry("m16a1", 800),
            Map.entry("m4a1", 800),
            Map.entry("m4a1mod1", 800),
            Map.entry("m4sopmodii", 800),
            Map.entry("m249", 800),
            Map.entry("star15", 750),
            Map.entry("aug", 750),
            Map.entry("aughbar", 750),
            Map.entry("g36c", 750),
            Map.entry("g36k", 750),
            Map.entry("xm7", 630),
            Map.entry("scarl", 650),
            Map.entry("ak74", 650),
            Map.entry("an94", 650),
            Map.entry("mk48", 700),
            Map.entry("ak12", 700),
            Map.entry("ak47", 600),
            Map.entry("lamg", 600),
            Map.entry("g3", 500),

            // Pistols and faster shotguns
            Map.entry("glock17", 800),
            Map.entry("m1911a1", 800),
            Map.entry("m9", 800),
            Map.entry("mk23", 800),
            Map.entry("p30l", 800),
            Map.entry("tti_viper", 800),
            Map.entry("m950", 750),
            Map.entry("usp45", 750),
            Map.entry("deserteagle", 500),
            Map.entry("m1014", 500),
            Map.entry("rhino", 400),
            Map.entry("aa12", 400),
            Map.entry("citoricxs", 400),
            Map.entry("hs12", 400),

            // Slow shotguns
            Map.entry("spas12", 160),
            Map.entry("m870", 110),
            Map.entry("m590", 100)
    );

    /**
     * Read only through getMagazineSize; paths missing here get 30 rounds.
     */
    private static final Map<String, Integer> WEAPON_MAG = Map.ofEntries(
            Map.entry("m134minigun", 200),
            Map.entry("ballista", 10), Map.entry("c14", 5), Map.entry("glock18", 20),
            Map.entry("gm6lynx", 5),   Map.entry("l96a1", 5), Map.entry("vector", 25),
            Map.entry("wa2000", 6),    Map.entry("xm3", 5),
            Map.entry("ar57", 50), Map.entry("mp7", 40), Map.entry("p90", 50),
            Map.entry("tmp", 30),  Map.entry("uar10", 20), Map.entry("mk14ebr", 20), Map.entry("sl8", 20),
            Map.entry("ak12", 30), Map.entry("ak47", 30), Map.entry("ak74", 30),
            Map.entry("an94", 30), Map.entry("aug", 30),  Map.entry("aughbar", 60),
            Map.entry("g3", 20),   Map.entry("g36c", 30), Map.entry("g36k", 30), Map.entry("g41", 30),
            Map.entry("hk416", 30),Map.entry("m16a1", 30),Map.entry("m4a1", 30),
            Map.entry("m4a1mod1", 25), Map.entry("m4sopmodii", 30),
            Map.entry("scarl", 30),Map.entry("xm7", 20),
            Map.entry("mk48", 100), Map.entry("m249", 100), Map.entry("lamg", 100),
            Map.entry("glock17", 17), Map.entry("m1911a1", 7), Map.entry("m9", 15),
            Map.entry("m950", 50),   Map.entry("mk23", 12), Map.entry("p30l", 15),
            Map.entry("rhino", 6),   Map.entry("tti_viper", 21), Map.entry("usp45", 12),
            Map.entry("deserteagle", 8),
            Map.entry("aa12", 32), Map.entry("citoricxs", 2), Map.entry("hs12", 2), Map.entry("m1014", 8),
            Map.entry("m590", 7),    Map.entry("m870", 6), Map.entry("spas12", 9)
    );

    /**
     * Read only through getReloadTicks; paths missing here get 40.
     */
    private static final Map<String, Integer> WEAPON_RELOAD_TICKS = Map.ofEntries(
            Map.entry("m134minigun", 105),
            Map.entry("ballista", 49), Map.entry("c14", 44), Map.entry("glock18", 33),
            Map.entry("gm6lynx", 50), Map.entry("l96a1", 49), Map.entry("vector", 42),
            Map.entry("wa2000", 50), Map.entry("xm3", 13),
            Map.entry("ar57", 42), Map.entry("mp7", 39), Map.entry("p90", 44),
            Map.entry("tmp", 38), Map.entry("uar10", 40), Map.entry("mk14ebr", 37), Map.entry("sl8", 42),
            Map.entry("ak12", 41), Map.entry("ak47", 44), Map.entry("ak74", 44),
            Map.entry("an94", 37), Map.entry("aug", 43), Map.entry("aughbar", 43),
            Map.entry("g3", 42), Map.entry("g36c", 41), Map.entry("g36k", 41), Map.entry("g41", 42),
            Map.entry("hk416", 46), Map.entry("m16a1", 42), Map.entry("m4a1", 42),
            Map.entry("m4a1mod1", 42), Map.entry("m4sopmodii", 42),
            Map.entry("scarl", 42), Map.entry("xm7", 41),
            Map.entry("mk48", 95), Map.entry("m249", 95), Map.entry("lamg", 95),
            Map.entry("glock17", 30), Map.entry("m1911a1", 32), Map.entry("m9", 32),
            Map.entry("m950", 52),   Map.entry("mk23", 23), Map.entry("p30l", 23),
            Map.entry("rhino", 59),   Map.entry("tti_viper", 23), Map.entry("usp45", 32),
            Map.entry("deserteagle", 29),
            Map.entry("aa12", 46), Map.entry("citoricxs", 13), Map.entry("hs12", 13), Map.entry("m1014", 10),
            Map.entry("m590", 10),    Map.entry("m870", 10), Map.entry("spas12", 10)
    );

    // ── Weapon selection ─────────────────────────────────────────────────────

    private static final Random RANDOM = new Random();

    /**
     * Holds only static members, so instances are blocked.
     */
    private PillagerWeaponManager() {}

    /**
     * Returns a weighted random VPB weapon item.
     * Rarity weights: mythic 2%, legendary 8%, rare 15%, uncommon 35%, common 40%.
     */
    public static class_1792 getRandomWeapon() {
        // Values 0..99 split into cumulative bands: 0–1 mythic, 2–9 legendary, 10–24 rare, 25–59
        // uncommon, 60–99 common, giving the 2/8/15/35/40 weights.
        int roll = RANDOM.nextInt(100);
        // Each band test only checks the upper bound because earlier branches already took the
        // lower rolls.
        List<String> pool;
        // For example, a roll of 17 fails < 2 and < 10, passes < 25, and picks RARE.
        if      (roll < 2)  pool = MYTHIC;
        else if (roll < 10) pool = LEGENDARY;
        else if (roll < 25) pool = RARE;
        else if (roll < 60) pool = UNCOMMON;
        else                pool = COMMON;

        // A second, independent draw picks the index inside the chosen tier, so a path's overall
        // chance is its tier weight divided by the tier size.
        return getVpbItem(pool.get(RANDOM.nextInt(pool.size())));
    }

    /** Returns the VPB creative ammo item. */
    public static class_1792 getCreativeAmmo() {
        // Goes through the same lookup, so it also yields the fallback item when this path is
        // absent.
        return getVpbItem("ammocreative");
    }

    // ── Timing ────────────────────────────────────────────────────────────────

    public static double getMuzzleOffset(class_1792 item) {
        // Every getter below starts the same way: it looks up the item's identifier and, if one
        // exists, uses its path as the table key.
        class_2960 key = class_7923.field_41178.method_10221(item);
        // Both a missing identifier and an unlisted path give 0.8, so an unlisted rifle gets a
        // handgun-sized offset.
        return key != null ? MUZZLE_OFFSETS.getOrDefault(key.method_12832(), 0.8) : 0.8;
    }

    /**
     * Result is a shot gap in ticks; it assumes 20 ticks per second, so 20 * 60 / rpm turns rounds
     * per minute into ticks.
     */
    public static int getAttackInterval(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        // Unlisted paths and items without an identifier are treated as 200 RPM, which gives 1200
        // / 200 = 6 ticks.
        int rpm = key != null ? WEAPON_RPM.getOrDefault(key.method_12832(), 200) : 200;
        // For example, ak47 at 600 RPM gives 2 ticks and m590 at 100 gives 12; m134minigun at 2000
        // gives 0.6, which rounds to 1, and any rate above 2400 would round to 0, which the max
        // lifts to 1 so there is always a gap of at least one tick.
        return Math.max(1, (int) Math.round(20 * 60.0 / rpm));
    }

    /**
     * Many listed weapons have no damage entry, for example ak12 and every shotgun, so they fall
     * through to the 4.0 default.
     */
    public static float getWeaponDamage(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        // The table holds doubles, so the hit is narrowed with floatValue; the missing-identifier
        // branch returns the same 4.0 directly as a float.
        return key != null ? WEAPON_DAMAGE.getOrDefault(key.method_12832(), 4.0).floatValue() : 4.0f;
    }

    /**
     * Unlisted paths and items without an identifier both get 30.
     */
    public static int getMagazineSize(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return key != null ? WEAPON_MAG.getOrDefault(key.method_12832(), 30) : 30;
    }

    /**
     * Unlisted paths and items without an identifier both get 40.
     */
    public static int getReloadTicks(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return key != null ? WEAPON_RELOAD_TICKS.getOrDefault(key.method_12832(), 40) : 40;
    }

    /**
     * An item without an identifier counts as not automatic; the set includes m950 and aa12 even
     * though both sit in COMMON.
     */
    public static boolean isAutomatic(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return key != null && AUTO_CAPABLE.contains(key.method_12832());
    }

    /**
     * Membership is independent of tier: glock18 is legendary and tmp is rare, yet both count as
     * pistols.
     */
    public static boolean isPistol(class_1792 item) {
        class_2960 key = class_7923.field_41178.method_10221(item);
        return key != null && PISTOLS.contains(key.method_12832());
    }

    /**
     * Returns a weapon's accuracy between 0 and 1.
     * Shotguns get 0.7, other weapons use RPM thresholds.
     */
    public static float getAccuracy(class_1792 item) {
        // The shotgun check runs first, so a shotgun's RPM never reaches the buckets below.
        class_2960 key = class_7923.field_41178.method_10221(item);
        // For example, m590 at 100 RPM would otherwise bucket at 0.95 but returns 0.7.
        if (key != null && SHOTGUNS.contains(key.method_12832())) return 0.7f;
        // The same 200 default as getAttackInterval, which lands unlisted items in the 0.85
        // bucket.
        int rpm = key != null ? WEAPON_RPM.getOrDefault(key.method_12832(), 200) : 200;
        // Buckets are inclusive upper bounds checked in rising order, so slower fire means higher
        // accuracy: 600 RPM (ak47) gives 0.75, 1200 (vector) gives 0.55.
        if (rpm <= 100) return 0.95f;
        if (rpm <= 400) return 0.85f;
        if (rpm <= 800) return 0.75f;
        if (rpm <= 1000) return 0.65f;
        return 0.55f;
    }

    /**
     * Returns the effective engagement range for a weapon in blocks.
     * Shotguns are bucketed at 12, other weapons use RPM thresholds.
     */
    public static float getEffectiveRange(class_1792 item) {
        // Shotguns are checked before RPM here as well, giving them the shortest range even when
        // their fire is slow.
        class_2960 key = class_7923.field_41178.method_10221(item);
        if (key != null && SHOTGUNS.contains(key.method_12832())) return 12.0f;
        // The same 200 default applies, so unlisted items get 60 blocks.
        int rpm = key != null ? WEAPON_RPM.getOrDefault(key.method_12832(), 200) : 200;
        // Range falls as RPM rises through the same thresholds as accuracy: ak47 at 600 gives 40,
        // m134minigun at 2000 gives 20, and l96a1 at 43 gives 80.
        if (rpm <= 100) return 80.0f;
        if (rpm <= 400) return 60.0f;
        if (rpm <= 800) return 40.0f;
        if (rpm <= 1000) return 30.0f;
        return 20.0f;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    /** Looks up a Point Blank item; falls back to a crossbow when it is missing. */
    private static class_1792 getVpbItem(String path) {
        // Builds an identifier in the "pointblank" namespace from the given path and looks it up
        // in class_7923.field_41178.
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60655("pointblank", path));
        // Per the method comment, class_1802.field_8162 is what the lookup yields for a missing
        // path; it is swapped for class_1802.field_8399 so callers get a usable item instead of
        // that value.
        return item == class_1802.field_8162 ? class_1802.field_8399 : item;
    }
}
