/*
 * Finds return statement nodes under objNode. Each gets sLannotation on the left of its first node
 * and sRannotation on the right of its last, so the pair surrounds the whole return statement.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

/** Puts the given annotations before and after each matched statement. */
public class TestReturnRecBefore implements Constants
{
	public static void annotate(Node objNode,String sLannotation,String sRannotation)
	{
		FindAll FA = new FindAll();
		List objListReturn = FA.findAll(objNode,RETURN_STATEMENT,true);
		for(int iCount=0;iCount < objListReturn.size();iCount++)
		{
			Node return_node = (Node)objListReturn.get(iCount);
			return_node.getFirst().setAnnotation(sLannotation,null);
			return_node.getLast().setAnnotation(null,sRannotation);
		}
	}
}
