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
		List objListFor = FA.findAll(objNode,RETURN_STATEMENT,true);
		for(int iCount=0;iCount < objListFor.size();iCount++)
		{
			Node for_node = (Node)objListFor.get(iCount);
			for_node.getFirst().setAnnotation(sLannotation,null);
			for_node.getLast().setAnnotation(null,sRannotation);
		}
	}
}
