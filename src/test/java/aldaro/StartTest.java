/*
 * Starts the mod through the loader's main method with one gun path and checks what it writes.
 */
package aldaro;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import net.fabricmc.loader.Start;

class StartTest {

    @Test
    void modStartsThroughFabricModJson() throws Exception {
        PrintStream err = System.err;
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard error takes the mod's log line and standard output the stats the loader prints,
        // so both are captured, then restored in the finally block even if startup throws.
        System.setErr(new PrintStream(log, true));
        System.setOut(new PrintStream(printed, true));
        try {
            Start.main(new String[] {"mp5"});
        } finally {
            System.setErr(err);
            System.setOut(out);
        }
        assertTrue(log.toString().contains("INFO pillagergunmod - Hello Fabric world!"), log::toString);
        // For mp5 the interval, reload and damage are the defaults but the muzzle offset is 0.9,
        // not 0.8; only the start of the line is matched.
        assertTrue(printed.toString().startsWith("pointblank:mp5 interval=6 reload=40 muzzle=0.9 damage=4.0"), printed::toString);
    }
}
