package support;

import java.io.File;
import java.net.ServerSocket;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Runs programs the way a user starts them: each in its own process, in a given folder. */
public final class Programs
{
    public static final class Result
    {
        public int iExit;
        public String sOut;
        public String sErr;
    }

    private Programs()
    {
    }

    /** java -cp .:CLASSPATH MAIN ARGS..., with the build's classes and jars on the class path */
    public static Result java(File fDir, String sMain, String... args) throws Exception
    {
        return jdk(fDir, "java", sMain, args);
    }

    /** javac -nowarn -cp .:CLASSPATH FILE, as a decorated program is compiled in its folder */
    public static Result javac(File fDir, String sFile) throws Exception
    {
        return jdk(fDir, "javac", "-nowarn", sFile);
    }

    private static Result jdk(File fDir, String sTool, String sFirst, String... args) throws Exception
    {
        List lCommand = new ArrayList();
        lCommand.add(new File(System.getProperty("java.home"), "bin/" + sTool).getPath());
        lCommand.add("-cp");
        // "." comes first so classes compiled in the run folder are found before the build's own.
        lCommand.add("." + File.pathSeparator + System.getProperty("java.class.path"));
        lCommand.add(sFirst);
        lCommand.addAll(Arrays.asList(args));
        return run(fDir, (String[]) lCommand.toArray(new String[0]));
    }

    public static Result run(File fDir, String... command) throws Exception
    {
        // Output goes to temporary files rather than pipes, so a process that prints a lot never
        // stalls on a full pipe.
        File fOut = File.createTempFile("out", ".txt");
        File fErr = File.createTempFile("err", ".txt");
        Process p = new ProcessBuilder(command).directory(fDir)
                .redirectOutput(fOut).redirectError(fErr).start();
        Result r = new Result();
        // Caps a run at 60 seconds. A killed process is still waited for, so an exit code is
        // always read.
        if (!p.waitFor(60, TimeUnit.SECONDS))
        {
            p.destroyForcibly();
        }
        r.iExit = p.waitFor();
        r.sOut = Files.readString(fOut.toPath());
        r.sErr = Files.readString(fErr.toPath());
        fOut.delete();
        fErr.delete();
        return r;
    }

    /** a port of this machine that nothing listens on */
    public static String freePort() throws Exception
    {
        // Port 0 lets the system choose a free port. The socket is closed at once, so the port is
        // free on return, but another process may take it before it is used.
        ServerSocket objFree = new ServerSocket(0);
        objFree.close();
        // getLocalPort still reports the bound port after close.
        return String.valueOf(objFree.getLocalPort());
    }

    /** the file of a test resource, such as "/programs/Sample.java" */
    public static File resource(String sName) throws URISyntaxException
    {
        // toURI decodes escapes such as %20, so paths with spaces work. This holds only for
        // resources on the file system.
        return new File(Programs.class.getResource(sName).toURI());
    }
}
