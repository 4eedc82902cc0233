/*
 * Turns the scope named by LSL tokens into a list of tree nodes: matching class declarations,
 * method declarations inside them, or the whole tree. With a class name, the root and all nested
 * class declarations are checked by name, and a method name narrows each match to its method
 * declarations, optionally filtered by parameter count, where -1 means any count. Without a class
 * name, a method name selects every same-named method in the tree, and with neither the root alone
 * is returned.
 */
package unnamed;

import business.LSLTokens;

import java.util.List;
import java.util.Vector;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class Scope {
	
	public Vector getNodewithScope(Node objroot,LSLTokens objLslTokens ) {
		Vector vNodes = new Vector();
		String sClassName = objLslTokens.getClassName();
		if (sClassName != null ) {
			FindAll FA = new FindAll();
			List lClasses = FA.findallinclusive(objroot,Constants.CLASS_DECLARATION,true);
			System.out.println("(Scope)Classname is --"+sClassName);
			System.out.println("No of Classes----------"+lClasses.size());
			
			for ( int iLoop = 0 ; iLoop < lClasses.size(); iLoop++) {
				Node objClass = (Node)lClasses.get(iLoop);
				Node objUMCD = objClass.find(Constants.UNMODIFIED_CLASS_DECLARATION,true);
				String sClass = objUMCD.find(JavaParserConstants.IDENTIFIER).getString();
				System.out.println("Sclass "+sClass);
				if (sClassName.equals(sClass)) {
					System.out.println("(Scope)Class Name Matched "+sClassName);
					if (objLslTokens.getMethodName() != null ) {
						// A new FindAll is needed for each class because the recursive findAll
						// appends to a list kept in the instance, so reusing one would carry over
						// methods from earlier classes.
						FindAll XFA = new FindAll();
						List LMethodDecl = XFA.findAll(objClass,Constants.METHOD_DECLARATION,true);
						for ( int iCount = 0 ; iCount < LMethodDecl.size() ; iCount++) {
							Node objMethodDeclration = (Node) LMethodDecl.get(iCount) ;
							Node objMethodDeclrator = objMethodDeclration.find(Constants.METHOD_DECLARATOR) ;
							if (objMethodDeclrator.getFirst().getString().equals(objLslTokens.getMethodName())) {
								if (objLslTokens.getNoofMethodScopeParameters()  != -1 ) {
									Node objParam = objMethodDeclrator.find(Constants.FORMAL_PARAMETERS);
									int inparam = objParam.getNumChildren();
									// Parameters are counted from the FORMAL_PARAMETERS children:
									// above three, commas plus one, so five children with one
									// comma give 2; exactly three gives 1; fewer gives 0.
									if( inparam > 3 ){
										int iCommaCount = 0 ;
										for ( int iIndex = 0 ; iIndex < inparam ; iIndex++) {
											if (objParam.getChild(iIndex).getType() == JavaParserConstants.COMMA) 
												iCommaCount++ ;
										}
										if ( iCommaCount + 1 == objLslTokens.getNoofMethodScopeParameters() ) {vNodes.addElement(objMethodDeclration);}
									}
									else  {
										int NoParam = 0;
										if( inparam == 3)
											NoParam = 1;
										if( NoParam == objLslTokens.getNoofMethodScopeParameters() ) {vNodes.addElement(objMethodDeclration);}
									}
								}
								else  { vNodes.addElement(objMethodDeclration);}
							}
						}
					}
					else
						vNodes.addElement(objClass); 
				}
			} 
			return vNodes;
		}
		else { 
			if ( objLslTokens.getMethodName() != null ) {
				FindAll FA = new FindAll();
				List LMethodDecl = FA.findAll(objroot,Constants.METHOD_DECLARATION,true);
				for ( int iCount = 0 ; iCount < LMethodDecl.size() ; iCount++) {
					Node objMethodDeclration = (Node) LMethodDecl.get(iCount) ;
					Node objMethodDeclrator = objMethodDeclration.find(Constants.METHOD_DECLARATOR) ;
					if (objMethodDeclrator.getFirst().getString().equals(objLslTokens.getMethodName())) {
							vNodes.addElement(objMethodDeclration);
					}
				}
				return vNodes;
			}
			else
				vNodes.addElement(objroot); 
		}
		return vNodes;
	}
}
