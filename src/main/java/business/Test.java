/*
 * Runs the program by constructing an AuralizerManager through Test.
 */
package business;

public class Test {
	public Test(){
		new AuralizerManager();
	}
		
	public static void main(String[] args) {
		new Test();
	}
}
