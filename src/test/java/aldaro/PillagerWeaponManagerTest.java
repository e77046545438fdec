/*
 * Checks the weapon choices and stats a pillager gets from PillagerWeaponManager. Nine guns are
 * registered under the pointblank namespace by static initializers, so they are already in the
 * item registry before any test runs. Random rolls must stay within the eight listed guns and the
 * vanilla crossbow. Creative ammo must resolve only once its item exists, and each stat getter
 * must give a gun's own value or a fixed default. Every test shares the one static item registry,
 * so an item registered by one test stays there for the rest.
 */
package aldaro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class PillagerWeaponManagerTest {

    /** Registers a gun as the Point Blank mod would. */
    private static class_1792 gun(String path) {
        // The registry call hands back the very instance passed in, which is why the later
        // assertSame on the creative ammo can hold.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("pointblank", path), new class_1792());
    }

    private static final class_1792 MINIGUN = gun("m134minigun");
    private static final class_1792 GM6LYNX = gun("gm6lynx");
    private static final class_1792 L96A1 = gun("l96a1");
    private static final class_1792 RHINO = gun("rhino");
    private static final class_1792 M4A1 = gun("m4a1");
    private static final class_1792 MP7 = gun("mp7");
    private static final class_1792 GLOCK17 = gun("glock17");
    private static final class_1792 M870 = gun("m870");
    /**
     * Registered like the others yet expected to take every default value, just as an item never
     * registered does.
     */
    private static final class_1792 UNLISTED = gun("unlisted");

    @Test
    void randomWeaponIsARegisteredTierGunOrTheCrossbow() {
        Set<class_1792> allowed = Set.of(MINIGUN, GM6LYNX, L96A1, RHINO, M4A1, MP7, GLOCK17, M870, class_1802.field_8399);
        Set<class_1792> seen = new HashSet<>();
        // Many rolls are taken so that the minigun and the crossbow, which must each appear at
        // least once, are all but sure to be drawn.
        for (int i = 0; i < 3000; i++) {
            class_1792 weapon = PillagerWeaponManager.getRandomWeapon();
            assertTrue(allowed.contains(weapon), () -> "rolled " + class_7923.field_41178.method_10221(weapon));
            seen.add(weapon);
        }
        assertTrue(seen.contains(MINIGUN) && seen.contains(class_1802.field_8399));
    }

    @Test
    void creativeAmmoFallsBackToTheCrossbowUntilRegistered() {
        // The ammo item is not registered yet here, so the crossbow comes back; registering it
        // next and seeing it returned shows the lookup happens on each call, not once.
        assertSame(class_1802.field_8399, PillagerWeaponManager.getCreativeAmmo());
        class_1792 ammo = gun("ammocreative");
        assertSame(ammo, PillagerWeaponManager.getCreativeAmmo());
    }

    @Test
    void attackTiming() {
        assertEquals(1, PillagerWeaponManager.getAttackInterval(MINIGUN));
        assertEquals(28, PillagerWeaponManager.getAttackInterval(L96A1));
        assertEquals(6, PillagerWeaponManager.getAttackInterval(UNLISTED));
        assertEquals(105, PillagerWeaponManager.getReloadTicks(MINIGUN));
        assertEquals(40, PillagerWeaponManager.getReloadTicks(UNLISTED));
        // Doubles and floats are compared with no tolerance, so each getter must return exactly
        // the literal shown.
        assertEquals(1.4, PillagerWeaponManager.getMuzzleOffset(MINIGUN));
        assertEquals(0.8, PillagerWeaponManager.getMuzzleOffset(UNLISTED));
    }

    @Test
    void weaponStats() {
        assertEquals(35.0f, PillagerWeaponManager.getWeaponDamage(GM6LYNX));
        assertEquals(4.0f, PillagerWeaponManager.getWeaponDamage(UNLISTED));
        assertEquals(200, PillagerWeaponManager.getMagazineSize(MINIGUN));
        assertEquals(30, PillagerWeaponManager.getMagazineSize(UNLISTED));
        assertTrue(PillagerWeaponManager.isAutomatic(MINIGUN));
        assertFalse(PillagerWeaponManager.isAutomatic(GLOCK17));
        assertTrue(PillagerWeaponManager.isPistol(GLOCK17));
        assertFalse(PillagerWeaponManager.isPistol(MINIGUN));
    }

    @Test
    void unregisteredItemTakesEveryDefault() {
        // A bare item never added to the registry must still get every default rather than an
        // error.
        class_1792 stray = new class_1792();
        assertEquals(0.8, PillagerWeaponManager.getMuzzleOffset(stray));
        assertEquals(6, PillagerWeaponManager.getAttackInterval(stray));
        assertEquals(4.0f, PillagerWeaponManager.getWeaponDamage(stray));
        assertEquals(30, PillagerWeaponManager.getMagazineSize(stray));
        assertEquals(40, PillagerWeaponManager.getReloadTicks(stray));
        assertFalse(PillagerWeaponManager.isAutomatic(stray));
        assertFalse(PillagerWeaponManager.isPistol(stray));
        assertEquals(0.85f, PillagerWeaponManager.getAccuracy(stray));
        assertEquals(60.0f, PillagerWeaponManager.getEffectiveRange(stray));
    }

    @Test
    void aimFollowsTheShotgunRuleThenTheRpmBands() {
        // The three arrays are read in step by index. The first five guns run from the most
        // accurate with the longest range to the least accurate with the shortest. M870, last,
        // must take the shotgun values 0.7 and 12 instead of a band's.
        class_1792[] byBand = {GM6LYNX, RHINO, M4A1, MP7, MINIGUN, M870};
        float[] accuracy = {0.95f, 0.85f, 0.75f, 0.65f, 0.55f, 0.7f};
        float[] range = {80.0f, 60.0f, 40.0f, 30.0f, 20.0f, 12.0f};
        for (int i = 0; i < byBand.length; i++) {
            assertEquals(accuracy[i], PillagerWeaponManager.getAccuracy(byBand[i]));
            assertEquals(range[i], PillagerWeaponManager.getEffectiveRange(byBand[i]));
        }
    }
}
