package access;

/**
 * Folder paths are relative to the working directory. EVENT_KEYWORDS and LSL_TOKENS end in '/' and
 * the other two do not, so callers add the separator themselves. For example,
 * LSL_TOKENS+"Foo"+".LT" gives ../../JLISTEN/AURALISER/JL_LTOKENS/Foo.LT.
 */
public interface DatabaseConstants
{
      //holds the path of the folder used to store the Event Keywords
 public static final String EVENT_KEYWORDS="../../JLISTEN/AURALISER/JL_PATCHES/";
 
       //defines the file extension of the various .EK files
 public static final String EVENT_KEYWORDS_FILE_EXTENSION=".EK";
 
  
  
 
       //contains the path of the folder used to store the information about the Configuration Server
 public static final String CONF_SERVER_INFO="../../JLISTEN/AURALISER/JL_NETWORK_INFO";
 
       //defines the file extension used for NI files
 public static final String CONF_SERVER_INFO_FILE_EXTENSION=".NI";
 
 
 
       //contains the path of the folder used to store the Event and Sound mappings 
 public static final String EVENT_SOUND_MAPPINGS="../../JLISTEN/AURALISER/JL_EVENT_SOUND_MAPPINGS";
 
       //defines the file extension for ESM files.
 public static final String EVENT_SOUND_MAPPINGS_FILE_EXTENSION=".ESM";
 
 
      //contains the path for the folder in which the LSL tokens collection objects are stored.
 public static final String LSL_TOKENS="../../JLISTEN/AURALISER/JL_LTOKENS/";
 
      //defines the extension for LSL Token objects
 public static final String LSL_TOKENS_FILE_EXTENSION=".LT";
  
 
}
