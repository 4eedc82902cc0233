/*
 * Parses the file named by the first argument and finds the first statement in the list that
 * directly holds a statement expression. If that expression uses the identifier i, it wraps it in
 * braces with an instr() call after it, then prints the tree with its comments to standard output.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import query.Constants;
import query.Node;
import query.Parse;

public class TestChangeValue {

	public TestChangeValue() {
	}

	public static void main(String[] args) {

		Parse p = new Parse(args[0]);
		Node root = p.getRoot();
		Node parent = null;
		Node expression_node = null;
		ReturnTF rt = new ReturnTF();

		if(p.getError()==null) {
			// the statements in source order, looked up one after another
			List lStatements = new FindAll().findAll(root,Constants.STATEMENT,true);
			int iStatement = 0;
			do
			{
				// The loop stops once the list runs out, which leaves parent null, or once a
				// statement expression child is found.
				parent = (iStatement < lStatements.size()) ? (Node)lStatements.get(iStatement++) : null;
				int nc = (parent == null) ? 0 : parent.getNumChildren();
				
				for(int i=0; i<nc; i++)
				{
					expression_node = parent.getChild(i);
		
					if(parent.getChild(i).getType() == Constants.STATEMENT_EXPRESSION)
					{
						break;
					}
					// Cleared on each non-matching child so that expression_node is non-null after
					// the loop only when break was taken.
					expression_node = null;
				}
			}while ( (parent != null) && (expression_node == null) );
			
			if((expression_node != null) && (rt.findIdentifier(expression_node,"i") == true))
			{
				expression_node.getFirst().setAnnotation("{",null);
				parent.getLast().setAnnotation(null, "\ninstr();}");
			}
			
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
		}else {
			System.err.println("Error in Parsing");
		}
	}

	public static int patch(Node p, Node parent)
	{
		if(p.getFirst().getString().equalsIgnoreCase("i"))
		{
			p.getFirst().setAnnotation("{instr(i);",null);
			if(parent!=null)
				parent.getLast().setAnnotation(null,"}");
			return 0;
		}
		Node temp = p.find(Constants.STATEMENT_EXPRESSION);
		if(temp ==null)
		{
			System.out.println("Expression not present");
			return 1;
		}
		else
		{
			patch(temp,p);
			// Returns 0 only when the first token of p itself is i; a match found by the recursive
			// call still yields 1.
			return 1;
		}
	}
}
