package unnamed;

import java.util.ArrayList;
import java.util.List;

import query.Node;

public class DecoratorHandler
{

   static public Node getClassWithName(Node objroot,String sClassName)
   {
       FindAll FA=new FindAll();



       // all class declarations, including the root
       List lClasses=FA.findallinclusive(objroot,162,true);

       for(int iLoop=0;iLoop<lClasses.size();iLoop++)
       {
           Node objClass=(Node)lClasses.get(iLoop);
           Node objUMCD=objClass.find(163,true);

           String sClass=objUMCD.find(68).getString();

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

   static public List getMethodWithName(Node objCompilationUnit,String sMethodName)
   {
       FindAll FA=new FindAll();

       List lNodes=new ArrayList();

       List lMethodDeclrations=FA.findAll(objCompilationUnit,176,true);

       if(lMethodDeclrations.size()==0)
       {
           return null;
       }
       else
       {

           for(int iLoop=0;iLoop<lMethodDeclrations.size();iLoop++)
           {
               Node objMethodDecNode=(Node)lMethodDeclrations.get(iLoop);
               Node objchild=objMethodDecNode.find(177);
               if((objchild.getFirst()).getString().equalsIgnoreCase(sMethodName))
               {
                   lNodes.add(objMethodDecNode);
               }

           }

           return lNodes;

       }

   }

   static public List getMethodWithName(Node objCompilationUnit,String sMethodName,int inum_of_params)
   {

       FindAll FA=new FindAll();

       List lMethodDeclrations=FA.findAll(objCompilationUnit,176,true);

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
               Node objchild=objMethodDecNode.find(177);


               if((objchild.getFirst()).getString().equalsIgnoreCase(sMethodName))
               {
                   //lets us check for the number of paremeters now, by counting the commas
                   Node objParam=objchild.find(178);

                   int inparam=objParam.getNumChildren();
                   int iCommaCount=0;

                   for(int iCount=0;iCount<inparam;iCount++)
                   {
                       if(objParam.getChild(iCount).getType()==78)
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
