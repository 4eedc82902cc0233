/*
 * Parses the Java file named by the first argument and finds explicit constructor invocation nodes
 * under the root. Each one that contains a SUPER token is wrapped between a left and a right
 * annotation string. The annotated tree is then printed with its comments to standard output, so
 * annotate must run before print.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import query.Constants;
import query.JavaParserConstants;
import query.Node;
import query.Parse;

public class TestForSync
{
	public static void annotate(Node p,String sLannotation,String sRannotation)
	{
		FindAll FA = new FindAll();
		List objListInvocation = FA.findAll(p,Constants.EXPLICIT_CONSTRUCTOR_INVOCATION,true);
		// Prints how many invocations were found, this(...) and super(...) alike, ahead of the
		// printed tree.
		System.out.println(objListInvocation.size());
	    for(int iCount=0;iCount < objListInvocation.size();iCount++)
		{
		    Node objParent = (Node)objListInvocation.get(iCount);
			// only annotate the invocations that hold super
			Node objSuper = objParent.find(JavaParserConstants.SUPER);
			// A this(...) call has no SUPER token and is left as it is.
			if(objSuper != null)
			{	
			objParent.getFirst().setAnnotation(sLannotation,null);
				objParent.getLast().setAnnotation(null,sRannotation);
			}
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
			annotate(root,"{robin","}");
        	try
	        {
				FileDescriptor o = FileDescriptor.out;
				Writer w = new FileWriter(o);
				w = new BufferedWriter(w);
				root.print(p.getCommentList(),w);
				// Closing w flushes the BufferedWriter, otherwise the tree could stay unwritten.
				w.close();
			}
			catch(IOException e)
			{
				System.err.println(e);
			}
		}
	}
}
