/*
 * Exercises AuralizerManager and the Test main as a caller sees them. The main must create each
 * working folder under the parent of CONF_SERVER_INFO. Rule tokens must round-trip through
 * storeLSLTokens, getLSLTokens and retrieveTokens without touching the program's source or holding
 * files open. Event-sound mappings are kept per program name, and register and unregister answer
 * false when no server listens. The tests share nothing but files on disk.
 */
package business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import access.DatabaseConstants;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import support.Programs;

class AuralizerManagerTest implements DatabaseConstants
{
    @Test
    void testMainMakesTheWorkingFolders() throws Exception
    {
        // The parent of CONF_SERVER_INFO is the root that holds all four working folders, so
        // deleting it leaves main to create each of them again.
        Path pAuraliser = new File(CONF_SERVER_INFO).toPath().getParent();
        if (Files.exists(pAuraliser))
        {
            try (Stream<Path> sPaths = Files.walk(pAuraliser))
            {
                // Reverse order visits the deepest paths first, so every folder is already empty
                // when its own delete runs; File.delete answers false rather than throwing when it
                // fails.
                sPaths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }

        business.Test.main(new String[0]);

        for (String sFolder : new String[] {EVENT_KEYWORDS, CONF_SERVER_INFO, EVENT_SOUND_MAPPINGS, LSL_TOKENS})
        {
            assertTrue(new File(sFolder).isDirectory(), sFolder);
        }
    }

    /**
     * The cast holds only where the JVM's operating system bean is the Unix one, so this test
     * needs such a platform.
     */
    private static long openFiles()
    {
        return ((UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getOpenFileDescriptorCount();
    }

    @Test
    void storedTokensAreReadBack() throws Exception
    {
        AuralizerManager objAM = new AuralizerManager();
        Vector vTokens = new Vector();
        vTokens.add(objAM.createLSLToken(null, "Prog", "run", null, "dtrack", "count", false, "Celesta", null));
        vTokens.add(objAM.createLSLToken(null, null, null, null, "break", null, false, "Piano", null));

        // the program's own source stays as it is
        Path pSource = Path.of("Prog.java");
        Files.writeString(pSource, "class Prog {}\n");
        // The tokens are written beside the source under the name given; the assertion after it
        // proves the source text is left byte for byte the same.
        assertTrue(objAM.storeLSLTokens("Prog.java", vTokens));
        assertEquals("class Prog {}\n", Files.readString(pSource));
        assertEquals(vTokens, objAM.getLSLTokens("Prog.java"));
        // A fresh manager has no tokens in memory, so this read can only come from what
        // storeLSLTokens wrote to disk.
        Vector vRead = new AuralizerManager().retrieveTokens("Prog.java");

        assertEquals(2, vRead.size());
        LSLTokens objRead = (LSLTokens) vRead.get(0);
        assertEquals("Prog run dtrack count Celesta", objRead.getClassName() + " " + objRead.getMethodName() + " "
                + objRead.getKeyword() + " " + objRead.getIdentifier() + " " + objRead.getInstrument());
        assertEquals("break", ((LSLTokens) vRead.get(1)).getKeyword());
        // A name never stored answers null, not an empty Vector, and a path whose folder does not
        // exist makes storeLSLTokens answer false.
        assertNull(objAM.retrieveTokens("NeverStored"));
        assertFalse(objAM.storeLSLTokens("no/such/folder/Prog", vTokens));

        // each store and read lets its file go
        long lOpen = openFiles();
        // Twenty store-and-read rounds would leave about forty descriptors open if either call
        // kept its file; the slack of ten allows for descriptors the JVM opens meanwhile.
        for (int i = 0; i < 20; i++)
        {
            objAM.storeLSLTokens("Prog.java", vTokens);
            objAM.retrieveTokens("Prog.java");
        }
        assertTrue(openFiles() < lOpen + 10, lOpen + " then " + openFiles());
    }

    @Test
    void mappingsAreThoseOfTheProgramAsked()
    {
        AuralizerManager objAM = new AuralizerManager();
        Vector vTokens = new Vector();
        vTokens.add(objAM.createLSLToken(null, null, null, null, "break", null, false, "Piano", null));
        objAM.generateEventSoundMappings("Prog", vTokens);
        assertEquals(1, objAM.getEventSoundMappings("Prog").size());

        // no mappings were kept for Other
        assertNull(objAM.getEventSoundMappings("Other"));
        // Asking a second time shows the first miss did not create an entry for the name.
        assertNull(objAM.getEventSoundMappings("Other"));
    }

    @Test
    void registerWithoutAServerAnswersFalse() throws Exception
    {
        AuralizerManager objAM = new AuralizerManager();
        // freePort closes its probe socket before returning, so nothing listens on this port and
        // each connection attempt fails.
        objAM.setNetworkInfo("127.0.0.1", Programs.freePort());
        assertFalse(objAM.registerAuralizedProgram("Prog", new Hashtable()));
        // The unregister runs on a separate manager, so its false answer does not rest on anything
        // kept in objAM.
        assertFalse(new AuralizerManager().unRegisterAuralizedProgram("Prog"));
    }
}
