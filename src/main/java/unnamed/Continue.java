/*
 * Brackets every continue statement under a node with caller-given text: the left text goes before
 * the statement's first token and the right text after its last token.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;

public class Continue
{

    static public void annotate(Node objNode,String sLannotation,String sRannotation)
    {
        FindAll FA=new FindAll();
        // all continue statements
        List objListContinue=FA.findAll(objNode,Constants.CONTINUE_STATEMENT,true);

        for(int iCount=0;iCount<objListContinue.size();iCount++)
        {
            Node continue_node=(Node)objListContinue.get(iCount);
            // Because the text sits on the statement's own first and last tokens, a nested
            // continue gets its own pair of annotations.
            continue_node.getFirst().setAnnotation(sLannotation,null);
            continue_node.getLast().setAnnotation(null,sRannotation);


        }

    }

}
