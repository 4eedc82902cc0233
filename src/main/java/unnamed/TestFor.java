/*
 * Instruments only the first for statement that find returns, choosing how to add a counter call
 * by the kind of the loop body; main then prints the annotated tree with its comments to standard
 * output.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import query.Constants;
import query.Node;
import query.Parse;

public class TestFor implements Constants{

	public static void annotate(Parse p) {

			Node n = p.getRoot();
			Node for_node = n.find(FOR_STATEMENT,true);
			if(for_node == null)
				return;
			int nc = for_node.getNumChildren();
	
			// The body is the for node's last child, and its first child gives its kind; kinds not
			// listed get no annotation.
			switch(((for_node.getChild(nc-1)).getChild(0)).getType())
			{
				case BLOCK:
					System.out.println("Brace");
					// A block already has braces, so the call is only placed after its first
					// token.
					for_node.getChild(nc-1).getFirst().setAnnotation(null,"for_inst();\n");
					break;

				case STATEMENT_EXPRESSION:
					System.out.println("Single Statement");
					for_node.getChild(nc-1).getFirst().setAnnotation("{for_inst();",null);
					for_node.getLast().setAnnotation(null,"}");
					break;
		
		case IF_STATEMENT:;
		case WHILE_STATEMENT:;
		case DO_STATEMENT:;
		// The empty cases fall through, so nested if, while, do and for bodies all get wrapped in
		// braces with instrfor().
		case FOR_STATEMENT:
			System.out.println("For|IF|DO_WHILE|WHILE");
			for_node.getChild(nc-1).getFirst().setAnnotation("{instrfor();",null);
			for_node.getChild(nc-1).getLast().setAnnotation(null,"}");
			break;

		case EMPTY_STATEMENT:
			System.out.println("Blank Statement");
			for_node.getLast().setAnnotation("for_inst()",null);
			break;
	 	}
	 }

		public static void main(String []args) {
			Parse p = new Parse(args[0]);
	 		if(p.getError()!=null) {
				System.err.println("Error in Parsing");
	 		} else {
				Node root = p.getRoot();
				annotate(p);

				try
				{
					FileDescriptor out = FileDescriptor.out;
					Writer writer = new FileWriter(out);
					writer = new BufferedWriter(writer);
					root.print(p.getCommentList(), writer);
					writer.close();
			 	}
	 			catch(IOException e)
	 			{
					System.err.println(e);
			 	}
			}
		}
}
