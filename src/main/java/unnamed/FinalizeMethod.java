/*
 * Adds finalizer code to the class found under the given name: if the class already declares a
 * finalize method, sRannotation becomes the right annotation of the first token of that method's
 * last child; otherwise a public void finalize() method wrapping sRannotation is attached after
 * the class body's left brace.
 */
package unnamed;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class FinalizeMethod {

	public static void annotate (Node objRoot, String sIdentifier , String sLannotation , String sRannotation ) {
			Node objClass = DecoratorHandler.getClassWithName(objRoot , sIdentifier );
		if (objClass != null ) {
			TestConstructorPatch TCP = new TestConstructorPatch( );
			
			Node objFinalizenode = TCP.retNodeContainingFinalize(objClass);
			if ( objFinalizenode != null ) {
				objFinalizenode.getChild(objFinalizenode.getNumChildren() - 1).getFirst().setAnnotation(null,sRannotation ) ;
			}
			else {
				Node objClassBody = objClass.find( Constants.CLASS_BODY , true );		
				Node objClassBodyLbrace = objClassBody.find( JavaParserConstants.LBRACE ) ;
				StringBuffer sbMethod = new StringBuffer("public void finalize() {");
				sbMethod.append(sRannotation);
				sbMethod.append("}");
				objClassBodyLbrace.setAnnotation(null,sbMethod.toString());
			}
		}
	}
}
