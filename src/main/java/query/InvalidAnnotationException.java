package query;

// thrown on illegal attempt to set annotation on a
// non-Terminal

public final class InvalidAnnotationException extends RuntimeException
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    /**
     * Unchecked, so callers of setAnnotation need not catch or declare it.
     */
    public InvalidAnnotationException() {
    }

    public InvalidAnnotationException(String msg) {
	super(msg);
    }
}
