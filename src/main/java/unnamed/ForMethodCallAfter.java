package unnamed;

import java.util.List;
import java.util.Vector;

import query.Constants;
import query.Node;

/**
 * Annotates the statements whose for update matches the given method call
 *
 */
public class ForMethodCallAfter implements Constants{

	public static void annotate (Node root,String strCheck,String sLannotation ,String sRannotation ,int noParam ) {
			FindAll FA = new FindAll();
			Vector vVisitedNodes = new Vector();
			List lStatements = FA.findAll(root,STATEMENT,true);
			for (int iIndex = 0 ; iIndex < lStatements.size() ; iIndex++) {
				Node objStatement = (Node) lStatements.get(iIndex);
				// Only the first primary prefix under the statement is checked; its first child's
				// tokens, joined, are compared to strCheck ignoring case.
				Node prefix_node =objStatement.find(PRIMARY_PREFIX,true);
				if (prefix_node != null ) {
					Node new_node=prefix_node.getChild(0);
		   			int nc = prefix_node.getChild(0).getNumChildren();
					StringBuffer temp= new StringBuffer();
					// a call is patched once, at the first statement that holds it
					if ( vVisitedNodes.contains(new_node) ) {
						continue;
					}
					vVisitedNodes.add(new_node);
		   			for(int iCount=0; iCount<nc; iCount++){
		   				temp.append(new_node.getChild(iCount).getString());
	   				}
					if(temp.toString().equalsIgnoreCase(strCheck)){
						nc=0;
		   				new_node = objStatement.find(ARGUMENT_LIST,true);
		   				if(new_node != null)
		   					nc = new_node.getNumChildren();
		   				// arguments are separated by commas, so the child count becomes the argument count
		   				if(nc>1)
		   				{
		   					// Commas count as children: "a , b , c" is 5 children, 5/2+1 = 3
		   					// arguments; a single child is one argument.
		   					int inumargs = nc/2 + 1;
		   					nc=inumargs;
		   				}
		   				// A noParam of -1 accepts any argument count.
		   				if ( nc == noParam || noParam == -1 ) {
		   					objStatement.getFirst().setAnnotation(sLannotation,null);
							objStatement.getLast().setAnnotation(null,sRannotation);
						}
					}
				}
			}
	}
}
