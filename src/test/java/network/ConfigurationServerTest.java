package network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import business.AuralizerManager;
import business.LSLTokens;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import support.Programs;

/** The Configuration Server stand-in on a free port of 127.0.0.1, reached as the Auraliser and a decorated program reach it. */
class ConfigurationServerTest
{
    /**
     * Static because the server is started from the static BeforeAll and keeps printing into this
     * buffer across both tests.
     */
    private static final ByteArrayOutputStream SERVER_OUT = new ByteArrayOutputStream();

    /**
     * JUnit makes a new test instance for each test method, so each test builds its rules with its
     * own manager.
     */
    private final AuralizerManager objAM = new AuralizerManager();

    @BeforeAll
    static void startServer() throws Exception
    {
        String sPort = Programs.freePort();
        // Redirected before the server starts so its log lands in SERVER_OUT; autoflush is on, and
        // System.out is not restored, so anything else this JVM prints afterwards lands there too.
        System.setOut(new PrintStream(SERVER_OUT, true));
        // main must return while the server keeps serving, since the tests connect to it only
        // after this setup ends.
        ConfigurationServer.main(new String[] {sPort});
        // The address is set through a manager that is then dropped, so the tests' own managers
        // can reach the server only if the address outlives this instance.
        new AuralizerManager().setNetworkInfo("127.0.0.1", sPort);
    }

    private static String serverOut()
    {
        return SERVER_OUT.toString();
    }

    /**
     * The keyword is set after construction; a keyword starting with "atrack" gets activity true,
     * which the trace below shows as paired START and END events.
     */
    private LSLTokens rule(String sKeyword, String sIdentifier, String sInstrument, String... sParameters)
    {
        // An empty varargs array becomes null, so a rule without parameters carries no parameter
        // list.
        LSLTokens objRule = objAM.createLSLToken(null, null, null, null, null, sIdentifier, false, sInstrument,
                sParameters.length == 0 ? null : new Vector(Arrays.asList(sParameters)));
        objRule.setKeyword(sKeyword);
        objRule.setActivity(sKeyword.startsWith("atrack"));
        return objRule;
    }

    @Test
    void unregisterAnswersWhetherTheProgramWasRegistered()
    {
        Vector vRules = new Vector(Arrays.asList(rule("break", null, "Celesta")));
        objAM.generateEventSoundMappings("Walker", vRules);
        assertTrue(objAM.registerAuralizedProgram("Walker", objAM.getEventSoundMappings("Walker")));
        // The server logs a registration as the program name followed by one indented line per
        // mapping, event key then instrument.
        assertTrue(serverOut().contains("REGISTERED Walker\n  break -> Celesta\n"));

        assertTrue(objAM.unRegisterAuralizedProgram("Walker"));
        // The second unregister answers false, so the first one removed the program; a name never
        // registered answers false as well.
        assertFalse(objAM.unRegisterAuralizedProgram("Walker"));
        assertFalse(objAM.unRegisterAuralizedProgram("Nobody"));
    }

    @Test
    void decoratedProgramSendsItsEventsToTheServer() throws Exception
    {
        Vector vRules = new Vector(Arrays.asList(
                rule("method_call_end", "objCounter.add", "Vibraphone", "i"),
                rule("for_body_begin", null, "Marimba"),
                rule("dtrack", "total", "Tubular Bells"),
                rule("atrack_method", "add", "Celesta")));
        // decorate writes the patched program under ../../JLISTEN/decorated/Counter, relative to
        // the working folder, where it is compiled next.
        assertTrue(objAM.decorate("Counter", Programs.resource("/programs/Counter.java").getPath(), vRules));
        objAM.generateEventSoundMappings("Counter", vRules);
        assertTrue(objAM.registerAuralizedProgram("Counter", objAM.getEventSoundMappings("Counter")));

        File fDecorated = new File("../../JLISTEN/decorated/Counter");
        Programs.Result r = Programs.javac(fDecorated, "Counter.java");
        assertEquals(0, r.iExit, r.sErr);
        r = Programs.java(fDecorated, "Counter");
        assertEquals(0, r.iExit, r.sErr);
        // The decorated program prints this once its connection to the server is made, so without
        // it no events can have been sent.
        assertTrue(r.sOut.contains("exec platform CONNECTED"), r.sOut);

        // Slicing from the START event drops the registration lines logged before it, including
        // those of the other test sharing the buffer.
        String sEvents = serverOut().substring(serverOut().indexOf("EVENT Counter START"));
        // START and END have no rule, so nothing sounds for them; the dtrack rule reports total
        // each time it changes (0, then 1, then 3); each call of add gives an atrack START and
        // END, followed by the method_call_end event once objCounter.add returns.
        assertEquals("EVENT Counter START activity=null data=null : no instrument mapped\n"
                + "EVENT Counter dtrack_total activity=null data=0 : sounds Tubular Bells\n"
                + "EVENT Counter for_body_begin activity=null data=null : sounds Marimba\n"
                + "EVENT Counter atrack_method_add activity=START data=null : sounds Celesta\n"
                + "EVENT Counter dtrack_total activity=null data=1 : sounds Tubular Bells\n"
                + "EVENT Counter atrack_method_add activity=END data=null : sounds Celesta\n"
                + "EVENT Counter method_call_end_objCounter.add activity=null data=null : sounds Vibraphone\n"
                + "EVENT Counter atrack_method_add activity=START data=null : sounds Celesta\n"
                + "EVENT Counter dtrack_total activity=null data=3 : sounds Tubular Bells\n"
                + "EVENT Counter atrack_method_add activity=END data=null : sounds Celesta\n"
                + "EVENT Counter method_call_end_objCounter.add activity=null data=null : sounds Vibraphone\n"
                + "EVENT Counter END activity=null data=null : no instrument mapped\n", sEvents);
    }
}
