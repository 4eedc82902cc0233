/*
 * Dumps a parse tree to standard output for inspection: display prints each node's terminal
 * children with their index, text, type and parent type, then prints each non-terminal child's
 * type before recursing into it, so a node's leaves appear before its subtrees.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.Writer;

import query.Node;
import query.Parse;

public class TestCommentList {

	public TestCommentList() {

	}

	public int  display(Node p) {

	int nc = p.getNumChildren();

   	for(int index=0; index<nc; index++)
		if (p.getChild(index).isTerm() ) {
			System.out.print("Index :"+index);
			System.out.print("\tLeaf :"+p.getChild(index).getString());
			System.out.print("\tType :"+p.getChild(index).getType());
			System.out.println("\tParent :"+p.getType());
		}
	for(int index=0; index<nc; index++)
	 	if (p.getChild(index).isNonTerm() ) {
			System.out.print("Index :"+index);
			System.out.print("\tInternal Node : Type :"+p.getChild(index).getType());
			System.out.println("\tParent :"+p.getType());
			display(p.getChild(index));
	 	}
	
	 // Always returns 1; FindAll.main ignores the value.
	 return(1);
 	}

	public static void main(String[] args) {
		TestCommentList tc = new TestCommentList();

	 	Parse p = new Parse(args[0]);
	 	if(p.getError()==null) {
			try {
				FileDescriptor out = FileDescriptor.out;
				Writer writer = new FileWriter(out);
				Node root = p.getRoot();
			    tc.display(root);
				writer.close();
			} catch (Exception e) {
		    e.printStackTrace();
	 		}
		} else {
			System.err.println(p.getError());
		}

	}
}
