/*
 * Stand-in for the CommentStream class of the Sample Works query library,
 * whose source is not to be had: writes the whitespace and comments of a
 * CommentList back in place while Node.print writes the terminals.
 */
package query;

import java.io.Writer;

final class CommentStream
{
    private CommentList comments;
    private int pos = 0;

    CommentStream(CommentList comments) {
	this.comments = comments;
    }

    // writes every comment that begins before line ln, column col

    void dumpUpTo(int ln, int col, Writer w) {
	while (comments != null && pos < comments.size() &&
		(comments.getLn(pos) < ln ||
		 (comments.getLn(pos) == ln && comments.getCol(pos) < col))) {
	    write(comments.getString(pos++), w);
	}
    }

    void dumpRest(Writer w) {
	dumpUpTo(Integer.MAX_VALUE, 0, w);
    }

    private void write(String s, Writer w) {
	try {
	    w.write(s);
	} catch (Throwable t) {
	    System.err.println(t);
	    System.exit(1);
	}
    }
}
