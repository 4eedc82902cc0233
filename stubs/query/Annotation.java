/*
 * Stand-in for the Annotation class of the Sample Works query library, whose
 * source is not to be had: the text of a terminal with the code written to its
 * left and to its right (Node.setAnnotation, Node.print).
 */
package query;

public final class Annotation
{
    private String left;
    private String str;
    private String right;

    Annotation(String left, String str, String right) {
	this.left = left;
	this.str = str;
	this.right = right;
    }

    // adds to each side, after what is there; null adds nothing

    void append(String left, String right) {
	this.left = join(this.left, left);
	this.right = join(this.right, right);
    }

    private static String join(String a, String b) {
	if (a == null) {
	    return b;
	}
	return (b == null ? a : a + b);
    }

    public String getLeft() {
	return left;
    }

    public String getString() {
	return str;
    }

    public String getRight() {
	return right;
    }
}
