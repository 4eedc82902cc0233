/*
 * Parses every .java file reachable from the arguments, printing each file name and any parse
 * error to standard error, and exits with the number of failed files as status.
 */
package query;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.Writer;

public final class driver implements Constants
{
    public static void main(String[] args) {
	int errors = 0;
	boolean print = true;
	boolean parseonly = true;
	// Arguments may mix files and directories; FileWalker expands them.
	FileWalker f = new FileWalker(args);
	while (true) {
	    Parse p = f.getNextParse();
	    if (p == null) {
		break;
	    }
	    if (print) {
		System.err.println(p.getFile());
	    }
	    if (p.getError() != null) {
		System.err.println(p.getError());
		errors++;
		continue;
	    }
	    if (parseonly) {
		continue;
	    }
	    Writer w = null;
	    try {
		FileDescriptor fd = FileDescriptor.out;
		w = new FileWriter(fd);
		w = new BufferedWriter(w);
	    } catch (Throwable t) {
		System.err.println(t);
		System.exit(1);
	    }
	    p.getRoot().print(p.getCommentList(), w);
	    try {
		w.flush();
	    } catch (Throwable t) {
		System.err.println(t);
		System.exit(1);
	    }
	}
	System.exit(errors);
    }
}
