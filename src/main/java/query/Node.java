package query;

import java.io.Writer;

public final class Node implements Constants
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    //
    // info1 and info2 are used as follows:
    //
    // info1
    // -----
    // Terminal - a String or Annotation object
    //
    // Nonterminal (0 or more children)
    //   a Node[] array for two or more children
    //   a Node object for 1 child
    //   an empty Node[] array for 0 children
    //
    // info2
    // -----
    // token type (kind) in the low 8 bits, column number
    // in the bits above

    private int ln;
    private Object info1;
    private int info2;

    static int unusedCount = 0;

    /**
     * Packs column and type into info2; type must fit in 8 bits. Column 12 with type 40 gives
     * 3112.
     */
    Node(int type, Token t) {
	info1 = t.image;
	info2 = (t.beginColumn << 8) | type;
	ln = t.beginLine;
    }

    Node(int type, NodeStack stack) {
	// info1 must be set before getNumChildren and getChild below can see the children.
	info1 = stack.get();
	int column = 0;
	// With no children, ln and column both stay 0.
	if (getNumChildren() >= 1) {
	    ln = getChild(0).getLn();
	    column = getChild(0).getCol();
	}
	info2 = (column << 8) | type;
    }

    /**
     * Types 0 to 127 are terminals, 128 to 255 non-terminals.
     */
    public boolean isTerm() {
	return (getType() <= 127);
    }

    public boolean isNonTerm() {
	return (getType() > 127);
    }

    /**
     * The first call wraps the token string in an Annotation, and later calls append to it.
     * Synchronized so two concurrent calls cannot both wrap the plain string.
     */
    public synchronized void setAnnotation(String lbl, String txt)
    throws InvalidAnnotationException {
	if (!isTerm()) {
	    throw new InvalidAnnotationException("non-terminal");
	}
	if (info1 instanceof Annotation) {
	    ((Annotation)info1).append(lbl, txt);
	} else {
	    info1 = new Annotation(lbl, (String)info1, txt);
	}
    }

    public Annotation getAnnotation() {
	if (info1 instanceof Annotation) {
	    return (Annotation)info1;
	} else {
	    return null;
	}
    }

    public int getType() {
	return (info2 & 255);
    }

    public int getNumChildren() {
	if (info1 instanceof Node) {
	    return 1;
	}
	if (info1 instanceof Node[]) {
	    return ((Node[])info1).length;
	}
	return 0;
    }

    public Node getChild(int i) {	
	if (info1 instanceof Node && i == 0) {
	    return (Node)info1;
	}
	if (info1 instanceof Node[]) {
	    return ((Node[])info1)[i];
	}
	return null;
    }

    public String getString() {
	if (info1 instanceof String) {
	    return (String)info1;
	}
	if (info1 instanceof Annotation) {
	    return ((Annotation)info1).getString();
	}
	return null;
    }

    public int getLn() {
	return ln;
    }

    public int getCol() {
	// Unsigned shift undoes the packing: 3112 >>> 8 gives column 12.
	return (info2 >>> 8);
    }

    // returns leftmost terminal

    public Node getFirst() {
	Node result = this;
	// Every non-terminal on the left edge needs at least one child, since getChild returns null
	// otherwise.
	while (result.isNonTerm()) {
	    result = result.getChild(0);
	}
	return result;
    }

    // returns rightmost terminal

    public Node getLast() {
	Node result = this;
	while (result.isNonTerm()) {
	    result = result.getChild(result.getNumChildren() - 1);
	}
	return result;
    }

    // non-recursive

    public Node find(int type) {
	return find(type, false);
    }

    // find a node by type, non-recursive if not "deep"

    public Node find(int type, boolean deep) {
	// The node itself is tested before its children, even when not deep.
	if (getType() == type) {
	   return this;
	}
	int count = getNumChildren();
	if (count == 0) {
	    return null;
	}
	if (!deep) {
	    // non-recursive
	    for (int i = 0; i < count; i++) {
		if (getChild(i).getType() == type) {
		    return getChild(i);
		}
	    }
	    return null;
	}
	for (int i = 0; i < count; i++) {
	    // Depth-first, so the leftmost match in pre-order wins.
	    Node res = getChild(i).find(type, true);
	    if (res != null) {
		return res;
	    }
	}
	return null;
    }

    // compares two nodes for equality -- type, line number, column,
    // and strings all equal

    public boolean equals(Node n) {
	if (n == null) {
	    return false;
	}
	if (getType() != n.getType()) {
	    return false;
	}
	if (getLn() != n.getLn()) {
	    return false;
	}
	if (getCol() != n.getCol()) {
	    return false;
	}
	// Terminals compare text, so an annotated and a plain terminal with the same text are equal.
	if (isTerm()) {
	    if (!n.isTerm()) {
		return false;
	    }
	    return getString().equals(n.getString());
	}
	int num = getNumChildren();
	if (num != n.getNumChildren()) {
	    return false;
	}
	for (int i = 0; i < num; i++) {
	    if (!getChild(i).equals(n.getChild(i))) {
		return false;
	    }
	}
	return true;
    }

    //
    // print the node to an Writer, including comments
    //

    public void print(CommentList comment, Writer w) {
	CommentStream cs = new CommentStream(comment);
	print2(cs, w);
	// Comments after the last terminal are written only after the whole tree.
	cs.dumpRest(w);
    }

    private void print2(CommentStream cs, Writer w) {
	if (!isTerm()) {
	    // non-terminal -- iterate
	    int num = getNumChildren();
	    for (int i = 0; i < num; i++) {
		getChild(i).print2(cs, w);
	    }
	    return;
	}
	// terminal -- may be plain terminal, or actual with annotation --
	// dump any comments first
	cs.dumpUpTo(getLn(), getCol(), w);
	Annotation a = getAnnotation();
	try {
	    if (a == null) {
		// plain old terminal
		w.write(getString());
	    } else {
		// terminal plus annotation -- dump left annot,
		// text and right annot in order
		Object samestr = null;
		String left = a.getLeft();
		if (left != null) {
		    w.write(left);
		}
		w.write(a.getString());
		String right = a.getRight();
		if (right != null) {
		    w.write(right);
		}
	    }
	} catch (Throwable t) {
	    // Any write failure ends the process with status 1.
	    System.err.println(t);
	    System.exit(1);
	}
    }
}
