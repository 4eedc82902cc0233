/*
 * Decorates programs/Shapes.java with one rule for each of 17 event keywords, reduces every
 * inserted sound call in the output to a short marker, and compares the result with
 * programs/Shapes.decorated before compiling the decorated program. It also checks that decorate
 * answers false for source that does not parse. Last, it checks that
 * DecoratorHandler.getMethodWithName matches methods by name and parameter count.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import business.AuralizerManager;
import business.LSLTokens;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import query.Node;
import query.Parse;

import support.Programs;

/** Decorate: one program, a rule for each of the 17 events, as the window makes them; a program that does not parse; methods by their parameters. */
class DecoratorTest
{
    // a sound call patch, shown as <its EventInfo arguments>, with "connect;" where it connects first;
    // programs/Shapes.decorated is the program so shown
    private static final Pattern PATCH = Pattern.compile(
            "\n/\\*\n\tJLISTEN_HEXAGUN\n\\*/\n(Connection.connectConfServer\\(\\);)?\n\\{EventInfo objEI = new EventInfo\\(([^;]*)\\);"
            + "\n?\ntry\\{Connection.getConnectionReference\\(\\).receiveEvent\\( ?\"Shapes\", objEI ?\\); ?\n\\}catch\\(Exception e\\)\\{\\}\n \\}\n");

    /**
     * A manager per test instance, used both to build the rules and to decorate.
     */
    private final AuralizerManager objAM = new AuralizerManager();

    /**
     * Every rule uses Piano, so the instrument never affects where a patch lands; keywords
     * starting with "atrack" get activity true, as they do for the window.
     */
    private LSLTokens rule(String sKeyword, String sClass, String sMethod, String sIdentifier, String... sParameters)
    {
        LSLTokens objRule = objAM.createLSLToken(null, sClass, sMethod, null, null, sIdentifier, false, "Piano",
                sParameters.length == 0 ? null : new Vector(Arrays.asList(sParameters)));
        objRule.setKeyword(sKeyword);
        objRule.setActivity(sKeyword.startsWith("atrack"));
        return objRule;
    }

    @Test
    void eachEventIsPatchedWhereItsRuleSaysAndTheProgramCompiles() throws Exception
    {
        // Only a few rules are scoped: for_body_begin to class Shapes and method work, and
        // if_body_end to method work; the rest apply wherever their event occurs.
        Vector vRules = new Vector(Arrays.asList(
                rule("for_body_begin", "Shapes", "work", null),
                rule("for_body_end", null, null, null),
                rule("while_body_begin", null, null, null),
                rule("while_body_end", null, null, null),
                rule("if_body_begin", null, null, null),
                rule("if_body_end", null, "work", null),
                rule("do_while_body_begin", null, null, null),
                rule("do_while_body_end", null, null, null),
                rule("continue", null, null, null),
                rule("break", null, null, null),
                rule("method_call_begin", null, null, "show", "s"),
                rule("method_call_end", null, null, "objShapes.work"),
                rule("constructor", null, null, "Shapes"),
                rule("dtrack", null, null, "level"),
                rule("atrack_method", null, null, "twice"),
                rule("atrack_class", null, null, "Shapes"),
                rule("finalize", null, null, "Shapes")));

        // Its return value is not checked here; the comparison below shows what was written.
        objAM.decorate("Shapes", Programs.resource("/programs/Shapes.java").getPath(), vRules);

        File fDecorated = new File("../../JLISTEN/decorated/Shapes");
        String sSource = Files.readString(new File(fDecorated, "Shapes.java").toPath());
        // Each patch becomes its EventInfo arguments, with spaces and quotes stripped, inside
        // angle brackets, prefixed with "connect;" where it also connects to the server first; the
        // text between patches is kept exactly as written.
        String sShown = PATCH.matcher(sSource).replaceAll(m ->
                "<" + (m.group(1) == null ? "" : "connect;") + m.group(2).replaceAll("[ \"]", "") + ">");
        assertEquals(Files.readString(Programs.resource("/programs/Shapes.decorated").toPath()), sShown);

        // Compiling the decorated folder proves every patch sits where a statement may stand.
        Programs.Result r = Programs.javac(fDecorated, "Shapes.java");
        assertEquals(0, r.iExit, r.sErr);
    }

    @Test
    void aProgramThatDoesNotParseLeavesAnIncompletePackage() throws Exception
    {
        File fBroken = new File("Broken.java");
        Files.writeString(fBroken.toPath(), "public class Broken { void f( }\n");
        // The unclosed parameter list makes parsing fail, so decorate answers false even with no
        // rules to apply.
        assertFalse(objAM.decorate("Broken", fBroken.getPath(), new Vector()));
    }

    @Test
    void methodsAreFoundByTheirNumberOfParameters() throws Exception
    {
        Node objRoot = new Parse(Programs.resource("/programs/Sample.java").getPath()).getRoot();
        // The last argument is the parameter count: Sample.java has a method named method taking
        // none and a main taking one.
        assertEquals(1, DecoratorHandler.getMethodWithName(objRoot, "method", 0).size());
        assertEquals(0, DecoratorHandler.getMethodWithName(objRoot, "method", 1).size());
        assertEquals(1, DecoratorHandler.getMethodWithName(objRoot, "main", 1).size());
    }
}
