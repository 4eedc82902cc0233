/*
 * Parses the file named by the first argument. Every method declaration found under the root goes
 * to fpatchMethod, with the name "method" and INSTRUMENT(); as the left annotation. The tree is
 * then printed with comments by fprintDecoratedCode.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import query.Constants;
import query.Node;
import query.Parse;

public class TestRecMethod implements Constants
{
	/** Annotates the last child of the method node; with a method name, only when it matches. */
	public void fpatchMethod(Node objnode,String strmethod,String strlannotation, String strrannotation)
	{
		 Node objchild = objnode.find(METHOD_DECLARATOR);
		 int inum_of_children = objnode.getNumChildren();	
 		 // A null strmethod patches every method on the first node of its last child. A given name
 		 // patches only matching methods, on the last node instead.
 		 if(strmethod == null)
		 {
		     objnode.getChild(inum_of_children - 1).getFirst().setAnnotation(strlannotation,strrannotation);
		 }	
		else
		{		
			// The comparison ignores case, so a method named Method or METHOD also matches
			// "method".
			if((objchild.getFirst().getString()).equalsIgnoreCase(strmethod))
			{
			    objnode.getChild(inum_of_children - 1).getLast().setAnnotation(strlannotation,strrannotation);
			}
		}
	}
	
	public void fprintDecoratedCode(Parse p)
	{
		Node objroot = p.getRoot();
		try
        {
        	FileDescriptor o = FileDescriptor.out;
	        Writer w = new FileWriter(o);
        	w = new BufferedWriter(w);
    		objroot.print(p.getCommentList(),w);
			// Closing w flushes the BufferedWriter, otherwise printed text could stay in the
			// buffer.
			w.close();
		}
		catch(IOException e)
		{
			System.err.println(e);
		}
	}
	
	public static void main(String[] args)
	{
		TestRecMethod objTRM = new TestRecMethod();
		Parse objparse = new Parse(args[0]);
		Node objroot = objparse.getRoot();
		if(objparse.getError() == null)
		{
			FindAll FA = new FindAll();
			List objlist = FA.findAll(objroot,METHOD_DECLARATION,true);
			for(int index=0;index<objlist.size();index++)
			{
			    objTRM.fpatchMethod((Node)objlist.get(index),"method","INSTRUMENT();",null);
			}
		}
		else
			System.err.println("Error in parsing");
		objTRM.fprintDecoratedCode(objparse);
	}
}
