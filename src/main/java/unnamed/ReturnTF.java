/*
 * Searches parse trees for statements that mention the identifier i: getParent walks a node's
 * direct STATEMENT children, and findIdentifier does a depth-first search for a terminal
 * IDENTIFIER token with exactly the given text.
 */
package unnamed;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class ReturnTF implements Constants{

	
	public Node getParent(Node root)
	{
		int nc = root.getNumChildren();
		
		for(int i=0; i<nc; i++)
		{
			if(root.getChild(i).getType() == STATEMENT)
			{
				Node tempNode = root.getChild(i);
				// A statement qualifies if it has a statement expression or has a child statement
				// that itself qualifies; only then is it searched for i.
				if (((tempNode.find(STATEMENT_EXPRESSION))!= null) || (getParent(tempNode)!=null))
				{
					if(findIdentifier(tempNode,"i"))
						return tempNode;
				}
			}
		}	
		return null;
	}

	public boolean findIdentifier(Node root, String identifier)
	{
		boolean found =  false;
		int nc = root.getNumChildren();

		for(int index=0; index < nc; index++)
		{
			if (root.getChild(index).isTerm())
			{
				if((root.getChild(index).getType()==JavaParserConstants.IDENTIFIER) && (root.getChild(index).getString().equals(identifier)))
				{
				   	return true;
				}
			}
			else
			{
					found =  findIdentifier(root.getChild(index),identifier);
				if(found)
			   		return true;
			}
		}
		return false;
	}
}
