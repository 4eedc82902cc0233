/*
 * Checks the query parser from three sides. query.driver, run as its own process over files and
 * folders, names each file it parses and exits with the count of failures, and refuses input over
 * its size limit. A Parse tree must print the source back exactly, accept annotations around a
 * node, and give nodes whose child types follow fixed sequences. Node types are compared as the
 * bare numbers the parser assigns.
 */
package query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import support.Programs;

class ParserTest
{
    /**
     * JUnit creates and removes this folder for each test; the driver runs with it as its working
     * folder, so the relative names passed to it resolve here.
     */
    @TempDir
    Path pDir;

    /**
     * Printing the root together with the parse's comment list gives back the source text,
     * comments included, plus any annotations set on nodes.
     */
    private static String print(Parse p)
    {
        StringWriter w = new StringWriter();
        p.getRoot().print(p.getCommentList(), w);
        return w.toString();
    }

    // the types of a node's children, in order
    private static String types(Node n)
    {
        // Children of types 73, 166 and 74, for example, give "73 166 74".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n.getNumChildren(); i++)
        {
            sb.append(i == 0 ? "" : " ").append(n.getChild(i).getType());
        }
        return sb.toString();
    }

    @Test
    void driverNamesEachFileAndCountsTheFailures() throws Exception
    {
        File fGood = Programs.resource("/programs/Sample.java");
        File fFolder = pDir.resolve("folder").toFile();
        fFolder.mkdirs();
        Files.writeString(pDir.resolve("folder/Broken.java"), "class Broken { int x = ; }\n");
        Files.writeString(pDir.resolve("folder/Ok.java"), "class Ok { }\n");
        Files.writeString(pDir.resolve("folder/notes.txt"), "not java\n");
        Files.writeString(pDir.resolve("Bad.java"), "class Bad {\n");

        // One good file by absolute path, one broken file by relative name, and a folder whose
        // .java files are parsed while notes.txt is skipped.
        Programs.Result r = Programs.java(pDir.toFile(), "query.driver", fGood.getPath(), "Bad.java", "folder");

        // Bad.java and folder/Broken.java fail while Sample.java and Ok.java parse, so the exit
        // code is 2.
        assertEquals(2, r.iExit);
        // Each name is printed to standard error before its file is parsed, followed by the
        // exception text on failure; Bad.java ends before its closing brace, hence the EOF.
        assertTrue(r.sErr.startsWith(fGood.getPath() + "\nBad.java\nquery.ParseException: Encountered \"<EOF>\""), r.sErr);
        assertTrue(r.sErr.contains("folder/Broken.java\nquery.ParseException: Encountered \";\" at line 1, column 24."), r.sErr);
        assertTrue(r.sErr.contains("folder/Ok.java\n"), r.sErr);
        assertFalse(r.sErr.contains("notes.txt"));
    }

    @Test
    void trialVersionRefusesFilesOf1024Lines() throws Exception
    {
        StringBuffer sb = new StringBuffer("class Big {\n");
        // The header line, 1022 field lines and the closing brace make Big.java 1024 lines;
        // Fits.java drops the last field line and has 1023.
        for (int i = 0; i < 1022; i++)
        {
            sb.append("int f").append(i).append(";\n");
        }
        Files.writeString(pDir.resolve("Big.java"), sb + "}\n");
        Files.writeString(pDir.resolve("Fits.java"), sb.substring(0, sb.lastIndexOf("int f1021;")) + "}\n");

        Programs.Result r = Programs.java(pDir.toFile(), "query.driver", "Fits.java");
        assertEquals(0, r.iExit, r.sErr);
        r = Programs.java(pDir.toFile(), "query.driver", "Big.java");
        assertEquals(1, r.iExit);
        // A file over the limit gives exit code 1 and this one message, with no file name printed
        // before it.
        assertEquals("*** Input file too large in trial version ***\n", r.sErr);
    }

    @Test
    void printsTheSourceBackWithItsAnnotations() throws Exception
    {
        File fSample = Programs.resource("/programs/Sample.java");
        Parse p = new Parse(fSample.getPath());
        assertEquals(null, p.getError());
        // Printing an unchanged tree must reproduce the file exactly, whitespace and comments
        // included.
        assertEquals(Files.readString(fSample.toPath()), print(p));

        // The node reached through getFirst here prints as the class keyword, so the annotations
        // below wrap that word.
        Node objClass = p.getRoot().find(163, true).getFirst();
        objClass.setAnnotation("/*a*/", null);
        objClass.setAnnotation("/*b*/", "/*c*/");
        // Before-annotations print in the order they were set, and so do after-annotations; a null
        // adds nothing on its side, so a and b land before the keyword and c and d after it.
        objClass.setAnnotation(null, "/*d*/");
        assertTrue(print(p).contains("\npublic /*a*//*b*/class/*c*//*d*/ Sample extends Vector\n"));
        // Setting an annotation on the root node throws InvalidAnnotationException.
        assertThrows(InvalidAnnotationException.class, () -> p.getRoot().setAnnotation("x", null));
    }

    @Test
    void treeHasTheShapesTheAnnotatorsRead() throws Exception
    {
        Files.writeString(pDir.resolve("Shape.java"), "class Shape extends A {\n"
                + "  Shape(int a) { super(a); }\n"
                + "  void m(int a, int b) { for (;;) o.p.q(a, b); }\n"
                + "}\n");
        // A small source with one construct per line, so every child sequence below stays short
        // enough to pin exactly; an annotator that picks a child by position breaks if these
        // sequences change.
        Node objRoot = new Parse(pDir.resolve("Shape.java").toString()).getRoot();

        assertEquals(158, objRoot.getType());
        assertEquals("161", types(objRoot));
        assertEquals("163", types(objRoot.find(162, true)));
        // The root's only child has type 161, so find with true must search deeper than the direct
        // children; find without the flag is used below only for types that are direct children.
        assertEquals("16 68 23 186 164", types(objRoot.find(163, true)));
        assertEquals("73 166 166 74", types(objRoot.find(164, true)));

        Node objConstructor = objRoot.find(180, true);
        assertEquals("68 178 73 181 74", types(objConstructor));
        assertEquals("48 154 77", types(objConstructor.find(181)));

        Node objMethod = objRoot.find(176, true);
        assertEquals("185 177 190", types(objMethod));
        assertEquals("57", types(objMethod.find(185)));
        assertEquals("68 178", types(objMethod.find(177)));
        assertEquals("71 179 78 179 72", types(objMethod.find(177).find(178)));

        Node objFor = objMethod.find(200, true);
        assertEquals("28 71 77 77 72 188", types(objFor));
        Node objCall = objFor.find(188);
        assertEquals("194 77", types(objCall));
        assertEquals("186", types(objCall.find(149, true)));
        assertEquals("68 79 68 79 68", types(objCall.find(149, true).getChild(0)));
        assertEquals("128 78 128", types(objCall.find(155, true)));
    }
}
