/*
 * Marks each statement, at any depth, whose direct statement expression uses the given identifier:
 * the left annotation goes on that expression's first token and the right one on the statement's
 * last token.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class TestDtrack{

	public static void annotate(Node node,String sIdentifier,String sLannotation,String sRannotation)
	{
		ReturnTF rt=new ReturnTF();
		FindAll FA = new FindAll();
		List lStatements = FA.findAll(node,Constants.STATEMENT,true);

		for (	int iIndex = 0 ; iIndex < lStatements.size() ; iIndex++ ) {
			Node objParent = (Node)lStatements.get(iIndex);
			if (objParent.getNumChildren() > 0) {
				if (objParent.getChild(0).isTerm() ) {
					// statements starting with these keywords are skipped
					switch (objParent.getChild(0).getType()) {
						case Constants.IF_STATEMENT:	
						case Constants.WHILE_STATEMENT:
						case Constants.DO_STATEMENT:
						case Constants.FOR_STATEMENT:
							// This continue moves on to the next statement, since inside a switch
							// it applies to the enclosing for loop; the break under default only
							// leaves the switch.
							continue ;
						default :
							break;
					}
				}
				int iNoofChildren  = objParent.getNumChildren();
				for (int iLoop = 0 ; iLoop < iNoofChildren ; iLoop++ ) {
					Node objChild = objParent.getChild(iLoop) ;
					if ( objParent.getChild(iLoop).getType() == Constants.STATEMENT_EXPRESSION &&
				 	 	rt.findIdentifier(objChild,sIdentifier) ) {
				 		objChild.getFirst().setAnnotation(sLannotation,null);
						objParent.getLast().setAnnotation(null,sRannotation);
					}
				}
			}
		}
	}
}
