/*
 * Finds declarations in a parse tree by name for the annotators: a class by its identifier, or
 * method declarations by name and optionally by parameter count. Matching always ignores case, and
 * each search walks the whole subtree under the given node through FindAll.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import query.Constants;
import query.JavaParserConstants;
import query.Node;

public class DecoratorHandler
{

   /**
    * Returns the first class declaration whose identifier equals sClassName ignoring case, or null
    * when none matches. The search includes the given node itself, and later classes with the same
    * name are never returned. Both names are printed for each class checked.
    */
   static public Node getClassWithName(Node objroot,String sClassName)
   {
       FindAll FA=new FindAll();



       // all class declarations, including the root
       List lClasses=FA.findallinclusive(objroot,Constants.CLASS_DECLARATION,true);

       for(int iLoop=0;iLoop<lClasses.size();iLoop++)
       {
           Node objClass=(Node)lClasses.get(iLoop);
           Node objUMCD=objClass.find(Constants.UNMODIFIED_CLASS_DECLARATION,true);

           // Assumes every class declaration has an unmodified-declaration child with an
           // identifier. A missing one throws NullPointerException.
           String sClass=objUMCD.find(JavaParserConstants.IDENTIFIER).getString();

           System.out.println("Constructor Body SCLASS   " +sClass);

           System.out.println("Constructor Body SCLASSNAME   " +sClassName);

           if(sClass.equalsIgnoreCase(sClassName))
           {
               System.out.println("Class Name Matched");
               return objClass;
           }

       }
       return null;
   }

   /**
    * Collects the method declarations under the node whose name matches ignoring case, so "Run"
    * also matches "run". Returns null only when there are no method declarations at all. If some
    * exist but none match, the list is empty, and a caller such as Activity, which checks only for
    * null, loops zero times.
    */
   static public List getMethodWithName(Node objCompilationUnit,String sMethodName)
   {
       FindAll FA=new FindAll();

       List lNodes=new ArrayList();

       List lMethodDeclrations=FA.findAll(objCompilationUnit,Constants.METHOD_DECLARATION,true);

       if(lMethodDeclrations.size()==0)
       {
           return null;
       }
       else
       {

           for(int iLoop=0;iLoop<lMethodDeclrations.size();iLoop++)
           {
               Node objMethodDecNode=(Node)lMethodDeclrations.get(iLoop);
               Node objchild=objMethodDecNode.find(Constants.METHOD_DECLARATOR);
               // The first token of the method declarator is the method name.
               if((objchild.getFirst()).getString().equalsIgnoreCase(sMethodName))
               {
                   lNodes.add(objMethodDecNode);
               }

           }

           return lNodes;

       }

   }

   /**
    * Same as the overload above, but keeps only methods whose parameter count equals
    * inum_of_params. The null and empty-list results follow the same rules.
    */
   static public List getMethodWithName(Node objCompilationUnit,String sMethodName,int inum_of_params)
   {

       FindAll FA=new FindAll();

       List lMethodDeclrations=FA.findAll(objCompilationUnit,Constants.METHOD_DECLARATION,true);

       List lNodes=new ArrayList();

       if(lMethodDeclrations.size()==0)
       {
           return null;
       }
       else
       {


           for(int iLoop=0;iLoop<lMethodDeclrations.size();iLoop++)
           {
               Node objMethodDecNode=(Node)lMethodDeclrations.get(iLoop);
               Node objchild=objMethodDecNode.find(Constants.METHOD_DECLARATOR);


               if((objchild.getFirst()).getString().equalsIgnoreCase(sMethodName))
               {
                   //lets us check for the number of paremeters now, by counting the commas
                   Node objParam=objchild.find(Constants.FORMAL_PARAMETERS);

                   // The count is the number of COMMA children plus one. A list with exactly two
                   // children, the parentheses of an empty "()", counts as zero. For "(int a,
                   // String b)" there is one comma, so the count is 2; for "()" it is 0.
                   int inparam=objParam.getNumChildren();
                   int iCommaCount=0;

                   for(int iCount=0;iCount<inparam;iCount++)
                   {
                       if(objParam.getChild(iCount).getType()==JavaParserConstants.COMMA)
                       {
                           iCommaCount++;
                       }

                   }


                   if(((inparam==2)?0:iCommaCount+1)==inum_of_params)
                   {
                       lNodes.add(objMethodDecNode);

                   }
               }
           }

           return lNodes;

       }

   }







}
