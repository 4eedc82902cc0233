package business;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import access.DatabaseConstants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class AuralizerManagerTest implements DatabaseConstants
{
    @Test
    void testMainMakesTheWorkingFolders() throws Exception
    {
        Path pAuraliser = new File(CONF_SERVER_INFO).toPath().getParent();
        if (Files.exists(pAuraliser))
        {
            try (Stream<Path> sPaths = Files.walk(pAuraliser))
            {
                sPaths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }

        business.Test.main(new String[0]);

        for (String sFolder : new String[] {EVENT_KEYWORDS, CONF_SERVER_INFO, EVENT_SOUND_MAPPINGS, LSL_TOKENS})
        {
            assertTrue(new File(sFolder).isDirectory(), sFolder);
        }
    }

    @Test
    void storedTokensAreReadBack()
    {
        AuralizerManager objAM = new AuralizerManager();
        Vector vTokens = new Vector();
        vTokens.add(objAM.createLSLToken(null, "Prog", "run", null, "dtrack", "count", false, "Celesta", null));
        vTokens.add(objAM.createLSLToken(null, null, null, null, "break", null, false, "Piano", null));

        assertTrue(objAM.storeLSLTokens("Prog", vTokens));
        Vector vRead = new AuralizerManager().retrieveTokens("Prog");

        assertEquals(2, vRead.size());
        LSLTokens objRead = (LSLTokens) vRead.get(0);
        assertEquals("Prog run dtrack count Celesta", objRead.getClassName() + " " + objRead.getMethodName() + " "
                + objRead.getKeyword() + " " + objRead.getIdentifier() + " " + objRead.getInstrument());
        assertEquals("break", ((LSLTokens) vRead.get(1)).getKeyword());
        assertNull(objAM.retrieveTokens("NeverStored"));
    }
}
