/*
 * Runs each main of package unnamed in its own process, from the folder of the program it reads,
 * and checks fragments of what it prints. FindAll and TestCommentList list tree nodes and TestList
 * prints a count. The patch mains print the source back with their fixed marker text inserted.
 * Most run on programs/Sample.java; some also run on programs/Loose.java, whose loop body is a
 * single statement.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import support.Programs;

/** The unnamed test mains, each run as a user runs it on programs/Sample.java or another program. */
class MainsTest
{
    /**
     * Sample is the default program, so most tests name only the main.
     */
    private static String run(String sMain) throws Exception
    {
        return run(sMain, "Sample");
    }

    private static String run(String sMain, String sProgram) throws Exception
    {
        File fSample = Programs.resource("/programs/" + sProgram + ".java");
        // The program's path is the only argument; a nonzero exit fails the test and shows the
        // main's error output.
        Programs.Result r = Programs.java(fSample.getParentFile(), "unnamed." + sMain, fSample.getPath());
        assertEquals(0, r.iExit, r.sErr);
        return r.sOut;
    }

    @Test
    void findAllShowsEachStatementExpression() throws Exception
    {
        // Each line gives the child index, whether the node is internal or a leaf with its text,
        // then its type and its parent's type.
        assertTrue(run("FindAll").startsWith("Index :0\tInternal Node : Type :148\tParent :194\n"
                + "Index :0\tInternal Node : Type :149\tParent :148\n"
                + "Index :0\tInternal Node : Type :186\tParent :149\n"
                + "Index :0\tLeaf :i\tType :68\tParent :186\n"));
    }

    @Test
    void testCommentListShowsTheTree() throws Exception
    {
        assertTrue(run("TestCommentList").contains("Index :0\tLeaf :class\tType :16\tParent :163\n"
                + "Index :1\tLeaf :Sample\tType :68\tParent :163\n"));
    }

    @Test
    void testListCountsTheCompilationUnit() throws Exception
    {
        // The last number printed is 1.
        assertTrue(run("TestList").endsWith("\n1\n"));
    }

    @Test
    void testConstructorPatchPatchesConstructorAndAddsFinalize() throws Exception
    {
        String sOut = run("TestConstructorPatch");
        // The added finalize is placed at the start of the class body, before the first field.
        assertTrue(sOut.contains("{ public void finalize() {{Stop rmi Finalize patch}}\n\tint i;"));
        assertTrue(sOut.contains("public Sample() {{Start Rmi Constructor patch}\n\t\tsuper(1);"));
        // a program without main is printed as it is
        assertTrue(run("TestConstructorPatch", "Loose").contains("\t\tfor (int k = 0; k < 2; k++)\n\t\t\ti = i + k;\n"));
    }

    @Test
    void testForPatchesTheBody() throws Exception
    {
        assertTrue(run("TestFor").contains("for (int k = 0; k < 2; k++) {for_inst();\n\n\t\t\tmethod(k, \"x\");"));
        // On Loose the loop body is a single statement, so new braces enclose the marker and that
        // statement.
        assertTrue(run("TestFor", "Loose").contains("for (int k = 0; k < 2; k++)\n\t\t\t{for_inst();i = i + k;}\n"));
    }

    @Test
    void testForSyncWrapsTheSuperCall() throws Exception
    {
        // The super call is wrapped in braces with the marker text joined straight to it.
        assertTrue(run("TestForSync").contains("\t\t{robinsuper(1);}\n"));
    }

    @Test
    void testIFRecBeforePatchesBeforeTheIf() throws Exception
    {
        assertTrue(run("TestIFRecBefore").contains("\t\t{\n/*Robin*/\nif (args == null) {\n\t\t\treturn;\n\t\t}}\n"));
    }

    @Test
    void testMethodPatchesTheStartOfMain() throws Exception
    {
        assertTrue(run("TestMethod").contains("main(String[] args) {\ninstrument();\n\t\ti = i + 1;"));
    }

    @Test
    void testRecMethodPatchesTheEndOfMethod() throws Exception
    {
        // The marker goes after the last statement, just before the method's closing brace.
        assertTrue(run("TestRecMethod").contains("\t\ti = 2;\n\tINSTRUMENT();}\n}"));
    }

    @Test
    void testChangeValueWrapsTheFirstStatement() throws Exception
    {
        // The first statement is wrapped in braces, with the marker following it inside them.
        assertTrue(run("TestChangeValue").contains("\t\t{i = i + 1;\ninstr();}\n"));
        // the first statements of Loose are no expressions
        assertTrue(run("TestChangeValue", "Loose").contains("\t\t\t{i = i + k;\ninstr();}\n"));
    }
}
