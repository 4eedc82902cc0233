package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class TestWhileRecBefore implements Constants
{
	public static void annotate(Node p,String sPatch)
	{
		FindAll FA = new FindAll();
		List objListFor = FA.findAll(p,WHILE_STATEMENT,true);
		for(int iCount=0;iCount < objListFor.size();iCount++)
		{
			Node for_node = (Node)objListFor.get(iCount);
			for_node.getFirst().setAnnotation("{\n"+sPatch+"\n",null);
			for_node.getLast().setAnnotation(null,"}");
		}
	}	
}
