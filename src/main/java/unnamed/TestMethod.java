/*
 * Parses the file named by the first argument and checks the first method declaration found. If
 * its name is main in any letter case, the text instrument(); goes right after the getFirst() node
 * of that declaration's last child. The tree is then printed to standard output.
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

public class TestMethod implements Constants
{
	public static void annotatte(Parse p)
	{
		Node n = p.getRoot();
		Node parent = n.find(METHOD_DECLARATION,true);
		Node declarator_node = n.find(METHOD_DECLARATOR,true);
		// A null declarator means no method was found, so nothing is annotated.
		if(declarator_node == null)
			return;
		int nc =declarator_node.getNumChildren();
		// Debug line: prints the type of the first child of the declarator's last child before the
		// tree output.
		System.out.println("Before switch"+declarator_node.getChild(nc-1).getChild(0).getType());
	// annotate only when the first found method is named "main"
	if((declarator_node.getFirst().getString()).equalsIgnoreCase("main") )
	{
			nc = parent.getNumChildren();
			parent.getChild(nc-1).getFirst().setAnnotation(null,"\ninstrument();");	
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
			annotatte(p);
        	try
	        {
				FileDescriptor o = FileDescriptor.out;
				Writer w = new FileWriter(o);
				w = new BufferedWriter(w);
				root.print(p.getCommentList(),w);
				w.close();
			}
			catch(IOException e)
			{
				System.err.println(e);
			}
		}
	}
}
