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
        List objListFor=FA.findAll(objNode,Constants.CONTINUE_STATEMENT,true);

        for(int iCount=0;iCount<objListFor.size();iCount++)
        {
            Node for_node=(Node)objListFor.get(iCount);
            for_node.getFirst().setAnnotation(sLannotation,null);
            for_node.getLast().setAnnotation(null,sRannotation);


        }

    }

}
