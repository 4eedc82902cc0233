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
        List objListFor=FA.findAll(objNode,Constants.BREAK_STATEMENT,true);

        for(int iCount=0;iCount<objListFor.size();iCount++)
        {
            Node for_node=(Node)objListFor.get(iCount);
            for_node.getFirst().setAnnotation(sLannotation,null);
            for_node.getLast().setAnnotation(null,sRannotation);


        }

    }

}
