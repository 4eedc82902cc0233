/*
 * Parses the file named by the first argument and wraps every if statement found under the root in
 * braces. A patch line goes just inside the opening brace. The tree is then printed with its
 * comments to standard output.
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

/** Wraps each matched statement in a block, with the patch placed before it. */
public class TestIFRecBefore implements Constants
{
	public static void annotate(Node p,String sPatch)
	{
		FindAll FA = new FindAll();
		List objListIf = FA.findAll(p,IF_STATEMENT,true);
		for(int iCount=0;iCount < objListIf.size();iCount++)
		{
			Node if_node = (Node)objListIf.get(iCount);
			// For patch P the text becomes "{", newline, P, newline, the if, then "}". That is one
			// block, so an if that stands as an unbraced loop body or else branch keeps P inside
			// that body.
			if_node.getFirst().setAnnotation("{\n"+sPatch+"\n",null);
			if_node.getLast().setAnnotation(null,"}");
		}
	}
 public static void main(String[] args)
    {
		Parse p = new Parse(args[0]);
		if(p.getError() != null)
		{
			System.err.println("Error in Parsing");
		}
		else
		{
			Node root = p.getRoot();
			annotate(root,"/*Robin*/");
        	try
	        {
				FileDescriptor o = FileDescriptor.out;
				Writer w = new FileWriter(o);
				w = new BufferedWriter(w);
				root.print(p.getCommentList(),w);
				// Closing flushes the buffered output.
				w.close();
			}
			catch(IOException e)
			{
				System.err.println(e);
			}
		}
	}
}
