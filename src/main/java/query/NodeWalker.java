/*
 * Collects, once at construction, the nodes of a tree that match a goal, in preorder, into a
 * vector, then hands them out one per getNext call; reset rewinds to the first.
 */
package query;

import java.util.Vector;

public final class NodeWalker implements Constants {
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    private Vector vec = new Vector();
    private int sz = 0;
    private int currpos = 0;

    // goal 254 collects every node, 255 collects all terminals,
    // any other value collects nodes of that type

    private void fill(Node n, int goal) {
	if (goal == 254 ||
		(goal == 255 && n.isTerm()) ||
		goal == n.getType()) {
	    vec.addElement(n);
	}
	if (n.isTerm()) {
	    return;
	}
	int num = n.getNumChildren();
	for (int i = 0; i < num; i++) {
	    fill(n.getChild(i), goal);
	}
    }

    public NodeWalker(Node n, int goal) {
	fill(n, goal);
	sz = vec.size();
    }

    public NodeWalker(Node n) {
	this(n, 254);
    }

    public void reset() {
	currpos = 0;
    }

    public int size() {
	return sz;
    }

    /**
     * Returns null once all sz nodes have been handed out; sz is fixed at construction.
     */
    public synchronized Node getNext() {
	if (currpos < sz) {
	    return (Node)vec.elementAt(currpos++);
	}
	return null;
    }
}
