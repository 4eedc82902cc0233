package view;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows the folders and the Java source files in the file chooser.
 */
public class JavaFileFilter extends FileFilter
{
	/**
	 * Folders must pass so the chooser can walk into them. The suffix test is case-sensitive.
	 */
	public boolean accept(File fFile)
	{
		return fFile.isDirectory() || fFile.getName().endsWith(".java");
	}

	public String getDescription()
	{
		return "Java Files (*.java)";
	}
}
