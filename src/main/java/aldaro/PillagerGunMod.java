/*
 * Registers the Fabric mod entry point; on startup it only logs a greeting through the logger
 * named after MOD_ID.
 */
package aldaro;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PillagerGunMod implements ModInitializer {
    public static final String MOD_ID = "pillagergunmod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
    }
}
