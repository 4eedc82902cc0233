/*
 * Stand-in for the CommentList class of the Sample Works query library, whose
 * source is not to be had: every run of whitespace and every comment of a
 * parsed file, in source order, with the line and column where it begins.
 */
package query;

import java.util.Vector;

public final class CommentList
{
    private static final class Comment
    {
	int ln;
	int col;
	String text;
    }

    private Vector items = new Vector();

    void add(int ln, int col, String text) {
	Comment c = new Comment();
	c.ln = ln;
	c.col = col;
	c.text = text;
	items.addElement(c);
    }

    int size() {
	return items.size();
    }

    int getLn(int i) {
	return ((Comment)items.elementAt(i)).ln;
    }

    int getCol(int i) {
	return ((Comment)items.elementAt(i)).col;
    }

    String getString(int i) {
	return ((Comment)items.elementAt(i)).text;
    }
}
