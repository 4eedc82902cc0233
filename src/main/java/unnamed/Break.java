/*
 * Brackets every break statement under a node with caller-given text: the left text goes before
 * the statement's first token and the right text after its last token.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class Break
{
    static public void annotate(Node objNode,String sLannotation,String sRannotation)
    {
        FindAll FA=new FindAll();
        // all break statements
        List objListBreak=FA.findAll(objNode,Constants.BREAK_STATEMENT,true);

        for(int iCount=0;iCount<objListBreak.size();iCount++)
        {
            Node break_node=(Node)objListBreak.get(iCount);
            // Decorator passes "{"+patch and "}", so the patch and the break form one block.
            break_node.getFirst().setAnnotation(sLannotation,null);
            break_node.getLast().setAnnotation(null,sRannotation);


        }

    }

}
