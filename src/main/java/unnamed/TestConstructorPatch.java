/*
 * Patches the first class declaration, root included, that holds a method named main ignoring
 * case: patchConstructor and patchFinalize both start from getClassWithMain and return early when
 * it finds none. Existing constructors get the patch text as the right annotation of their left
 * brace, while a class without constructors gets a synthesized constructor attached after its body
 * brace; finalize is handled the same way. patchEndMain instead works on every main method that
 * DecoratorHandler returns, independent of the class search.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.JavaParserConstants;
import query.Node;
import query.Parse;

public class TestConstructorPatch{

	public boolean doesContainMain(Node node) {
		
		FindAll TFA = new FindAll();
		// The search is recursive, so a main method in a nested class also makes the enclosing
		// class match.
		List LMethodDeclaration = TFA.findAll(node,Constants.METHOD_DECLARATION,true);
		
		for (int iLoop = 0 ; iLoop < LMethodDeclaration.size() ; iLoop++) {
			Node nMethodDeclarator = ((Node)LMethodDeclaration.get(iLoop)).find(Constants.METHOD_DECLARATOR);
			if ( nMethodDeclarator.getFirst().getString().equalsIgnoreCase("main")) {
				System.out.println("Returning True");
				return true;
			}
		}
		return false;
	}
	
	public Node retNodeContainingFinalize(Node objNode ) {
		
		FindAll TFA = new FindAll();
		List LMethodDeclaration = TFA.findAll(objNode,Constants.METHOD_DECLARATION,true);
		
		for (int iLoop = 0 ; iLoop < LMethodDeclaration.size() ; iLoop++) {
			Node nMethodDeclarator = ((Node)LMethodDeclaration.get(iLoop)).find(Constants.METHOD_DECLARATOR);
			if ( nMethodDeclarator.getFirst().getString().equalsIgnoreCase("finalize")) {
				return (Node)LMethodDeclaration.get(iLoop);
			}
		}
		return null;
	}
	
	public Node getClassWithMain(Node objroot ) {
		FindAll TFA = new FindAll();
		Node nMainNode = null;
		int iflag = 0;// Comparaision for return
		// Declarations come in the order findallinclusive gives them, with the start node first if
		// it is itself a class declaration, so the first one holding main wins.
		List LcompUnitList = TFA.findallinclusive(objroot , Constants.CLASS_DECLARATION,true);
		System.out.println("Compilation Units-----"+LcompUnitList.size());
		for ( int iLoop = 0; iLoop < LcompUnitList.size() ; iLoop++) {
			boolean bContainsMain = doesContainMain((Node) LcompUnitList.get(iLoop));
			if ( bContainsMain )	{
			 	System.out.println("Inside bContains Main");
			 	nMainNode = (Node)LcompUnitList.get(iLoop);
			  	iflag = 1;
			  	break;
			}
		}
		if (iflag == 0 ) {
			System.out.println("No Main found in any classes");
			return null;
		}
		System.out.println(nMainNode.getType()) ;
		return nMainNode;
	}

	public List getConstructorList(Node objnode) {
		FindAll TFA = new FindAll();
		System.out.println(objnode.getType());
		List Lconstructors = TFA.findAll(objnode,Constants.CONSTRUCTOR_DECLARATION,true);
		return Lconstructors;
	}
	
	public String getClassName(Node objNode) {
		StringBuffer sb = new StringBuffer();
		
		Node objUMCD = objNode.find(Constants.UNMODIFIED_CLASS_DECLARATION,true);
		String strClassName = objUMCD.find(JavaParserConstants.IDENTIFIER).getString();
		
		sb.append(strClassName);
		// The name plus " ()" gives the head of a constructor, e.g. Foo becomes "Foo ()", to which
		// patchConstructor appends the braced body.
		sb.append(" ()");
		return sb.toString();
	}
	
	public void patchFinalize(Node objroot,String sFinalizePatch) {
		Node nMainNode = getClassWithMain(objroot);
		if ( nMainNode == null )
			return;
		Node nFinalizenode = retNodeContainingFinalize(nMainNode);
		if ( nFinalizenode != null ) {
			// An existing finalize gets the patch on the first token of its last child rather than
			// a new method being added.
			nFinalizenode.getChild(nFinalizenode.getNumChildren() - 1).getFirst().setAnnotation(null,sFinalizePatch) ;
		}
		else {
			Node objClassBody = nMainNode.find(Constants.CLASS_BODY,true);
			Node objClassBodyLbrace = objClassBody.find(JavaParserConstants.LBRACE);
			objClassBodyLbrace.setAnnotation(null," public void finalize() {"+sFinalizePatch+"}");
		}
	}
	
	public void patchEndMain(Node objRoot,String sEndMainPatch) {
		List lMethodDecl =DecoratorHandler.getMethodWithName(objRoot,"main");
		for ( int iIndex = 0 ;lMethodDecl != null && iIndex < lMethodDecl.size() ; iIndex++ ) {
			Node objMethodDecln = (Node) lMethodDecl.get(iIndex);
			if (objMethodDecln != null ) {
				int inum_of_children = objMethodDecln.getNumChildren();
				// The patch becomes the left annotation of the last token of the method's last
				// child.
				objMethodDecln.getChild(inum_of_children - 1).getLast().setAnnotation(sEndMainPatch,null);
			}
		}
	}

	public void patchConstructor(Node objroot,String sConstructorPatch) {
		Node nMainNode = getClassWithMain(objroot);
		if ( nMainNode == null ) {
			System.err.println("Error in nMainNode");
			return;
		}
		
		List Lconstructors = getConstructorList(nMainNode);
		if ( Lconstructors.size() > 0 ) {
			for ( int iLoop = 0; iLoop < Lconstructors.size() ; iLoop++) {
		 		Node nConstructorLbrace = ((Node) Lconstructors.get(iLoop)).find(JavaParserConstants.LBRACE);
				// Each constructor's first left brace receives the patch as its right annotation.
				nConstructorLbrace.setAnnotation(null,sConstructorPatch);
		 	}
		}
		else {
			// With no constructors, text such as "Foo (){patch}" is attached after the class
			// body's left brace.
			String strClassName = getClassName(nMainNode);
			Node objClassBody = nMainNode.find(Constants.CLASS_BODY,true);
			StringBuffer sb = new StringBuffer(strClassName);
			sb.append("{"+sConstructorPatch+"}");
			Node objClassBodyLbrace = objClassBody.find(JavaParserConstants.LBRACE);
			objClassBodyLbrace.setAnnotation(null,sb.toString());
		}
	
	}

	 public static void main (String [] args ) {

		Parse objParse = new Parse(args[0]);
		TestRecMethod TRM = new TestRecMethod();
		TestConstructorPatch TCP = new TestConstructorPatch();
		if (objParse.getError()!=null) {
			
			System.err.println("Error in Parsing");
		}
		else {
			 System.out.println(objParse.getRoot().getType());
		      TCP.patchConstructor(objParse.getRoot(),"{Start Rmi Constructor patch}");
		      TCP.patchFinalize(objParse.getRoot(),"{Stop rmi Finalize patch}") ;
		      // Both patches are applied to the same tree before the parse is passed to
		      // fprintDecoratedCode.
		      TRM.fprintDecoratedCode(objParse);
		}
	}
}
