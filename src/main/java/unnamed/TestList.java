/*
 * Parses the file named by the first argument and prints how many COMPILATION_UNIT nodes
 * findallinclusive returns from the root.
 */
package unnamed;

import java.util.List;

import query.Constants;
import query.Node;
import query.Parse;

public class TestList
{
	
	public static void main(String[] args)
	{
		Parse objparse = new Parse(args[0]);
		Node objroot = objparse.getRoot();
		FindAll FA = new FindAll();
		List l = FA.findallinclusive(objroot,Constants.COMPILATION_UNIT,true);
		System.out.println(l.size());	
	}
}
