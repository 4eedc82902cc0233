package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

/** Wraps each matched statement in a block, with the patch placed after it. */
public class TestIFRecAFter implements Constants
{
	public static void annotate(Node p,String sPatch)
	{
		FindAll FA = new FindAll();
		List objListIf = FA.findAll(p,IF_STATEMENT,true);
		for(int iCount=0;iCount < objListIf.size();iCount++)
		{
			Node if_node = (Node)objListIf.get(iCount);
			// Wrapping keeps the statement and patch together as one block under an enclosing if
			// or loop.
			if_node.getFirst().setAnnotation("{\n",null);
			if_node.getLast().setAnnotation(null,"\n"+sPatch+"}\n");
		}
	}
}
