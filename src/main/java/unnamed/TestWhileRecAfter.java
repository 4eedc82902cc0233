/*
 * Wraps each while statement found under the node in braces, with the patch after the loop inside
 * them, so both stay one statement.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class  TestWhileRecAfter implements Constants
{
public static void annotate(Node p,String sPatch)
{
		FindAll FA = new FindAll();
		List objListWhile = FA.findAll(p,WHILE_STATEMENT,true);
		for(int iCount=0;iCount < objListWhile.size();iCount++)
		{
			Node while_node = (Node)objListWhile.get(iCount);
			while_node.getFirst().setAnnotation("{\n",null);
			while_node.getLast().setAnnotation(null,"\n"+sPatch+"}\n");
		}
}
}
