package unnamed;

import java.util.List;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class Activity implements Constants
{

    /**
     * True only when the result type's first token is the void keyword. A missing result type
     * counts as non-void.
     */
    public static boolean isReturningVoid(Node objNode)
    {
        // look up the result type node and check whether it is void
        Node objResultType=objNode.find(RESULT_TYPE);

        if((objResultType!=null)&&(objResultType.getFirst()!=null)&&(objResultType.getFirst().getType()==JavaParserConstants.VOID ))
        {
            return true;
        }
        return false;
    }

    static public void annotate(Node objnode,String sIdentifier,String sBegin,String sEnd,int iMethodScopeParameters)
    {
        List lMethodDecl=null;

        // -1 means match by name only. Any other value also requires that exact parameter count.
        if(iMethodScopeParameters!=-1)
        {
            lMethodDecl=DecoratorHandler.getMethodWithName(objnode,sIdentifier,iMethodScopeParameters);
        }
        else
        {
            lMethodDecl=DecoratorHandler.getMethodWithName(objnode,sIdentifier);

        }

        // no method declarations in this scope
        if(lMethodDecl==null)
        {
            return;
        }

        for(int iIndex=0;iIndex<lMethodDecl.size();iIndex++)
        {
            Node objMethodDecln=(Node)lMethodDecl.get(iIndex);

            if(objMethodDecln!=null)
            {
                int inum_of_children=objMethodDecln.getNumChildren();

                //put the BEGIN at the LBRACE
                int iNoOfBrace;
                // Every child whose first token is "{" gets sBegin as its right-hand annotation,
                // so more than one brace child can be patched.
                for(iNoOfBrace=0;iNoOfBrace<objMethodDecln.getNumChildren();iNoOfBrace++)
                {
                    if(objMethodDecln.getChild(iNoOfBrace).getFirst().getString().equals("{"))
                    {
                        objMethodDecln.getChild(iNoOfBrace).getFirst().setAnnotation(null,sBegin);
                    }

                }

                //based on whether it is VOID or not, put the END either at the RBRACE or before the return statement
                if(isReturningVoid(objMethodDecln))
                {


                    // For void methods, sEnd goes to the left of the last token of the final
                    // child.
                    objMethodDecln.getChild(inum_of_children-1).getLast().setAnnotation(sEnd,null);

                }
                else
                {

                    // Non-void methods get the end patch ahead of their return statements, since
                    // code after a return would not run.
                    TestReturnRecBefore.annotate(objMethodDecln,sEnd,null);

                }

            }
        }

    }

}
