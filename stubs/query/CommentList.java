/*
 * Stand-in for the CommentList class of the Sample Works query library, whose
 * source is not to be had: every run of whitespace and every comment of a
 * parsed file, in source order, with the line and column where it begins.
 */
package query;

import java.util.Vector;

public final class CommentList
{
    private Vector items = new Vector();

    void add(int line, int col, String text) {
	items.addElement(new Object[] {Integer.valueOf(line), Integer.valueOf(col), text});
    }

    int size() {
	return items.size();
    }

    int getLn(int i) {
	return ((Integer)((Object[])items.elementAt(i))[0]).intValue();
    }

    int getCol(int i) {
	return ((Integer)((Object[])items.elementAt(i))[1]).intValue();
    }

    String getString(int i) {
	return (String)((Object[])items.elementAt(i))[2];
    }
}
