/*
 * Wraps every do statement in the tree in braces, with the patch text as a statement ahead of it,
 * so the patch runs before each loop.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class TestDORecBefore implements Constants{

	public static void annotate(Node p,String sPatch) {
	
			FindAll FA = new FindAll();
			List objListDo = FA.findAll( p,DO_STATEMENT,true);
			for (int iCount = 0 ; iCount < objListDo.size() ; iCount++ )	{
				Node do_node = (Node)objListDo.get(iCount);
				do_node.getFirst().setAnnotation("{\n"+sPatch+";\n",null);
				do_node.getLast().setAnnotation(null,"}\n");
 			}
	}
}
