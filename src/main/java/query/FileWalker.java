/*
 * Hands out, one path per call, each .java file named by the arguments or found beneath them,
 * walking directories depth-first on a stack shared across calls; getNextParse wraps each path in
 * a Parse.
 */
package query;

import java.io.File;
import java.util.Stack;

public final class FileWalker
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    private Stack stack = new Stack();

    public FileWalker(String[] files) {
	// Pushed in reverse so the first argument pops first.
	for (int i = files.length - 1; i >= 0; i--) {
	    stack.push(files[i]);
	}
    }

    public synchronized String getNext() {
	while (true) {
	    if (stack.empty()) {
		return null;
	    }
	    String name = (String)stack.pop();
	    File f = new File(name);
	    boolean dir = false;
	    if (f.isDirectory()) {
		dir = true;
		String[] kids = f.list();
		if (kids != null) {
		    for (int i = kids.length - 1; i >= 0; i--) {
			File n = new File(name, kids[i]);
			stack.push(n.getPath());
		    }
		}
	    }
	    // A directory whose name ends in .java is expanded, never returned.
	    if (!dir && name.endsWith(".java")) {
		return name;
	    }
	}
    }

    // if an i/o error or exception occurs, the error field will
    // be set in the returned Parse object

    public Parse getNextParse() {
	String name = getNext();
	return (name == null ? null : new Parse(name));
    }
}
