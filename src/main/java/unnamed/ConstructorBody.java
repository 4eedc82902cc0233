/*
 * Inserts text at the start of each constructor of the named class. When the class declares no
 * constructor, it adds one that takes no arguments and holds only that text. Only the right
 * annotation is used.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class ConstructorBody
{

    static public void annotate(Node objRoot,String sIdentifier,String sLannotation,String sRannotation)
    {
        TestConstructorPatch TCP=new TestConstructorPatch();

        // The class lookup ignores case and returns the first match. When no class matches, the
        // tree is left unchanged.
        Node objNode=DecoratorHandler.getClassWithName(objRoot,sIdentifier);


        if(objNode!=null)
        {
            List Lconstructors=TCP.getConstructorList(objNode);



            if(Lconstructors.size()>0)
            {

                for(int iLoop=0;iLoop<Lconstructors.size();iLoop++)
                {
                    // left brace of the constructor body
                    Node nConstructorLbrace=((Node)(Lconstructors.get(iLoop))).find(JavaParserConstants.LBRACE);
                    // The text goes after the constructor's opening brace, so it becomes the first
                    // thing in the body.
                    nConstructorLbrace.setAnnotation(null,sRannotation);
                }
            }
            else
            {
                String strClassName=TCP.getClassName(objNode);

                Node objClassBody=objNode.find(Constants.CLASS_BODY,true);

                // With class Foo and text "init();" this builds "Foo{init();}". Placed after the
                // class body's opening brace, that reads as a no-argument constructor.
                StringBuffer sb1=new StringBuffer(strClassName);
                sb1.append("{");
                sb1.append(sRannotation);
                sb1.append("}");



                Node objClassBodyLbrace=objClassBody.find(JavaParserConstants.LBRACE);

                objClassBodyLbrace.setAnnotation(null,sb1.toString());

            }

        }


    }
}
