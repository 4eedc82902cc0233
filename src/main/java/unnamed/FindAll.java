package unnamed;

import java.util.ArrayList;
import java.util.List;

import query.Constants;
import query.Node;
import query.Parse;

public class FindAll implements Constants {
	/**
	 * Shared by every recursive call on this instance and never cleared, so each search needs a
	 * fresh FindAll.
	 */
	private List recnodelist = new ArrayList();
/**
 * Gives the Non Recursive Find All from the node
 * @param node
 * @param type
 * @return list of the direct children of the node that have the given type
 */
	public List findAll (Node node,int type) {
		List nodelist = new ArrayList();
		for (int index = 0; index < node.getNumChildren(); index++) {
			if (type == node.getChild(index).getType()) {
				nodelist.add(node.getChild(index));
			}
		}
    	return(nodelist);
	}
	
/**
 * Recursive Find All for node of type type
 * @param node
 * @param type
 * @param flag Boolean flag for the case of Recursion; null is returned when false
 * @return list of type nodes, collected into this instance's list across calls
 */

	public List findAll (Node node,int type,boolean flag) {
		if (flag == false) {
			return null;
		}
		else {
			// Pre-order: a match is added before its own descendants, and matches nested inside
			// matches are kept too.
			for (int index = 0; index < node.getNumChildren(); index++) {
				if (type == node.getChild(index).getType()) {
					recnodelist.add(node.getChild(index));
				}
				if (node.getChild(index).isNonTerm()) {
					findAll(node.getChild(index),type,true);
				}
			}
		}
	return(recnodelist);
	}
	public List findallinclusive(Node node,int type,boolean flag ) {
		if (flag == false) {
			return null;
		}
		else {
			// The result is this instance's shared list; the node itself goes first when it
			// matches.
			List LfoundList = findAll(node,type,flag);
			System.out.println("FoundListr SIZE -----"+LfoundList.size());
			if (node.getType() == type) {
				LfoundList.add(0,node);
			}
			return LfoundList;
		}
		
	}
	/**
	 * Direct children only, plus the node itself at the front when it matches.
	 */
	public List findallinclusive(Node node,int type ) {
			List LfoundList = findAll(node,type);
			if (node.getType() == type) {
				LfoundList.add(0,node);
			}
			return LfoundList;
	}
	static public void main (String [] args ) {
		FindAll tfall = new FindAll();
		// args[0] is the source file to parse.
		Parse p = new Parse(args[0]);
		TestCommentList tcl  = new TestCommentList();
		List nodeList = new ArrayList();
	if(p.getError()==null) {
			Node node = p.getRoot();
			// Test Find All using int only
			nodeList = tfall.findAll(node,TYPE_DECLARATION);
			if (null == nodeList )
				System.err.println("Error in find all");
			for ( int index = 0 ; index < nodeList.size() ; index++) {
			}
			
			nodeList = tfall.findAll(node,STATEMENT_EXPRESSION,true);
			if (null == nodeList )
			   System.err.println("Error in find all");

			for ( int index = 0 ; index < nodeList.size() ; index++) {
			   tcl.display((Node)nodeList.get(index));
			}
		}
	 	else
	 		System.err.println("Error in Parsing");
	}
}
