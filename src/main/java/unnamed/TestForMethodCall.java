/*
 * Marks each statement whose first method-call prefix spells strCheck, ignoring case, and whose
 * argument count equals noParam, or is any count when noParam is -1, with the left and right
 * annotations on its first and last tokens.
 */
package unnamed;

import java.util.List;
import java.util.Vector;

import query.Constants;
import query.Node;

/**
 * Annotates if a method call matches within the for statement
 *
 */
public class TestForMethodCall implements Constants{

	public static void annotate ( Node root,String strCheck,String sLannotation ,String sRannotation ,int noParam ) {
    	FindAll FA = new FindAll();
    	Vector vVisitedNodes = new Vector();
		List lStatements = FA.findAll(root,STATEMENT,true);
		System.out.println("ssssssssssssss_-------------"+lStatements.size());
		for (int iIndex = 0 ; iIndex < lStatements.size() ; iIndex++) {
			Node objStatement = (Node) lStatements.get(iIndex);
	   		System.out.println("Token Type ---------------"+ objStatement.getType());
	   		Node prefix_node =objStatement.find(PRIMARY_PREFIX,true);
	   		if (prefix_node != null ) {
	   			Node new_node=prefix_node.getChild(0) ;
	   			int nc = prefix_node.getChild(0).getNumChildren();
	   			StringBuffer temp= new StringBuffer();
	   			int iFlag = 0 ;
	   			// Prefixes are compared by identity, so a prefix already reached through an
	   			// earlier statement in the list is skipped and annotated at most once.
	   			for ( int iLoop = 0 ; iLoop < vVisitedNodes.size() ; iLoop++ ) {
					if ( new_node == vVisitedNodes.get(iLoop) ) {
						iFlag = 1;
						break;
					}
	      		}
	   			if( iFlag != 1 ) { 
		    		for(int iCount=0; iCount<nc; iCount++)
		   				temp.append(new_node.getChild(iCount).getString());
		   			// Marked visited even when the name fails to match.
		   			vVisitedNodes.add(new_node);
					System.out.println(temp.toString());
					if(temp.toString().equalsIgnoreCase(strCheck)) {
						nc=0;
			   			new_node = objStatement.find(ARGUMENT_LIST,true);
			   			if(new_node != null)
			   				nc = new_node.getNumChildren();
			   			// Arguments alternate with commas, so n children mean n/2+1 arguments: 5
			   			// children give 3, while a single child stays 1 and a missing list stays
			   			// 0.
			   			if(nc>1)
			   			{
			   				int inumargs = nc/2 + 1;
			   				nc=inumargs;
			   			}
			   			if ( nc == noParam || noParam == -1 ) {
							System.out.println("Anootating");
							System.out.println("left-------------"+sLannotation);
							System.out.println("Right-------------"+sRannotation);
			   				objStatement.getFirst().setAnnotation(sLannotation,null);
							objStatement.getLast().setAnnotation(null,sRannotation);
			   			}
					}
		   		}
	   		}
		}
	}
}
