/*
 * Stand-in for the ASCII_UCodeESC_CharStream class of the Sample Works query
 * library, whose source is not to be had: the JavaCharStream that JavaCC makes
 * from stubs/query/JavaParser.jj (Java unicode escapes), with the trial
 * version's size limit: each line number read goes to Parse.checkSize.
 */
package query;

import java.io.InputStream;

public final class ASCII_UCodeESC_CharStream extends JavaCharStream
{
    public ASCII_UCodeESC_CharStream(InputStream dstream, int startline, int startcolumn) {
	super(dstream, startline, startcolumn);
    }

    protected void UpdateLineColumn(char c) {
	super.UpdateLineColumn(c);
	Parse.checkSize(line);
    }
}
