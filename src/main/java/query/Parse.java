/*
 * Parses one Java source, from a file or from standard input when the name is null, into a root
 * node plus the comment list the token manager filled; any failure is kept in error instead of
 * being thrown, so callers check getError before using getRoot.
 */
package query;

import java.io.FileInputStream;
import java.io.InputStream;

public final class Parse implements Constants
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    private Node root;
    private CommentList comm;
    private String file;  // may be null, meaning standard input
    private Throwable error; // error, if any

    public Parse(String name) {
	file = name;
	InputStream s = null;
	FileInputStream f = null;
	if (name == null) {
	    s = System.in;
	} else {
	    try {
		f = new FileInputStream(name);
		s = f;
	    } catch (Throwable t) {
		error = t;
		// An open failure leaves root and comm null.
		return;
	    }
	}
	try {
	    ASCII_UCodeESC_CharStream cs;
	    cs = new ASCII_UCodeESC_CharStream(s, 1, 1);
	    JavaParserTokenManager mgr;
	    mgr = new JavaParserTokenManager(cs);
	    JavaParser p = new JavaParser(mgr);
	    comm = new CommentList();
	    mgr.setCommentList(comm);
	    root = p.CompilationUnit();
	} catch (Throwable t) {
	    error = t;
	}
	// Only a stream this constructor opened is closed, so standard input stays open; a close
	// failure overwrites any earlier parse error.
	if (f != null) {
	    try {
		f.close();
	    } catch (Throwable t) {
		error = t;
	    }
	}
    }

    public String getFile() {
	return file;
    }

    public Node getRoot() {
	return root;
    }

    public CommentList getCommentList() {
	return comm;
    }

    static void checkSize(int len) {
	if (len >>> 10 != 0) {
	    reportTooLarge();
	}
    }

    static void reportTooLarge() {
	System.err.print("*** Input file too large in ");
	System.err.println("trial version ***");
	System.exit(1);
    }

    public Throwable getError() {
	return error;
    }
}
