package query;

final class NodeStack
{
    public static String copyright = "Copyright (C) 1998 Sample Works " +
	"Inc.  All Rights Reserved.";

    //
    // field 'items':
    //
    //    null:      pos == 0
    //    Node:      pos == 1
    //    Node[]:    pos > 1 (array is at least size pos)
    //

    private Object items;
    private int pos = 0;

    /**
     * items holds a single Node until a second push, which avoids an array for one-child nodes.
     */
    void push(Node item) {
	if (pos == 0) {
	    // very first item pushed
	    items = item;
	    pos++;
	    return;
	}
	if (pos == 1) {
	    // make the first real item an array
	    Node[] tmp = new Node[1];
	    tmp[0] = (Node)items;
	    items = tmp;
	    // fall through
	}
	Node[] arr = (Node[])items;
	if (pos == arr.length) {
	    // grow current array
	    Node[] tmp = new Node[pos * 3 / 2 + 1];
	    for (int i = 0; i < pos; i++) {
		tmp[i] = arr[i];
	    }
	    arr = tmp;
	    items = arr;
	}
	arr[pos++] = item;
    }

    void push(int type, Token t) {
	push(new Node(type, t));
    }

    // get final array (as Object)

    Object get() {
	// One item is returned bare; zero items give an empty Node[], since items is still null and
	// the copy loop does not run.
	if (pos == 1) {
	    return items;
        }
	Node[] tmp = (Node[])items;
	Node[] arr = new Node[pos];
	for (int i = 0; i < pos; i++) {
	    arr[i] = tmp[i];
	}
	return arr;
    }
}
