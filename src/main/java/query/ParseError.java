/*
 * Checked exception base with an optional message, extended by ParseException.
 */
package query;

class ParseError extends Exception
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    public ParseError() {
    }

    public ParseError(String msg) {
	super(msg);
    }
}
